/*
 * Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform), part of the outside sharing
 * service; see ShareSDK. share() records the parameters and reports a completed share.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private ShareParams params;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ShareParams getShareParams() {
        return params;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only records the parameters and at once calls onComplete with an empty map,
     * contacting no platform; ShareSDK performs the share and reports its outcome later.
     */
    public void share(ShareParams params) {
        this.params = params;
        ShareSDK.shares.add(this);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What is shared: the fields the app sets. */
    public static class ShareParams {
        public String title, text, titleUrl, site, siteUrl, url, imagePath, imageUrl, extInfo;
        public int shareType;

        public void setTitle(String title) { this.title = title; }

        public void setText(String text) { this.text = text; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public void setSite(String site) { this.site = site; }

        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

        public void setShareType(int shareType) { this.shareType = shareType; }

        public void setUrl(String url) { this.url = url; }

        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    }
}
