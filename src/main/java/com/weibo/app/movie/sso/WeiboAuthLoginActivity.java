/*
 * Shows a loading view while it runs Weibo SSO authorization and hands the SDK's result to
 * SsoAuthListener. onCreate builds the SsoHandler, takes the pending LoginCallback from
 * WeiboLoginLauncher and creates the Handler the listener posts to, then starts authorization at
 * once. onActivityResult forwards every result to the SsoHandler, which then calls the listener.
 */
package com.weibo.app.movie.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;

public class WeiboAuthLoginActivity extends Activity {

    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    /**
     * Package-visible so SsoAuthListener can notify the caller; it may be null.
     */
    LoginCallback loginCallback;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view);
        authInfo = new AuthInfo(this, "YOUR_APP_KEY", "http://movie.example/movieapp/oauth/gettoken", "follow_app_official_microblog");
        ssoHandler = new SsoHandler(this, authInfo);
        // Read once here, so a later startLogin call does not change the callback this activity
        // reports to.
        loginCallback = WeiboLoginLauncher.withContext(MovieApplication.getAppContext()).getCallback();
        handler = new Handler();
        authorize(false);
    }

    /**
     * Uses quick authorization only when the caller does not disable it, quick login is enabled
     * and the Weibo app is installed; every other case uses normal SSO. SsoAuthListener calls this
     * with true to retry after a quick-auth error.
     */
    final void authorize(boolean disableQuickLogin) {
        if (disableQuickLogin || !AppConfig.isQuickLogin()) {
            ssoHandler.authorize(new SsoAuthListener(this, false));
        } else {
            if (WeiboShareSDK.createWeiboAPI(this, "YOUR_APP_KEY", false).isWeiboAppInstalled()) {
                ssoHandler.quickAuthorizeAsync(new SsoAuthListener(this, true));
            } else {
                ssoHandler.authorize(new SsoAuthListener(this, false));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
