/*
 * Click handler that toggles the rank search box and swaps the footer icon, ignoring taps while
 * the box's animation runs.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;
import com.weibo.app.movie.R;

class RankExpandClickListener implements View.OnClickListener {

    final MovieListSquareRankActivity activity;

    RankExpandClickListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.searchBox.isAnimating) {
            this.activity.searchBox.toggleAnimation();
            // firstLoad alternates on each accepted click: true makes the footer visible with one
            // icon and clears the flag, false swaps to the other icon and sets the flag again.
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
