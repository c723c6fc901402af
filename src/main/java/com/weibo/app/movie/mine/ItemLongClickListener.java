/*
 * Long-press handler for the calendar day list. A long press on a deletable item opens a
 * confirmation dialog whose confirm button triggers deletion through DeleteConfirmListener.
 */
package com.weibo.app.movie.mine;

import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.artdialog.ArtDialogBuilder;
import com.weibo.app.movie.calendar.CalendarItem;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener{

	final CalendarFragment owner;

	ItemLongClickListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
    }


	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	    int position = arg2;
	    // List positions are one ahead of adapter indices, so position 0 is skipped and position 3
	    // maps to adapter item 2.
	    if (position > 0) {
			final CalendarItem item = (CalendarItem) owner.calendarAdapter
					.getItem(position - 1);
			// Null or non-deletable items fall through to return false.
			if (item != null && item.isDeletable()) {
				// 弹出对话框
				final ArtDialogBuilder dialog = new ArtDialogBuilder(
						owner.hostActivity, 3);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setTitle("删除该电影")
						.setPositiveText("确定")
						.setPositiveListener(new DeleteConfirmListener(this, item)).show();
				// Returning true consumes the press only when the dialog was shown; otherwise
				// normal long-click handling continues.
				return true;
				}
	    }
	    return false;
	}

    }
