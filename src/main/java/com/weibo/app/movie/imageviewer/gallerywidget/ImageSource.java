/*
 * An image that can be written to a file path, with its name and file extension.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

public interface ImageSource {
	public boolean save(String filePath);
	
	public boolean isAvailable();
	
	public String getExtension();
	
	public String getName();
}
