/*
 * Click handler that forwards a click to the layout's chooseListener, which must be set with
 * setChooseClickListener first.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

class ChooseClickListener implements View.OnClickListener {

		final SearchHeaderLayout layout;
		
		ChooseClickListener(SearchHeaderLayout layout) {
			this.layout = layout;
		}
		
		@Override
		public void onClick(View v) {
			layout.chooseListener.onChoose();
		}
		
	}
