/*
 * Paging hook for the photo strip: when the list asks for more, it requests the strip's current
 * page number for its film.
 */
package com.weibo.app.movie.movie.page.view;

import com.weibo.app.movie.movielist.square.view.PageLoader;

class PhotoStripLoadListener implements PageLoader {
    final PhotoStripView strip;

    PhotoStripLoadListener(PhotoStripView strip) {
        this.strip = strip;
    }

    @Override
    public void load() {
        strip.loadPhotos(strip.filmId, strip.page);
    }
}
