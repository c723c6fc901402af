/*
 * ImageSource backed by a file on disk: save copies its bytes to the target path with a channel
 * transfer, and only when isAvailable finds an existing, non-empty file.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileImageSource implements ImageSource {
	
	private final File file;
	private final String extension;
	private final String name;
	
	public FileImageSource(File file, String name, String extension) {
		this.file = file;
		this.extension = extension;
		this.name = name;
	}
	
	@Override
	public boolean save(String filePath) {
		boolean bSaveOk = false;
		FileChannel src = null;
		FileChannel dst = null;

		// A missing or empty file skips the copy, so save returns false without creating the
		// target.
		if (isAvailable()) {
			try {
				src = new FileInputStream(file).getChannel();
				dst = new FileOutputStream(filePath).getChannel();
				// Requests every byte from position 0 up to the source size, e.g. a 2048-byte file
				// asks for bytes 0 through 2047.
				src.transferTo(0, src.size(), dst);
				bSaveOk = true;
			} catch (IOException e) {
				Log.e("ImageSaveThread", "IOException occurred.", e);
			} catch (Exception e) {
				Log.e("ImageSaveThread", "Exception occurred.", e);
			} finally {
				com.a.a.f.b.a(dst);
				com.a.a.f.b.a(src);
			}
		}
		return bSaveOk;
	}
	
	@Override
	public boolean isAvailable() {
		// Length 0 counts as unavailable, so an empty file is never saved or posted.
		return file != null && file.exists() && file.length() > 0;
	}
	
	@Override
	public String getExtension() {
		return extension;
	}
	
	@Override
	public String getName() {
		return name;
	}
}
