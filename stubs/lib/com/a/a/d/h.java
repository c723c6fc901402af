/*
 * Stand-in for an obfuscated response-info name (ResponseInfo<T>) of the HTTP helper library:
 * holds the result of a finished request.
 */
package com.a.a.d;

public class h<T> {
    public final T result;

    public h(T result) {
        this.result = result;
    }
}
