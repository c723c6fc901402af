package com.weibo.app.movie.sendcomment;

import android.support.v4.util.LruCache;

import com.weibo.app.movie.request.MoviePagePhotoRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.List;

import org.apache.http.util.TextUtils;

// cache for the photo list of each film
// one film has one photo list, cached in an LruCache keyed by film id
public class FilmPhotoManager {
    /**
     * Tags every photo request.
     */
    private static final String TAG = "FilmPhotosManager";
    /**
     * Created on the first getInstance() call.
     */
    private static FilmPhotoManager instance;
    private static int CACHE_SIZE = 10;
    private static int PAGE_SIZE = 15;
    /**
     * Holds one photo list per film id, for at most CACHE_SIZE films; the least recently used is
     * dropped.
     */
    private LruCache<String, PagedList<MoviePageBaseResult.FilmPhoto>> cache = new LruCache<String, PagedList<MoviePageBaseResult.FilmPhoto>>(CACHE_SIZE);

    public static FilmPhotoManager getInstance() {
        if (instance == null) {
            instance = new FilmPhotoManager();
        }
        return instance;
    }

    private FilmPhotoManager() {
    }

    /**
     * The first page cached for a film creates its list with that total; later totals are ignored.
     * A page is appended only when it directly follows the cached ones. Returns whether the server
     * holds more photos than are cached, or past this page when it was not cached.
     */
    public boolean addPhotos(String id, int page, List<MoviePageBaseResult.FilmPhoto> photos, int total) {
        PagedList<MoviePageBaseResult.FilmPhoto> allPhotos = cache.get(id);
        int cached = allPhotos == null ? 0 : allPhotos.size();
        if (cached != (page - 1) * PAGE_SIZE) {
            return page * PAGE_SIZE < total;
        }
        if (allPhotos == null) {
            allPhotos = new PagedList<MoviePageBaseResult.FilmPhoto>(this, total);
            cache.put(id, allPhotos);
        }
        allPhotos.addAll(photos);
        return allPhotos.hasMore();
    }

    // if photos not in cache, request from server
    public void loadPhotos(String id, int page, PhotosCallback callback) {
        assert callback != null;

        // An empty id is answered at once with no photos and no more pages.
        if (TextUtils.isEmpty(id)) {
            callback.onPhotosLoaded(null, false);
            return;
        }
        PagedList<MoviePageBaseResult.FilmPhoto> allPhotos = cache.get(id);
        if (allPhotos != null) {
            List<MoviePageBaseResult.FilmPhoto> photos = allPhotos.getPage(page, PAGE_SIZE);
            // A cached page is served. A missing page is also served, as null, when the server has
            // nothing more. Only otherwise is the server asked.
            if (photos != null || !allPhotos.hasMore()) {
                callback.onPhotosLoaded(photos, allPhotos.hasNextPage(page, PAGE_SIZE));
                return;
            }
        }

        MoviePagePhotoRequest request = new MoviePagePhotoRequest(id, page, PAGE_SIZE,
                new FilmPhotoListener(this, id, page, callback),
                new FilmPhotoErrorListener(this, callback));
        request.addToRequestQueue(TAG);
    }
}
