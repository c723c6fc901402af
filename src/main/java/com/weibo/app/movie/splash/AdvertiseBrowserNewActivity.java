/*
 * Inner browser that closes and calls MovieUtils.restoreMainActivity when a ticket flow finishes.
 * When a new intent arrives, it decodes the url parameter from the intent's scheme data and loads
 * it into the web fragment already on screen, instead of opening another screen.
 */
package com.weibo.app.movie.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.R;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.web.InnerBrowserActivity;
import com.weibo.app.movie.web.MovieWebFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.util.TextUtils;

public class AdvertiseBrowserNewActivity extends InnerBrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTicketFinished() {
        finish();
        MovieUtils.restoreMainActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = null;
        if (intent != null) {
            // getData() is called without a check, so any new intent must carry data.
            SchemeMap schemeMap = parseScheme(intent.getData().toString());
            MovieLog.info("AdvertiseBrowserNewActivity", "参数为：" + schemeMap);
            if (schemeMap != null) {
                try {
                    url = URLDecoder.decode(schemeMap.getParamsMap().get("url"), "utf8");
                } catch (UnsupportedEncodingException e) {
                } catch (Exception e) {
                }
            }
        }

        // A missing or undecodable url leaves url null and the page unchanged. The page is only
        // replaced when R.id.content holds an attached MovieWebFragment.
        if (!TextUtils.isEmpty(url)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment != null && !fragment.isDetached() && fragment instanceof MovieWebFragment) {
                ((MovieWebFragment) fragment).loadUrl(url);
            }
        }
    }
}
