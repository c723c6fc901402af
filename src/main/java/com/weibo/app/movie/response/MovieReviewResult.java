/*
 * Holds review feeds beside a separate list of id strings that nothing here links to them;
 * toString prints only the feeds, labelled feed_list.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.ArrayList;

public class MovieReviewResult {
	public ArrayList<WeiboReviewFeed> feed_list;
	public ArrayList<String> id_list;

	@Override
	public String toString() {
	    return "NewestMovieReviewResult [feed_list=" + feed_list
	            + "]";
	}

}
