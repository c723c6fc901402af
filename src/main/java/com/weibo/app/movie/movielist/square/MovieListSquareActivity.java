/*
 * Hosts a single RecommendFragment, created with newInstance(true), in the fragment container of
 * the square layout.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_movielist_square)
public class MovieListSquareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added only on first creation. On recreation the fragment manager
		// restores it, and adding it again would show it twice.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_container, RecommendFragment.newInstance(true));
			transaction.commit();
		}
	}
}
