/*
 * Dialog button listener whose click handler performs no work beyond what the dialog itself does.
 */
package com.weibo.app.movie.mine;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final CalendarFragment owner;

	CancelDialogListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
    }
