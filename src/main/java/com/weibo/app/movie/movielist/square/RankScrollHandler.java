/*
 * Handler that runs the check posted by RankScrollListener and toggles the activity's emptyView
 * from the header's scroll position.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weibo.app.movie.util.MovieUtils;

class RankScrollHandler extends Handler {

    final RankScrollListener scrollListener;

    RankScrollHandler(RankScrollListener scrollListener) {
        super();
        this.scrollListener = scrollListener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only messages carrying the listener's own what value are handled, and a null headerView
        // skips the check.
        if (message.what == this.scrollListener.messageWhat) {
            if (this.scrollListener.activity.headerView == null) {
                return;
            }

            // True once the header's top sits more than 45dp above the list's top, that is, it has
            // scrolled that far out of view.
            if (this.scrollListener.activity.headerView.getTop() < -MovieUtils.dipToPx(45.0F)) {
                this.scrollListener.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.scrollListener.activity.emptyView.setVisibility(View.GONE);
            }
        }

    }
}
