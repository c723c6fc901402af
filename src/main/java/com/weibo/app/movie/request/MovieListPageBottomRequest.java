/*
 * POSTs with no params to a full URL supplied by the caller, and parses the body into EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;

public class MovieListPageBottomRequest extends GsonRequest<EmptyResult> {
  public MovieListPageBottomRequest(String url,
                           Response.Listener<EmptyResult> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, url, listener, errorListener);
  }
}
