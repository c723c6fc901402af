/*
 * Builds a POST to the search category URL with no parameters of its own. It passes only the URL
 * and the listeners to the parent.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieScreeningConditionResult;
import com.weibo.app.movie.util.ApiUrls;

public class MovieScreeningConditionRequest extends GsonRequest<MovieScreeningConditionResult>{

    public MovieScreeningConditionRequest(
            Response.Listener<MovieScreeningConditionResult> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.searchCategoryUrl), listener,
                errorListener);
    }
}
