/*
 * Holds one ranked movie entry as a serializable card, with public fields filled from the response
 * and read directly by callers. getCardType picks the hot layout or the advance-notice layout from
 * card_type. getActors and getDirector join the people's names with "/". getReleaseDate builds a
 * release label from release_date, or else from release_time.
 */
package com.weibo.app.movie.movie.model;

import android.text.TextUtils;

import com.weibo.app.movie.base.BaseCard;
import com.weibo.app.movie.util.DateFormatter;

import java.io.Serializable;
import java.util.List;

public class MovieRankFeed extends BaseCard implements Serializable {

	/**
	 * getCardType here returns only CARD_HOT_B_PIC or CARD_ADVANCE_NOTICE_B_PIC. CARD_TYPE_COUNT
	 * equals the number of distinct values 0 to 2.
	 */
	public static final int CARD_ADVANCE_NOTICE_B_PIC = 2;
	public static final int CARD_HOT_B_PIC = 1;
	public static final int CARD_LOAD_MORE = 0;
	public static final int CARD_TYPE_COUNT = 3;
	private static final long serialVersionUID = 2528101433488152380L;
	public String film_id;
	public String name;
	public String score;
	public String release_date;
	public String release_time;
	public String genre;
	public String intro;
	public String real_intro;
	public String poster_url;
	public String user_score;
	public String poll_score;
	public int released;
	public int score_count;
	public int wanttosee;
	public int is_wanttosee;
	public String type;
	public String play_js;
	/**
	 * Starts at 1 unless it is assigned after construction.
	 */
	public int can_wanttosee = 1;
	public List<Actor> actors;
	public List<Director> directors;
	public String video_url;
	public String preview_video_url;
	public String card_type;

	@Override
	public int getCardType() {
		// Only the exact, case-sensitive "ranklist_hot" selects the hot card. A null card_type or
		// any other value falls through to the advance-notice card.
		if (card_type != null && card_type.equals("ranklist_hot")) {
			return CARD_HOT_B_PIC;
		}
		return CARD_ADVANCE_NOTICE_B_PIC;

	}

	/**
	 * Skips null, empty and literal "null" names. For example, names "A", "" and "B" give "A/B". A
	 * null or empty list gives "".
	 */
	public String getActors() {
		StringBuilder builder = new StringBuilder();
		if (actors != null) {
			for (int i = 0; i < actors.size(); i++) {
				if (!TextUtils.isEmpty(actors.get(i).name)
					&& !"null".equals(actors.get(i).name)) {
					// 确保任何情况下都不会返回 "null"
					builder.append(actors.get(i).name);
					builder.append("/");
				}
			}

			// The last "/" is always the separator added after the last kept name, so removing it
			// leaves no trailing slash.
			if (builder.lastIndexOf("/") != -1) {
				builder.deleteCharAt(builder.lastIndexOf("/"));
			}
		}
		return builder.toString();
	}

	public String getDirector() {
		StringBuilder builder = new StringBuilder();
		if (directors != null) {
			for (Director ele : directors) {
				// Only null and literal "null" are skipped, so an empty name is kept. For example,
				// names "A" and "" give "A//", which is trimmed to "A/".
				if (!"null".equals(ele.name) && ele.name != null) {
					// 确保任何情况下都不会返回 "null"
					builder.append(ele.name);
					builder.append("/");
				}
			}
		}

		if (builder.lastIndexOf("/") != -1) {
			builder.deleteCharAt(builder.lastIndexOf("/"));
		}

		return builder.toString();
	}

	public String getReleaseDate() {

		StringBuilder builder = new StringBuilder();
		// release_date is used as given and wins whenever it is non-empty. release_time is
		// formatted only when release_date is empty and release_time is not "0000-00-00". If
		// neither applies, the result is "".
		if (!TextUtils.isEmpty(release_date)) {
			builder.append(release_date + "上映");
		} else
			if (!TextUtils.isEmpty(release_time)
				&& !release_time.equals("0000-00-00")) {
				builder.append(new DateFormatter().formatDate(release_time)
					+ "上映");
			}

		return builder.toString();
	}

	/**
	 * True only when both lists are null or empty. A single actor or director makes it false.
	 */
	public boolean isEmptyRole() {
		return (actors == null || actors.isEmpty())
			&& (directors == null || directors.isEmpty());
	}

	@Override
	public String toString() {
		return "MovieRankFeed [film_id=" + film_id + ", name=" + name
			+ ", directors=" + directors + ", actors=" + actors
			+ ", release_date=" + release_date + ", release_time="
			+ release_time + ", released=" + released + ", poster_url="
			+ poster_url + ", score=" + score + ", score_count="
			+ score_count + ", wanttosee=" + wanttosee + "]";
	}

	public static class Actor implements Serializable {

		private static final long serialVersionUID = -5564118430593685250L;
		public String name;
		public String sinaid;
	}

	public static class Director implements Serializable {

		private static final long serialVersionUID = -6137317236632618278L;
		public String name;
		public String sinaid;
	}

	public static class Button implements Serializable {

		private static final long serialVersionUID = 7155728055152815785L;
		public String type;
		public String text;
		public String url;
	}
}
