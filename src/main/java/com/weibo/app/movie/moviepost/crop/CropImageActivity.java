package com.weibo.app.movie.moviepost.crop;

/**
 * The crop screen, on the android-crop library's: it crops the intent's data Uri and writes the
 * result to MediaStore.EXTRA_OUTPUT. Results as read by CropResult: RESULT_OK, or 404 with the
 * "error" extra.
 */
public class CropImageActivity extends com.soundcloud.android.crop.CropImageActivity {
}
