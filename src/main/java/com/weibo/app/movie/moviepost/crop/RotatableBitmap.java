package com.weibo.app.movie.moviepost.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Class that manages a bitmap and it's current rotation.
 */
class RotatableBitmap {

    private Bitmap bitmap;
    private int rotation;

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Only the constructor normalizes: 450 becomes 90 and -90 stays -90. setRotation stores
        // its value as given.
        this.rotation = rotation % 360;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Creates the needed transform matrix to render the bitmap with the correct
     * rotation.
     */
    public Matrix createMatrix() {
        // With no bitmap or zero rotation this is the identity. For a 200x100 bitmap at 90°, the
        // image is centered on the origin, rotated, then moved to (50, 100), the center of its
        // 100x200 display size.
        final Matrix rotation = new Matrix();

        if (bitmap != null && this.rotation != 0) {
            // Translate bitmap to the middle of view
            rotation.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            // Rotate
            rotation.postRotate(this.rotation);
            // Translate canvas to view center
            rotation.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }

        return rotation;
    }

    public boolean isQuarterTurn() {
        // True for 90, 270 and -90, and false for 0 and 180.
        return ((rotation / 90) % 2) != 0;
    }

    public int getDisplayHeight() {
        return bitmap == null ? 0 : (isQuarterTurn() ? bitmap.getWidth() : bitmap.getHeight());
    }

    public int getDisplayWidth() {
        return bitmap == null ? 0 : (isQuarterTurn() ? bitmap.getHeight() : bitmap.getWidth());
    }

    /**
     * Nulling the reference makes repeat calls no-ops and makes the display sizes report 0.
     */
    public void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
