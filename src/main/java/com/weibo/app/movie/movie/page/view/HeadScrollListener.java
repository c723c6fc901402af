/*
 * Line-count callback for the head view's description. At two lines or fewer it hides the header
 * arrow and disables the text view; larger counts change nothing.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

import com.weibo.app.movie.view.OnLineCountListener;

class HeadScrollListener implements OnLineCountListener {
    final PageHeadView headView;

    HeadScrollListener(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onLineCountChanged(int lineCount) {
        if (lineCount <= 2) {
            headView.headerImage.setVisibility(View.INVISIBLE);
            headView.expandableDesc.getTextView().setEnabled(false);
        }
    }
}
