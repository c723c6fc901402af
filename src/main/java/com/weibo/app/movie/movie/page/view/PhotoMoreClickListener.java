/*
 * Click handler for the stills card. The more row opens the full photo screen with the film id and
 * photo total. Any other view opens the image viewer over the card's loaded photo URLs, at the
 * position given when the listener was built. Both paths read item and filmId from the
 * PageMoviePhotoView and cast its context to Activity for the transition.
 */
package com.weibo.app.movie.movie.page.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.movie.page.MoviePagePhotoActivity;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;

class PhotoMoreClickListener implements View.OnClickListener {
    final PageMoviePhotoView photoView;
    private int position;

    public PhotoMoreClickListener(PageMoviePhotoView photoView, int pos) {
        this.photoView = photoView;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, so one class serves both the more row and other
        // views.
        int id = v.getId();
        switch (id) {
            case R.id.photo_more_layout:
                // 剧照-更多
                ActionReporter.reportAction("30000073");
                // The action is reported first, then MoviePagePhotoActivity starts with film_id
                // and photoscount extras.
                Intent intent = new Intent(photoView.context, MoviePagePhotoActivity.class);
                intent.putExtra("film_id", photoView.filmId);
                intent.putExtra("photoscount", photoView.item.total);
                photoView.context.startActivity(intent);
                ((Activity) photoView.context).overridePendingTransition(R.anim.nonewx_slide_in_bottom,
                        R.anim.nonewx_no_op_center);
                break;
            default:
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < photoView.item.list.size(); i++) {
                    images.add(photoView.item.list.get(i).photo_url);
                }
                MovieLog.info(PageMoviePhotoView.TAG, "传递图片张数：" + images.size());
                // position is fixed when the listener is created, not read from the clicked view.
                // For example, the instance built in bindViews always uses 0.
                ImageViewerLauncher launcher = new ImageViewerLauncher(photoView.context, images, true, position, false);
                launcher.setFilmInfo(photoView.filmId, photoView.item.total, false);
                launcher.launch();
                ((Activity) photoView.context).overridePendingTransition(R.anim.nonewx_fade_in_center,
                        R.anim.nonewx_scale_out_center);
                break;
        }
    }
}
