/*
 * POSTs a date to meCalendarShareUrl and parses MovieCalendarShareResponse; the date is not
 * checked, and a null value is put into the map as is.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieCalendarShareResponse;

import java.util.HashMap;

public class MovieCalendarShareRequest extends GsonRequest<MovieCalendarShareResponse> {

  public MovieCalendarShareRequest(String date,
                                    Response.Listener<MovieCalendarShareResponse> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.meCalendarShareUrl), listener, errorListener);
    this.params = new HashMap<String, String>();
    params.put("date", date);
  }
}
