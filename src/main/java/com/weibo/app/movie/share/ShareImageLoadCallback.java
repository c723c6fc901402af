/*
 * Receives one page capture for a ShareImageLoader. A bitmap stores a PhotoItem with the local
 * path at the URL's index and drops the URL from the pending list; when none remain, success is
 * reported with all results. A null bitmap cancels the batch and reports failure. Clearing the
 * loader's callback after reporting lets the outcome fire at most once.
 */
package com.weibo.app.movie.share;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.weibo.app.movie.sendcomment.PhotoItem;
import com.weibo.app.movie.util.CaptureCallback;

class ShareImageLoadCallback implements CaptureCallback {
	
	final int index;
	final ShareMovieCalendarActivity activity;
	final String url;
	final WebView webView;
	final ShareImageLoader loader;
	
	ShareImageLoadCallback(ShareImageLoader loader, ShareMovieCalendarActivity activity, int index, String url, WebView webView) {
		this.loader = loader;
		this.activity = activity;
		this.index = index;
		this.url = url;
		this.webView = webView;
	}
	
	@Override
	public void onCaptured(Bitmap bmp, String localPath) {
		if (bmp != null) {
			PhotoItem item = new PhotoItem();
			item.setPath(localPath);
			loader.results.set(index, item);
			loader.pendingUrls.remove(url);
			if (loader.pendingUrls.isEmpty() && loader.callback != null) {
				 loader.callback.onResult(true, loader.results);
				 loader.callback = null;
			}
			// The off-screen WebView is taken out of the layout once its bitmap has been stored.
			loader.owner.bottomLayout.removeView(webView);
		} else if (loader.callback != null) {
			loader.cancelled =true;
			loader.callback.onResult(false, null);
			loader.callback = null;
		}
	}
}
