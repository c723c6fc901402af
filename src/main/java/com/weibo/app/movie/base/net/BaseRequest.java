/*
 * Volley request base that adds the app's shared query parameters and, when the test-server flag
 * is set, replacement headers. getParams supplies the shared parameters, while subclasses still
 * supply response parsing. addToRequestQueue hands the request to the RequestManager singleton,
 * optionally tagged with a context name.
 */
package com.weibo.app.movie.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.util.MovieUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {

    private static final String TAG = "BaseRequest";
    public RequestManager mRequestManager = RequestManager.getInstance();
    public ImageManager mImageCacheManager = ImageManager.getInstance();
    protected String mRequestUrl;

    public BaseRequest(int method, String url, ErrorListener listener) {
        super(method, url, listener);
        mRequestUrl = (url);
    }

    public BaseRequest(String url, ErrorListener listener) {
        super(url, listener);
        mRequestUrl = (url);
    }

    /**
     * The flag read here comes from the util package's AppConfig, not the imported one. In test
     * mode the default headers are replaced by a new map that asks for deflate encoding and sets a
     * fixed Host header instead of the one derived from the URL.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (!com.weibo.app.movie.util.AppConfig.useTestServer) {
            return super.getHeaders();
        } else {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Accept-Encoding", "deflate");
            headers.put("Host", "movie-api.example");
            return headers;
        }
    }

    /**
     * Builds a fresh map on each call with OS name and version, app version, device model, IP,
     * channel and source values. aid, token and uid are added only when non-empty, so empty values
     * are left out rather than sent as blank parameters.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("os_n", "Android");
        params.put("os_v", Build.VERSION.RELEASE);
        params.put("v", AppConfig.appVersionName);
        params.put("d_n", AppConfig.deviceModel);
        params.put("ip", MovieUtils.getIpAddress());
        params.put("wm", MovieUtils.getWmChannel());
        params.put("from",MovieUtils.getFromChannel());
        String aid = MovieUtils.getAid();
        if (!TextUtils.isEmpty(aid)) {
            params.put("aid", aid);
        }
        if (!TextUtils.isEmpty(AppConfig.accessToken)) {
            params.put("token", AppConfig.accessToken);
        }
        if (!TextUtils.isEmpty(AppConfig.uid)) {
            params.put("uid", AppConfig.uid);
        }
        return params;
    }

    public void addToRequestQueue() {
        mRequestManager.addRequest(this);
    }

    public void addToRequestQueue(String contextName) {
        mRequestManager.addRequest(this, contextName);
    }
}
