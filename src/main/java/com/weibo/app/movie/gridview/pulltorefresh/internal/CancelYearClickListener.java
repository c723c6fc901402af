/*
 * Click handler for the year cancel button: hides the year row of its ScreeningHeaderLayout, then
 * reports CANCEL_YEAR through dispatchCancel.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

class CancelYearClickListener implements View.OnClickListener {

		final ScreeningHeaderLayout layout;
		
		CancelYearClickListener(ScreeningHeaderLayout layout) {
			this.layout = layout;
		}
		
		@Override
		public void onClick(View v) {
			layout.yearLayout.setVisibility(View.GONE);
			layout.dispatchCancel(ScreeningCancelType.CANCEL_YEAR);
		}
		
	}
