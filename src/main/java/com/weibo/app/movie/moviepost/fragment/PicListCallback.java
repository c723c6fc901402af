/*
 * Reacts to a finished picture-list load for PostImageFragment. It shows the empty view only for
 * an empty list on the first tab. When built with reload set and the list is non-empty, it reports
 * the first picture as the selection and records the position for the current tab.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.net.Uri;
import android.view.View;

import com.weibo.app.movie.moviepost.adapter.OnPicListLoadedListener;
import com.weibo.app.movie.response.MoviePostPicResponse.PicInfo;

import java.util.List;

class PicListCallback implements OnPicListLoadedListener {

    private final PostImageFragment fragment;
    private final boolean reload;
    private final int position;

    PicListCallback(PostImageFragment fragment, boolean reload, int position) {
        this.fragment = fragment;
        this.reload = reload;
        this.position = position;
    }

    @Override
    public void onPicListLoaded(List<PicInfo> list) {
        // Tab index 0 is the stills tab, so an empty list on any other tab hides the empty view.
        if ((list == null || list.size() == 0)
                && (fragment.stageAdapter.getSelectedIndex() == 0)) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        if (reload) {
            if (list != null && list.size() > 0) {
                // With reload on, the first picture is reported unless position is -1, which keeps
                // the image the screen was opened with.
                if (position != -1) {
                    fragment.selectListener.onImageSelected(Uri.parse(list.get(0).photo_url));
                }
                if (fragment.photoAdapter != null) {
                    // The grid marks picture 0 unless position is -1. positionMap stores the
                    // position as passed, so a later return to this tab restores that value.
                    fragment.photoAdapter.setSelectedPosition(position == -1 ? -1 : 0);
                    fragment.positionMap.put(fragment.stageAdapter.getSelectedIndex(), position);
                }
            }
        }
    }
}
