/*
 * Adds each returned page to AllFilmFragment's adapter and shows the grid. A pending retry first
 * clears old rows and resets pageIndex to 1.
 */
package com.weibo.app.movie.movie.fragment;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePageAllResult;
import com.weibo.app.movie.util.MovieLog;

import java.util.List;

class PageResponseListener implements Response.Listener<MoviePageAllResult> {
    final AllFilmFragment aff;

    PageResponseListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

	@Override
	public void onResponse(MoviePageAllResult response) {
		try {
			List ranklistFilms = null;
			if (!(response == null)) {
				ranklistFilms = response.ranklist_film;
				if (aff.refreshPending) {
					aff.refreshPending = false;
					aff.pageIndex = 1;
					aff.adapter.clearFeeds();
				}
				int lastSize = aff.adapter.getCount();
				aff.adapter.addFeeds(ranklistFilms);
				aff.adapter.notifyDataSetChanged();
				aff.showContent();
				// Scrolls to the top only when the grid was empty before this page, as after a
				// filter change or a retry.
				if (lastSize == 0) {
					aff.contentGrid.smoothScrollToPosition(0);
				}
			}
			// A null response or empty list on page 1 shows the error view; an empty later page
			// leaves the rows as they are.
			if ((ranklistFilms == null || ranklistFilms.size() == 0)
					&& aff.pageIndex == 1) {
				aff.showError();
			}
		} catch (Exception e) {
			// Parse failures are logged and dropped, leaving the current view state unchanged.
			MovieLog.error("AllFilmFragment", "解析异常", e);
		}
	}
}
