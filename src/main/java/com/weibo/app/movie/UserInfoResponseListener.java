/*
 * On a successful user-info response, saves user_info through SettingsPrefs when both the result
 * and user_info are present. It then always passes the result, possibly null, to the owning
 * UserInfoCache.
 */
package com.weibo.app.movie;

import com.android.volley.Response;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.response.MineShowResult;

class UserInfoResponseListener
  implements Response.Listener<MineShowResult>
{
  final UserInfoCache owner;

  UserInfoResponseListener(UserInfoCache ownerValue)
  {
    this.owner = ownerValue;
  }

  @Override
  public void onResponse(MineShowResult result)
  {
    if ((result != null) && (result.user_info != null))
    {
      SettingsPrefs.saveUserInfo(result.user_info);
    }

    this.owner.deliver(result);
  }
}
