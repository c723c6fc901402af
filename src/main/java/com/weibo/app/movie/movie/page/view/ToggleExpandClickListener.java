/*
 * Toggles the head view's expandable description on click and swaps the arrow image to match.
 * Clicks are ignored while the toggle animation is still running.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

import com.weibo.app.movie.R;

class ToggleExpandClickListener implements View.OnClickListener {
    final PageHeadView headView;

    ToggleExpandClickListener(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (!headView.expandableDesc.isAnimating) {
            headView.expandableDesc.toggleAnimation();
            // descExpanded is the state from before the click. A collapse makes the image visible
            // with the bottom arrow; an expand shows the top arrow.
            if (headView.descExpanded) {
                headView.headerImage.setVisibility(View.VISIBLE);
                headView.headerImage.setImageResource(R.drawable.immersive_arrow_bottom);
                headView.descExpanded = false;
            } else {
                headView.headerImage.setImageResource(R.drawable.immersive_arrow_top);
                headView.descExpanded = true;
            }
        }
    }
}
