/*
 * Saves an ImageSource into a fixed Pictures folder under external storage on a background thread
 * that the constructor starts. The file name is MovieUtils.sha1 of the source's name plus its
 * extension, or a timestamp when that gives nothing. SaveRunnable writes the file and posts the
 * result to resultHandler.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Time;

import com.weibo.app.movie.util.MovieUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.apache.http.util.TextUtils;

public class ImageSaver {

	private Runnable saveTask = new SaveRunnable(this);
		
	static final String saveDir = Environment.getExternalStorageDirectory() + "/WeiboMovie/" + "Pictures" + "/";

	ImageSource source;
	Handler resultHandler;
	Context context;
	
	String fileName;

	public ImageSaver(ImageSource source, Handler resultHandler, Context context) {
		buildFileName(source.getName(), source.getExtension());

		this.source = source;
		this.resultHandler = resultHandler;
		this.context = context;
		
		// Started last, after every field is set, because SaveRunnable reads fileName, source,
		// context and resultHandler from this saver.
		new Thread(saveTask).start();
	}
	
	private void buildTimestampName(String extension) {
		Time time = new Time();
		time.setToNow();

		// Time fields are joined with no separators or padding, and month counts from 0.
		fileName = "" + time.year + time.month + time.monthDay + time.hour + time.minute + time.second + extension;
	}

	private void buildFileName(String name, String extension) {
		String newName = null;
		if (!TextUtils.isEmpty(name)) {
			try {
				newName = MovieUtils.sha1(name);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

        // Covers both an empty source name and a hashing exception, which leave newName null.
        if (TextUtils.isEmpty(newName)) {
			buildTimestampName(extension);
        } else {
			fileName = newName + extension;
        }
	}
}
