package com.weibo.app.movie.event;

/**
 *
 * token失效注册事件.
 *
 */
public class TokenInvalidEvent {

}
