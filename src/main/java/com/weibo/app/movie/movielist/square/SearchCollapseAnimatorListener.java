/*
 * End-of-animation hook for the search bar that hides the back button and moves the input's left
 * margin to 15dp.
 */
package com.weibo.app.movie.movielist.square;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

class SearchCollapseAnimatorListener extends AnimatorListenerAdapter {

    final RelativeLayout.LayoutParams layoutParams;
    final SearchActivity          activity;

    SearchCollapseAnimatorListener(SearchActivity activity, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.activity.backButton.setVisibility(View.GONE);
        // Only the left margin changes; the other three are copied from the same params object,
        // which is set on the input again so the new margin takes effect.
        this.layoutParams.setMargins(MovieUtils.dipToPx(15.0F), this.layoutParams.topMargin, this.layoutParams.rightMargin,
            this.layoutParams.bottomMargin);
        this.activity.searchInput.setLayoutParams(this.layoutParams);
    }
}
