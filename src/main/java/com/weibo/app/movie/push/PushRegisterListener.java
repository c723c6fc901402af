/*
 * Receives the success callback of the gdid registration request and logs the parsed result at
 * info level under PushRegistrar's tag; the result is not acted on.
 */
package com.weibo.app.movie.push;

import com.android.volley.Response;
import com.weibo.app.movie.response.PushRegisterResult;
import com.weibo.app.movie.util.MovieLog;

class PushRegisterListener implements Response.Listener<PushRegisterResult> {
    final PushRegistrar registrar;

    PushRegisterListener(PushRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onResponse(PushRegisterResult result) {
        logResult(result);
    }

    public void logResult(PushRegisterResult result) {
        // A null result gets a fixed message; otherwise string concatenation calls the result's
        // toString.
        if (result == null) {
            MovieLog.info(registrar.TAG, "返回值为null");
        } else {
            MovieLog.info(registrar.TAG, "返回值为:" + result);
        }
    }
}
