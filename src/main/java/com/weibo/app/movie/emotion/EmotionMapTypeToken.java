/*
 * Gives Gson the full generic type LinkedHashMap<String, String> so that stored emotion maps are
 * read back with that type.
 */
package com.weibo.app.movie.emotion;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

final class EmotionMapTypeToken extends TypeToken<LinkedHashMap<String, String>> {
}
