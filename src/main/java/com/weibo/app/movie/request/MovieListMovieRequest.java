/*
 * Pages through the movies of the list identified by id, through pageListRecommendMovieUrl. page
 * and count are strings passed through unchecked.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;

import java.util.HashMap;

public class MovieListMovieRequest extends GsonRequest<MovieListMovieResponse> {

  public MovieListMovieRequest(String id, String page, String count,
                               Boolean isFirstPage,
                               Response.Listener<MovieListMovieResponse> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListRecommendMovieUrl), listener, errorListener);
    this.params = new HashMap<String, String>();
    params.put("id", id);
    params.put("page", page);
    params.put("count", count);
    // uid comes from the global AppConfig and is sent only when it is non-null.
    if (AppConfig.uid != null) {
      params.put("uid", AppConfig.uid);
    }
    // The first page omits type; every later page sends type=page, for example isFirstPage false
    // on page "2".
    if (!isFirstPage) {
      params.put("type", "page");
    }
  }

}
