/*
 * Drives the collapsing profile header from list scrolling. While position 1 is on top, the scroll
 * offset moves the header container up and the more button down, fades the avatar and verification
 * views, fades the header bar in, and slides the name toward the title. At position 0 everything
 * is reset, and further down the fully collapsed state is applied. headerAlpha on the activity
 * carries the last ratio between calls.
 */
package com.weibo.app.movie.profile;

import android.view.View;
import android.widget.AbsListView;

class ProfileScrollListener implements AbsListView.OnScrollListener {
    final ProfileBaseActivity activity;

    ProfileScrollListener(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is idle. When scrolling stops with position 0 on top, the header bar is made
        // fully transparent.
        if (scrollState == 0 && this.activity.listView.getChildAt(0) != null) {
            int v = this.activity.listView.getFirstVisiblePosition();
            if (v == 0) {
                activity.headerLayout.setAlpha(0f);
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View v = this.activity.listView.getChildAt(0);
        if(v!=null) {
            // scroll is how far the top child has moved above the list's top edge, in pixels.
            int scroll = -v.getTop();
            // The callback's firstVisibleItem is replaced by the list's own position, and the
            // variable is later reused to hold the name offset.
            firstVisibleItem = this.activity.listView.getFirstVisiblePosition();
            if (firstVisibleItem == 1) {
                float alpha;
                // Example with collapseDistance 200: scroll 50 gives alpha 0.75, and the header
                // moves up 50 while the more button moves down 50. Scroll 250 gives alpha 0, and
                // both translations stop at 200.
                if (scroll > activity.collapseDistance) {
                    alpha = 0f;
                } else {
                    alpha = 1.0f - (float) scroll / activity.collapseDistance;
                }
                this.activity.headerContainer.setTranslationY(Math.max(-scroll, -activity.collapseDistance));
                this.activity.moreButton.setTranslationY(Math.min(scroll, activity.collapseDistance));
                this.activity.avatarView.setAlpha(alpha);
                this.activity.authView.setAlpha(alpha);

                // A negative scroll, with the child below the edge, is clamped to 0 so the ratio
                // below is never negative.
                if (scroll < 0) {
                    scroll = 0;
                }

                // The header bar's alpha follows ratio = scroll / collapseDistance, for example
                // 0.25 at scroll 50, and is clamped to the range 0 to 1.
                float ratio = (float) scroll / activity.collapseDistance;
                alpha = ratio;
                // scrolling back toward the top fades the header out faster
                if (activity.headerAlpha > ratio) {
                    alpha -= 0.2f;
                }

                if (alpha > 1.0f) {
                    alpha = 1.0f;
                } else if (alpha < 0.0f) {
                    alpha = 0.0f;
                }

                // The unreduced ratio is stored so the next call can compare against it.
                activity.headerAlpha = ratio;
                activity.headerLayout.setAlpha(alpha);

                // Past stickyOffset, the name slides by the excess, capped at scrollRange; for
                // example, stickyOffset 100 and scroll 130 move it 30. On the user's own profile,
                // the name and the title read "我" instead of the display name.
                if (scroll > activity.stickyOffset) {
                    firstVisibleItem = scroll - activity.stickyOffset;
                    this.activity.nameView.setTranslationY(Math.min(firstVisibleItem, activity.scrollRange));
                    if (this.activity.isSelf()) {
                        this.activity.nameView.setText("我");
                        activity.titleView.setAlpha(ratio);
                        activity.titleView.setText("我");
                    } else {
                        activity.titleView.setAlpha(ratio);
                        activity.titleView.setText(this.activity.displayName);
                    }
                } else {
                    this.activity.nameView.setTranslationY(0);
                    this.activity.nameView.setText(this.activity.displayName);
                    activity.titleView.setAlpha(ratio);
                }
            } else if (firstVisibleItem == 0) {
                this.activity.headerContainer.setTranslationY(0f);
                activity.moreButton.setTranslationY(0f);
                this.activity.nameView.setTranslationY(0f);
                this.activity.avatarView.setAlpha(1.0f);
                this.activity.authView.setAlpha(1.0f);
                activity.titleView.setAlpha(1.0f);
                this.activity.nameView.setText(this.activity.displayName);
                activity.titleView.setText(this.activity.displayName);
            } else {
                // At deeper positions the header is fully collapsed and the name sits at its full
                // offset. The avatar and title alpha keep their last values.
                this.activity.headerContainer.setTranslationY(-activity.collapseDistance);
                activity.moreButton.setTranslationY(activity.collapseDistance);
                this.activity.nameView.setTranslationY(activity.scrollRange);
                this.activity.authView.setAlpha(0f);
                if (this.activity.isSelf()) {
                    this.activity.nameView.setText("我");
                    activity.titleView.setText("我");
                }
            }
        }
    }
}
