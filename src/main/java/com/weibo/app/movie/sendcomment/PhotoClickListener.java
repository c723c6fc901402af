/*
 * Handles taps on the attached-photo grid, where the "add" tile opens the picker and any other
 * tile opens the image viewer at the tapped position. It collects a path, a display URL and a
 * rotation for each adapter item, stores the paths in SelectedPhotosManager, and then launches the
 * viewer.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.selectPhotos.imageloader.PhotoUrlMap;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements AdapterView.OnItemClickListener {
    final SendCommentActivity activity;

    PhotoClickListener(SendCommentActivity sendCommentActivity) {
        activity = sendCommentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The match is case-insensitive on the item's toString, so the tile's string can be "add"
        // in any case.
        if (parent.getAdapter().getItem(position).toString().equalsIgnoreCase("add")) {
            activity.openPhotoPicker();
            return;
        }
        ArrayList<String> url = new ArrayList<String>();
        ArrayList<String> cacheUrl = new ArrayList<String>();
        ArrayList<Integer> rotations = new ArrayList<Integer>();
        boolean needUseRotations = false;
        // The three lists stay index-aligned, with one entry per adapter item in adapter order.
        for (PhotoItem pp : (List<PhotoItem>) activity.photoAdapter.getItems()) {
            String path = pp.getPath();
            url.add(path);
            // Paths starting with "http" are shown from their large URL with rotation 0. Local
            // paths use their stored rotation.
            if (path.startsWith("http")) {
                cacheUrl.add(PhotoUrlMap.getInstance().toLargeUrl(path));
                rotations.add(0);
            } else {
                cacheUrl.add(path);
                int rotation = SelectedPhotosManager.getInstance().getRotation(path);
                if (rotation != 0) {
                    needUseRotations = true;
                }
                rotations.add(rotation);
            }
        }
        // Replaces the shared selection with every path in adapter order, matching the list handed
        // to the viewer.
        SelectedPhotosManager.getInstance().setPhotos(url);
        // The rotation-aware launcher is used only when at least one local photo has a nonzero
        // rotation; rotations [0, 90] pick it, and [0, 0] do not.
        if (needUseRotations) {
            ImageViewerLauncher u = new ImageViewerLauncher(activity.context,
                    cacheUrl, rotations, false, position);
            u.setFilmInfo(activity.filmId, 0, true);
            u.launch();
        } else {
            ImageViewerLauncher u = new ImageViewerLauncher(activity.context,
                    cacheUrl, false, position);
            u.setFilmInfo(activity.filmId, 0, true);
            u.launch();
        }
    }
}
