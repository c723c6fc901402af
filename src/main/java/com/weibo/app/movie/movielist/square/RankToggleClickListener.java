/*
 * Click handler that, unless the search box is mid-animation, toggles the box and flips the footer
 * icon and firstLoad.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;
import com.weibo.app.movie.R;

class RankToggleClickListener implements View.OnClickListener {

    final MovieListSquareRankActivity activity;

    RankToggleClickListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.searchBox.isAnimating) {
            this.activity.searchBox.toggleAnimation();
            // true makes the footer visible with one icon and clears the flag; false sets the
            // other icon and raises the flag again.
            if (this.activity.firstLoad) {
                this.activity.footerImageView.setVisibility(View.VISIBLE);
                this.activity.footerImageView.setImageResource(R.drawable.drawable_0038);
                this.activity.firstLoad = false;
            } else {
                this.activity.footerImageView.setImageResource(R.drawable.drawable_0032);
                this.activity.firstLoad = true;
            }
        }

    }
}
