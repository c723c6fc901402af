package com.weibo.app.movie.response;

/**
 * Reply of the action calls (addbrowse, addpushstat, repost, haveseen, wanttosee); no field is read.
 */
public class LoginResult {
}
