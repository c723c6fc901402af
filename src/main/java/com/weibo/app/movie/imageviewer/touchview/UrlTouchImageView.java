/*
 * Layout that shows one image, local or remote, in a zoomable TouchImageView. It adds a centered
 * placeholder, a progress bar and, for GIFs only, a lazily created ImageWebView stacked above.
 * setUrl picks the route by URL: GIFs go to the web view, remote images are fetched through the
 * small-URL loader or ImageLoaderManager, and local paths are decoded by a BitmapLoadTask.
 * showImage reveals the image, animating it or falling back to a fixed drawable, and tells the
 * loadedListener.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageSource;
import com.weibo.app.movie.selectPhotos.imageloader.PhotoUrlMap;

import org.apache.http.util.TextUtils;

public class UrlTouchImageView extends RelativeLayout {
    protected ProgressBar progressBar;
    protected Context context;
    protected TouchImageView touchImageView;
    protected ImageWebView webView;
    ImageView placeholderView;
    /**
     * Reset to null by loadGif. When it is null and nothing was loaded, showImage shows the
     * fallback drawable.
     */
    protected ImageSource imageInfo = null;
    protected ImageLoadedListener loadedListener = null;

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        this.initViews();
    }

    public UrlTouchImageView(Context context, boolean start) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public TouchImageView getTouchImageView() {
        return this.touchImageView;
    }

    protected void initViews() {

        // Added first so it draws beneath the placeholder and the progress bar.
        this.touchImageView = new TouchImageView(context);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        this.touchImageView.setLayoutParams(layoutParam);
        this.addView(this.touchImageView);
        // Hidden until showImage.
        this.touchImageView.setVisibility(View.GONE);

        this.placeholderView = new ImageView(context);
        layoutParam = new RelativeLayout.LayoutParams(100, 100);
        layoutParam.addRule(CENTER_IN_PARENT);
        this.placeholderView.setLayoutParams(layoutParam);
        this.addView(this.placeholderView);
        this.placeholderView.setVisibility(View.INVISIBLE);

        this.progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleLarge);
        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(CENTER_VERTICAL);
        this.progressBar.setLayoutParams(layoutParam);
        // Determinate with a maximum of 100, so whole percentages fill it directly.
        this.progressBar.setIndeterminate(false);
        this.progressBar.setMax(100);
        this.addView(this.progressBar);
    }

    void showImage(boolean loaded) {
        this.placeholderView.setVisibility(View.INVISIBLE);
        this.touchImageView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);

        // Either condition shows the result with a zoom-in from 20% to full size around the view's
        // center over 700 ms.
        if (this.imageInfo != null || loaded) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f,
                    1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(700L);
            this.touchImageView.startAnimation(scaleAnimation);
        } else {
            // nothing was loaded: show the fallback image centered
            this.touchImageView.setScaleType(ImageView.ScaleType.CENTER);
            this.touchImageView.setImageResource(0x7f020304);
        }

        // Called in both branches, so the listener may receive a null imageInfo.
        if (this.loadedListener != null) {
            this.loadedListener.onImageLoaded(this.imageInfo);
        }
    }

    public void setUrl(String url) {
        setUrl(url, 0);
    }

    public void setUrl(String url, int rotation) {
        // The check is case-insensitive, so "A.GIF" also takes the web-view route; rotation is
        // ignored for GIFs.
        if (url.toLowerCase().endsWith(".gif")) {
            loadGif(url);
        } else {
            // A web view left from an earlier GIF sits above the touch view, so it is cleared and
            // hidden.
            if (webView != null) {
                webView.clear();
                webView.setVisibility(View.GONE);
            }

            if (url.toLowerCase().startsWith("http")) {
                String small = PhotoUrlMap.getInstance().toSmallUrl(url);
                // Without a distinct small form, the full image is loaded directly. Otherwise the
                // small version is requested first through ImageManager's loader, with a
                // UrlImageListener holding the full URL.
                if (TextUtils.isEmpty(small) || url.equals(small)) {
                    loadRemoteImage(url);
                } else {
                    ImageManager.getInstance().getImageLoader().get(small, new UrlImageListener(this, url));
                }
            } else {
                // Rotation is used only on this local-path route.
                new BitmapLoadTask(this).execute(new LoadParams(url, rotation));
                this.touchImageView.setImageUrl(url);
                this.placeholderView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void loadGif(String url) {
        // The web view is built once and reused; later GIFs only stop its current load.
        if (this.webView == null) {
            this.webView = new ImageWebView(this.context);
            LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            this.webView.setLayoutParams(layoutParam);
            this.addView(this.webView);
        } else {
            this.webView.stopLoading();
        }

        this.imageInfo = null;
        // Remote GIFs are fetched into the disk cache through loadFile while the touch view gets
        // the small URL. Local GIFs load straight into the web view.
        if (url.toLowerCase().startsWith("http")) {
            touchImageView.setImageUrl(PhotoUrlMap.getInstance().toSmallUrl(url));
            ImageLoaderManager.getInstance(context).loadFile(url, new GifDownloadListener(this, url));
        } else {
            touchImageView.setImageUrl(url);
            webView.loadImage(url);
        }

        webView.setCallback(new ProgressListener2(this));
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the web view laid out at full size while the progress bar
        // shows.
        webView.setVisibility(View.INVISIBLE);
    }

    final void loadRemoteImage(String url) {
        new ImageLoadListener(this, url);
        ImageLoaderManager.getInstance(this.context).loadBitmap(url, new BitmapLoadListener(this, url));
        // The touch view records the small form, while the full URL is the one fetched.
        this.touchImageView.setImageUrl(PhotoUrlMap.getInstance().toSmallUrl(url));
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.touchImageView.setScaleType(scaleType);
    }

    public void setImageLoadedListener(
            ImageLoadedListener imageLoadedListener) {
        this.loadedListener = imageLoadedListener;
    }

    /**
     * Null before any load sets it, and after loadGif.
     */
    public ImageSource getImageInfo() {
        return this.imageInfo;
    }
}
