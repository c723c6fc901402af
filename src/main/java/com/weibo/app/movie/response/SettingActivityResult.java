package com.weibo.app.movie.response;

/**
 * Reply of /setting/activity; no field is read.
 */
public class SettingActivityResult {
}
