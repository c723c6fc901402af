/*
 * Marked deprecated, this class models a full movie page as five sections: base info, share,
 * photos, creators and reviews. Each section is a static nested class, and sections that are lists
 * use a total plus list pair. ReviewInfo nests deepest, reaching the page buttons through
 * BottomInfo.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.UserInfor;

import java.util.List;

@Deprecated
public class MovieRankPageResult {
	public MovieInfo base_info;
	public ShareInfo share_info;
	public FilmPhotos film_photos;
	public CreatorsInfo creator_info;
	public ReviewInfo review_info;

	public static class MovieInfo {
		public String poster_url;
		public String release_date;
		public String film_id;
		public boolean release;
		/**
		 * The score is a String here, while its count, scroe_count, is an int.
		 */
		public String scroe;
		public int wanttosee_count;
		public int review_count;
		public List<VideoInfo> videos;
		public String name;
		public String genre;
		public String country;
		public String directors;
		public int scroe_count;
		public String onlinestatus;
		public String year;
		public String actors;
		public String desc;
		public String play_time;

	}

	public static class VideoInfo {

		public String url;
		public String title;

	}

	public static class ShareInfo {
		public String share_text;
	}

	public static class FilmPhotos {
		/**
		 * total is stored on its own and is not derived from list.
		 */
		public int total;
		public List<FilmPhotoBean> list;
	}

	public static class FilmPhotoBean {
		public String photo_url;
		public String photo_url_small;
	}

	public static class CreatorsInfo {
		public Actors actors;
		public CreatorWeibos creator_weibo;
	}

	public static class Actors {
		public int total;
		public List<ActorBean> list;
	}

	public static class ActorBean {
		public String profile_image_url;
		public String name;
		public String sinaid;
		public String job;
		/**
		 * verified and verified_type are Strings here, whereas MoviePageBaseResult.Actor holds
		 * them as boolean and int.
		 */
		public String verified;
		public String verified_type;
	}

	public static class CreatorWeibos {
		public int total;
		public List<CreatorWeiboBean> list;
	}

	public static class CreatorWeiboBean {
		public String id;
		public String title;
		public String text;
		public String score;
		public List<String> small_pic;
		public String large_pic;
		public UserInfor user;
		public String mid;
		public int reposts_count;
		public int comments_count;
		public int attitudes_count;
		public String source;
		public String film_id;
		public String film_name;
		public String badge;
		/**
		 * created_at is a long here and in ShortReviewBean but a String in LongReviewBean, so the
		 * same key has two types across these beans.
		 */
		public long created_at;

	}

	public static class ReviewInfo {
		public BottomInfo bottom_info;
		public LongReviewInfo long_review;
		public ShortReviewInfo short_review;
	}

	public static class BottomInfo {
		/**
		 * These three fields are kept per instance, so each page holds its own buttons.
		 */
		public HaveSeeButton haveseen_button;
		public ReviewButton review_button;
		public WantSeeButton wanttosee_button;

	}

	/**
	 * MoviePageBaseResult declares nested classes with these same names and fields, so an import
	 * must name the intended outer class.
	 */
	public static class HaveSeeButton {
		public boolean status;
		public String url;
		public String text;
	}

	public static class ReviewButton {
		public String score;
		public String text;
	}

	public static class WantSeeButton {
		public boolean status;
		public String url;
		public String text;
	}

	public static class LongReviewInfo {
		public int total;
		public List<LongReviewBean> list;
	}

	public static class ShortReviewInfo {
		public int total;
		public List<ShortReviewBean> list;
	}

	public static class LongReviewBean {
		public String id;
		public String title;
		public String text;
		public String score;
		public List<String> small_pic;
		public String large_pic;
		public UserInfor user;
		public String mid;
		public int reposts_count;
		public int comments_count;
		public int attitudes_count;
		public String source;
		public String film_id;
		public String film_name;
		public String badge;
		public String created_at;

	}

	public static class ShortReviewBean {
		public String id;
		public String title;
		public String text;
		public String score;
		public List<String> small_pic;
		public String large_pic;
		public UserInfor user;
		public String mid;
		public int reposts_count;
		public int comments_count;
		public int attitudes_count;
		public String source;
		public String film_id;
		public String film_name;
		public String badge;
		public long created_at;
		/**
		 * Besides card_type, ShortReviewBean differs from LongReviewBean only in created_at being
		 * a long.
		 */
		public String card_type;
	}

	@Override
	public String toString() {
		// No nested class here overrides toString, so each set section prints as Object's default
		// class name and hash code, not its contents, and an unset section prints as null.
		return "MovieRankPageResult [base_info=" + base_info + ", share_info="
				+ share_info + ", film_photos=" + film_photos
				+ ", creator_info=" + creator_info + ", review_info="
				+ review_info + "]";
	}

}
