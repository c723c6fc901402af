/*
 * Links the pull-to-refresh loading state to BaseRankFragment. While the loading header shows,
 * blur drawing is off and the header runs its show animation; when it hides, blur resumes and the
 * header resets.
 */
package com.weibo.app.movie.movie.fragment;

import com.weibo.app.movie.pulltorefresh.StateListener;

class LoadingStateListener implements StateListener {
    final BaseRankFragment brf;

    LoadingStateListener(BaseRankFragment brf) {
        super();
        this.brf = brf;
    }

    @Override
    public void onStateChanged(boolean showing) {
        brf.rankList.setStickyEnabled(!showing);
        if (showing) {
            brf.loadingHeader.show();
        } else {
            brf.loadingHeader.reset();
        }
    }
}
