/*
 * Plays the first of the item's videos in whatever player answers an ACTION_VIEW intent typed
 * video/mp4.
 */
package com.weibo.app.movie.movie.page.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weibo.app.movie.util.ActionReporter;

class VideoPlayClickListener implements View.OnClickListener {
    final PageHeadView headView;

    VideoPlayClickListener(PageHeadView view) {
        headView = view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when item.videos is null. Otherwise the list must hold at least one entry,
        // since index 0 is read.
        if (headView.item.videos != null) {
            ActionReporter.reportAction("30000040");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("android.intent.extra.screenOrientation", 0);
            intent.setDataAndType(Uri.parse(headView.item.videos.list.get(0).video_url), "video/mp4");
            headView.context.startActivity(intent);
        }
    }
}
