/*
 * Click handler that closes the review detail through the fragment's closeDetail, whichever view
 * was clicked.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

class FragmentMoreClickListener implements View.OnClickListener {

    final ReviewDetailFragment fragment;

    FragmentMoreClickListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeDetail();
    }

}
