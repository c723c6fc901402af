/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageDecoder.
 */
package com.b.a.b.b;

import com.nostra13.universalimageloader.core.decode.ImageDecoder;

public class d {
    public final ImageDecoder decoder;

    public d(ImageDecoder decoder) {
        this.decoder = decoder;
    }
}
