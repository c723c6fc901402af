/*
 * Click handler for the nation cancel button: hides the nation row of its ScreeningHeaderLayout,
 * then reports CANCEL_NATION through dispatchCancel.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

class CancelNationClickListener implements View.OnClickListener {

		final ScreeningHeaderLayout layout;
		
		CancelNationClickListener(ScreeningHeaderLayout layout) {
			this.layout = layout;
		}
		
		@Override
		public void onClick(View v) {
			layout.nationLayout.setVisibility(View.GONE);
			layout.dispatchCancel(ScreeningCancelType.CANCEL_NATION);
		}
		
	}
