/*
 * Caches the current user's profile result for one uid on top of DataCache. load discards the
 * cached result when AppConfig.uid differs from the uid of the last request, then fetches.
 * createRequest builds a MineShowRequest whose response and error listeners report back to this
 * cache.
 */
package com.weibo.app.movie;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.request.MineShowRequest;
import com.weibo.app.movie.response.MineShowResult;

class UserInfoCache extends DataCache<MineShowResult>
{
  /**
   * Null until createRequest first runs, so the first load never resets.
   */
  String cachedUid;

  public void load(Response.Listener<MineShowResult> listener)
  {
    // Drop the cached result when another user has logged in
    if ((this.cachedUid != null) && (!this.cachedUid.equals(AppConfig.uid))) {
      MovieLog.debug("DataResultCache", "UserInfo uid changed");

      reset();
    }

    fetch(listener);
  }

  @Override
  GsonRequest<MineShowResult> createRequest()
  {
    MineShowRequest request = new MineShowRequest(AppConfig.uid, AppConfig.accessToken, new UserInfoResponseListener(this), new UserInfoErrorListener(this));

    this.cachedUid = AppConfig.uid;
    return request;
  }
}
