/*
 * Hosts the movie detail fragment, which is built from a serialized MovieRankFeed extra and the
 * parsed data URI, both of which may be null. When the "swipe" extra is true, touch events go
 * through a GestureDetector first, whose listener can call detailFragment.showMoreLayout. Every
 * finish, including those from the fragment, uses the slide-out-to-the-right animation.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieLog;

import roboguice.inject.ContentView;

@ContentView(R.layout.layout_0018)
public class MovieRankPageActivity extends BaseActivity {

	/**
	 * 电影详情页，由MovieRankFeed或Uri参数初始化。
	 */
	MoviePageFragment detailFragment;

	private GestureDetector gestureDetector;

	/**
	 * False unless the "swipe" extra is true, so by default touch events go straight to the normal
	 * dispatch.
	 */
	private boolean swipeEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		gestureDetector = new GestureDetector(getApplicationContext(),
			new RankSwipeGestureListener(this));
		Intent intent = getIntent();
		SchemeMap scheme = null;
		MovieRankFeed bean = null;
		// With a null intent both bean and scheme stay null and are passed to newInstance as null.
		if (intent != null) {
			Uri uri = intent.getData();
			MovieLog.info("MovieRankPageActivity", "URI:" + uri);
			if (uri != null) {
				scheme = parseScheme(uri.toString());
				MovieLog.info("MovieRankPageActivity", "参数为：" + scheme);
			}

			bean = (MovieRankFeed) intent.getSerializableExtra("rank_bean");
			swipeEnabled = intent.getBooleanExtra("swipe", false);

		}

		// The existing fragment is looked up by the "Detail" tag first, so a recreated activity
		// reuses it instead of adding a second copy.
		detailFragment = (MoviePageFragment) getSupportFragmentManager()
			.findFragmentByTag("Detail");
		if (detailFragment == null) {
			detailFragment = (MoviePageFragment) MoviePageFragment
				.newInstance(bean, scheme);
			getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.rank_page_layout, detailFragment, "Detail").commit();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// An event is consumed here only when swiping is enabled and the detector reports it
		// handled. All the gesture callbacks shown return false.
		if (swipeEnabled && gestureDetector.onTouchEvent(ev)) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every finish() call, including the one from DetailViewCallback, closes with these
		// animations.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

}
