/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageLoaderConfiguration.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    public final ImageLoaderConfiguration config;

    h(ImageLoaderConfiguration config) {
        this.config = config;
    }
}
