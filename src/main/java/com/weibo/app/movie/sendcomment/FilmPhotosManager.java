/*
 * Serves a film's photos page by page, keeps up to ten films' photos in memory and fetches missing
 * pages over the network. Each film maps in an LRU cache to a PagedContainer, a list that also
 * holds the server's total count, so pages can be sliced out locally and callers told whether more
 * exist. getFilmPhotos answers from that list when it can. Otherwise it sends a request, and the
 * response is appended through putFilmPhotos only when it extends the cached list without a gap.
 * Results reach the caller through a PhotoListener, with null photos on failure.
 */
package com.weibo.app.movie.sendcomment;

import android.support.v4.util.LruCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.request.MoviePagePhotoRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.response.MoviePageBaseResult.FilmPhoto;

import java.util.ArrayList;
import java.util.List;

public class FilmPhotosManager {
	private static final String TAG = "FilmPhotosManager";

	/**
	 * Cache capacity is counted in films, not photos, because LruCache counts each entry as one by
	 * default.
	 */
	private static int MAX_FILM_COUNT = 10;
	private static int PAGE_SIZE = 15;
	private static FilmPhotosManager mInstance;
	private LruCache<String, PagedContainer<FilmPhoto>> mLruCache = new LruCache<String, FilmPhotosManager.PagedContainer<FilmPhoto>>(
			MAX_FILM_COUNT);

	public static FilmPhotosManager getInstance() {
		if (mInstance == null) {
			mInstance = new FilmPhotosManager();
		}
		return mInstance;
	}

	private FilmPhotosManager() {
	}

	/**
	 * Put photos into cache
	 * 
	 * @return false if no photos left
	 */
	public boolean putFilmPhotos(String filmId, List<FilmPhoto> res, int total) {
		// The total is recorded only when a film's container is created, so later calls keep the
		// first total.
		PagedContainer<FilmPhoto> cachedPhotos = mLruCache.get(filmId);
		if (cachedPhotos == null) {
			cachedPhotos = new PagedContainer<FilmPhoto>(total);
			mLruCache.put(filmId, cachedPhotos);
		}
		cachedPhotos.addAll(res);

		return cachedPhotos.more();
	}

	/**
	 * Get photos from cache OR network; the listener receives null if no data found
	 * 
	 * @param filmId
	 * @param page
	 */
	public void getFilmPhotos(final String filmId, final int page,
			final PhotoListener listener) {
		assert (listener != null);
		// look up in cache first
		PagedContainer<FilmPhoto> cachedPhotos = mLruCache.get(filmId);
		if (cachedPhotos != null) {
			List<FilmPhoto> photos = cachedPhotos.get(page, PAGE_SIZE);
			// cache hit
			if (photos != null || !cachedPhotos.more()) {
				listener.onResponse(photos, cachedPhotos.more(page, PAGE_SIZE));
				return;
			}
		}

		// cache miss, GET from network
		Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>> respListener = new Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>>() {

			@Override
			public void onResponse(ListResult<FilmPhoto> photos) {
				List<FilmPhoto> filmPhotos = new ArrayList<FilmPhoto>();
				if (photos != null && photos.list != null) {
					filmPhotos.addAll(photos.list);
					// Only cache when this page follows what is already cached.
					PagedContainer<FilmPhoto> cached = mLruCache.get(filmId);
					int cachedSize = cached == null ? 0 : cached.size();
					boolean more;
					// Example: with PAGE_SIZE 15, page 3 is cached only if exactly 30 photos are
					// already cached. A page that skips ahead or repeats is passed on uncached.
					if (cachedSize == (page - 1) * PAGE_SIZE) {
						more = putFilmPhotos(filmId, filmPhotos,
								photos.total);
					} else {
						// Uses the server total instead, e.g. page 2 of 40 gives 30 < 40, so more
						// is true.
						more = page * PAGE_SIZE < photos.total;
					}
					listener.onResponse(filmPhotos, more);
				} else {
					// failed
					listener.onResponse(null, false);
				}
			}
		};

		Response.ErrorListener errListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onResponse(null, false);
			}
		};

		MoviePagePhotoRequest photoRequest = new MoviePagePhotoRequest(filmId,
				page, PAGE_SIZE, respListener, errListener);
		photoRequest.addToRequestQueue(TAG);
	}

	// Container that stores paged information
	public class PagedContainer<T> extends ArrayList<T> {
		private static final long serialVersionUID = -5889979047697674972L;
		private int mTotal = 0;

		PagedContainer(int total) {
			super();
			mTotal = total;
		}

		public List<T> get(int page, int count) {
			// Pages start at 1, so page 2 with count 15 covers positions 15 to 29. With 20 items
			// cached it returns positions 15 to 19, and with 15 or fewer it returns null.
			int startpos = (page - 1) * count;
			int endpos = page * count;

			return startpos >= this.size() ? null : this.subList(startpos,
					Math.min(endpos, this.size()));
		}

		public boolean more() {
			return this.size() < mTotal;
		}

		public boolean more(int page, int count) {
			// True when cached items lie beyond this page or the server still holds photos not yet
			// cached.
			return page * count < this.size() || more();
		}
	}

	public interface PhotoListener {
		// null if error
		public void onResponse(List<MoviePageBaseResult.FilmPhoto> photos,
				boolean more);
	}
}
