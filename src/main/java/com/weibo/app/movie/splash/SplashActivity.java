/*
 * Shows the launch screen while startup work runs, then chooses and opens the next screen.
 * onCreate starts the push service, decides whether the guide is due, sends the startup request
 * and posts message 100 to SplashHandler after the remaining delay. handleStartupResult keeps the
 * first server result, saves its ad fields to preferences and caches the ad image.
 * launchNextScreen falls back to those saved fields when no result has arrived. SplashHandler
 * reads showGuide and adState to decide when launchNextScreen runs.
 */
package com.weibo.app.movie.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.push.LocalPushConfig;
import com.weibo.app.movie.push.PushRegistrar;
import com.weibo.app.movie.push.PushService;
import com.weibo.app.movie.request.AppStartupRequest;
import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;

public class SplashActivity extends Activity {


    /* guide */
    boolean showGuide = false;
    /**
     * True when the installed version code is higher than the stored one. It is used only to force
     * showGuide on.
     */
    private boolean versionChanged = false;

    /* start up */
    private AppStartupResult startupResult;

    /* delay */
    protected int delayMillis;

    /* ad */
    int adState = 0;

    /**
     * Handles message 100, the end of the splash delay, and message 101, the one
     * ImageDownloadCallback sends. It shares adState with this activity: 0 at first, 1 while an ad
     * with a redirect URL is pending, -1 once one of the awaited events has come in, and -2 once
     * launchNextScreen has been called.
     */
    Handler handler = new SplashHandler(this);


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // When the instance is recreated with showGuide saved as true, all setup is skipped. The
        // flow continues when GuideActivity returns request 1000 to onActivityResult.
        if (bundle != null && bundle.getBoolean("isguide")) {
            return;
        }
        //在这里启动Service
        Intent intent = new Intent(this, PushService.class);
        startService(intent);
        PushRegistrar.getInstance().setGdid(SettingsPrefs.getGdid());
        // An instance that is not the root of its task closes at once, without sending the request
        // or the delayed message.
        if (!isTaskRoot()) {
            finish();
        } else {
            showGuide = SettingsPrefs.isFirstLaunch();
            versionChanged = AppConfig.appVersionCode > SettingsPrefs.getVersionInfo();
            // Either a first launch or a newer installed version shows the guide.
            if (this.showGuide || this.versionChanged) {
                this.showGuide = true;
            }

            // A successful response reaches handleStartupResult through StartupResponseListener.
            // StartupErrorListener does nothing, which leaves the saved values for
            // launchNextScreen.
            new AppStartupRequest("8", new StartupResponseListener(this),
                    new StartupErrorListener(this)).addToRequestQueue();
            EmotionUtils.init(getApplicationContext());

            // Keeps the splash up for at least 2500 ms after AppConfig.startTimeMillis. A start
            // 900 ms ago gives 1600 ms, and a start 3000 ms ago gives -500, which is clamped to 0.
            delayMillis = 2500 - (int) (System.currentTimeMillis() - AppConfig.startTimeMillis);
            if (delayMillis < 0) {
                delayMillis = 0;
            }
            handler.sendEmptyMessageDelayed(100, delayMillis);
        }
    }

    /**
     * A null result means "use what is known": the stored result, or one rebuilt from preferences
     * saved by an earlier launch. A non-null result is saved to preferences for the next launch
     * and applied.
     */
    protected void handleStartupResult(AppStartupResult result) {
        if (result == null) {
            if (this.startupResult == null) {
                boolean activityOn = SettingsPrefs.getBoolean("sp_activity_on", false);
                String adId = SettingsPrefs.getString("sp_ad_cur_id", "");
                String adPicUrl = SettingsPrefs.getString("sp_ad_cur_url", "");
                String adRedirectUrl = SettingsPrefs.getString("sp_ad_cur_redirect_url", "");
                int adAutoRedirect = SettingsPrefs.getInt("sp_ad_cur_url_auto", 0);

                this.startupResult = new AppStartupResult();
                this.startupResult.activity_on = activityOn;
                this.startupResult.ad.current.id = adId;
                this.startupResult.ad.current.pic_url = adPicUrl;
                this.startupResult.ad.current.redirect_url = adRedirectUrl;
                this.startupResult.ad.current.auto_redirect = adAutoRedirect;

                this.startupResult.function_switch = new AppStartupResult.MoviePost();
                this.startupResult.function_switch.dialogue = SettingsPrefs.getOpenMoviePost();
            }
        } else {
            if (this.startupResult == null) {
                // Only the first result is kept for navigation. Later results are still saved and
                // applied below.
                this.startupResult = result;
            }

            SettingsPrefs.putBoolean("sp_activity_on", result.activity_on);
            SettingsPrefs.putString("sp_ad_cur_id", result.ad.current.id);
            SettingsPrefs.putString("sp_ad_cur_url", result.ad.current.pic_url);
            SettingsPrefs.putString("sp_ad_cur_redirect_url", result.ad.current.redirect_url);
            SettingsPrefs.putInt("sp_ad_cur_url_auto", result.ad.current.auto_redirect);
            SettingsPrefs.putInt("sp_ad_cur_url_auto", result.ad.current.auto_redirect);

            new LocalPushConfig().saveLocalPushConfig(result.local_push);
            AppConfig.setAbTest(result.abtest);
            AppConfig.setMovieNews(result.movie_news);
            if (result.function_switch != null) {
                AppConfig.setAbTestOverride(result.function_switch.dialogue);
            }

            try {
                // cacheAd receives the handler only while adState is 0. When it returns true and
                // the ad has a redirect URL, adState becomes 1, and SplashHandler waits up to 1500
                // ms longer for message 101.
                if (adState == 0) {
                    if (AdvertiseActivity.cacheAd(this, startupResult.ad.current.pic_url, startupResult.ad.prepare.pic_url, handler)) {
                        if (!TextUtils.isEmpty(startupResult.ad.current.redirect_url)) {
                            adState = 1;
                        }
                    }
                } else {
                    AdvertiseActivity.cacheAd(this, startupResult.ad.current.pic_url, startupResult.ad.prepare.pic_url, null);
                }
            } catch (Exception e) {
                MovieLog.debug("SplashActivity", e.getMessage());
            }
        }
    }

    protected void launchNextScreen() {
        Intent nextIntent = null;
        // Guarantees startupResult is non-null, rebuilt from preferences if no response came in
        // time.
        handleStartupResult(null);

        boolean adEmpty = TextUtils.isEmpty(startupResult.ad.current.id);

        // With the fund switched off, the main screen opens. Otherwise an empty ad id opens the
        // main screen and id "8" opens MovieFundActivity. Any other id shows the ad only when its
        // image is cached and, for ads with a redirect URL, the "sp_ad_" plus id preference is not
        // set. For example, id "12" with a redirect URL and sp_ad_12 true opens MainActivity.
        if (!startupResult.activity_on) {             //关闭电影基金
            nextIntent = createMainIntent();
        } else if (adEmpty || "8".equals(startupResult.ad.current.id)) {
            if (startupResult.activity_on && !adEmpty) {
                //每次启动电影基金
                nextIntent = createFundIntent(false);
            } else {
                //展示应用首页
                nextIntent = createMainIntent();
            }
        } else {
            if (TextUtils.isEmpty(startupResult.ad.current.redirect_url)) {
                if (AdvertiseActivity.isAdCached(this, startupResult.ad.current.pic_url)) {
                    nextIntent = createAdIntent();
                } else {
                    nextIntent = createMainIntent();
                }
            } else {
                if (SettingsPrefs.getBoolean("sp_ad_" + startupResult.ad.current.id, false)) {
                    nextIntent = createMainIntent();
                } else {
                    if (AdvertiseActivity.isAdCached(this, startupResult.ad.current.pic_url)) {
                        nextIntent = createAdIntent();
                    } else {
                        nextIntent = createMainIntent();
                    }
                }
            }
        }
        // Finishing right after starting the next screen removes the splash from the back stack.
        startActivity(nextIntent);
        finish();
    }

    private Intent createFundIntent(boolean isResources) {
        Intent intent = new Intent(SplashActivity.this,
                MovieFundActivity.class);
        // The only caller passes false.
        intent.putExtra("api_response", isResources);
        return intent;
    }

    private Intent createMainIntent() {
        return new Intent(this, MainActivity.class);
    }

    private Intent createAdIntent() {
        Intent adIntent = new Intent(this, AdvertiseActivity.class);
        // Passes the whole ad object, with both its current and prepare entries, to
        // AdvertiseActivity.
        adIntent.putExtra("extra_intent_ad", startupResult.ad);
        return adIntent;
    }


    @Override
    protected void onDestroy() {
        // Drops the window background drawable before the activity is destroyed.
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1000 is the GuideActivity started by SplashHandler. Its return continues on
            // to the next screen.
            case 1000:
                launchNextScreen();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be dismissed while it waits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Lets a recreated instance see that the guide was already started and skip setup in
        // onCreate.
        bundle.putBoolean("isguide", showGuide);
    }

}
