/*
 * Base ViewPager adapter over a list of image paths that keeps no saved state. When the primary
 * page changes it resets the scale of the pager's current view, records the new position and
 * notifies a PageSelectedListener. Page objects are the page views themselves.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

	protected final List<String> imagePaths;
	protected final Context context;

	/**
	 * Starts at -1 so the first setPrimaryItem call always counts as a change.
	 */
	protected int currentPosition = -1;

	protected PageSelectedListener pageListener;

	public ImagePagerAdapter() {
		imagePaths = null;
		context = null;
	}

	public ImagePagerAdapter(Context context, List<String> fileList) {
		imagePaths = fileList;
		this.context = context;
	}

	@Override
	public void finishUpdate(ViewGroup container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(ViewGroup container) {
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		// ViewPager calls this repeatedly for the same page; the check runs the reset and
		// notification once per change, e.g. moving from page 2 to 3 fires once with 3. The
		// container must be a GalleryViewPager.
		if (currentPosition != position) {
			GalleryViewPager gallery = (GalleryViewPager) container;
			if (gallery.currentView != null)
				gallery.currentView.resetScale();

			currentPosition = position;

			if (pageListener != null)
				pageListener.onPageSelected(currentPosition);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

}
