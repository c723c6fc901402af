package com.weibo.app.movie.event;

/**
 *
 * 登录事件.
 *
 */
public class LoginSuccessEvent {

}
