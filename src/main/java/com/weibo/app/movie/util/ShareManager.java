/*
 * Shares content to social, SMS and mail channels through ShareSDK and gates actions on a login
 * token. shareContent is the entry point. It stores the context, initializes the SDK and platform
 * settings, deletes the image cached by the previous share, reports a share event, then builds
 * ShareParams and hands them to the matching platform. Results return through ShareListener as
 * messages to the static handler. appContext and shareImagePath are static state shared across
 * calls.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.sso.WeiboLoginLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareManager {
    /**
     * Receives result messages from ShareListener and Runnables from LoginRunnableCallback.
     */
    final static Handler handler = new ShareHandler();
    /**
     * Set only by shareContent. ShareHandler, saveBitmapToCache, buildShareParams and doShare read
     * it, so they rely on a share having started.
     */
    static Context appContext;
    /**
     * Path of the temp image written by the last share. It is deleted and cleared at the start of
     * the next shareContent, and is null or "" when there is none.
     */
    private static String shareImagePath;

    /**
     * A null context does nothing, even with a token. With a token the runnable runs at once on
     * the caller's thread. Otherwise login starts, and the runnable runs only on login success,
     * posted to the handler.
     */
    public static void runAfterLogin(Context context, Runnable runnable) {
        if (context != null) {
            if (AppConfig.hasAccessToken()) {
                runnable.run();
                return;
            }

            WeiboLoginLauncher.withContext(context).startLogin(new LoginRunnableCallback(runnable));
        }
    }

    /**
     * Starts login with a callback that does nothing, then rereads the token straight away. A
     * login that completes later is therefore not reflected in this return value.
     */
    public static boolean checkLogin(Context context) {
        boolean hasAccessToken = true;
        if (!AppConfig.hasAccessToken()) {
            if (context != null) {
                WeiboLoginLauncher.withContext(context).startLogin(new NoopSsoCallback());
            }

            hasAccessToken = AppConfig.hasAccessToken();
        }

        return hasAccessToken;
    }

    /**
     * Both chat channels get one settings map and both remaining channels get another. This runs
     * on every shareContent.
     */
    public static void initPlatformDevInfo() {

        HashMap<String, Object> wechatMap = new HashMap<String, Object>();
        wechatMap.put("BypassApproval", false);
        wechatMap.put("AppId", "YOUR_WECHAT_APP_ID");
        wechatMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        wechatMap.put("ShareByAppClient", "true");
        wechatMap.put("Enable", "true");

        ShareSDK.setPlatformDevInfo("Wechat", wechatMap);
        ShareSDK.setPlatformDevInfo("WechatMoments", wechatMap);

        HashMap<String, Object> qqMap = new HashMap<String, Object>();
        qqMap.put("BypassApproval", false);
        qqMap.put("AppId", "YOUR_QQ_APP_ID");
        qqMap.put("AppKey", "YOUR_QQ_APP_KEY");
        qqMap.put("ShareByAppClient", "true");
        qqMap.put("Enable", "true");

        ShareSDK.setPlatformDevInfo("QZone", qqMap);
        ShareSDK.setPlatformDevInfo("QQ", qqMap);
    }

    /**
     * Maps the content type to an event id and sub-target; unlisted types send empty strings. Long
     * and short reviews share one id and differ only in sub-target, "1" versus "0". pagelist_film
     * reuses page's id.
     */
    static void reportShare(String action, ShareTarget channel, ShareSource contentType) {
        String eventId = "";
        String subTarget = "";
        switch (contentType) {
            case long_review:
                eventId = "30000072";
                subTarget = "1";
                break;
            case short_review:
                eventId = "30000072";
                subTarget = "0";
                break;
            case creator_weibo:
                eventId = "30000043";
                break;
            case page:
                eventId = "30000039";
                break;
            case pagelist:
                eventId = "30000160";
                break;
            case pagelist_film:
                eventId = "30000039";
                break;
            case calendar:
                eventId = "30000113";
                break;
            default:
                break;
        }

        ActionReporter.reportActionWithParams(action, eventId, channel.toString(), subTarget);
    }

    /**
     * Returns the absolute path of a JPEG written at quality 100 to the external cache. A null
     * bitmap, no cache dir or an IOException gives "". The bitmap is recycled only on the failure
     * path.
     */
    private static String saveBitmapToCache(Bitmap bm) {
        if (bm != null) {
            File cacheDir = appContext.getExternalCacheDir();
            if (cacheDir == null) {
                return "";
            }
            FileOutputStream stream = null;
            try {
                // createTempFile gives each share a unique file, so a new share never overwrites
                // the image still in use.
                File file = File.createTempFile("movie_", ".jpg", cacheDir);
                stream = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                bm.recycle();
            }
        }
        return "";
    }

    /**
     * Picks the share type from the first present field: URL, then scheme, then pictures, else
     * text. Title and text are always set.
     */
    private static Platform.ShareParams buildShareParams(final ShareTarget channel, final ShareSource contentType, final ShareInfoResponse.ShareInfo shareInfo, String picPath) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareInfo.share_title);
        shareParams.setText(shareInfo.share_text);

        // Only the two QQ channels also get the title URL, the app name as site and the site URL.
        if (channel == ShareTarget.qq || channel == ShareTarget.qqzone) {
            shareParams.setTitleUrl(shareInfo.share_url);
            shareParams.setSite(appContext.getString(R.string.app_name));
            shareParams.setSiteUrl(shareInfo.share_url);
        }

        if (shareInfo.share_url != null && !shareInfo.share_url.isEmpty()) {
            // web page share
            shareParams.setShareType(4);
            shareParams.setUrl(shareInfo.share_url);
            // A local picture is used only if the path is non-empty and the file exists. Otherwise
            // share_pic.get(0) is read unchecked, so share_pic must then be non-empty.
            if (picPath != null && !picPath.isEmpty() && new File(picPath).exists()) {
                // This original path stays in effect unless the cropped copy below saves
                // successfully.
                shareParams.setImagePath(picPath);
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                if (bitmap != null) {
                    // crop the picture to a centered square thumbnail
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int size = width > height ? height : width;
                    // Only landscape images are centered. For 800x600, size is 600 and axis is
                    // 100, keeping columns 100 to 699. A 600x800 image keeps its top 600x600
                    // square.
                    int axis = width > height ? (width - height) / 2 : 0;
                    shareImagePath = saveBitmapToCache(Bitmap.createBitmap(bitmap, axis, 0, size, size, null, false));
                    if (!shareImagePath.isEmpty()) {
                        // For qqzone the cached path goes in as image URL, leaving image path set
                        // to the original picture.
                        if (channel == ShareTarget.qqzone)
                            shareParams.setImageUrl(shareImagePath);
                        else
                            shareParams.setImagePath(shareImagePath);
                    }
                    // The decoded original is recycled after cropping; the cropped bitmap went to
                    // saveBitmapToCache.
                    bitmap.recycle();
                }
            } else
                shareParams.setImageUrl(shareInfo.share_pic.get(0).content);
        } else if (shareInfo.share_scheme != null && !shareInfo.share_scheme.isEmpty()) {
            // app share
            shareParams.setShareType(7);
            if (picPath != null && !picPath.isEmpty() && new File(picPath).exists())
                shareParams.setImagePath(picPath);
            else
                shareParams.setImageUrl(shareInfo.share_pic.get(0).content);
            // The scheme travels as ext info for the receiving app.
            shareParams.setExtInfo(shareInfo.share_scheme);
        } else if (shareInfo.share_pic != null && !shareInfo.share_pic.isEmpty()) {
            // image share
            shareParams.setShareType(2);
            if (picPath != null && !picPath.isEmpty() && new File(picPath).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                // If decoding returns null, saveBitmapToCache gives "" and no image is set for
                // this share.
                shareImagePath = saveBitmapToCache(bitmap);
                if (!shareImagePath.isEmpty())
                    shareParams.setImagePath(shareImagePath);
            } else
                shareParams.setImageUrl(shareInfo.share_pic.get(0).content);
        } else
            // text share
            shareParams.setShareType(1);

        return shareParams;
    }

    /**
     * Channels without a mapping leave platform null. That shows the failure toast with no
     * listener, so no "share_failure" is reported, though "share" already was.
     */
    private static void doShare(final ShareTarget channel, final ShareSource contentType,
                                Platform.ShareParams params) {
        Platform platform = null;
        switch (channel) {
            case weixin:
                platform = ShareSDK.getPlatform("Wechat");
                break;
            case weixin_timeline:
                platform = ShareSDK.getPlatform("WechatMoments");
                break;
            case qq:
                platform = ShareSDK.getPlatform("QQ");
                break;
            case qqzone:
                platform = ShareSDK.getPlatform("QZone");
                break;
            case short_message:
                platform = ShareSDK.getPlatform("ShortMessage");
                break;
            case mail:
                platform = ShareSDK.getPlatform("Email");
                break;
            default:
        }


        if (platform != null) {
            // The listener must be attached before share() so the outcome reaches ShareListener.
            platform.setPlatformActionListener(new ShareListener(channel, contentType));
            platform.share(params);
        } else
            MovieUtils.showToast(appContext.getString(R.string.share_failed));
    }

    /**
     * A null context does nothing. The SDK gets the application context, while appContext keeps
     * the context passed in. The old image is deleted before buildShareParams, which may overwrite
     * shareImagePath.
     */
    public static void shareContent(Context context, final ShareTarget channel,
                                    final ShareSource contentType, final ShareInfoResponse.ShareInfo shareInfo, String picPath) {
        if (context != null) {
            appContext = context;
            ShareSDK.initSDK(context.getApplicationContext(), "YOUR_SHARESDK_APP_KEY");
            initPlatformDevInfo();

            // delete the image cached by the previous share
            if (shareImagePath != null && !shareImagePath.isEmpty()) {
                File file = new File(shareImagePath);
                if (file != null && file.exists()) {
                    file.delete();
                }
                shareImagePath = "";
            }

            // The share is reported before its outcome is known; failures and cancels are reported
            // afterwards by ShareListener.
            reportShare("share", channel, contentType);
            Platform.ShareParams params = buildShareParams(channel, contentType, shareInfo, picPath);
            doShare(channel, contentType, params);
        }
    }
}
