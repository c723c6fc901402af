/*
 * Folds or expands the creator description on click. Each accepted click starts the description
 * view's animation and flips the expanded flag and the button icon together.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.R;

class ExpandToggleClickListener implements View.OnClickListener {
    final ProfileCreatorActivity activity;

    ExpandToggleClickListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while an animation runs. Folding also forces the button visible
        // before switching to the expand icon, while expanding only switches to the fold icon.
        if (!this.activity.descView.isAnimating) {
            this.activity.descView.toggleAnimation();
            if (this.activity.expanded) {
                this.activity.expandButton.setVisibility(View.VISIBLE);
                this.activity.expandButton.setImageResource(R.drawable.ic_desc_expand);
                this.activity.expanded = false;

            } else {
                this.activity.expandButton.setImageResource(R.drawable.ic_desc_fold);
                this.activity.expanded = true;
            }

        }

    }
}
