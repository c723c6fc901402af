/*
 * Receives the avatar image from Volley's image loader and hands its bitmap to the activity, which
 * draws a blurred background from it. Load errors are ignored.
 */
package com.weibo.app.movie.profile;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class AvatarImageListener implements ImageListener {
    boolean bitmapApplied;
    final ProfileBaseActivity activity;

    AvatarImageListener(ProfileBaseActivity activity) {
        this.activity = activity;
        this.bitmapApplied = false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        // An immediate response is always passed on. A later one is passed on only while
        // bitmapApplied is false, and bitmapApplied keeps whatever applyBlurredBackground
        // returned.
        if(isImmediate || !bitmapApplied) {
            bitmapApplied = activity.applyBlurredBackground(response.getBitmap());

        }
    }
}
