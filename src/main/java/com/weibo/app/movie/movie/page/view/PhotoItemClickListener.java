/*
 * Photo tap handler for PageMoviePhotoView. It collects every photo URL in the card's item list
 * and opens the image viewer at the tapped position with the film id and total, then runs a
 * fade-in and scale-out transition.
 */
package com.weibo.app.movie.movie.page.view;

import android.app.Activity;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;

class PhotoItemClickListener implements com.weibo.app.movie.movie.adapter.PhotoItemClickListener {
    final PageMoviePhotoView photoView;

    PhotoItemClickListener(PageMoviePhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The viewer gets all loaded URLs plus the tapped index. For example, position 2 in a
        // five-photo list opens on the third URL.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < photoView.item.list.size(); i++) {
            images.add(photoView.item.list.get(i).photo_url);
        }
        MovieLog.info(PageMoviePhotoView.TAG, "传递图片张数：" + images.size());
        // The transition below casts photoView.context to Activity, so the card must live in an
        // Activity.
        ImageViewerLauncher launcher = new ImageViewerLauncher(photoView.context, images, true, position, false);
        launcher.setFilmInfo(photoView.filmId, photoView.item.total, false);
        launcher.launch();
        ((Activity) photoView.context).overridePendingTransition(R.anim.nonewx_fade_in_center,
                R.anim.nonewx_scale_out_center);
    }
}
