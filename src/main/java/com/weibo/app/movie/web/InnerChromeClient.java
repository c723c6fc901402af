/*
 * WebChromeClient for InnerBrowserFragment that drives the header progress bar, answers
 * geolocation prompts with a dialog and copies page titles into the action bar and header. It
 * reads and writes the fragment's package-private views directly, so it must be installed only
 * after the fragment has bound them.
 */
package com.weibo.app.movie.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class InnerChromeClient extends WebChromeClient {

    final InnerBrowserFragment fragment;

    public InnerChromeClient(final InnerBrowserFragment inner) {
        fragment = inner;
    }


    public void onCloseWindow(final WebView window) {
        super.onCloseWindow(window);
    }

    /**
     * 不支持JavaScript触发器(这里返回true)
     */
    public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final
    Message resultMsg) {
        return true;
    }

    public void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);

        // At 100 the bar is reset to 0 and hidden, so the next load starts from empty; any lower
        // value keeps it visible.
        fragment.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            fragment.progressBar.setProgress(0);
            fragment.progressBar.setVisibility(View.GONE);
        }
        else {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Log.i("InnerBrowserFragment", "onGeolocationPermissionsShowPrompt");
        final String requestOrigin = origin;
        final GeolocationPermissions.Callback requestCallback = callback;
        // The dialog cannot be cancelled, so the user must choose; OK grants and Cancel denies for
        // this origin.
        new AlertDialog.Builder(fragment.activity)
                .setTitle("允许获取位置信息？")
                .setMessage(origin)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument, false, means the answer is not retained, so the same
                        // origin is asked again next time.
                        requestCallback.invoke(requestOrigin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestCallback.invoke(requestOrigin, false, false);
                    }
                })
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    public void onReachedMaxAppCacheSize(long RequiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(RequiredStorage, quota, quotaUpdater);
    }

    public void onReceivedTitle(final WebView view, final String titleString) {
        if (titleString != null) {
            // Any non-null title goes to the action bar when one exists.
            if (fragment.activity.getActionBar() != null) {
                fragment.activity.getActionBar().setTitle(titleString);
            }

            // The header is overwritten only when no title was given at creation, so an explicit
            // title always stays in place.
            if (fragment.titleMissing) {
                fragment.titleView.setText(titleString);
            }
        }
        super.onReceivedTitle(view, titleString);
    }
}
