/*
 * Wraps a list of BottomItem, the element type of MoviePageBaseResult.bottom_info, under the field
 * data.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.response.MoviePageBaseResult.BottomItem;

import java.util.ArrayList;

public class MoviePageBottomResult {
	public ArrayList<BottomItem> data;
}
