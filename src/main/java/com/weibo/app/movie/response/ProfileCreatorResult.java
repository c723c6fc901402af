/*
 * Collects a creator profile: a ProfileMovieSee, weibo posts, reviews, profile info, and counts of
 * followed and created page lists. profile_weibo and profile_review both use ProfileWeibo, so both
 * sections share one shape, and each page-list wrapper holds only a count.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.profile.model.ProfileCreatorInfo;
import com.weibo.app.movie.profile.model.ProfileMovieSee;
import com.weibo.app.movie.profile.model.ProfileWeibo;

public class ProfileCreatorResult {

	public ProfileMovieSee		profile_film;

	public ProfileWeibo			profile_weibo;

	public ProfileWeibo			profile_review;

	public ProfileCreatorInfo	profile_info;

	public FollowPageList		follow_pagelist;

	public CreatedPageList		created_pagelist;

	public static class FollowPageList {

		public int	count;
	}

	public static class CreatedPageList {

		public int	count;
	}

}
