/*
 * Stand-in for the image loader of a image library not served on Maven Central; hands on to Universal Image
 * Loader (through com.b.a.b.g_2, its obfuscated name in this app).
 */
package com.image.loader.core;

import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.g_2;

public class ImageLoader2 {
    private static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view, d_2 options) {
        g_2.a().a(uri, view, options);
    }
}
