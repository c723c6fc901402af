/*
 * Carries the ranklist_coming feeds together with a share text and URL.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

public class MovieRankAdvanceNoticeResult{
	public ArrayList<MovieRankFeed> ranklist_coming;
	public ShareInfo share_info;

	@Override
	public String toString() {
		// The output labels the list feed_list and leaves share_info out.
		return "MovieRankAdvanceNoticeResult [feed_list=" + ranklist_coming
				+ "]";
	}

	public class ShareInfo {
		public String share_text;
		public String share_url;
	}
}
