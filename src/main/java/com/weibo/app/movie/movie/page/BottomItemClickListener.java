/*
 * Forwards a tap on a bottom action item to the owning fragment, together with the item's view and
 * data. For reversible items it then flips the item's has_reversed flag, so the next tap sees the
 * opposite state.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.response.MoviePageBaseResult;

class BottomItemClickListener implements View.OnClickListener {

	private final MoviePageFragment fragment;
	private final TextView itemView;
	private final MoviePageBaseResult.BottomItem item;

	BottomItemClickListener(MoviePageFragment fragment, TextView itemView,
		MoviePageBaseResult.BottomItem item) {
		this.fragment = fragment;
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {

		// This runs before the toggle below, so handleBottomAction sees the state the item had
		// before this tap.
		fragment.handleBottomAction(itemView, item);
		// 可反转的item切换其反转状态
		if (item.is_reversible == 1) {
			// The flag is changed only when is_reversible is 1. Each tap inverts it, so two taps
			// restore the starting state.
			if (item.has_reversed) {
				item.has_reversed = false;
			} else {
				item.has_reversed = true;
			}
		}

	}
}
