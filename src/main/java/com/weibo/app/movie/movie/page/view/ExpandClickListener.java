/*
 * Click handler that toggles a PageHeadView's expandable description and keeps the header arrow
 * image and the descExpanded flag in step with it.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

import com.weibo.app.movie.R;

class ExpandClickListener implements View.OnClickListener {
    final PageHeadView headView;

    ExpandClickListener(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // A click that arrives while the toggle animation runs is dropped, so descExpanded is not
        // flipped twice for one animation.
        if (!headView.expandableDesc.isAnimating) {
            headView.expandableDesc.toggleAnimation();
            // descExpanded holds the state from before this click. Collapsing forces the image
            // visible with the bottom arrow; expanding switches to the top arrow.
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
