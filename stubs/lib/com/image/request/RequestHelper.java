package com.image.request;

import android.content.Context;

/**
 * Stand-in for the image request helper of an unpublished image library: only its type and
 * constructor are used (MovieApplication.getImageLoader()).
 */
public class RequestHelper {
    protected final Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }
}
