/*
 * Immutable URL and size pair for the bitmap load task.
 */
package com.weibo.app.movie.imageviewer.touchview;

class LoadParams
{
    final String url;
    final int size;

    LoadParams(String url, int size)
    {
        this.url = url;
        this.size = size;
    }
}
