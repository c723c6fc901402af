/*
 * Carries the ranklist_hot feeds together with a share text and URL; toString prints only the
 * list, under the label feed_list.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

public class MovieRankHotResult {
	public ArrayList<MovieRankFeed> ranklist_hot;
	public ShareInfo share_info;

	@Override
	public String toString() {
		return "HotMovieRankResult [feed_list=" + ranklist_hot
				+ "]";
	}

	public class ShareInfo {
		public String share_text;
		public String share_url;
	}
}
