/*
 * ClearButtonFocusListener forwards each focus change here after refreshing the button.
 */
package com.weibo.app.movie.view;

import android.view.View;

public interface OnFocusStateListener {
    void onFocusStateChanged(View view, boolean focused);
}
