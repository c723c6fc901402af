/*
 * POSTs a single date to meCalendarDateUrl and parses MovieCalendarDateResponse. The date's format
 * is not checked, and null is put as is.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieCalendarDateResponse;

import java.util.HashMap;

public class MovieCalendarDateRequest extends GsonRequest<MovieCalendarDateResponse> {

  public MovieCalendarDateRequest(String date,
                           Response.Listener<MovieCalendarDateResponse> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.meCalendarDateUrl), listener, errorListener);
    this.params= new HashMap<String, String>();
    params.put("date", date);
  }
}
