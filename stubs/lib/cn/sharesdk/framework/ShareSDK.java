/*
 * Stand-in for the ShareSDK entry class (cn.sharesdk.framework.ShareSDK), an outside sharing service
 * that cannot be had here. It keeps the platform settings it is given and hands out platforms that
 * record each share in `shares` and report it as completed. Only the members the app calls.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    /** Every share made, in order: which platform got what. */
    public static final List<Platform> shares = new ArrayList<Platform>();
    static final Map<String, HashMap<String, Object>> devInfo = new HashMap<String, HashMap<String, Object>>();
    static Context context;

    public static void initSDK(Context ctx, String appKey) {
        context = ctx;
    }

    public static void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfo.put(name, info);
    }

    public static Platform getPlatform(String name) {
        return context == null ? null : new Platform(name);
    }
}
