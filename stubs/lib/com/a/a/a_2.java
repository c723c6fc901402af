/*
 * Stand-in for an obfuscated image-helper name (BitmapUtils) of the HTTP helper library; held by
 * MovieApplication and handed out as a RequestHelper, no member of it is called.
 */
package com.a.a;

import android.content.Context;

import com.image.request.RequestHelper;

public class a_2 extends RequestHelper {
    public a_2(Context context) {
        super(context);
    }
}
