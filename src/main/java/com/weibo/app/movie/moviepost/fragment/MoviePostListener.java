/*
 * Handles the stage-category response for PostImageFragment by replacing its stage tabs with the
 * server list. When the first server stage has no pictures, it loads the third stage and selects
 * that stage instead.
 */
package com.weibo.app.movie.moviepost.fragment;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePostResponse;

class MoviePostListener implements Response.Listener<MoviePostResponse> {

    private final PostImageFragment fragment;

    MoviePostListener(PostImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(MoviePostResponse response) {
        handleResponse(response);
    }

    public void handleResponse(MoviePostResponse response) {
        if (response != null && response.picture != null && response.picture.list != null && response.picture.list.size() > 0) {
            if (fragment.stages != null) {
                // A list of two or fewer stages is ignored, and the two local tabs built in
                // initStages stay.
                if (response.picture.list.size() > 2) {
                    fragment.stages.clear();
                    fragment.stages.addAll(response.picture.list);
                    // For example, if stage 0 carries an empty or null list, stage 2's card_id is
                    // loaded with reload on and image position 0.
                    if ((response.picture.list.get(0).list == null) || (response.picture.list.get(0).list.size() == 0)) {

                        int cardId = response.picture.list.get(2).card_id;
                        fragment.loadPage(fragment.filmId, 0, "" + cardId, true);
                        fragment.stageAdapter.setSelectedIndex(2);
                    }
                    fragment.stageAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
