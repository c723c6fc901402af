/*
 * Collects the image list and display options for the image viewer and starts ImageViewerActivity
 * with them as intent extras. Each constructor fills a different subset of fields, and setFilmInfo
 * adds film details; it must come before launch to take effect. launch reports an action, then
 * packs every field, including unset ones at their defaults, under fixed keys.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.content.Intent;

import com.weibo.app.movie.util.ActionReporter;

import java.util.ArrayList;

public class ImageViewerLauncher {
    private int photoCount = 0;
    private Context context;
    private ArrayList<String> fileList;
    /**
     * Only the rotation constructor sets this; otherwise launch puts a null list under
     * "rotationList".
     */
    private ArrayList<Integer> rotationList;
    private boolean fromMoviePosters = false;
    private boolean forPreview = false;
    private boolean isFromFeed;
    private boolean isFromPoster = false;
    private boolean animUpToDown;
    private final int index;
    private String filmId;

    /**
     * Apart from the poster constructor, this is the only one that sets isFromPoster;
     * fromMoviePosters stays false.
     */
    public ImageViewerLauncher(Context context, ArrayList<String> fileList, boolean isFromFeed,
                               int index, boolean animUpToDown, boolean isFromPoster) {
        this.isFromPoster = isFromPoster;
        this.context = context;
        this.isFromFeed = isFromFeed;
        this.animUpToDown = animUpToDown;
        this.index = index;
        this.fileList = fileList;
    }

    /**
     * animUpToDown defaults to true here, and both poster flags stay false.
     */
    public ImageViewerLauncher(Context context, ArrayList<String> fileList, boolean isFromFeed,
                               int index) {
        this.context = context;
        this.isFromFeed = isFromFeed;
        this.animUpToDown = true;
        this.index = index;
        this.fileList = fileList;
    }

    public ImageViewerLauncher(Context context, ArrayList<String> fileList, boolean isFromFeed,
                               int index, boolean animUpToDown) {
        this.context = context;
        this.isFromFeed = isFromFeed;
        this.animUpToDown = animUpToDown;
        this.index = index;
        this.fileList = fileList;
    }

    public ImageViewerLauncher(Context context, ArrayList<String> fileList,
                               ArrayList<Integer> rotationList, boolean isFromFeed,
                               int index) {
        this.context = context;
        this.isFromFeed = isFromFeed;
        this.animUpToDown = true;
        this.index = index;
        this.fileList = fileList;
        this.rotationList = rotationList;
    }

    /**
     * Poster shortcut: isFromFeed, animUpToDown, fromMoviePosters and isFromPoster are all true.
     */
    public ImageViewerLauncher(Context context, ArrayList<String> fileList, int index) {
        this.context = context;
        this.isFromFeed = true;
        this.animUpToDown = true;
        this.fromMoviePosters = true;
        this.isFromPoster = true;
        this.index = index;
        this.fileList = fileList;
    }

    /**
     * Without this call, launch sends film_id null, photo_count 0 and forPreview false.
     */
    public void setFilmInfo(String film_id, int photo_count, boolean forPreview) {
        this.filmId = film_id;
        this.photoCount = photo_count;
        this.forPreview = forPreview;
    }

    public void launch() {
        // Reported before the intent is built, so the action is recorded even if launch throws
        // afterwards.
        ActionReporter.reportAction("30000073");
        Intent intent = new Intent(this.context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("fileList", this.fileList);
        intent.putIntegerArrayListExtra("rotationList", this.rotationList);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Its size is read here, so a null fileList throws NullPointerException.
        intent.putExtra("count", this.fileList.size());
        intent.putExtra("index", this.index);
        intent.putExtra("isFromFeed", this.isFromFeed);
        intent.putExtra("animUpToDown", this.animUpToDown);
        intent.putExtra("fromMoviePosters", this.fromMoviePosters);
        intent.putExtra("isFromPoster", this.isFromPoster);
        intent.putExtra("film_id", this.filmId);
        intent.putExtra("photo_count", this.photoCount);
        intent.putExtra("forPreview", this.forPreview);
        this.context.startActivity(intent);
    }
}
