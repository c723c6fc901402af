/*
 * Measures, formats and deletes the app's internal and external cache directories. getFileSize
 * sums sizes recursively and formatFileSize turns them into text. Clearing walks each directory
 * with deleteDirectory, which keeps the directories and deletes the files. External storage is
 * touched only when its state is MEDIA_MOUNTED.
 */
package com.weibo.app.movie.settings;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    public static void clearCache(final Context context) {
    	File file = context.getCacheDir();
        // false keeps the cache directory and its subdirectories, deleting only files.
        deleteDirectory(file, false);
    }

    /**
     * 获取内部缓存的大小
     */
    public static long getCacheSize(final Context context){
    	long cacheSize = 0;
    	try {
    		File file = context.getCacheDir();
    		cacheSize = getFileSize(file);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	return cacheSize;
    }


    /**
     * 清除外部缓存(/sdcard/Android/data/<application package>/cache)
     */
    public static void clearExternalCache(final Context context) {
    	// Without mounted external storage, nothing is deleted.
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File file = context.getExternalCacheDir();
    		deleteDirectory(file, false);
    	}
    }

    /**
     * 获取外部缓存的大小
     */
    public static long getExternalCacheSize(final Context context){
    	long cacheSize = 0;
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		try {
    			File file = context.getExternalCacheDir();
    			cacheSize = getFileSize(file);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
    	}

    	return cacheSize;
    }

    public static String getCacheSizeText(final Context context) {
        // The total is internal plus external, with external counting as 0 when storage is not
        // mounted.
        long cacheSize = getCacheSize(context) + getExternalCacheSize(context);
        return formatFileSize(cacheSize);
    }

    /**
     * 清除本应用内部和外部缓存
     */
    public static void clearAllCache(final Context context){
    	clearCache(context);
    	clearExternalCache(context);
    }

    /**
     * 清除缓存
     * @param isIgnoreFile 为 false 时保留目录，只删除其中的文件
     */
    private static boolean deleteDirectory(File file, boolean isIgnoreFile){
    	// Children are processed depth first; the first one that fails stops the walk and returns
    	// false, leaving later entries in place.
    	if (file != null && file.isDirectory()) {
    		String []children = file.list();
    		for(int i=0; i<children.length; i++){
    			boolean success = deleteDirectory(new File(file, children[i]), isIgnoreFile);
    			if(!success){
    				return false;
    			}
    		}
    	}

    	// A null directory, such as an unavailable external cache, yields false.
    	if (file == null) {
    		return false;
    	}
    	boolean ret = false;
    	// With isIgnoreFile false, a directory counts as success without being deleted; files, and
    	// directories too when the flag is true, are deleted.
    	if (!isIgnoreFile && file.isDirectory()) {
    		ret = true;
    	} else {
    		ret = file.delete();
    	}
    	return ret;
    }

    /**
     * 获取目录总的大小
     */
    public static long getFileSize(File dirPath) {
    	File[] files = null;
    	long size = 0;
    	try {
    		// A directory entry adds its recursive total and a file adds its length; any exception
    		// is printed and the partial sum reached so far is returned.
    		files = dirPath.listFiles();
    		for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					size += getFileSize(files[i]);
			    } else {
			    	size += files[i].length();
			    }
		    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return size;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(double bytes) {
	   	String sizeStr = "";
    	// Units step by 1024: 500 bytes gives "500.0B" because bytes is a double, 1536 gives
    	// "1.5K", 5242880 gives "5.0M", and exactly 0 gives "0K".
    	double kb = bytes / 1024;
    	if (kb < 1) {
    		if (kb == 0) {
    			sizeStr = "0K";
    		}
    		else {
    			sizeStr = bytes + "B";
    		}
    	} else {
    		double mb = kb / 1024;
    		if (mb < 1) {
    			// Building the BigDecimal from the decimal string rounds the shown value half up
    			// to one place, so 1.25 becomes 1.3.
    			BigDecimal bd = new BigDecimal(Double.toString(kb));
    			sizeStr = bd.setScale(1,BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
    		} else {
    			double gb = mb / 1024;
    			if (gb < 1) {
    				BigDecimal bd = new BigDecimal(Double.toString(mb));
    				sizeStr = bd.setScale(1,BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
    			} else {
    				double tb = gb / 1024;
    				if (tb < 1) {
    					BigDecimal bd = new BigDecimal(Double.toString(gb));
    					sizeStr = bd.setScale(1,BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    				} else {
    					BigDecimal bd = new BigDecimal(tb);
    					sizeStr = bd.setScale(1,BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    				}
    			}
    		}
    	}
    	return sizeStr;
    }
}
