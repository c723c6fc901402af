/*
 * Dialog button handler that dismisses the dialog and then finishes the held menu activity,
 * closing the screen behind it.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	

	final MovieMenuActivity activity;

	FinishDialogListener(MovieMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
