/*
 * Stores user-action log lines in one append-only text file in the app's cache area and gives them
 * back for upload. All three write overloads end in the string version. The UserAction overloads
 * first turn each action into one line with LogBuilder. readAll returns the file's lines, and
 * clear deletes the file once they have been sent. Every method finds the file through getLogFile,
 * which tries the external cache, then the internal cache, then the files directory; this class
 * does no locking of its own.
 */
package com.sina.weibo.sdk.statistic;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.sina.weibo.sdk.statistic.model.LogBuilder;
import com.sina.weibo.sdk.statistic.model.UserAction;
import com.sina.weibo.sdk.statistic.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Local log store utility
 *
 */
public class LogDataHolder {

    private static final String TAG = LogDataHolder.class.getName();

    /**
     * Ends each record, so readLine in readAll gives back one record per line.
     */
    private static final String LOG_SEPARATOR = System.getProperty("line.separator");

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; once the file reaches this size, new records are dropped
     * instead of appended.
     */
    private static final long LOG_FILE_MAX_SIZE = 3 * 1024 * 1024; // unit: byte

    /**
     * Fixed name of the log file inside whichever directory getLogFile picks.
     */
    private static final String LOG_FILE_NAME = "e786dee9caca59d68dd706877eeec1cc";

    public static void write(Context ctx, UserAction action) {
        if (ctx == null || action == null) {
            return;
        }
        String log = LogBuilder.build(ctx, action) + LOG_SEPARATOR;
        LogDataHolder.write(ctx, log);
    }

    /**
     * Builds the whole batch into one string so it is appended with a single file open; a null or
     * empty list writes nothing.
     */
    public static void write(Context ctx, List<UserAction> actionList) {
        if (ctx == null || actionList == null || actionList.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        Iterator<UserAction> itr = actionList.iterator();
        while (itr.hasNext()) {
            UserAction action = itr.next();
            sb.append(LogBuilder.build(ctx, action)).append(LOG_SEPARATOR);
        }
        LogDataHolder.write(ctx, sb.toString());
    }

    /**
     * Appends raw text to the log file; a null context, null or empty text, or an unresolved file
     * location writes nothing.
     */
    public static void write(Context ctx, String log) {
        if (ctx == null || TextUtils.isEmpty(log)) {
            return;
        }

        File logFile = getLogFile(ctx);
        if (logFile == null) {
            return;
        }

        // judge file size, if file size is over max size, not write to file
        if (logFile.length() >= LOG_FILE_MAX_SIZE) {
            LogUtil.e(TAG, "File size is over 3M, return");
            return;
        }

        // The size is checked before appending, so one large batch can still carry the file past
        // the limit; length() is 0 for a missing file, so the first write always passes the check.
        BufferedOutputStream bos = null;
        try {
            // The true flag opens in append mode so earlier records are kept, and the file is
            // created if absent; getBytes uses the platform default charset.
            bos = new BufferedOutputStream(new FileOutputStream(logFile, true));
            bos.write(log.getBytes());
        } catch (FileNotFoundException e) {
            // Failures are only printed: the record is lost and the caller is not told.
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            // bos stays null if the stream never opened, so only a real stream is closed; closing
            // also flushes the buffered bytes to the file.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns each line of the log file without its terminator, in file order: null for a null
     * context, an empty list when the file is absent, and on a read error the lines read before
     * it.
     */
    public static ArrayList<String> readAll(Context ctx) {
        if (ctx == null) {
            return null;
        }
        ArrayList<String> logList = new ArrayList<String>();

        File logFile = getLogFile(ctx);
        if (logFile == null || !logFile.exists()) {
            LogUtil.d(TAG, "File not exist, Read All data failed");
            return logList;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(logFile));
            String log = null;
            while ((log = reader.readLine()) != null) {
                logList.add(log);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }

        return logList;
    }

    /**
     * Removes the whole file, so records already uploaded are not read again by readAll.
     */
    public static void clear(Context ctx) {
        if (ctx == null) {
            return;
        }

        File logfile = getLogFile(ctx);
        if (logfile.exists()) {
            boolean ret = logfile.delete();
            if (!ret) {
                LogUtil.e(TAG, "Delete log file failed");
            } else {
                LogUtil.i(TAG, "Delete log file success");
            }
        }
    }

    /**
     * Resolves the location without creating the file: with no external cache dir the file goes in
     * getCacheDir(), and if that is null too, in getFilesDir(); null only when all three are null.
     */
    private static File getLogFile(Context ctx) {
        if (ctx == null) {
            LogUtil.e(TAG, "Initialize log file failed!");
            return null;
        }

        File rootDir = getExternalCacheDir(ctx);
        if (rootDir == null) {
            rootDir = ctx.getCacheDir();
        }

        if (rootDir == null) {
            rootDir = ctx.getFilesDir();
            if (rootDir == null) {
                LogUtil.e(TAG, "Initialize log file path failed!");
                return null;
            }
        }

        File logFile = new File(rootDir, LOG_FILE_NAME);
        return logFile;
    }

    /**
     * Returns the external cache dir via reflection; if that fails
     * (API Level < 8), falls back to /Android/data/&lt;package&gt;/cache on external storage.
     */
    private static File getExternalCacheDir(Context ctx) {
        // Finding the method by name lets this run where Context lacks it; any reflection failure
        // falls through to the manual path below.
        try {
            Class<?> contextClass = Class
                    .forName("android.content.Context");
            if (contextClass != null) {
                Method method = contextClass.getDeclaredMethod(
                        "getExternalCacheDir");
                if (method != null) {
                    return (File) method.invoke(ctx); // API >= 8
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtil.i(TAG, e.getMessage());
        } catch (SecurityException e) {
            LogUtil.i(TAG, e.getMessage());
        } catch (NoSuchMethodException e) {
            LogUtil.i(TAG, e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.i(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtil.i(TAG, e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtil.i(TAG, e.getMessage());
        }

        LogUtil.d(TAG,
                "< API Level 8, getExternalCacheDir failed, use getExternalStorageDirectory");
        String extstorge = Environment.getExternalStorageState();
        // External storage is used only when mounted; otherwise null is returned and getLogFile
        // falls back to internal storage.
        if (android.os.Environment.MEDIA_MOUNTED.equals(extstorge)) {
            File file = android.os.Environment.getExternalStorageDirectory();
            if (file != null) {
                String cacheRootPath = "/Android/data/"
                        + ctx.getPackageName() + "/cache";
                File cacheFile = new File(file, cacheRootPath);
                if (cacheFile != null) {
                    // The mkdirs result is not checked, so the directory is returned even if it
                    // could not be created.
                    if (!cacheFile.exists() || !cacheFile.isDirectory()) {
                        cacheFile.mkdirs();
                    }
                }
                return cacheFile;
            }
        }

        return null;
    }
}
