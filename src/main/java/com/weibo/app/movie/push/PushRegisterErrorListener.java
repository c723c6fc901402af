/*
 * Receives the failure callback of the gdid registration request that PushRegistrar sends, and
 * only logs it at debug level under the registrar's tag; nothing is retried or stored.
 */
package com.weibo.app.movie.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class PushRegisterErrorListener implements Response.ErrorListener {
    final PushRegistrar registrar;

    PushRegisterErrorListener(PushRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error gets its own fixed message, so toString is never called on null.
        if (error == null) {
            MovieLog.debug(registrar.TAG, "返回值VolleyError为null");
        } else {
            MovieLog.debug(registrar.TAG, "返回值VolleyError为:" + error.toString());
        }
    }
}
