/*
 * Volley error callback for the have-seen request that switches the given activity's presenter to
 * its empty state whenever the request fails.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HaveSeenErrorListenerMine implements Response.ErrorListener {
  final MovieSeeListMineActivitybackup activity;
  
  HaveSeenErrorListenerMine(MovieSeeListMineActivitybackup activity){
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.presenter.showEmpty();
  }

}
