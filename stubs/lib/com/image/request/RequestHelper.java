/*
 * Stand-in for the image request helper of a image library not served on Maven Central: only its type and
 * constructor are used (MovieApplication.getImageLoader()).
 */
package com.image.request;

import android.content.Context;

public class RequestHelper {
    protected final Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }
}
