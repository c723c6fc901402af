/*
 * Shows a toast with the string form of any network error; the stored adapter is not used and
 * nothing is retried.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class LogErrorListener2 implements Response.ErrorListener {
        final MovieSearchAdapter adapter;

        LogErrorListener2(MovieSearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
          MovieUtils.showToast(""+error);
        }
    }
