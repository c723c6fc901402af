package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageLoaderConfiguration.
 */
public class h {
    public final ImageLoaderConfiguration config;

    h(ImageLoaderConfiguration config) {
        this.config = config;
    }
}
