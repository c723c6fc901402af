/*
 * ImageSource backed by an in-memory Bitmap: save writes it to the given path as a JPEG at quality
 * 80 and reports success as a boolean.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapImageSource implements ImageSource {

	private final Bitmap bitmap;
	private final String name;
	
	public BitmapImageSource(Bitmap bitmap, String name) {
		this.bitmap = bitmap;
		this.name = name;
	}
	
	@Override
	public boolean save(String filePath) {
		boolean bSaveOk = false;
		BufferedOutputStream bos = null;
		try {
			File pic = new File(filePath);
			Log.d("ImageSaveThread", "sava to " + pic.getAbsoluteFile());
			bos = new BufferedOutputStream(new FileOutputStream(pic));
			// Quality 80 is on a 0 to 100 scale; compress writes through the buffered stream, so
			// flush pushes the remaining bytes to the file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
			// Set only after close returns, so any exception before this leaves the result false.
			bSaveOk = true;
		} catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
			e.printStackTrace();
        } finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bSaveOk;
	}

	@Override
	public boolean isAvailable() {
		// A null bitmap makes the source unavailable to callers that check first.
		return bitmap != null;
	}
	
	@Override
	public String getExtension() {
		return ".jpg";
	}
	
	@Override
	public String getName() {
		return name;
	}
}
