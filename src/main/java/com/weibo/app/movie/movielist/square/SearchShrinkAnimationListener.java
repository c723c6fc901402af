/*
 * Per-frame update for the reverse search bar animation that moves the back button and shifts the
 * input's left margin.
 */
package com.weibo.app.movie.movielist.square;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

class SearchShrinkAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final SearchActivity          activity;
    final RelativeLayout.LayoutParams layoutParams;

    SearchShrinkAnimationListener(SearchActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float currentValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.activity.backButton.setTranslationX(currentValue);
        int value = MovieUtils.dipToPx(15.0F) + (int) currentValue;
        // The margin is 15dp plus the animated value and is applied only at 10dp or less; with
        // 15dp and 10dp at 30 and 20px, a value of -5 gives 25 and is skipped, while -15 gives 15
        // and is applied.
        if (value <= MovieUtils.dipToPx(10.0F)) {
            this.layoutParams.setMargins(value, this.layoutParams.topMargin, this.layoutParams.rightMargin,
                this.layoutParams.bottomMargin);
            this.activity.searchInput.setLayoutParams(this.layoutParams);
        }

    }
}
