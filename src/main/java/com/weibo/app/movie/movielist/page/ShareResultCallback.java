/*
 * Callback receiving the file path of a generated share image.
 */
package com.weibo.app.movie.movielist.page;

public interface ShareResultCallback {

	public void onResult(String path);
}
