package com.weibo.app.movie;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * One server load shared by all who ask while it runs: fetch queues the listener and sends the
 * request unless one is already on its way; deliver keeps the result (null on failure) and hands
 * it to every queued listener.
 */
abstract class DataCache<T> {
    T data;
    private boolean loading;
    private final List<Response.Listener<T>> listeners = new ArrayList<Response.Listener<T>>();

    abstract GsonRequest<T> createRequest();

    void fetch(Response.Listener<T> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (!loading) {
            loading = true;
            createRequest().addToRequestQueue();
        }
    }

    void deliver(T result) {
        loading = false;
        data = result;
        List<Response.Listener<T>> waiting = new ArrayList<Response.Listener<T>>(listeners);
        listeners.clear();
        for (Response.Listener<T> listener : waiting) {
            listener.onResponse(result);
        }
    }

    void reset() {
        data = null;
    }
}
