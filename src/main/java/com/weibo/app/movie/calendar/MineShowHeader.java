/*
 * Builds a layout holding a coupon button and three count-driven sections (want-to-see movies,
 * created lists, followed lists) and attaches it as a footer of a ListView. Each section's title
 * click opens its full screen through a listener that reads the shared activity field.
 * updateCounts shows or hides each part from server counts. It removes the footer when every count
 * is zero or less, and hides the footer of whichever section is shown last.
 */
package com.weibo.app.movie.calendar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MineShowResult;

public class MineShowHeader {

	private LinearLayout header;

	/**
	 * Guards addFooter so the view is attached to the ListView at most once.
	 */
	private boolean footerAdded;

	private final ListView listView;

	/**
	 * Package-visible because the three title click listeners launch screens from it.
	 */
	Activity activity;
	
	private MovieCalendarSection wantToSeeSection;
	
	private MovieCalendarSection createdSection;

	private MovieCalendarSection followSection;

	public MineShowHeader(View.OnClickListener listener, Activity activity,
			ListView listView) {
		header = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.mine_show_header_calendar, null);
		footerAdded = false;
		this.listView = listView;
		this.activity = activity;
		
		wantToSeeSection = new MovieCalendarSection(this.activity,"我想看的全部电影",null);
		wantToSeeSection.setTitleClickListener(new WantToSeeClickListener(this));
		
		// Declared as MovieCalendarSection but built as MineListSection, which the cast at the end
		// of updateCounts relies on.
		createdSection = new MineListSection(this.activity, "我创建的全部影单", null, false);
		createdSection.setTitleClickListener(new CreatedListClickListener(this));
		
		followSection = new MineListSection(this.activity, "我关注的全部影单", null, true);
		followSection.setTitleClickListener(new FollowListClickListener(this));
		
		// The caller's listener handles taps on the coupon button.
		header.findViewById(R.id.btn_my_coupon).setOnClickListener(listener);
		header.addView(wantToSeeSection.getView());
		header.addView(createdSection.getView());
		header.addView(followSection.getView());
	}

	public boolean removeWantToSeeItem(String filmId) {
		return wantToSeeSection.removeFeedByFilmId(filmId);
	}
	
	public void setHeaderVisibility(int visibility) {
		// Does nothing when the header has no view with this id.
		View v = header.findViewById(R.id.movie_lock_layout);
		if (v != null) {
			v.setVisibility(visibility);
		}
	}
	
	/**
	 * The flag is cleared even if the view was never attached, so a later addFooter attaches it
	 * again.
	 */
	public void removeFooter() {
		listView.removeFooterView(header);
		footerAdded = false;
	}

	public void addFooter() {
		if (!footerAdded) {
			header.setVisibility(View.VISIBLE);
			listView.addFooterView(header);
			footerAdded = true;
		}
	}

	/**
	 * Applies counts in the fixed order coupon, want-to-see, created, followed. lastSection ends
	 * as the last of the three sections with a positive count. When isRefresh is true, each shown
	 * section also gets updateCount.
	 */
	public void updateCounts(MineShowResult data, boolean isRefresh) {
		MovieCalendarSection lastSection = null;
		boolean listAdded = false;
		// A zero or negative count hides both the coupon button and its separator.
		if (data.coupon_count <= 0) {
			header.findViewById(R.id.btn_my_coupon).setVisibility(View.GONE);
			header.findViewById(R.id.seperator1s).setVisibility(View.GONE);
		} else {
			listAdded = true;
			header.findViewById(R.id.btn_my_coupon).setVisibility(View.VISIBLE);
			header.findViewById(R.id.seperator1s).setVisibility(View.VISIBLE);
			TextView couponCount = (TextView) header
					.findViewById(R.id.couponCount);
			if (couponCount != null) {
				couponCount.setText(data.coupon_count + "");
			}
		}

		// Each section follows the same rule: hide its header at zero or below, otherwise show the
		// count and mark it as the latest shown.
		if (data.wantosee_count <= 0) {
			wantToSeeSection.hideHeader();
		} else {
			listAdded = true;
			wantToSeeSection.setCount(data.wantosee_count);
			lastSection = wantToSeeSection;
			if(isRefresh) {
				wantToSeeSection.updateCount(data.wantosee_count);
			}
		}

		if (data.created_pagelist_count <= 0) {
			createdSection.hideHeader();
		} else {
			listAdded = true;
			createdSection.setCount(data.created_pagelist_count);
			lastSection = createdSection;
			if(isRefresh) {
				createdSection.updateCount(data.created_pagelist_count);
			}
		}

		if (data.follow_pagelist_count <= 0) {
			followSection.hideHeader();
		} else {
			listAdded = true;
			followSection.setCount(data.follow_pagelist_count);
			lastSection = followSection;
			if(isRefresh) {
				followSection.updateCount(data.follow_pagelist_count);
			}
		}
		
		// No part has a positive count, so the whole header leaves the list.
		if (!listAdded) {
			// nothing added
			removeFooter();
		} else {
			// A null lastSection here means only the coupon row is shown, so its separator is
			// hidden. For example, with coupon 2, created 5 and the others 0, lastSection is
			// createdSection and only its footer is hidden.
			if (lastSection == null) {
				header.findViewById(R.id.seperator1s).setVisibility(View.GONE);
			} else {
				lastSection.setFooterVisible(false);
			}
		}
		((MineListSection)createdSection).setCanCreate(data.can_create_pagelist + "");
	}

}
