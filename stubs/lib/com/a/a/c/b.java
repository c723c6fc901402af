/*
 * Stand-in for an obfuscated HTTP-exception name (HttpException) of the HTTP helper library.
 */
package com.a.a.c;

public class b extends Exception {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
