/*
 * Settings screen. onCreate shows the combined cache size, sets both toggles from AppConfig and,
 * when an access token exists, asks the server for the push setting, and onClick then dispatches
 * every tap by view id. Server calls go through request objects queued under a string tag, with
 * package listener classes given for replies and errors. pushEnabled and pushToggle are
 * package-visible, and access$4000 forwards to the private showUpdateResult for other package
 * classes.
 */
package com.weibo.app.movie.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.request.MovieIsAllowPushRequest;
import com.weibo.app.movie.request.MovieSetPushRequest;
import com.weibo.app.movie.request.MovieUpdateVersionRequest;
import com.weibo.app.movie.response.MovieUpdateVersionResult;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.settings)
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_button)
    private ImageView backButton;

    @InjectView(R.id.cache_size_text)
    private TextView cacheSizeText;

    @InjectView(R.id.clear_cache_layout)
    private RelativeLayout clearCacheLayout;

    @InjectView(R.id.feedback_layout)
    private RelativeLayout feedbackLayout;

    @InjectView(R.id.rate_layout)
    private RelativeLayout rateLayout;

    @InjectView(R.id.update_layout)
    private RelativeLayout updateLayout;

    @InjectView(R.id.about_layout)
    private RelativeLayout aboutLayout;

    @InjectView(R.id.logout_button)
    private Button logoutButton;

    @InjectView(R.id.push_msg_toggle)
    ToggleButton pushToggle;

    @InjectView(R.id.movie_notify_toggle)
    private ToggleButton notifyToggle;


    /**
     * Progress dialog for cache clearing; it is set in onClick and dismissed by clearCache.
     */
    private AlertDialog cacheDialog;
    private boolean notifyEnabled;
    /**
     * Last known push setting; togglePush requests its opposite.
     */
    boolean pushEnabled;

    /**
     * Package-visible static entry that forwards to the private showUpdateResult.
     */
    static void access$4000(SettingsActivity activity, MovieUpdateVersionResult.new_version newVersion) {
        activity.showUpdateResult(newVersion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the directory sizes on the calling thread before the screen shows.
        refreshCacheSize();

        notifyEnabled = AppConfig.isCalMode();
        notifyToggle.setChecked(notifyEnabled);

        pushEnabled = AppConfig.isAllowPush();
        pushToggle.setChecked(pushEnabled);
        // Without a token, the toggle keeps the stored AppConfig value and no request is sent.
        if (AppConfig.hasAccessToken()) {
            queryPushPermission();
        }

        aboutLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pushToggle.setOnClickListener(this);
        notifyToggle.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Evaluated again on every resume, so the button reflects a login or logout made on
        // another screen.
        logoutButton.setVisibility(AppConfig.hasAccessToken() ? View.VISIBLE : View.GONE);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.back_button:
            finish();
            break;
        case R.id.push_msg_toggle:
            togglePush();
            break;
        case R.id.movie_notify_toggle:
            // Stored locally only, with no server request.
            AppConfig.setCalMode(notifyToggle.isChecked());
            break;
        case R.id.clear_cache_layout:
            // clearCache dismisses this dialog, so it must be assigned before the call.
            cacheDialog = new AlertDialog.Builder(this).setTitle("正在清理缓存")
                      .setMessage("请稍后").show();
            clearCache();
            break;
        case R.id.about_layout:
            startActivity(new Intent(this, AboutActivity.class));
            break;
        case R.id.feedback_layout:
            ShareManager.runAfterLogin(context, new ShareFeedbackRunnable(this));
            break;
        case R.id.rate_layout:
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app handles the market: scheme on this device.
            }
            break;

        case R.id.update_layout:
            checkUpdate();
            break;
        case R.id.logout_button:
            confirmExit();
            break;
        }
    }

    /**
     * Replies go to PushSettingListener and failures to SettingsErrorListener; "isallowpush" is
     * the tag the request is queued under.
     */
    private void queryPushPermission() {
        MovieIsAllowPushRequest request = new MovieIsAllowPushRequest(new PushSettingListener(this),
                new SettingsErrorListener(this));
        request.addToRequestQueue("isallowpush");
    }

    private void togglePush() {
        // Sends !pushEnabled rather than the toggle's checked state, which ToggleButton has
        // already flipped before onClick runs.
        MovieSetPushRequest request = new MovieSetPushRequest(!pushEnabled, new TogglePushListener(this),
                new SettingsErrorListener2(this));

        request.addToRequestQueue("setpush");
    }

    private void refreshCacheSize() {
        // Measured with the application context, so the sizes do not depend on this activity.
        String cacheSize = CacheUtil.getCacheSizeText(MovieApplication.getAppContext().getApplicationContext());
        cacheSizeText.setText(cacheSize);
    }

    private void clearCache() {
        // Deletion and the new size reading run synchronously, so the dialog shown in onClick is
        // dismissed within the same call.
        final Context c = MovieApplication.getAppContext().getApplicationContext();
        CacheUtil.clearAllCache(c);
        cacheDialog.dismiss();
        MovieUtils.showToast("缓存清理完毕");

        // Measured again after clearing; the external cache counts as 0 if storage is not mounted.
        cacheSizeText.setText(CacheUtil.getCacheSizeText(c));
    }

    private void checkUpdate() {
        MovieUpdateVersionRequest request = new MovieUpdateVersionRequest(new UpdateVersionListener(this),
                new SettingsErrorListener3(this));
        request.addToRequestQueue("updateVersion");
    }

    /**
     * No new_version means the app is up to date. Otherwise the dialog offers the download page.
     */
    private void showUpdateResult(final MovieUpdateVersionResult.new_version newVersion) {
        // A null result and an empty URL both count as up to date.
        if (newVersion == null || TextUtils.isEmpty(newVersion.url)) {
            MovieUtils.showToast("已是最新版本");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(newVersion.title);
        builder.setMessage(newVersion.desc);
        builder.setNegativeButton(newVersion.cancel_button_title, new DismissDialogListener(this));
        // newVersion is final so the anonymous listener can capture it and open its url in a
        // viewer.
        builder.setPositiveButton(newVersion.update_button_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newVersion.url)));
            }
        });
        builder.create().show();
    }

    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出？！");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        // Logout itself is left to LogoutClickListener on the positive button.
        builder.setPositiveButton("确定", new LogoutClickListener(this));
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_rigth_in, R.anim.push_rigth_out);
    }

}
