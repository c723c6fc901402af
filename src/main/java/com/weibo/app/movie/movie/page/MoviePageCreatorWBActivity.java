/*
 * Shows one list of film review or creator posts, chosen by reviewType. The film id and type come
 * either from extras or from a data URI's "film_id" and "feed_type". A ReviewListAdapter is
 * configured with the id, the type and, for creator posts, the film name. loadFeed then asks the
 * adapter to load data, with ReviewFeedLoadListener receiving the outcome. The close and retry
 * listeners act on this activity.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.adapter.ReviewListAdapter;
import com.weibo.app.movie.util.MovieLog;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_0020)
public class MoviePageCreatorWBActivity extends BaseActivity {

	// 微博列表
	@InjectView(R.id.movie_page_creator_wblist)
	private ListView feedList;
	// 返回按钮
	@InjectView(R.id.btn_page_creator_back)
	private ImageView backButton;
	// 标题
	@InjectView(R.id.page_creator_title)
	private TextView titleView;

	// 加载状态
	@InjectView(R.id.movieloading)
	LinearLayout contentLayout;
	// 错误页面，点击重试
	@InjectView(R.id.empty)
	TextView writeButton;

	// 动态列表适配器
	protected CardListAdapter<WeiboReviewFeed> feedAdapter;

	// 短评还是主创微博
	int reviewType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String filmId = "";
		String filmName = null;
		int creatorWBCount = 0;

		Intent intent = getIntent();
		Uri uri = intent.getData();
		// On the extras path, weibo_review_type keeps its default of -1 when the extra is missing.
		if (uri == null) {
			filmId = intent.getStringExtra("film_id");
			filmName = intent.getStringExtra("film_name");
			reviewType = intent.getIntExtra("weibo_review_type", reviewType);

		} else {
			MovieLog.info("MoviePageCreatorWBActivity", "URI:" + uri);

			SchemeMap scheme = parseScheme(uri.toString());

			MovieLog.info("MoviePageCreatorWBActivity", "参数为：" + scheme);

			filmId = scheme.getParamsMap().get("film_id");
			String feedType = scheme.getParamsMap().get("feed_type");

			// The feed_type mapping is not the identity: "1" gives 1, "2" gives 3 and "3" gives 2.
			// Any other value, or none, leaves -1. On this path filmName stays null.
			if ("1".equalsIgnoreCase(feedType)) {
				reviewType = 1;
			} else
				if ("2".equalsIgnoreCase(feedType)) {
					reviewType = 3;
				} else
					if ("3".equalsIgnoreCase(feedType)) {
						reviewType = 2;
					}
		}

		creatorWBCount = intent.getIntExtra("creator_wbcount", 0);

		// The adapter is created as ReviewListAdapter, so the casts below hold as long as this
		// line is unchanged.
		feedAdapter = new ReviewListAdapter(feedList, context, 0);

		feedList.setAdapter(feedAdapter);
		// 设置电影id
		((ReviewListAdapter) feedAdapter).setMovieId(filmId);
		// Type 1 gives the creator title and passes the name, and type 3 gives the long-review
		// title. Every other value, including 2 and -1, gives the short-review title.
		if (reviewType == 1) {
			titleView.setText("主创微博");
			// 设置电影名字
			((ReviewListAdapter) feedAdapter).setMovieName(filmName);
		} else
			if (reviewType == 3) {
				titleView.setText("热门长评");
			} else {
				titleView.setText("短评列表");
			}
		((ReviewListAdapter) feedAdapter).setRankType(reviewType);

		backButton.setOnClickListener(new MoviePageWBCloseListener(this));
		writeButton.setOnClickListener(new MoviePageWBRetryListener(this));

		// The loading layout is shown before loadFeed so it is visible while the first page loads.
		contentLayout.setVisibility(View.VISIBLE);

		loadFeed();

	}

	/**
	 * 加载动态列表
	 */
	final void loadFeed() {
		// Each call asks the adapter for more data with a new listener bound to this activity.
		// Retry reaches this method through MoviePageWBRetryListener.
		feedAdapter.loadMoreData(new ReviewFeedLoadListener(this));
	}

}
