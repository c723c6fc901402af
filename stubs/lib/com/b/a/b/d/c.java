/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageDownloader.
 */
package com.b.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class c {
    private final ImageDownloader downloader;

    public c(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    /** getStream(imageUri, extra) */
    public InputStream a(String imageUri, Object extra) throws IOException {
        return downloader.getStream(imageUri, extra);
    }
}
