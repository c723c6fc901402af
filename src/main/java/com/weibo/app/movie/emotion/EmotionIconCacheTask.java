/*
 * Works through an emotion list one entry at a time. The overload taking a response records the
 * entry's text under its chs key. When building the display list and cht differs from chs, it also
 * records the text under cht. It then calls EmotionUtils.downloadEmotion for the next index, or,
 * after the last entry, saves the whole map through EmotionStorage and stores the matching version
 * in SettingsPrefs. Because each step starts the next, the map fills in list order.
 */
package com.weibo.app.movie.emotion;

import com.weibo.app.movie.model.EmotionInfo;
import com.weibo.app.movie.util.SettingsPrefs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

final class EmotionIconCacheTask extends com.a.a.d.a.d<File> {

    EmotionIconCacheTask(LinkedHashMap map, EmotionInfo info, String text, boolean isDisplay, int index, List emotions) {
        this.map = map;
        this.info = info;
        this.text = text;
        this.isDisplay = isDisplay;
        this.index = index;
        this.emotions = emotions;

    }

    @Override
    public void a(com.a.a.d.h<File> response) {

        map.put(info.chs, text);
        if (isDisplay && !info.chs.equals(info.cht)) {
            map.put(info.cht, text);
        }
        // For a list of 3, indexes 0 and 1 start the next step, and index 2 saves the map and
        // version.
        if (index + 1 < emotions.size()) {
            EmotionUtils.downloadEmotion(emotions, index + 1, isDisplay, map);
        } else {
            EmotionStorage.saveEmotionList(isDisplay, map);
            SettingsPrefs.setEmotionVersion(isDisplay ? EmotionUtils.displayVersion : EmotionUtils.sendVersion,
                    isDisplay);
        }
    }

    @Override
    public void a(com.a.a.c.b error, String message) {

    }

    final LinkedHashMap map;
    final EmotionInfo info;
    final String text;
    final boolean isDisplay;
    final int index;
    final List emotions;

}
