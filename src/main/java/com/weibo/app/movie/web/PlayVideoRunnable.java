/*
 * Runnable posted after a page finishes that runs either the fragment's custom script or a default
 * script starting the first video on the page.
 */
package com.weibo.app.movie.web;

class PlayVideoRunnable implements Runnable {

    final InnerWebViewClient client;

    PlayVideoRunnable(final InnerWebViewClient innerWebViewClient) {
        client = innerWebViewClient;
    }

    @Override
    public void run() {
        // Null or empty jsCode falls back to the built-in script, which reads the first video
        // element.
        if (client.fragment.jsCode == null || client.fragment.jsCode.isEmpty()) {
            client.fragment.webView.loadUrl("javascript: var v=document.getElementsByTagName('video')[0]; v.play(); ");
        }
        else {
            // The custom string is passed to loadUrl as is, so it runs as script only if it is a
            // javascript: URL.
            client.fragment.webView.loadUrl(client.fragment.jsCode);
        }

    }
}
