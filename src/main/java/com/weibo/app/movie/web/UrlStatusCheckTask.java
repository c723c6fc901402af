/*
 * Background check of a URL's HTTP status, started from InnerBrowserFragment.checkUrlAndLoad after
 * a load error. doInBackground opens a connection off the main thread and onPostExecute, on the
 * main thread, either reloads the URL in the WebView or hides it. The URL given to execute is the
 * one checked, while the constructor's copy is the one reloaded; checkUrlAndLoad passes the same
 * string to both.
 */
package com.weibo.app.movie.web;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.weibo.app.movie.util.MovieLog;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlStatusCheckTask extends AsyncTask<String, Void, Integer> {

    final InnerBrowserFragment fragment;
    final WebView webView;
    final String url;

    UrlStatusCheckTask(final InnerBrowserFragment fg, final WebView view, final String urlString) {
        fragment = fg;
        webView = view;
        url = urlString;
    }

    @Override
    protected Integer doInBackground(final String... params) {
        return fetchStatusCode(params);
    }

    @Override
    protected void onPostExecute(final Integer result) {
        handleStatusCode(result);
    }

    protected Integer fetchStatusCode(String... params) {
        // Stays -1 whenever the URL is malformed or the connection or read fails, and -1 is then
        // treated like any other non-200 code.
        int code = -1;
        HttpURLConnection connection = null;
        try {
            final URL u = new URL(params[0]);
            connection = (HttpURLConnection) u.openConnection();


            code = connection.getResponseCode();
        }
        catch (Exception ignored) {

        }
        finally {
            // The connection is closed on both success and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return code;
    }

    protected void handleStatusCode(Integer code) {
        MovieLog.debug("InnerBrowserFragment", "请求到的响应码结果：" + code);
        // Only 200 counts as success; for example 404, 500 or -1 all hide the WebView, and the
        // page is not retried.
        if (code != 200) {
            webView.setVisibility(View.GONE);
        }
        else {
            webView.loadUrl(url);
        }
    }
}
