/*
 * Dialog button handler that only dismisses the dialog; the held activity is not touched, so the
 * screen stays open.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	final MovieMenuActivity activity;

	DismissDialogListener(MovieMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
