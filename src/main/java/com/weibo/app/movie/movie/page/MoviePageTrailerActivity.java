/*
 * Shows a film's trailer list in the shared layout_0020 layout. The film id comes only from the
 * "film_id" extra, and it is null if that extra is missing. loadTrailers hides the empty view and
 * queues a request whose listeners either fill trailerList or show the empty view. The retry click
 * calls loadTrailers again with the stored filmId.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.adapter.VideoListAdapter;
import com.weibo.app.movie.request.MoviePageTrailerRequest;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_0020)
public class MoviePageTrailerActivity extends BaseActivity {

	// 预告片列表
	@InjectView(R.id.movie_page_creator_wblist)
	ListView trailerList;
	// 返回按钮
	@InjectView(R.id.btn_page_creator_back)
	ImageView backButton;
	// 加载状态
	@InjectView(R.id.empty)
	TextView emptyView;

	// 短片适配器
	VideoListAdapter trailerAdapter;

	// 电影id
	String filmId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获得电影id
		Intent intent = this.getIntent();
		// filmId is stored because TrailerRetryClickListener reads it when the user retries.
		filmId = intent.getStringExtra("film_id");
		// 设置列表选择背景色
		trailerList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 加载列表
		loadTrailers(this.filmId);
		// 设置重试
		emptyView.setOnClickListener(new TrailerRetryClickListener(this));
		// 设置返回按钮
		backButton.setOnClickListener(new TrailerCloseClickListener(this));
	}

	/**
	 * 加载视频列表
	 * 
	 * @param filmId
	 */
	final void loadTrailers(String filmId) {
		// 隐藏加载状态
		emptyView.setVisibility(View.GONE);

		// 发起请求
		MoviePageTrailerRequest request = new MoviePageTrailerRequest(filmId, 1,
			100, new TrailerListListener(this), new TrailerErrorListener(this));
		// The request always uses the fixed arguments 1 and 100 and is queued under
		// "MovieTrailerPageRequest".
		request.addToRequestQueue("MovieTrailerPageRequest");
	}

}
