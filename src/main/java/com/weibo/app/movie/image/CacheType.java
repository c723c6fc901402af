/*
 * Cache kind passed to ImageManager.init, whose switch handles only MEMORY.
 */
package com.weibo.app.movie.image;

public enum CacheType {
	DISK, MEMORY
}
