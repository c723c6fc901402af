/*
 * Callback that receives a menu's saved name, intro and rebuilt film feed list after a successful
 * save.
 */
package com.weibo.app.movie.movie.menus.action;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

public interface MenuSaveCallback {
	void onMenuSaved(String savedName, String savedIntro, List<MovieRankFeed> movieRankFeeds);
}
