/*
 * Handler that only holds a ReviewDetailFragment reference and defines no message handling.
 */
package com.weibo.app.movie.review.detail;

import android.os.Handler;

class DetailHandler extends Handler{

    final ReviewDetailFragment fragment;
    DetailHandler(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }
}
