package com.weibo.app.movie.emotion;

import android.view.View;

/**
 * Listens to the emotion pager(first, second or the third) click events.
 *
 */
class PagerClickListener implements View.OnClickListener {
    /**
     * Consumes clicks without acting on them; the pager is only stored.
     */
    final EmotionPanelPager pager;

    PagerClickListener(EmotionPanelPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
