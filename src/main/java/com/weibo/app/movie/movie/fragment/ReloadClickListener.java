/*
 * Retry button of AllFilmFragment: it reloads page 1 with the current filter ids through retry.
 */
package com.weibo.app.movie.movie.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final AllFilmFragment aff;

    ReloadClickListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

	@Override
	public void onClick(View v) {
		aff.retry();
	}
	
}
