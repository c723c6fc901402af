/*
 * Stand-in for the Weibo SDK's share API (outside SDK, cannot be had): only whether the Weibo
 * client is installed, which the app asks.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

    boolean isWeiboAppInstalled();
}
