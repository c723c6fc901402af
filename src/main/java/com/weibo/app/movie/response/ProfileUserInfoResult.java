/*
 * Groups the parts of a profile response: profile info, two movie lists of the same type, reviews,
 * and two page lists that each carry only a count.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.profile.model.ProfileInfo;
import com.weibo.app.movie.profile.model.ProfileMovieSee;
import com.weibo.app.movie.profile.model.ProfileReview;

public class ProfileUserInfoResult {
	public ProfileInfo profile_info;
	public ProfileMovieSee profile_wanttosee;
	public ProfileMovieSee profile_haveseen;
	public ProfileReview profile_review;
	public FollowPageList follow_pagelist;
	public CreatedPageList created_pagelist;
	public static class FollowPageList{
		public int count;
	}
	public static class CreatedPageList{
		public int count;
	}
}
