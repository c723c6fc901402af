/*
 * Stand-in for an obfuscated download-callback name of the HTTP helper library the app was
 * built with (RequestCallBack<T>): a(response) on success, a(error, message) on failure, both on
 * the main thread.
 */
package com.a.a.d.a;

public abstract class d<T> {

    public abstract void a(com.a.a.d.h<T> response);

    public abstract void a(com.a.a.c.b error, String message);
}
