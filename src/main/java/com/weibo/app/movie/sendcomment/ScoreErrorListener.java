/*
 * Shows a toast when loading the user's earlier score fails, leaving the rating bar and the
 * activity's score as they are.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class ScoreErrorListener implements Response.ErrorListener {
    final SendCommentActivity activity;
    
    ScoreErrorListener(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast("获取评分失败");
    }
}
