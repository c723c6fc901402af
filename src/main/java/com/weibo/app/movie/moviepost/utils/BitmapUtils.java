/*
 * Bitmap helpers. One writes a bitmap as PNG into the app cache directory. The other scales a
 * bitmap and crops it to a centred square no larger than AppConfig.shortSide. Both report failure
 * by returning null.
 */
package com.weibo.app.movie.moviepost.utils;

import android.graphics.Bitmap;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class BitmapUtils {
	/**
	 * 保存bitmap到指定的缓存目录
	 *
	 * @param bitmap 输入的bitmap
	 * @return 返回完整的文件路径
	 */
	public static String saveBitmapToFile(Bitmap bitmap) {
		// The name is the current time in milliseconds, so two saves in the same millisecond
		// target the same file.
		File myCaptureFile = new File(MovieApplication.getCacheDirPath() + "/" + new Date().getTime() + ".png");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(myCaptureFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// null is returned only when the stream cannot be opened; flush and close failures are
			// printed and the path is still returned.
			return null;
		}
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return myCaptureFile.getAbsolutePath();
	}

	/**
	 * 从bitmap中央裁剪出来指定尺寸的图片
	 *
	 * @param bitmap 输入的原始bitmap
	 * @param edgeLength 正方形的边长
	 * @return 中央裁剪出来的位图，尺寸不足时返回原图，如果出错的话，返回null
	 */
	public static Bitmap centerCropSquare(Bitmap bitmap, int edgeLength) {
		if (bitmap == null || edgeLength <= 0) {
			return null;
		}
		int length = edgeLength;
		// The requested edge is capped at AppConfig.shortSide.
		if (length > AppConfig.shortSide) {
			length = AppConfig.shortSide;
		}
		int n_w = bitmap.getWidth();
		int n_h = bitmap.getHeight();
		Bitmap bmp = bitmap;
		// Scaling and cropping happen only when both sides exceed length; otherwise the input is
		// returned unchanged, even if it is not square.
		if (n_w > length && n_h > length) {
			int newW, newH;
			// The shorter side is scaled to length. For 800×600 and length 300, the width becomes
			// 800 × 300 / 600 = 400 and the height becomes 300, and the crop starts at x = (400 −
			// 300) / 2 = 50, y = 0.
			newW = newH = Math.max(n_w, n_h) * length / Math.min(n_w, n_h);
			if (n_w > n_h) {
				newH = length;
			} else {
				newW = length;
			}
			Bitmap resizeBmp = null;
			try {
				resizeBmp = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
			} catch (Exception e) {
				return null;
			}

			int startX = (newW - length) / 2;
			int startY = (newH - length) / 2;
			try {
				System.out.println("边长-->" + length);
				System.out.println("width-->" + resizeBmp.getWidth());
				System.out.println("height-->" + resizeBmp.getHeight());
				bmp = Bitmap.createBitmap(resizeBmp,
						startX, startY, length, length);
				// Only the intermediate scaled bitmap is recycled; the caller's input bitmap is
				// left as is.
				resizeBmp.recycle();
			} catch (Exception e) {
				return null;
			}
		}
		return bmp;
	}
}
