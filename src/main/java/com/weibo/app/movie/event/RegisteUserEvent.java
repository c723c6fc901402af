package com.weibo.app.movie.event;

/**
 *
 * UserAgent注册事件.
 *
 */
public class RegisteUserEvent {

}
