/*
 * Stand-in for the Weibo SDK's SSO failure callback (outside SDK, cannot be had): told when the
 * Weibo client could not start single sign-on.
 */
package com.sina.weibo.sdk.auth.sso;

public interface IUserInfoListener {

    void onUserInfoRetrievedFailed();
}
