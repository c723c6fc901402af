/*
 * Click handler for the type cancel button: hides the type row of its ScreeningHeaderLayout, then
 * reports CANCEL_TYPE through dispatchCancel.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

class CancelTypeClickListener implements View.OnClickListener {

		final ScreeningHeaderLayout layout;
		
		CancelTypeClickListener(ScreeningHeaderLayout layout) {
			this.layout = layout;
		}
		
		@Override
		public void onClick(View v) {
			layout.typeLayout.setVisibility(View.GONE);
			layout.dispatchCancel(ScreeningCancelType.CANCEL_TYPE);
		}
		
	}
