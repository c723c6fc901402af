/*
 * Stand-in for the Weibo SDK's SSO handler (outside SDK, cannot be had). It signs in through the
 * Weibo client app: binds the client's SSO service (through the service connections beside it),
 * starts the client's authorize screen for a result and hands what that screen returns (uid,
 * access_token, expires_in, or an error) to the listener. Without a client it reports an error.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.WeiboAppManager.WeiboInfo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

public class SsoHandler {
    private static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity mAuthActivity;
    private final AuthInfo mAuthInfo;
    private final WeiboInfo mWeiboInfo;
    private WeiboAuthListener mAuthListener;
    private final IUserInfoListener mUserInfoListener = new IUserInfoListener() {
        @Override
        public void onUserInfoRetrievedFailed() {
            if (mAuthListener != null) {
                mAuthListener.onWeiboException(new WeiboException("sso failed"));
            }
        }
    };

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mAuthActivity = activity;
        mAuthInfo = authInfo;
        mWeiboInfo = WeiboAppManager.getInstance(activity).getWeiboInfo();
    }

    public void authorize(WeiboAuthListener listener) {
        mAuthListener = listener;
        bindSsoService(new FetchUserListServiceConnection(mAuthActivity, this));
    }

    public void quickAuthorizeAsync(WeiboAuthListener listener) {
        mAuthListener = listener;
        bindSsoService(new SsoQuickAuthServiceConnection(mAuthActivity, this));
    }

    private void bindSsoService(BaseServiceConnection connection) {
        if (mWeiboInfo == null || !mWeiboInfo.isLegal()) {
            mAuthListener.onWeiboException(new WeiboException("weibo client not installed"));
            return;
        }
        Intent intent = new Intent(WeiboAppManager.SSO_SERVICE_ACTION);
        intent.setPackage(mWeiboInfo.getPackageName());
        if (!mAuthActivity.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            mAuthListener.onWeiboException(new WeiboException("sso service not reachable"));
        }
    }

    /** Starts the client's authorize screen; false when it cannot be started. */
    public boolean startSingleSignOn(String packageName, String activityName, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(packageName, activityName);
        intent.putExtra("appKey", mAuthInfo.getAppKey());
        intent.putExtra("redirectUri", mAuthInfo.getRedirectUrl());
        intent.putExtra("scope", mAuthInfo.getScope());
        intent.putExtra("packagename", mAuthInfo.getPackageName());
        intent.putExtra("key_hash", Utility.getSign(mAuthActivity, mAuthInfo.getPackageName()));
        try {
            mAuthActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /** The client screen's result: a token on RESULT_OK, an "error" extra, or a cancel. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || mAuthListener == null) {
            return;
        }
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            mAuthListener.onWeiboException(new WeiboException(error));
        } else if (resultCode == Activity.RESULT_OK) {
            Bundle values = data == null ? null : data.getExtras();
            mAuthListener.onComplete(values == null ? new Bundle() : values);
        } else {
            mAuthListener.onCancel();
        }
    }

    public int getSSOAuthRequestCode() {
        return REQUEST_CODE_SSO_AUTH;
    }

    public IUserInfoListener getUserInfoListener() {
        return mUserInfoListener;
    }

    public WeiboInfo getWeiboInfo() {
        return mWeiboInfo;
    }

    public WeiboAuthListener getWeiboAuthListener() {
        return mAuthListener;
    }
}
