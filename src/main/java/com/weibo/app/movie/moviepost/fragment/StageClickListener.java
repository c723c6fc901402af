/*
 * Switches PostImageFragment to the tapped tab. It restores that tab's remembered grid position,
 * or -1 when none is stored, and loads without reload so no picture is auto-selected.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.view.View;

import com.weibo.app.movie.moviepost.adapter.OnStageSelectedListener;

class StageClickListener implements OnStageSelectedListener {

    private final PostImageFragment fragment;

    StageClickListener(PostImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStageSelected(int type, String text, View view) {
        int imagePosition = -1;
        if (fragment.positionMap.containsKey(type)) {
            imagePosition = fragment.positionMap.get(type);
        }
        fragment.photoGrid.setLoadMore(false);
        // type indexes stages directly, so it must be below the stage count.
        fragment.selectTab(type, imagePosition, "" + fragment.stages.get(type).card_id, false);
    }
}
