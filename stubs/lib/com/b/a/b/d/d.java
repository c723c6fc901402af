/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageDownloader.Scheme.
 */
package com.b.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public enum d {
    FILE(ImageDownloader.Scheme.FILE), DRAWABLE(ImageDownloader.Scheme.DRAWABLE);

    private final ImageDownloader.Scheme scheme;

    d(ImageDownloader.Scheme scheme) {
        this.scheme = scheme;
    }

    /** wrap(path) */
    public String b(String path) {
        return scheme.wrap(path);
    }
}
