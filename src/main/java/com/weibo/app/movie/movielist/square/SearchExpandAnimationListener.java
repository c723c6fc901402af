/*
 * Per-frame update for the search bar animation that moves the back button, shifts the input's
 * left margin and fades the cancel text.
 */
package com.weibo.app.movie.movielist.square;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

class SearchExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final int                 maxWidth;
    final RelativeLayout.LayoutParams layoutParams;
    final SearchActivity          activity;

    SearchExpandAnimationListener(SearchActivity activity, int maxWidth, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.maxWidth = maxWidth;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float currentValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.activity.backButton.setTranslationX(currentValue);
        int value = MovieUtils.dipToPx(10.0F) + (int) currentValue;
        // The margin follows 10dp plus the animated value only down to 15dp minus maxWidth; if
        // 10dp and 15dp were 20 and 30px with maxWidth 100, a value of -80 sets -60, while -95
        // gives -75 and is skipped.
        if (value >= MovieUtils.dipToPx(15.0F) - this.maxWidth) {
            this.layoutParams.setMargins(value, this.layoutParams.topMargin, this.layoutParams.rightMargin,
                this.layoutParams.bottomMargin);
            this.activity.searchInput.setLayoutParams(this.layoutParams);
        }

        float alpha = currentValue / (float) this.maxWidth;
        // The ratio is negated, so a value of -50 with maxWidth 100 gives alpha 0.5.
        this.activity.cancelText.setAlpha(alpha * -1);
    }
}
