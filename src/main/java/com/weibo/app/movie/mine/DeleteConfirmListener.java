/*
 * Positive-button listener for the delete confirmation dialog opened by ItemLongClickListener. It
 * reports the chosen item to the fragment and then closes the dialog.
 */
package com.weibo.app.movie.mine;

import com.weibo.app.movie.artdialog.ArtDialogBuilder;
import com.weibo.app.movie.artdialog.ArtDialogListener;
import com.weibo.app.movie.calendar.CalendarItem;

class DeleteConfirmListener implements ArtDialogListener {

	final ItemLongClickListener parent;
	final CalendarItem item;

	DeleteConfirmListener(ItemLongClickListener itemLongClickListener, CalendarItem calendarItem) {
		parent = itemLongClickListener;
		item = calendarItem;
    }

	@Override
	public void onConfirm(ArtDialogBuilder builder) {
		// The fragment is reached through the parent long-click listener's owner; the item is the
		// one captured when the dialog was built.
		parent.owner.onCalendarItemChanged(item);
		builder.dismiss();
	}
    }
