/*
 * Receives emotion groups from an update request and passes them to EmotionUtils: mode 0 caches
 * only the default group, mode 1 caches every group, and any other mode does nothing.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.weibo.app.movie.model.EmotionGroupInfo;

import java.util.Map;

final class EmotionUpdateListener implements Response.Listener<Map<String, EmotionGroupInfo>> {

    /**
     * The set number given to requestEmotionUpdate.
     */
    final int mode;

    EmotionUpdateListener(int v) {
        mode = v;
    }

    @Override
    public void onResponse(Map<String, EmotionGroupInfo> groupList) {
        handleEmotionGroups(groupList);
    }

    public void handleEmotionGroups(final Map<String, EmotionGroupInfo> groupList) {
        if (mode == 0) {
            EmotionUtils.cacheDefaultEmotions(groupList);
        } else if (mode == 1) {
            EmotionUtils.cacheAllEmotions(groupList);
        }
    }
}
