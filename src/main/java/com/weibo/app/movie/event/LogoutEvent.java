package com.weibo.app.movie.event;

/**
 *
 * 登出事件.
 *
 */
public class LogoutEvent {

}
