/*
 * Reads a crop result back from its returned Intent: the output image Uri stored under
 * MediaStore.EXTRA_OUTPUT, and any Throwable stored under "error".
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CropResult {
	public static Uri getOutputUri(Intent intent) {
		return intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}

	public static Throwable getError(Intent intent) {
		return (Throwable) intent.getSerializableExtra("error");
	}
}
