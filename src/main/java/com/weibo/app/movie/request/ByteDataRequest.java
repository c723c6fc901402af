/*
 * A Volley request that hands the raw response body bytes to the listener without any parsing.
 */
package com.weibo.app.movie.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class ByteDataRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;

    public ByteDataRequest(int method, String url,
            Response.Listener<byte[]> listener, Response.ErrorListener errorListener){
            super(method, url, errorListener);
            // Caching is switched on explicitly, so the response's cache headers decide whether a
            // cached copy can be reused.
            setShouldCache(true);
            mListener=listener;
    }

    @Override
    protected void deliverResponse(byte[] arg0) {
        mListener.onResponse(arg0);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // parseCacheHeaders builds the cache entry from the response headers; the data array is
        // passed through unchanged.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
