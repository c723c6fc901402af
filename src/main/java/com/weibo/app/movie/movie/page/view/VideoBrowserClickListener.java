/*
 * Opens the first feature video of the head view's item in the in-app browser. It passes the
 * video's URL, title and playback script, and sets the default user agent flag.
 */
package com.weibo.app.movie.movie.page.view;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.web.InnerBrowserActivity;

class VideoBrowserClickListener implements View.OnClickListener {
    final PageHeadView headView;

    VideoBrowserClickListener(PageHeadView view) {
        this.headView = view;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is read three times, so the feature video list must be non-empty when clicked.
        Intent intent = new Intent(headView.context, InnerBrowserActivity.class);
        intent.putExtra("url",
                headView.item.feature_videos.list.get(0).video_url);
        intent.putExtra("title",
                headView.item.feature_videos.list.get(0).title);
        intent.putExtra("js",
                headView.item.feature_videos.list.get(0).play_js);
        intent.putExtra("usedefaultagent", true);
        headView.context.startActivity(intent);
    }
}
