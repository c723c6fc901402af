/*
 * Receives the server's version string for emotion set 1 and, when it differs from the stored
 * version for that set, records it and requests that set again.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.weibo.app.movie.util.SettingsPrefs;

final class DisplayVersionListener implements Response.Listener<String> {

    DisplayVersionListener() {
    }

    @Override
    public void onResponse(String version) {
        handleDisplayVersion(version);
    }

    public void handleDisplayVersion(final String version) {
        System.out.println("显示用" + version);
        // Prefixing an empty string turns the stored value into text before comparing; a null
        // response never equals it, so it also starts an update.
        if (!("" + SettingsPrefs.getEmotionVersion(1)).equals(version)) {
            EmotionUtils.displayVersion = version;
            EmotionUtils.requestEmotionUpdate(1);
        }
    }
}
