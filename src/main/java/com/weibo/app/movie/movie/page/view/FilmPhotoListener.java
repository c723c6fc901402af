package com.weibo.app.movie.movie.page.view;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.movie.adapter.VideoPhotoAdapter;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;

/**
 * Fills the stills strip with a page of photos (behind the video slot when there is one), shows the
 * total, and moves the strip to the next page. The strip shows once it has something to show.
 */
class FilmPhotoListener implements Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>> {

    final PhotoStripView strip;

    FilmPhotoListener(PhotoStripView strip) {
        this.strip = strip;
    }

    @Override
    public void onResponse(ListResult<MoviePageBaseResult.FilmPhoto> result) {
        if (strip.adapter == null) {
            strip.adapter = new VideoPhotoAdapter(strip.context, strip.filmId);
            strip.adapter.setVideo(strip.video);
            strip.recyclerView.setAdapter(strip.adapter);
        }
        if (result != null && result.list != null && !result.list.isEmpty()) {
            strip.adapter.addPhotos(new ArrayList<MoviePageBaseResult.FilmPhoto>(result.list));
            strip.photoCount = result.total;
            strip.countText.setText(String.valueOf(result.total));
            strip.thumbnail.setVisibility(View.VISIBLE);
            strip.page++;
        }
        if (strip.adapter.getItemCount() > 0) {
            strip.contentView.setVisibility(View.VISIBLE);
        }
    }
}
