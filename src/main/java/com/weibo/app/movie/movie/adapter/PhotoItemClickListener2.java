/*
 * Handles a tap on a VideoPhotoAdapter cell. When the adapter has a video, cell 0 plays it in an
 * external player and every other cell maps to the photo one place earlier; without a video, the
 * cell position is the photo index. Photo taps open the image viewer over the full-size URLs of
 * all photos.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.util.ActionReporter;

import java.util.ArrayList;

class PhotoItemClickListener2 implements View.OnClickListener{
    final VideoPhotoAdapter adapter;
    final int position;
    PhotoItemClickListener2(VideoPhotoAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        int realIndex = position;
        if (adapter.video != null) {
            // For example, with a video present, tapping position 3 opens photo index 2.
            realIndex = position - 1;
            if (position == 0) {

                ActionReporter.reportAction("30000040");

                // Asks any app that handles video/mp4 to play the URL, with an extra that requests
                // landscape orientation.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Uri uri = Uri.parse(adapter.video.video_url);
                intent.setDataAndType(uri, "video/mp4");
                adapter.context.startActivity(intent);
                return;
            }
        }

        // The list is rebuilt on every tap, so photos appended later through addPhotos are
        // included.
        ArrayList<String> photoUrls = new ArrayList<String>();
        for (int i = 0; i < adapter.photos.size(); i++) {
            photoUrls.add(adapter.photos.get(i).photo_url);
        }
        ImageViewerLauncher launcher = new ImageViewerLauncher(adapter.context, photoUrls, true, realIndex, true, true);
        launcher.setFilmInfo(adapter.title, adapter.photos.size(), false);
        launcher.launch();
        ((Activity) adapter.context).overridePendingTransition(R.anim.common_pull_in_right, R.anim.common_pull_out_left);
    }
}
