/*
 * Error callback for emotion update requests; it only prints the message, and the set's stored
 * list stays cleared.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmotionUpdateErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("error" + error.getMessage());
    }
}
