/*
 * Closes MovieSeeListMineActivity on click and plays a slide animation, in from the left and out
 * to the right; overridePendingTransition is called right after finish so that the transition
 * applies to this close.
 */
package com.weibo.app.movie.profile;

import android.view.View;
import com.weibo.app.movie.R;

class MineBackClickListener implements View.OnClickListener {
	final MovieSeeListMineActivity activity;

    MineBackClickListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
