/*
 * Opens the share screen when the header's share button is tapped, starting it from the activity
 * context reached through the detail listener.
 */
package com.weibo.app.movie.review;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.share.ShareMovieReivewActivity;

class ShareClickListener implements View.OnClickListener {
    final MovieReviewDetailSuccessListener detailListener;

    ShareClickListener (MovieReviewDetailSuccessListener detailListener) {
        this.detailListener = detailListener;

    }

    @Override
    public void onClick(View v) {

        // The intent carries no extras, so the share screen receives no review data from here.
        Intent i = new Intent(detailListener.activity.context, ShareMovieReivewActivity.class);

        detailListener.activity.context.startActivity(i);


    }
}
