package com.weibo.app.movie.response;

/**
 * Reply of the calls whose data the app does not read.
 */
public class EmptyResult {
}
