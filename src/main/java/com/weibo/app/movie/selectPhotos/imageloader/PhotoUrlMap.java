/*
 * Keeps one shared pair of parallel thumbnail and full-size URL lists and converts a URL of one
 * kind to the other by matching list positions; a URL found in neither list comes back unchanged.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import java.util.ArrayList;
import java.util.List;

public class PhotoUrlMap {
    private static PhotoUrlMap instance;

    public static PhotoUrlMap getInstance() {
        if (instance == null) {
            instance = new PhotoUrlMap();
        }
        return instance;
    }

    // 大图路径和小图路径
    private List<String> smallUrls = new ArrayList<String>();
    private List<String> largeUrls = new ArrayList<String>();

    /**
     * Stores the given list objects themselves, so later additions by the caller show up here;
     * both lists must keep the same length and order for index matching to pair them.
     */
    public void setUrls(List<String> smallUrls, List<String> largeUrls) {
        this.smallUrls = smallUrls;
        this.largeUrls = largeUrls;
    }

    public String toSmallUrl(String url) {
        if (largeUrls.contains(url)) {
            int index = largeUrls.indexOf(url);
            return smallUrls.get(index);
        } else {
            return url;
        }
    }

    public String toLargeUrl(String url) {
        if (smallUrls.contains(url)) {
            int index = smallUrls.indexOf(url);
            return largeUrls.get(index);
        } else {
            return url;
        }
    }
}
