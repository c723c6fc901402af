/*
 * Screen for the fund page that starts the fund browser once and then hands over to the main
 * screen. onCreate reads the api_response extra, wires the fund button to
 * MovieFundLoginClickListener, and starts MovieFundDelayTask on a new thread with the start time.
 * onTimeout and any other caller reach startFlow, where the started flag lets only the first one
 * through. Whatever the browser returns, onActivityResult moves on to MainActivity.
 */
package com.weibo.app.movie.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.sso.WeiboLoginLauncher;

public class MovieFundActivity extends Activity {

    private static final String TAG = "MovieFundActivity";
    /**
     * Set once under the activity lock. Every later startFlow call returns at once.
     */
    private boolean started = false;
    /**
     * Copy of the launching intent's api_response extra; false when the extra is absent.
     */
    private boolean apiResponse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_0010);
        if (getIntent() != null) {
            apiResponse = getIntent().getBooleanExtra("api_response", false);
        }
        Button button = (Button) findViewById(R.id.button_movie_fund);
        if (button != null) {
            button.setOnClickListener(new MovieFundLoginClickListener(this));
        }
        long startTimeMillis = System.currentTimeMillis();
        new Thread(new MovieFundDelayTask(this, startTimeMillis)).start();
    }

    protected void onTimeout() {
        Log.d(TAG, "onTime");
        startFlow(false);
    }

    /**
     * The check-and-set is synchronized, so two callers on different threads cannot both start the
     * flow. With login true, a saved access token opens the browser at once; without one, Weibo
     * login runs first with MovieFundLoginCallback. With login false, the browser opens directly.
     */
    final void startFlow(boolean login) {
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
        }

        Log.d(TAG, "start " + login);
        if (login) {
            if (AppConfig.hasAccessToken()) {
                Log.d(TAG, "login browser");
                this.openBrowser();
            } else {
                WeiboLoginLauncher.withContext(this).startLogin(new MovieFundLoginCallback(this));
            }
        } else {
            Log.d(TAG, "start the activity");
            this.openBrowser();
        }
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    final void openBrowser() {
        Intent browserIntent = new Intent(this, MovieFundBrowserActivity.class);
        // Request code 1 brings control back to onActivityResult when the fund browser closes.
        startActivityForResult(browserIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored, so any returning activity leads to the main
        // screen.
        goToMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen can only be left through the flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
