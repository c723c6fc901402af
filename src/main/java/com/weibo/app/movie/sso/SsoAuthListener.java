/*
 * Receives the Weibo SDK's authorization result for WeiboAuthLoginActivity and turns it into app
 * login state. With a valid token it saves the token and copies uid, token and expiry into
 * AppConfig. It then refreshes user info through the activity's handler, posts LoginSuccessEvent,
 * uploads the expiry, registers for push and calls the launcher's LoginCallback. An invalid token
 * or an SDK error is reported to the server with an error code. A failed quick authorization
 * retries through normal authorization on the same activity, and every other outcome finishes the
 * activity.
 */
package com.weibo.app.movie.sso;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.push.PushRegistrar;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.request.UploadAuthorFailureRequest;
import com.weibo.app.movie.request.UploadSsoExpiredTimeRequest;
import com.weibo.app.movie.util.MovieLog;

import de.greenrobot.event.EventBus;

/**
 * 在确认 SSO 认证成功时保存 token 信息
 * */
public class SsoAuthListener implements WeiboAuthListener {

    /**
     * Replaced from the Bundle on each onComplete call and null until the first one.
     */
    Oauth2AccessToken accessToken;

    final WeiboAuthLoginActivity activity;
    /**
     * True when this listener was created for quickAuthorizeAsync. It decides whether a cancel
     * turns quick login off and whether an error falls back to normal authorization.
     */
    final boolean quickAuth;

    SsoAuthListener(WeiboAuthLoginActivity activity, boolean quickAuth) {
        this.activity = activity;
        this.quickAuth = quickAuth;
    }

    @Override
    public void onComplete(Bundle values) {
        accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (accessToken.isSessionValid()) {
            SsoTokenStore.save(MovieApplication.getAppContext(), accessToken);
            AppConfig.uid = accessToken.getUid();
            AppConfig.accessToken = accessToken.getToken();
            AppConfig.tokenExpiresTime = accessToken.getExpiresTime();
            // Clears the flag that BuyTicketFragment.onPageLoaded sets after a web SSO login, so
            // that flag starts false for the new token.
            AppConfig.setSsoLogin(false);
            // Queued on the activity's handler, so refreshUserInfo runs as a separate message on
            // that handler's thread rather than inside this call.
            activity.handler.post(new AuthCompleteTask(this));
            MovieLog.info("MovieAuthListener", "保存了token信息, uid:" + accessToken.getUid());
            EventBus.getDefault().post(new LoginSuccessEvent());
            String tokenExpiresTime;
            // An expiry with more than 10 digits is treated as milliseconds and cut to seconds.
            // For example, 1234567890123 has 13 digits and is sent as "1234567890", while a
            // 10-digit value is sent unchanged.
            if(String.valueOf(AppConfig.tokenExpiresTime).length() > 10){
                tokenExpiresTime = ""+(AppConfig.tokenExpiresTime/1000);
            }else{
                tokenExpiresTime = ""+AppConfig.tokenExpiresTime;
            }
            new UploadSsoExpiredTimeRequest(tokenExpiresTime, new ExpireTimeListener(this), new ExpireTimeErrorListener(this)).addToRequestQueue();
            PushRegistrar.getInstance().registerGdid();
            // The activity read loginCallback from WeiboLoginLauncher in onCreate; it is null if
            // no startLogin call set one.
            if (activity.loginCallback != null) {
                activity.loginCallback.onSuccess();
            }
            // Only a startActivityForResult caller sees this result; WeiboLoginLauncher takes that
            // path when its context is MainActivity.
            activity.setResult(Activity.RESULT_OK);
        } else {
            // An invalid session is reported as C0000 whatever the bundle holds; only whether a
            // code arrived is logged, not its value.
            String code = values.getString("code", "");
            MovieLog.info("MovieAuthListener", "收到了code信息：" + (code.length() > 0));
            reportAuthFailure("C0000");
        }
        activity.finish();
    }

    /**
     * Sends the error code without waiting for a reply; the two listeners only log the outcome.
     */
    private void reportAuthFailure(String errorCode) {
        new UploadAuthorFailureRequest(errorCode, new AuthFailureListener(this), new AuthFailureErrorListener(this)).addToRequestQueue();
    }

    @Override
    public void onCancel() {
        // With quick login off, the isQuickLogin check in authorize picks the normal SSO flow the
        // next time.
        if (quickAuth) {
            AppConfig.setQuickLogin(false);
        }
        if (activity.loginCallback != null) {
            activity.loginCallback.onCancel();
        }
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (quickAuth) {
            // 快速授权失败，改用普通授权
            reportAuthFailure("E0001");
            // The activity stays open and loginCallback is not told about this error, so only the
            // retry's outcome reaches it. The retry's listener has quickAuth false, so a second
            // error finishes the activity.
            activity.authorize(true);
        } else {
            if (activity.loginCallback != null) {
                activity.loginCallback.onException(e);
            }
            reportAuthFailure("E0000");
            activity.finish();
        }

    }
}
