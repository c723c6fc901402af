/*
 * Plays one video from a VideoListAdapter row in an outside player: it reports the tap, then sends
 * an ACTION_VIEW intent with the video URL typed as video/mp4 and asks for landscape.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.weibo.app.movie.util.ActionReporter;

class VideoClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    final int position;

    VideoClickListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ActionReporter.reportAction("30000040");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The video is looked up by position at tap time, so it comes from the adapter's list as
        // it is then.
        Uri uri = Uri.parse(owner.videos.get(position).video_url);
        intent.setDataAndType(uri, "video/mp4");
        owner.context.startActivity(intent);
    }
}
