/*
 * Stand-in for ShareSDK's result callback (cn.sharesdk.framework.PlatformActionListener), part of the
 * outside sharing service; see ShareSDK.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
