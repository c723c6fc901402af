/*
 * Pager adapter that builds one full-size UrlTouchImageView per URL and tracks the current page.
 * When a page becomes primary, setPrimaryItem points the GalleryViewPager at its image view and,
 * if a listener is set, reports that page's downloaded image at once and again whenever it
 * finishes loading.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.weibo.app.movie.imageviewer.touchview.UrlTouchImageView;

import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {

	private UrlTouchImageView.OnImageLoadedListener mListener;
	private boolean bFromFeed;
	
	public UrlPagerAdapter(Context context, List<String> resources, boolean isFromFeed) {
		super(context, resources);
		bFromFeed = isFromFeed;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		UrlTouchImageView view = (UrlTouchImageView) object;
		((GalleryViewPager) container).mCurrentView = view.getImageView();

		if (mListener != null) {
			mListener.onLoaded(view.getDownloadedImage());
			// The wrapper reads mListener when a load completes, so a listener replaced later
			// still receives it.
			view.setImageLoadedListener(new UrlTouchImageView.OnImageLoadedListener() {
				
				@Override
				public void onLoaded(Bitmap bm) {
					mListener.onLoaded(bm);
				}
			});
		}
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		final UrlTouchImageView iv = new UrlTouchImageView(mContext, bFromFeed);
		iv.setUrl(mResources.get(position));
		iv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Each new page view is inserted at index 0 of the container.
		collection.addView(iv, 0);
		return iv;
	}

	public void setImageLoadedListener(UrlTouchImageView.OnImageLoadedListener listener){
		mListener = listener;
	}
}
