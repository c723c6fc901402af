/*
 * Stand-in for an obfuscated request-handle name (HttpHandler<T>) of the HTTP helper library:
 * a() cancels the request.
 */
package com.a.a.d;

public class c<T> {
    private volatile boolean cancelled;

    /** cancel */
    public void a() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
