/*
 * Stand-in for the Weibo SDK's share entry (outside SDK, cannot be had): makes the share API,
 * which looks the Weibo client up through WeiboAppManager.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

import com.sina.weibo.sdk.WeiboAppManager;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey, boolean needDownloadWeibo) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                WeiboAppManager.WeiboInfo info = WeiboAppManager.getInstance(context).getWeiboInfo();
                return info != null && info.isLegal();
            }
        };
    }
}
