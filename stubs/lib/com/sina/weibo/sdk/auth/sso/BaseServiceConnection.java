/*
 * Stand-in for the Weibo SDK's base of its SSO service connections (outside SDK, cannot be had).
 */
package com.sina.weibo.sdk.auth.sso;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class BaseServiceConnection implements ServiceConnection {
    protected final Context mContext;
    protected final SsoHandler mSsoHandler;

    public BaseServiceConnection(Context context, SsoHandler handler) {
        mContext = context;
        mSsoHandler = handler;
    }
}
