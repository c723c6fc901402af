/*
 * Holds the assembled data for a movie page and has no behaviour of its own. The outer class
 * groups the page's sections: creators, base info, reviews, bottom buttons, the reader's own
 * reviews, dialogue posts, related rankings, sharing and stills. Each nested static class gives
 * one section its shape. Other code sets and reads the public fields directly, so any section that
 * was not filled stays null.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoviePageBaseResult {
	public CreatorInfo          creator_info;

	public MovieBaseInfo        base_info;
	public ReviewInfo           review_info;
	/**
	 * Each element is a BottomItem, the same type MoviePageBottomResult.data holds.
	 */
	public ArrayList<BottomItem> bottom_info;
	public ListResult<WeiboReviewFeed>  my_review;
	public DialogueWeiBo        dialogue_weibo;
	public ListResult<MovieRankFeed>   relation_info;
	public ShareInfo            share_info;
	public ListResult<FilmPhoto>     film_photos;

	public static class FilmPhoto {
		public String photo_url;
		public String photo_url_small;
	}

	public static class ReviewInfo {
		public ListResult<WeiboReviewFeed> long_review;
		/**
		 * Unlike the ListResult used for long_review, this type keeps next_since_id as a String
		 * beside total and list.
		 */
		public shortReviewList     short_review;
	}

	public static class Actor implements Serializable{
		/**
		 * The fixed serialVersionUID keeps serialized Actor objects loadable while it stays the
		 * same; changing it makes older serialized forms fail with InvalidClassException.
		 */
		private static final long serialVersionUID = 6614380938253018446L;
		public String profile_image_url;
		public String name;
		public String sinaid;
		public String job;
		public boolean verified;
		public int verified_type;
		public String artist_id;
		public String verified_reason;
		/**
		 * FilmInfo's total is a field of its own, and nothing here keeps it equal to the size of
		 * list.
		 */
		public FilmInfo films;
	}

	public static class Film implements Serializable {
		private static final long serialVersionUID = 2832076290398343899L;
		public String wanttosee;
		public String name;
		public String film_id;
		public String item_type;
		public String card_type;
		public String release_time;
		public String release_date;
		public String user_score;
		public String score;
		public String poster_url;
		public String score_count;
		public String is_wanttosee;
		public int released;
		public String can_wanttosee;
	}

	public static class CreatorInfo {
		public ListResult<Actor> actors;
		public ListResult<WeiboReviewFeed> creator_weibo;
	}

	public static class HaveSeeButton {
		public boolean status;
		public String url;
		public String text;
	}

	public static class ReviewButton {
		public String score;
		public String text;
	}

	public static class SellButton {
		public String text;
		public String url;
		public String button_icon;
	}

	public static class WantSeeButton {
		public boolean status;
		public String url;
		public String text;
	}

	public static class shortReviewList {
		public String next_since_id;
		public int total;
		public List<WeiboReviewFeed> list;
	}

	public static class ShareInfo implements Serializable{
		private static final long serialVersionUID = -2903096955844958945L;
		public String share_url;
		public String share_text;
	}

	public static class FilmInfo implements Serializable{
		private static final long serialVersionUID = 6430872016326266218L;
		public List<Film> list;
		public int total;
	}

	public static class BottomItem {
		public String text;
		/**
		 * The explicit false matches the default a boolean field already gets; is_reversible
		 * beside it is an int, not a boolean.
		 */
		public boolean has_reversed = false;
		public String key;
		public String text_color;
		public String icon;
		public int action_type;
		public int is_reversible;
		public boolean reload;
		public String url;
		/**
		 * AfterItem repeats text, key, text_color, icon, action_type and url but has no
		 * click_after of its own, so this nesting stops one level down.
		 */
		public AfterItem click_after;
	}

	public static class AfterItem {
		public String text;
		public String key;
		public String text_color;
		public String icon;
		public int action_type;
		public String url;
	}

	/**
	 * Adds no fields; it gives WeiboReviewFeed a Serializable subtype with a fixed
	 * serialVersionUID, which DialogueWeiBo and MoviePostListResponse use.
	 */
	public static class DialogueItem extends WeiboReviewFeed implements Serializable{
		private static final long serialVersionUID = 3282645451426674620L;
	}

	public static class DialogueWeiBo implements Serializable{
		private static final long serialVersionUID = 1648998773271052271L;
		public int total;
		public ArrayList<DialogueItem> list;
	}

	public static class DialogueWeiBoList{
		/**
		 * Unlike DialogueWeiBo, this holds plain WeiboReviewFeed items and no total.
		 */
		public ArrayList<WeiboReviewFeed> dialogue_weibo;
	}
}
