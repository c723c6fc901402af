/*
 * Volley success callback for the have-seen request: onResponse casts the response to
 * ProfileHaveSeenResult and passes it to handleResult, which ignores it.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileHaveSeenResult;

class HaveSeenResponseListenerMine implements Response.Listener {
  final MovieSeeListMineActivitybackup activity;
  
  HaveSeenResponseListenerMine(MovieSeeListMineActivitybackup activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    // The cast throws ClassCastException if the request delivers any other response type.
    handleResult((ProfileHaveSeenResult) response);
  }
  
  public void handleResult(ProfileHaveSeenResult result){
    // The result is not used.
  }
  
}
