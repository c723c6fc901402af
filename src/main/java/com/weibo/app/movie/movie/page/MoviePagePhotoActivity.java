/*
 * Shows a grid of film photos. onCreate adjusts the grid margins, wires the back button and calls
 * loadPhotos. loadPhotos reads the film id from a data URI or a "film_id" extra and the count from
 * "photoscount", then queues a MoviePagePhotoRequest. PhotoListListener later builds the adapter
 * from the response using this activity's filmId and photoGrid. PhotoErrorListener ignores
 * failures.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.movie.adapter.PhotoGalleryAdapter;
import com.weibo.app.movie.request.MoviePagePhotoRequest;
import com.weibo.app.movie.util.MovieLog;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_001f)
public class MoviePagePhotoActivity extends BaseActivity {

	// 返回按钮
	@InjectView(R.id.movie_page_back_button)
	private ImageView backButton;

	// 电影id
	String filmId = "";

	// 图片列表
	@InjectView(R.id.page_gallery)
	GridView photoGrid;
	// 图片适配器
	PhotoGalleryAdapter photoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置layout间隔
		RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) photoGrid
			.getLayoutParams());
		// Only the left, right and top margins are set. The bottom margin keeps its layout value.
		lp.leftMargin = AppConfig.thumbSpacing;
		lp.rightMargin = AppConfig.thumbSpacing;
		lp.topMargin = AppConfig.thumbSpacing;

		// Setting the params again applies the changed margins.
		photoGrid.setLayoutParams(lp);
		// 关闭按钮
		backButton.setOnClickListener(new PhotoBackClickListener(this));
		// 加载列表
		loadPhotos();
	}

	/**
	 * 加载图片列表
	 */
	private void loadPhotos() {

		Intent intent = getIntent();
		Uri uri = intent.getData();
		// A URI takes priority over the "film_id" extra. filmId is stored on the activity because
		// PhotoListListener passes it to the adapter.
		if (uri == null) {
			filmId = intent.getStringExtra("film_id");

		} else {
			MovieLog.info("MoviePagePhotoActivity", "URI:" + uri);

			SchemeMap scheme = parseScheme(uri.toString());

			MovieLog.info("MoviePagePhotoActivity", "参数为：" + scheme);

			filmId = scheme.getParamsMap().get("film_id");

		}

		// The count is read from the extras even when the id came from a URI. It defaults to 0.
		int totalnum = intent.getIntExtra("photoscount", 0);

		// Sends 1 and the photo count with the id. The response listener fills photoGrid, and the
		// error listener ignores failures.
		MoviePagePhotoRequest request = new MoviePagePhotoRequest(filmId, 1,
			totalnum, new PhotoListListener(this), new PhotoErrorListener(this));
		request.addToRequestQueue("pagePhotosListRequest");
	}
}
