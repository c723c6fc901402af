/*
 * Holds a page of movie entries with page, page size and total counters, which toString prints
 * together for logging.
 */
package com.weibo.app.movie.response;

import java.util.ArrayList;

public class ProfileHaveSeenMineResult {
	public ArrayList<MovieCalendarDateResponse.MovieInfo> list;
	int page;
	int pagesize;
	int total;
	@Override
	public String toString() {
		return "ProfileWantToSeeResult [feed_list=" + list + ", page=" + page
				+ ", pagesize=" + pagesize + ", total=" + total + "]";
	}
}
