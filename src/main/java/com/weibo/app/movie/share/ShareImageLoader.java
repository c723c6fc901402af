/*
 * Starts a capture for each URL through its own hidden WebView, stopping early once the batch is
 * marked cancelled, and lets ShareImageLoadCallback gather the results.
 */
package com.weibo.app.movie.share;

import android.view.View;
import android.webkit.WebView;

import com.weibo.app.movie.sendcomment.PhotoItem;
import com.weibo.app.movie.util.WebViewCapturer;

import java.util.ArrayList;

final class ShareImageLoader {
	/**
	 * One slot per URL in the same order, null until that URL's capture succeeds.
	 */
	ArrayList<PhotoItem> results;
	ShareImagesCallback callback;
	final ShareMovieCalendarActivity owner;
	boolean cancelled;
	/**
	 * The same list object passed in as urls; callbacks remove URLs as they finish, so the
	 * caller's list shrinks too.
	 */
	ArrayList<String> pendingUrls;

	ShareImageLoader(final ShareMovieCalendarActivity owner,
			ArrayList<String> urls, ShareImagesCallback callback) {
		this.owner = owner;
		this.results = new ArrayList<PhotoItem>();
		this.cancelled = false;
		this.callback = callback;
		this.pendingUrls = urls;

		for (int index = 0; index < urls.size() && !cancelled; index++) {
			final WebView webView = new WebView(owner.context);
			webView.setVisibility(View.INVISIBLE);
			// Added invisible at width -1 (match parent) and height 1, so it sits in the layout
			// without taking visible space.
			owner.bottomLayout.addView(webView, -1, 1);
			results.add(null);
			final String url = urls.get(index);
			new WebViewCapturer(webView, url,
					new ShareImageLoadCallback(this, owner, index, url, webView));
		}
	}
}
