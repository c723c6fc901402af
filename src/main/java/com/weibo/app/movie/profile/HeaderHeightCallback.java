/*
 * Follows the pull-to-refresh height. The header container takes each new height exactly, while
 * the image moves only 60 percent of the way toward it per call, giving a damped stretch.
 */
package com.weibo.app.movie.profile;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.weibo.app.movie.pulltorefresh.HeightListener;

class HeaderHeightCallback implements HeightListener {
    final ProfileBaseActivity activity;
    final ImageView imageView;

    HeaderHeightCallback(ProfileBaseActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onHeightChanged(int height) {
        ViewGroup.LayoutParams params = this.activity.headerContainer.getLayoutParams();
        params.height = height;
        this.activity.headerContainer.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
        // Example: an image at 200 with a new height of 300 becomes 200 + 100 × 0.6 = 260. An
        // image at 300 shrinking to 200 becomes 300 − 60 = 240. Results are truncated to int.
        if (params2.height < height) {
            params2.height = (int) (params2.height + (height - params2.height) * 0.6);
        } else {
            params2.height = (int) (params2.height - (params2.height - height) * 0.6);
        }

        imageView.setLayoutParams(params2);
    }
}
