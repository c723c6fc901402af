/*
 * Callback for named events with a Bundle, invoked by ListenerRegistry.dispatchEvent.
 */
package com.weibo.app.movie.util;

import android.os.Bundle;

public interface BundleEventListener
{
    void onEvent2(String event, Bundle data);
}
