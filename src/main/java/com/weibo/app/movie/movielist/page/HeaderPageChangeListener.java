/*
 * Cross-fades the header background to the blurred image of whichever page is more than half on
 * screen while the pager scrolls; currentPosition stops repeat transitions for the same page.
 */
package com.weibo.app.movie.movielist.page;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {

	final MovieListHeaderFragment owner;
	/**
	 * Left unchanged when the target page has no blur yet, so later scroll callbacks try the
	 * switch again.
	 */
	private int currentPosition;
	HeaderPageChangeListener(MovieListHeaderFragment owner){
		this.owner = owner;
		this.currentPosition = 0;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
		 // Position 2 at offset 0.7 with currentPosition 2 fades to page 3; an offset of exactly
		 // 0.5 does nothing.
		 if (positionOffset > 0.5 && currentPosition != position + 1) {
			// toNextPage
			 showBackgroundForPage(position + 1);
		 } else if (positionOffset < 0.5 && currentPosition != position) {
			//toCurrentPage
			 showBackgroundForPage(position);
		 }
	}

	@Override
	public void onPageSelected(int arg0) {
		
	}
	@SuppressLint("NewApi")
	private void showBackgroundForPage(int page) {
		// Null until the adapter has created that page.
		Fragment fragment = owner.adapter.getFragment(page);
		if (fragment != null) {
			MovieListItemFragment itemFragment = (MovieListItemFragment) fragment;
			if (itemFragment.getBlurBitmap() != null) {
				Drawable drawable[] = new Drawable[2];
				drawable[0] = owner.backgroundLayout.getBackground();
				drawable[1] = new BitmapDrawable(itemFragment.getBlurBitmap());
				// Fades from the present background to the blur over 500 ms; setBackground needs
				// API 16.
				TransitionDrawable transitionBackground = new TransitionDrawable(
						drawable);
				transitionBackground.startTransition(500);
				if (android.os.Build.VERSION.SDK_INT >= 16) {
					owner.backgroundLayout.setBackground(transitionBackground);
				} else {
					owner.backgroundLayout.setBackgroundDrawable(transitionBackground);
				}
				currentPosition = page;
			}
		}
	}
}
