/*
 * Saves a bitmap as a JPEG under external storage on a new thread and reports the outcome to a
 * Handler. The constructor names the file from the current time, stores its inputs and starts the
 * worker at once. The worker calls saveFile and posts message what with arg1 1 on success or 0 on
 * an exception, the file name as obj.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;

import com.weibo.app.movie.utils.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveThread {
	private static final String TAG = "ImageSaveThread";
	
	private Handler mHandler = null;
	private Bitmap mBitmap = null;
	private Context mCon = null;
	private String mFileName;

	private static final String ALBUM_PATH_PARENT = Environment.getExternalStorageDirectory() + "/WeiboMovie/";
	private static final String ALBUM_FOLDER = "Pictures/";
	public static final int what = 1;

	public ImageSaveThread(Bitmap bm, Handler hander, Context con) {
		nameFileWithTime();
		mBitmap = bm;
		mHandler = hander;
		mCon = con;
		new Thread(saveFileRunnable).start();
	}

	private void nameFileWithTime() {
		Time t = new Time();
		t.setToNow();
		int year = t.year;
		int month = t.month;
		int day = t.monthDay;
		int hour = t.hour;
		int minute = t.minute;
		int second = t.second;
		// Fields are joined without padding and Time's month is zero-based, so different times can
		// collide, e.g. hour 1 minute 12 and hour 11 minute 2 both give "112".
		mFileName = "" + year + month + day + hour + minute + second + ".jpg";
	}

	private Runnable saveFileRunnable = new Runnable() {
		@Override
		public void run() {
			int result = 0;
			try {
				saveFile(mBitmap, mFileName);
				// saveFile also returns normally after a folder-creation toast, so 1 is sent in
				// that case too.
				result = 1;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			mHandler.sendMessage(mHandler
					.obtainMessage(what, result, 0, mFileName));
		}
	};

	public void saveFile(Bitmap bm, String fileName) throws IOException {
		File f = new File(ALBUM_PATH_PARENT);
		if (!f.exists()) {
			// The parent's mkdir result is ignored; only the subfolder check decides whether to
			// stop.
			f.mkdir();
			f = new File(ALBUM_PATH_PARENT + ALBUM_FOLDER);
			if (!f.exists() && !f.mkdir()) {
				CommonUtils.showToast("创建保存图片文件夹失败");
				return;
			}

		} else {
			f = new File(ALBUM_PATH_PARENT + ALBUM_FOLDER);
			if (!f.exists() && !f.mkdir()) {
				CommonUtils.showToast("创建保存图片文件夹失败");
				return;
			}
		}
		File myCaptureFile = new File(ALBUM_PATH_PARENT + ALBUM_FOLDER
				+ fileName);
		Log.d(TAG, "sava to " + myCaptureFile.getAbsoluteFile());
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			// JPEG at quality 80; the stream is closed in finally even if compress or flush
			// throws.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}

		try {
			// Asks the media scanner to index the new file; any failure here is only logged and
			// does not change the reported result.
			MediaScannerConnection.scanFile(mCon, new String[] { ALBUM_PATH_PARENT
					+ ALBUM_FOLDER + fileName }, null, null);
		} catch (SecurityException e) {
			Log.e(TAG, e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

}
