/*
 * Builds a POST to the update check URL that sends the app's current build code as build_code.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieUpdateVersionResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieUpdateVersionRequest extends GsonRequest<MovieUpdateVersionResult>{

    public MovieUpdateVersionRequest(Response.Listener<MovieUpdateVersionResult> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.settingUpdateUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        // The code is read from AppConfig when the request is built and turned into text by string
        // concatenation.
        params.put("build_code", "" + AppConfig.appVersionCode);
    }

}
