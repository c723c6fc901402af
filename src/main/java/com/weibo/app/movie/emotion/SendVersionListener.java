/*
 * Compares the server's version for set 0 with the stored one and, on any difference including a
 * null response, records it and requests set 0 again.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.weibo.app.movie.util.SettingsPrefs;

final class SendVersionListener implements Response.Listener<String> {

    SendVersionListener() {
    }

    @Override
    public void onResponse(String version) {
        handleSendVersion(version);
    }

    public void handleSendVersion(final String version) {
        System.out.println("发布用" + version);
        if (!("" + SettingsPrefs.getEmotionVersion(0)).equals(version)) {
            EmotionUtils.sendVersion = version;
            EmotionUtils.requestEmotionUpdate(0);
        }
    }
}
