/*
 * Background body of an ImageSaver: makes the save folder if needed, has the source write the
 * file, asks the media scanner to index it, then posts a result code to the saver's handler.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;

class SaveRunnable implements Runnable {

		final ImageSaver saver;
		
		SaveRunnable(ImageSaver saver) {
			this.saver = saver;
		}
		
		@Override
		public void run() {
			// Stays -1 only when the folder neither exists nor can be created.
			int resultCode = -1;
			File dir = new File(ImageSaver.saveDir);
			
			if (dir.exists() || dir.mkdirs()) {
				String filePath = ImageSaver.saveDir + saver.fileName;
				resultCode = saver.source.save(filePath) ? 1 : 0;
				try {
					MediaScannerConnection.scanFile(saver.context, new String[] { filePath }, null, null);
				} catch (SecurityException e) {
					Log.e("ImageSaveThread", e.getMessage());
				} catch (Exception e) {
					Log.e("ImageSaveThread", e.getMessage());
				}
			}
			
			// Posted on every path with what 1, arg1 set to -1, 0 or 1, and obj set to the file
			// name.
			saver.resultHandler.sendMessage(saver.resultHandler.obtainMessage(1, resultCode, 0, saver.fileName));
		}
	}
