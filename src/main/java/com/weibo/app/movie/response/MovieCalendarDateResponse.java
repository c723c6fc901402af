/*
 * Holds three paged lists for one calendar date: movies, want-to-see movies and review actions.
 * MovieInfo extends the rank feed with release and button data and can copy itself back into a
 * plain MovieRankFeed.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

public class MovieCalendarDateResponse {
	public ListResult<MovieInfo> calendar_movie;
	public ListResult<MovieInfo> calendar_wanttosee;
	public ListResult<WeiboReviewFeed> calendar_action;


	public static class MovieInfo extends MovieRankFeed {
		private static final long serialVersionUID = 1254008161119135450L;
		public int todayrelease;
		public List<CardButton> buttons;
		public boolean can_delete; // 可不可以删除

		/**
		 * Copies fifteen inherited fields one by one into a new MovieRankFeed; todayrelease,
		 * buttons and can_delete are dropped, and references such as directors and actors are
		 * shared rather than copied.
		 */
		public MovieRankFeed toFeed() {
			MovieRankFeed feed = new MovieRankFeed();


			feed.card_type = this.card_type;
			feed.film_id = this.film_id;
			feed.is_wanttosee = this.is_wanttosee;
			feed.name = this.name;
			feed.poster_url = this.poster_url;
			feed.release_date = this.release_date;
			feed.release_time = this.release_time;
			feed.released = this.released;
			feed.score = this.score;
			feed.user_score = this.user_score;
			feed.score_count = this.score_count;
			feed.wanttosee = this.wanttosee;
			feed.directors = this.directors;
			feed.actors = this.actors;
			feed.can_wanttosee = this.can_wanttosee;


			return feed;
		}
	}

	public static class CardButton {
//		按钮类型
		public String type;
		public String url;
		public String text;
	}
}
