/*
 * End-of-animation listener used by exitSearchMode: when the animator finishes, it sets the search
 * box's left margin back to 10 dp, keeps the other three margins and reassigns the layout params
 * so that the box is laid out again.
 */
package com.weibo.app.movie.movielist.square;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

class SearchBarRestoreListener extends AnimatorListenerAdapter {
    final SearchActivity activity;
    final RelativeLayout.LayoutParams layoutParams;

    SearchBarRestoreListener(SearchActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.layoutParams.setMargins(MovieUtils.dipToPx(10.0f), this.layoutParams.topMargin, this.layoutParams.rightMargin, this.layoutParams.bottomMargin);
        // Reassigning the params is what requests the new layout; editing the params object alone
        // would not.
        this.activity.searchInput.setLayoutParams(this.layoutParams);
    }
}
