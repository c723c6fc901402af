/*
 * Handles downloads started inside the embedded WebView by opening matching URLs through an
 * external ACTION_VIEW activity.
 */
package com.weibo.app.movie.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {

    final InnerBrowserFragment fragment;

    DownloadStartListener(final InnerBrowserFragment view) {
        fragment = view;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                final String mimetype, final long contentLength) {
        // Only URLs that contain one of the cookie domains as a substring are handed on; any other
        // download is silently dropped. The break stops at the first match, so a URL that matches
        // two entries still starts a single activity.
        for (final String domain : InnerBrowserFragment.cookieDomains) {
            if (url.contains(domain)) {
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
