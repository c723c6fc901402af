/*
 * Holds the hot search keyword list; the field stays null until filled.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movielist.model.HotSearchKey;

import java.util.ArrayList;

public class HotSearchResult {
	public ArrayList<HotSearchKey> hot_search;
}
