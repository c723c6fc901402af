/*
 * Positions the detail list once its content is ready, then clears fromComment and shows the
 * content. It does nothing once the fragment is detached.
 */
package com.weibo.app.movie.review.detail;

class ListScrollRunnable implements Runnable {

    final ReviewDetailFragment fragment;

    ListScrollRunnable(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isDetached()) {
            int listViewHeight = fragment.listView.getHeight();
            int count = 0;
            if (fragment.commentAdapter.getItems() != null) {
                count = fragment.commentAdapter.getItems().size();
            }
            // More than seven rows: jump to position 2, and for a long weibo also post a smooth
            // scroll to it. Otherwise post a scroll toward the bottom.
            if (fragment.listView.getCount() > 7) {
                fragment.listView.setSelection(2);
                if (fragment.longWeibo) {
                    fragment.listView.post(new ScrollToPositionRunnable(this)
                            );

                }

            } else {
                fragment.listView.post(new ScrollToBottomRunnable(this));
            }
            fragment.fromComment = false;
            fragment.showContent();

        }
    }

}
