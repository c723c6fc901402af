/*
 * Saves, loads and clears an emotion map in SharedPreferences as one Gson JSON string under the
 * key "emotionList". The flag picks one of two preference files, "emotion4display" or
 * "emotion4use", so the display and send lists stay separate. appContext is static and must be set
 * before any call.
 */
package com.weibo.app.movie.emotion;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class EmotionStorage {

    public static Context appContext;

    public static void saveEmotionList(Boolean isDisplay,LinkedHashMap<String, String> emotionMap) {
        // Passing a null isDisplay throws NullPointerException on unboxing. commit writes
        // synchronously.
        SharedPreferences preferences = appContext.getSharedPreferences(isDisplay ? "emotion4display" : "emotion4use", Context.MODE_PRIVATE);
        String strJson = new Gson().toJson(emotionMap);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("emotionList", strJson);
        editor.commit();
    }

    public static LinkedHashMap<String, String> loadEmotionList(Boolean isDisplay) {
        SharedPreferences preferences = appContext.getSharedPreferences(isDisplay ? "emotion4display" : "emotion4use", Context.MODE_PRIVATE);
        String emotionStr = preferences.getString("emotionList", "");

        // When nothing is stored, the method returns null, so callers must handle null.
        if (emotionStr != null && !emotionStr.isEmpty()) {
            LinkedHashMap<String, String> emotionMap = (LinkedHashMap) new Gson().fromJson(emotionStr, new EmotionMapTypeToken().getType());
            return emotionMap;
        }

        return null;
    }

    public static void clearEmotionList(Boolean isDisplay) {
        SharedPreferences preferences = appContext.getSharedPreferences(isDisplay ? "emotion4display" : "emotion4use", Context.MODE_PRIVATE);
        // clear wipes the whole preference file for that flag, not only the "emotionList" key.
        preferences.edit().clear().commit(); //clear emotion list
    }
}
