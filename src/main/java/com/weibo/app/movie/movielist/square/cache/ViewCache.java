/*
 * Holds an insertion-ordered map from integer keys to View objects, with a size limit of 100.
 */
package com.weibo.app.movie.movielist.square.cache;

import android.view.View;

import java.util.LinkedHashMap;

/**
 * 视图缓存
 */
public class ViewCache {
    private final int maxSize = 100;
    private LinkedHashMap<Integer, View> cache = new LinkedHashMap<Integer, View>();
}
