/*
 * Wraps a list of review feed items in one field and prints that list through toString.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.ArrayList;

public class ProfileReviewResult {
	public ArrayList<WeiboReviewFeed> profile_review;
	@Override
	public String toString() {
		return "ProfileReviewResult [profile_review=" + profile_review + "]";
	}
}
