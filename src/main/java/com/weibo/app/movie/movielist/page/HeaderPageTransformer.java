/*
 * Pager transformer that hands every page and its offset to
 * MovieListHeaderFragment.applyPageTransform, which applies the wallpaper parallax.
 */
package com.weibo.app.movie.movielist.page;

import android.support.v4.view.ViewPager;
import android.view.View;

class HeaderPageTransformer implements ViewPager.PageTransformer {

	final MovieListHeaderFragment owner;
	HeaderPageTransformer(MovieListHeaderFragment owner){
		this.owner = owner;
	}
	@Override
	public void transformPage(View view, float position) {
		owner.applyPageTransform(view, position);
		
	}
	
}
