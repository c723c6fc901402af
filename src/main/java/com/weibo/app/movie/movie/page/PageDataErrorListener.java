/*
 * Handles a failed page-data request: it logs the Volley error when one is given and switches the
 * fragment to its error view.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class PageDataErrorListener implements Response.ErrorListener {

    final MoviePageFragment fragment;

    PageDataErrorListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            MovieLog.info("MoviePageFragment", "错误内容：" + error);
        }
        // The error view is shown even when error is null.
        fragment.showError();
    }
}
