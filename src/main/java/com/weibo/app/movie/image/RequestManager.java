package com.weibo.app.movie.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.weibo.app.movie.MovieApplication;

import java.io.File;

/***
 * com.android.volley.RequestQueue Manager Utility
 * 
 * */
public class RequestManager {

    /**
     * Request queue manager instance
     */
    private static RequestManager instance;

    /**
     * Volley default tag
     */
    public final String tag = RequestManager.class.getSimpleName();

    /**
     * Volley request queue
     */
    private static RequestQueue primaryQueue;

    private static RequestQueue secondaryQueue;

    /**
     * Construct new object
     */
    public RequestManager() {
    }

    /**
     * Get the singleton instance
     * 
     * @return The singleton instance
     */
    public static RequestManager getInstance() {

        if (instance == null) {
            instance = new RequestManager();
        }

        return instance;
    }

    /**
     * Builds and starts a Volley queue with a 20 MB (20,971,520 byte) disk cache in the "volley0"
     * cache subdirectory. Every queue made here uses that same directory.
     */
    public static RequestQueue createRequestQueue(Context ctx) {
        File cacheDir = new File(ctx.getCacheDir(), "volley" + 0);

        // Fallback user agent, kept if the package lookup fails.
        String userAgent = "volley/" + 0;
        try {
            String packageName = ctx.getPackageName();
            PackageInfo info = ctx.getPackageManager().getPackageInfo(
                    packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir,
                20 * 1024 * 1024), network);
        // start() launches the queue's dispatcher threads; requests added before this would not be
        // processed.
        queue.start();
        return queue;
    }

    /**
     * Initialize the request manager
     * 
     * @param context
     *            Application context
     */
    public void init(Context context) {
        // Both queues are replaced, even if the getters already created them lazily.
        primaryQueue = createRequestQueue(context);
        secondaryQueue = createRequestQueue(context);
    }

    private RequestQueue getPrimaryQueue() {
        if (primaryQueue == null) {
            primaryQueue = createRequestQueue(MovieApplication.getAppContext());
        }
        return primaryQueue;
    }

    public RequestQueue getSecondaryQueue() {
        if (secondaryQueue == null) {
            secondaryQueue = createRequestQueue(MovieApplication
                    .getAppContext());
        }
        return secondaryQueue;
    }

    /**
     * Add a new request to the request queue
     * 
     * @param request
     *            New request
     * @param tag
     *            Request tag, or <code>null</code> for default tag
     */
    public <T> void addRequest(Request<T> request, String tag) {

        // A null or empty tag falls back to "RequestManager", which is what cancelRequests must be
        // given to cancel untagged requests.
        request.setTag(TextUtils.isEmpty(tag) ? this.tag : tag);
        // Responses to these requests bypass the disk cache.
        request.setShouldCache(false);
        VolleyLog.d("Adding request to queue: %s", request.getUrl());
        getPrimaryQueue().add(request);
    }

    /**
     * Add a new request to the request queue with default tag
     * 
     * @param request
     *            New request
     */
    public <T> void addRequest(Request<T> request) {
        this.addRequest(request, tag);
    }

    /**
     * Cancel all requests in the request queue, which were tagged by
     * <code>tag</code>
     * 
     * @param tag
     *            Cancellation tag
     */
    public void cancelRequests(Object tag) {

        // Only the primary queue is cancelled; image requests on the secondary queue keep running.
        // This does nothing if the primary queue was never created.
        if (primaryQueue != null) {
            primaryQueue.cancelAll(tag);
        }
    }
}
