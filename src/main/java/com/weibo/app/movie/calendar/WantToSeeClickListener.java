/*
 * Opens the current user's want-to-see movie list with a slide transition, but only when an access
 * token exists; otherwise the click does nothing.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.profile.MovieSeeListMineActivity;
import com.weibo.app.movie.profile.seelist.ProfileListType;

class WantToSeeClickListener implements View.OnClickListener {
	final MineShowHeader header;

	WantToSeeClickListener(MineShowHeader header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if(AppConfig.hasAccessToken()){
			Intent intent = new Intent(header.activity,
					MovieSeeListMineActivity.class);
			intent.putExtra("id", AppConfig.uid);
			// The list type is passed as the enum constant's name.
			intent.putExtra("type", ProfileListType.WANTTOSEE.name());
			header.activity.startActivity(intent);
			header.activity.overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
	}
}
