/*
 * Selects the pager page whose tab was clicked, after storing the offset that would center that
 * tab on screen, e.g. a 1080 px screen and a 200 px tab give 440.
 */
package com.weibo.app.movie.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final SlidingTabLayout host;

    TabClickListener(SlidingTabLayout host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Tab点击
        for (int i = 0; i < this.host.tabStrip.getChildCount(); i++) {
            if (v == this.host.tabStrip.getChildAt(i)) {
                this.host.centerOffset = (this.host.getResources().getDisplayMetrics().widthPixels - this.host.tabStrip
                        .getChildAt(i).getWidth()) / 2;

                this.host.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
