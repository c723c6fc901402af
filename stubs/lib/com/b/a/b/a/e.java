/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageScaleType.
 */
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e {
    NONE(ImageScaleType.NONE), EXACTLY_STRETCHED(ImageScaleType.EXACTLY_STRETCHED);

    public final ImageScaleType type;

    e(ImageScaleType type) {
        this.type = type;
    }
}
