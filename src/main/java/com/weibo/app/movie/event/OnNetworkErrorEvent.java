package com.weibo.app.movie.event;

/**
 *
 * 网络错误。
 * 服务器错误，无法到达服务器。
 */
public class OnNetworkErrorEvent {

}
