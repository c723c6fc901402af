/*
 * Volley error carrying a numeric API error code alongside its message; only classes in this
 * package can construct it.
 */
package com.weibo.app.movie.base.net;

import com.android.volley.VolleyError;

/**
 * 通用错误
 */
public class ApiError extends VolleyError {
    public int errorCode;

    ApiError(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

}
