package com.weibo.app.movie.response;

/**
 * Reply of /oauth/register; no field is read.
 */
public class PushRegisterResult {
}
