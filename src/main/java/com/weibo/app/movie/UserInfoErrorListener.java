/*
 * Reports a failed user-info request to the owning UserInfoCache by logging and delivering null in
 * place of a result.
 */
package com.weibo.app.movie;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class UserInfoErrorListener
  implements Response.ErrorListener
{
  final UserInfoCache owner;

  UserInfoErrorListener(UserInfoCache ownerValue)
  {
    this.owner = ownerValue;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    MovieLog.debug("DataResultCache", "UserInfo failed");

    this.owner.deliver(null);
  }
}
