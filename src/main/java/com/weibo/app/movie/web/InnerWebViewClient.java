/*
 * WebViewClient for InnerBrowserFragment that reacts to page starts, finishes, errors and link
 * clicks. Page events toggle the loading indicator, prune history after login pages, update the
 * close button and run the post-load script. Clicks are either handled by the fragment, loaded in
 * place or sent to other apps. Load errors go to the fragment's URL status check.
 */
package com.weibo.app.movie.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.app.movie.util.MovieLog;

public class InnerWebViewClient extends WebViewClient {

    final InnerBrowserFragment fragment;

    public InnerWebViewClient(final InnerBrowserFragment inner) {
        fragment = inner;
    }

    @Override
    public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
    }

    /**
     * 加载信息发生错误时候回调
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing URL is re-checked over HTTP; a 200 reloads it and anything else hides the
        // WebView.
        fragment.checkUrlAndLoad(view, failingUrl);
    }

    public void onPageFinished(final WebView view, final String url) {
        fragment.loadingIndicator.setVisibility(View.INVISIBLE);
        // The subclass hook runs before the history and close-button updates below.
        fragment.onPageLoaded(url);

        MovieLog.info("InnerBrowserFragment", "页面加载完成，请求url：" + url + "\n\n当前实际请求完整url：" + fragment.currentUrl);

        final WebBackForwardList webBackForwardList = fragment.webView.copyBackForwardList();
        // This reads the entry before the current one; on the first page there is none and the
        // null check skips the rest.
        final WebHistoryItem item = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
        if (item != null) {
            final String lastUrl = item.getUrl();
            // When the previous page was a login page, history is cleared so back cannot return to
            // the login form.
            if (fragment.isLoginUrl(lastUrl)) {
                MovieLog.info("InnerBrowserFragment", "clear history");
                fragment.webView.clearHistory();
            }
        }
        // The close button is shown only while back history exists; the check runs after the login
        // pruning, so a cleared history hides it.
        if (fragment.webView.canGoBack()) {
            fragment.setCloseButtonVisible(true);
        }
        else {
            MovieLog.info("InnerBrowserFragment", "此页面不能再后退了");
            fragment.setCloseButtonVisible(false);
        }

        // Clears the header when the caller gave no title and the page has none either.
        if (fragment.titleMissing && TextUtils.isEmpty(view.getTitle())) {
            MovieLog.debug("InnerBrowserFragment", "文章标题为空");
            fragment.titleView.setText("");
        }

        if (fragment.useDefaultAgent) {
            // The 500 ms delay gives the page time to settle before the video-play or custom
            // script runs.
            fragment.webView.postDelayed(new PlayVideoRunnable(this), 500);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // loadingUrl follows page starts, including redirects and link clicks, while currentUrl
        // only changes in loadUrl.
        fragment.loadingIndicator.setVisibility(View.VISIBLE);
        fragment.loadingUrl = url;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.d("InnerBrowserFragment", "shouldInterceptRequest: " + url);
        return super.shouldInterceptRequest(view, url);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("InnerBrowserFragment", "shouldOverrideUrlLoading: " + url);
        // Returning true means the WebView does not load the URL itself.
        boolean ret = true;
        // The exact close URL runs the close hook and nothing is loaded.
        if (url.equals("movieapp:close")) {
            fragment.onCloseClicked();
        }
        else if (fragment.shouldOverrideUrl(view, url)) {
            fragment.webView.stopLoading();
        }
        else if (!url.startsWith("mailto:") &&
                !url.startsWith("geo:") &&
                !url.startsWith("tel:") &&
                !url.startsWith("movieapp:") &&
                !url.startsWith("sinaweibo:")) {
            // Ordinary URLs, anything outside the listed schemes, return false so the WebView
            // loads them itself, and the close button follows the back history.
            ret = false;

            fragment.setCloseButtonVisible(fragment.webView.canGoBack());
        }
        else {
            // Otherwise allow the OS to handle it
            try {
                MovieLog.info("InnerBrowserFragment", "start intent: [" + url + "]");
                // Listed schemes such as tel:123 go to an external ACTION_VIEW activity; with no
                // handler the error is only logged.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                MovieLog.info("InnerBrowserFragment", e.getMessage());
            }
            // After handing off, the fragment steps back or closes, so the in-app page does not
            // stay on the link that launched the other app.
            fragment.handleBackPressed();
        }
        return ret;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm,
                                       String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * SSL 错误时记录日志并交由默认处理
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e("InnerBrowserFragment", "ssl error");
        super.onReceivedSslError(view, handler, error);
    }

    @SuppressWarnings("unused")
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Each scale change sets the layout algorithm back to NARROW_COLUMNS, the same value
        // configureWebView uses.
        view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        super.onScaleChanged(view, oldScale, newScale);
    }
}
