/*
 * Builds a POST request for the movie list square data that sets no form fields itself; the reply
 * is parsed into MovieListSquareResponse and handed to the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.util.ApiUrls;

/**
 * 电影单广场页面Request<br/>
 */
public class MovieListSquareRequest extends GsonRequest<MovieListSquareResponse> {

    public MovieListSquareRequest(Response.Listener<MovieListSquareResponse> listener,
            Response.ErrorListener errorListener) {
        //post方法
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListSquareUrl), listener, errorListener);
    }

}
