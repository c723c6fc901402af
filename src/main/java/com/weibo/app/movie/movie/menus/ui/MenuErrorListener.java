/*
 * On a failed menu-creation request, clears the activity's creatingMenu flag, hides progress and
 * toasts the error message, replacing unsuitable messages with a fixed failure text.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuErrorListener implements Response.ErrorListener {

	final MovieMenuActivity activity;

	MenuErrorListener(MovieMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.creatingMenu = false;

		String message = "";
		if (error != null) {
			message = error.getMessage();
		}
		activity.dataManager.dismissProgress();
		// A null or empty message, the generic API error code in any letter case, or raw exception
		// text beginning with "java" all fall back to the fixed text.
		if (TextUtils.isEmpty(message)
				|| message.equalsIgnoreCase("weibo_api_error")
				|| message.startsWith("java")) {
			message = "创建失败";
		}
		Toast.makeText(activity, message, 300).show();
	}

}
