/*
 * Splash screen that shows a startup advertisement and then moves on to the main screen. The ad
 * comes from the launching intent, and its picture URL is saved in preferences. Picture files sit
 * under files/advertisement, each named by the MD5 of its URL. onCreate starts an AdLoadTask and
 * posts message 10001 to an AdvertiseHandler after 3000 ms. A tap on the image follows the ad's
 * redirect link, and a return under request code 10009 continues to the main screen. The static
 * helpers let callers download and check the current and next ad pictures.
 */
package com.weibo.app.movie.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.download.core.FileDownloader;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.FileUtils;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.web.InnerBrowserActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_0001)
public class AdvertiseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ad read from the extra_intent_ad extra. It stays null when none was passed, and then taps do
     * nothing.
     */
    AppStartupResult.Advertisement ad;
    @InjectView(R.id.splash_ad_image)
    ImageView adImage;
    /**
     * Picture URL to show. It starts from sp_ad_cur_url and is replaced by the intent ad's URL
     * when the two differ.
     */
    private String adUrl = "";
    private String adDirPath = "";
    File cachedFile;
    /**
     * Receives message 10001 three seconds after creation. onClick and onDestroy remove pending
     * messages so the message cannot act after a tap or destruction.
     */
    Handler handler = new AdvertiseHandler(this);
    /**
     * Finishing here keeps Back from returning to the splash.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadAd runs first so that ad and adUrl are set before any tap reaches onClick.
        loadAd();
        adImage.setOnClickListener(this);
        new AdLoadTask(this).execute(new Void[0]);
        handler.sendEmptyMessageDelayed(10001, 3000l);
    }

    /**
     * Picks the picture URL, starting from the saved one. If the intent's ad has a different
     * pic_url, that URL is saved and adopted. For example, saved "a.jpg" with intent ad "b.jpg"
     * leaves adUrl and the preference as "b.jpg".
     */
    private void loadAd() {
        this.adUrl = SettingsPrefs.getString("sp_ad_cur_url", "");
        this.adDirPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + "advertisement";
        if (getIntent().getExtras() != null)
            ad = (AppStartupResult.Advertisement) getIntent().getExtras().getSerializable("extra_intent_ad");
        if (ad != null) {
            // ad.current is read without a check, so a passed ad must carry a current entry.
            String ads = ad.current.pic_url;
            if (!adUrl.equals(ads)) {
                SettingsPrefs.putString("sp_ad_cur_url", ad.current.pic_url);
                adUrl = ads;
            }
        }
    }

    // Returns the cached image file of the current ad, or null if it is not cached.
     final File findCachedAdFile() {
        File[] files = FileUtils.listOrCreateDir(adDirPath);
        // An empty directory or an empty URL returns null before any hashing.
        if (files.length == 0 || TextUtils.isEmpty(adUrl))
            return null;
        // downloadAd writes files under the same MD5 name, so a match means the current picture is
        // on disk.
        String fileName = MovieUtils.md5(adUrl);
        for (int i = 0; i < files.length; i++)
            if (fileName.equals(files[i].getName()))
                return files[i];
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave the splash by pressing it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Downloads url into path/md5(url) through FileDownloader, reporting to ImageDownloadCallback
     * with the given handler, which may be null. It returns true once download is called. An empty
     * url downloads nothing and returns false.
     */
    private static boolean downloadAd(String url, String path, Handler handler) {
        if (!TextUtils.isEmpty(url)) {
            String fileName = path + "/" + MovieUtils.md5(url);
            FileDownloader converter = new FileDownloader();
            ImageDownloadCallback callback = new ImageDownloadCallback(handler);
            converter.download(url, fileName, callback);
            return true;
        }
        return false;
    }

    /**
     * Trims the ad folder, then fetches what is missing. When more than two files exist, it
     * deletes every file not named by either URL's hash. For example, files a, b and stale c lose
     * c, but two stale files stay until a third appears. It returns true only when it starts
     * downloading the current picture.
     */
    public static boolean cacheAd(Context context, String curr, String next, Handler handler) {
        String fileName = MovieUtils.md5(curr);
        String fileName1 = MovieUtils.md5(next);
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/advertisement";
        File[] files = FileUtils.listOrCreateDir(path);
        if (files.length > 2) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (!fileName.equals(file.getName()) && !fileName1.equals(file.getName()))
                    file.delete();
            }
        }
        // A missing current picture takes priority. In that case the next picture waits for a
        // later call.
        if (!FileUtils.hasChildFile(path, fileName))
            return downloadAd(curr, path, handler);
        if (!FileUtils.hasChildFile(path, fileName1)) {
            downloadAd(next, path, null);
            return false;
        }
        return false;
    }

    /**
     * True only when currentUrl is non-empty and a file named by its MD5 exists in the ad folder.
     */
    public static boolean isAdCached(Context context, String currentUrl) {
        if (TextUtils.isEmpty(currentUrl))
            return false;
        String fileName = MovieUtils.md5(currentUrl);
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/advertisement";
        return FileUtils.hasChildFile(path, fileName);
    }


     @Override
     public void onClick(View view) {
        // Without an ad or a redirect link, a tap does nothing and the 3-second message stays
        // pending.
        if (ad == null || TextUtils.isEmpty(ad.current.redirect_url))
            return;
        // Removing 10001 stops the timer from moving on while the redirect target is open.
        handler.removeMessages(10001);
        switch (view.getId()) {
            case R.id.splash_ad_image: {
                // If nothing could be opened, go straight to the main screen. Otherwise report the
                // click and wait for request code 10009.
                if (!handleRedirect())
                    goToMain();
                else
                    ActionReporter.reportActionWithParam("app_open_ad_click", "30000170");
            }
        }
    }

    final boolean handleRedirect() {
        if (ad == null || TextUtils.isEmpty(ad.current.redirect_url))
            return false;
        // The sp_ad_<id> flag is set before the open is tried, so it is stored even when opening
        // fails.
        SettingsPrefs.putBoolean("sp_ad_" + ad.current.id, true);
        String url = ad.current.redirect_url;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            if ("movieapp".equals(uri.getScheme()))
                if ("browser".equals(uri.getHost())) {
                    SchemeMap schemeMap = parseScheme(url);
                    if (schemeMap != null)
                        try {
                            // Any exception while reading or decoding the url parameter returns
                            // false, and the splash falls back to the main screen.
                            url = URLDecoder.decode(schemeMap.getParamsMap().get("url"), "utf8");
                            openInBrowser(url);
                            return true;
                        } catch (UnsupportedEncodingException e) {
                            return false;
                        } catch (Exception exception) {
                            return false;
                        }
                    return false;
                } else
                    try {
                        startActivityForResult(new Intent("android.intent.action.VIEW", uri), 10009);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        return false;
                    }
            if (!url.startsWith("mailto:") && !url.startsWith("geo:") &&
                    !url.startsWith("tel:") && !url.startsWith("sinaweibo:")) {
                openInBrowser(url);
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Opens InnerBrowserActivity on url with usedefaultagent set to false, under request code
     * 10009.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent(this, InnerBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("usedefaultagent", false);
        startActivityForResult(intent, 10009);
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Every launch in this class uses 10009, so any return from those screens leads to the
        // main screen.
        switch (requestCode) {
            case 10009:
                goToMain();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message keeps the delayed 10001 from reaching a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
