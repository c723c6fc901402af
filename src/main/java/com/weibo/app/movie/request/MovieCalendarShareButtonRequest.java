/*
 * POSTs to meCalendarShareButtonUrl and parses MovieCalendarShareButtonResponse; the constructor
 * sets no params, so the caller supplies only the two listeners.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieCalendarShareButtonResponse;

public class MovieCalendarShareButtonRequest extends GsonRequest<MovieCalendarShareButtonResponse> {

  public MovieCalendarShareButtonRequest(Response.Listener<MovieCalendarShareButtonResponse> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.meCalendarShareButtonUrl), listener, errorListener);
  }
}
