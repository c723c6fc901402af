/*
 * POSTs a startdate and enddate range to meCalendarUrl and parses MovieCalendarResponse. Neither
 * value is checked or ordered; both are passed exactly as given.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieCalendarResponse;

import java.util.HashMap;

public class MovieCalendarRequest extends GsonRequest<MovieCalendarResponse> {

  public MovieCalendarRequest(String startDate, String endDate,
                           Response.Listener<MovieCalendarResponse> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.meCalendarUrl), listener, errorListener);
    this.params= new HashMap<String, String>();
    params.put("startdate", startDate);
    params.put("enddate", endDate);
  }
}
