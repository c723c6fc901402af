/*
 * Click handler for the search field: records an action report, then opens SearchActivity for a
 * result, passing along the action and date it was built with.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.square.SearchActivity;
import com.weibo.app.movie.util.ActionReporter;

class SearchClickListener implements View.OnClickListener {

		final SearchHeaderLayout layout;
		final Context context;
		final int action;
		final String date;
		
		SearchClickListener(SearchHeaderLayout layout, Context context, int action, String date) {
			this.layout = layout;
			this.context = context;
			this.action = action;
			this.date = date;
		}
		
		@Override
		public void onClick(View v) {
			ActionReporter.reportAction("30000028");
			// The context must be an Activity, since it is cast to one to start SearchActivity
			// with request code 11001 and to set the slide transition.
			Intent intent = new Intent(context, SearchActivity.class);
			intent.putExtra("type_page", 10);
			intent.putExtra("type_action", action);
			intent.putExtra("date", date);
			((Activity) context).startActivityForResult(intent, 11001);
			((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.previews_image_out_anim);
		}
		
	}
