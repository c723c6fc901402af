/*
 * Shifts each visible card's poster by an amount that depends on where the card sits in
 * BaseRankFragment's list, giving a parallax effect as the list scrolls.
 */
package com.weibo.app.movie.movie.fragment;

import android.widget.AbsListView;

import com.weibo.app.movie.movie.card.BaseMovieRankCardView;

class ParallaxScrollListener implements AbsListView.OnScrollListener {
    final BaseRankFragment brf;

    ParallaxScrollListener(BaseRankFragment brf) {
        super();
        this.brf = brf;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        BaseMovieRankCardView child;
        int scrolled = brf.rankList.getScrollY();
        for (int i = 0; i < visibleItemCount; i++) {
            try {
                // A child of any other type throws ClassCastException and is skipped.
                child = (BaseMovieRankCardView) brf.rankList.getChildAt(i);
            } catch (Exception e) {
                continue;
            }
            if (child != null) {
                int originalHeight = child.setupFirstTime();
                int visibleHeight = child.getHeight();
                // Only cards whose setupFirstTime value exceeds their shown height are moved.
                // Example: 600 vs 400, list height 1400 and card bottom at 700 give an offset of
                // -700 × 200 / 1000 = -140.
                if (originalHeight > visibleHeight) {
                    int absoluteTop = child.getTop() - scrolled;
                    float absoluteBottom = absoluteTop + visibleHeight;
                    child.setPosterOffset(-absoluteBottom * (originalHeight - visibleHeight)
                            / (brf.rankList.getHeight() - visibleHeight));
                }
            }
        }
    }
}
