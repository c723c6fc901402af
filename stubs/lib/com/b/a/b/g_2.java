/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageLoader (hands on to it).
 */
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
    private static g_2 instance;
    public final ImageLoader loader;

    private g_2(ImageLoader loader) {
        this.loader = loader;
    }

    /** ImageLoader.getInstance() */
    public static synchronized g_2 a() {
        if (instance == null) {
            instance = new g_2(ImageLoader.getInstance());
        }
        return instance;
    }

    /** init(configuration) */
    public void a(h config) {
        loader.init(config.config);
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView view, d_2 options) {
        loader.displayImage(uri, view, options == null ? null : options.options);
    }

    /** loadImage(uri, targetSize, options, listener) */
    public void a(String uri, com.b.a.b.a.f size, d_2 options, com.b.a.b.f.d listener) {
        loader.loadImage(uri, size, options == null ? null : options.options, listener);
    }
}
