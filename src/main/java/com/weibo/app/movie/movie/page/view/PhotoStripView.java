/*
 * Builds a hidden stills strip for a film page and fills it from paged network requests.
 * createView inflates card_photo and wires a horizontal MyRecyclerView whose last-item callback
 * loads more through PhotoStripLoadListener, then requests page 1. The response and error
 * listeners are given this object and can reach its package-visible fields, such as adapter,
 * countText, photoCount and page. The more row opens the full photo screen, but only while the
 * thumbnail is visible.
 */
package com.weibo.app.movie.movie.page.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.SpacingItemDecoration;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.movie.adapter.VideoPhotoAdapter;
import com.weibo.app.movie.movie.page.MoviePagePhotoActivity;
import com.weibo.app.movie.movielist.square.view.MyRecyclerView;
import com.weibo.app.movie.request.MoviePagePhotoRequest;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.MovieUtils;

public class PhotoStripView implements View.OnClickListener {

    /* package */ String filmId;
    /* package */ Context context;
    /* package */ MovieBaseInfo.Video video = null;
    /* package */ int photoCount;
    /* package */ ImageView thumbnail;
    /* package */ VideoPhotoAdapter adapter;
    /* package */ TextView countText;
    /* package */ View contentView;
    private View moreView;
    /* package */ MyRecyclerView recyclerView;
    /**
     * Page number that PhotoStripLoadListener requests. createView loads page 1 directly without
     * reading this field.
     */
    int page = 1;
    private LinearLayoutManager layoutManager;

    public PhotoStripView(String filmId, Context context, MovieBaseInfo.Video video) {
        this.filmId = filmId;
        this.context = context;
        this.video = video;
    }

    public View createView() {
        contentView = View.inflate(context, R.layout.card_photo, null);
        // The strip starts gone, so nothing shows until the view is made visible.
        contentView.setVisibility(View.GONE);
        // Views are bound before the first request goes out.
        initViews(contentView);
        loadPhotos(filmId, 1);
        return contentView;
    }

    private void initViews(View contentView) {
        countText = (TextView) contentView.findViewById(R.id.photo_count);
        moreView = contentView.findViewById(R.id.photo_more_layout);
        recyclerView = (MyRecyclerView) contentView.findViewById(R.id.photo_list);
        thumbnail = (ImageView) contentView.findViewById(R.id.photo_strip_thumbnail);
        moreView.setOnClickListener(this);
        // When the last item becomes visible, the list calls PhotoStripLoadListener, which
        // requests the page held in the page field.
        recyclerView.setOnLastItemVisableListener(new PhotoStripLoadListener(this));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setPreLoadCount(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(MovieUtils.dipToPx(5), MovieUtils.dipToPx(15)));
    }

    public void loadPhotos(String filmId, int page) {
        // Each request asks for 20 photos of the given page. Results go to FilmPhotoListener and
        // failures go to FilmPhotoErrorListener, both bound to this strip.
        MoviePagePhotoRequest request = new MoviePagePhotoRequest(filmId, page, 20, new FilmPhotoListener(this),
                new FilmPhotoErrorListener(this));
        request.addToRequestQueue("PageMoviePhotoViewNew");
    }

    @Override
    public void onClick(View v) {
        // The thumbnail's visibility gates the more action; while it is not visible, clicks do
        // nothing. photoCount is sent as the photoscount extra.
        if (thumbnail.getVisibility() == View.VISIBLE) {
            ActionReporter.reportAction("30000073");
            Intent intent = new Intent(context, MoviePagePhotoActivity.class);
            intent.putExtra("film_id", filmId);
            intent.putExtra("photoscount", photoCount);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.nonewx_slide_in_bottom, R.anim.nonewx_no_op_center);
        }
    }
}
