/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageSize.
 */
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
