/*
 * Shows a film's creator list. It reads the film id from a data URI or from a "film_id" extra,
 * binds an ActorListAdapter and starts a MoviePageCreatorRequest. The response and error listeners
 * get this activity and update its package-visible views. ReloadClickListener uses loadingView,
 * errorView and loadCreators to retry with the same id. Because of that, these three must stay
 * package-visible and must be set up before the first request.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.movie.adapter.ActorListAdapter;
import com.weibo.app.movie.request.MoviePageCreatorRequest;
import com.weibo.app.movie.util.MovieLog;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_001e)
public class MoviePageCreatorActivity extends BaseActivity {

	// 主创列表
	@InjectView(R.id.movie_page_creator_list)
	private ListView listView;
	// 返回按钮
	@InjectView(R.id.btn_page_back)
	private ImageView backButton;
	// 加载状态图
	@InjectView(R.id.movieloading)
	View loadingView;
	// 错误页面
	@InjectView(R.id.empty)
	View errorView;

	// 主创适配器
	ActorListAdapter creatorAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Can become null when there is no "film_id" extra or URI parameter, because the value is
		// then taken as returned.
		String filmId = "";

		Intent intent = getIntent();
		Uri uri = intent.getData();
		// Without a data URI the id comes from the intent extra. With a URI it comes from the
		// URI's "film_id" parameter, and the extra is ignored.
		if (uri == null) {
			filmId = intent.getStringExtra("film_id");

		} else {
			MovieLog.info("MoviePageCreatorActivity", "URI:" + uri);

			SchemeMap scheme = parseScheme(uri.toString());

			MovieLog.info("MoviePageCreatorActivity", "参数为：" + scheme);

			filmId = scheme.getParamsMap().get("film_id");

		}

		// 新建并初始化适配器
		creatorAdapter = new ActorListAdapter(context);
		listView.setAdapter(creatorAdapter);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// 发起请求
		errorView.setOnClickListener(new ReloadClickListener(this, filmId));
		// The loading view is shown before the request so it is visible until a listener reacts.
		loadingView.setVisibility(View.VISIBLE);
		loadCreators(filmId);

		backButton.setOnClickListener(new CreatorBackClickListener(this));
	}

	/**
	 * 加载主创列表
	 */
	final void loadCreators(String filmId) {
		// Each call builds a new request with the fixed arguments 0 and 0. Both callbacks hold
		// this activity.
		MoviePageCreatorRequest request = new MoviePageCreatorRequest(filmId,
			0, 0, new MoviePageCreatorResponseListener(this),
			new MoviePageCreatorErrorListener(this));
		// The request is queued under the tag "MoviePageCreatorActivity".
		request.addToRequestQueue("MoviePageCreatorActivity");
	}

}
