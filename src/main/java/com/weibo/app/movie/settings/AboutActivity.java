/*
 * About screen that shows the app version and wires taps on the version, phone and social-link
 * texts and on the back button to listener classes in this package, each holding this activity.
 */
package com.weibo.app.movie.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
    @InjectView(R.id.back_button)
    ImageView backButton;

    @InjectView(R.id.version_text)
    TextView versionText;

    @InjectView(R.id.build_text)
    TextView buildText;

    @InjectView(R.id.phone_text)
    TextView phoneView;

    @InjectView(R.id.sina_weibo_text)
    TextView weiboView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With RoboGuice, the layout and the @InjectView fields are set during super.onCreate, so
        // the views are used only after it.
        super.onCreate(savedInstanceState);

        // buildText is left as laid out; VersionClickListener reveals it.
        versionText.setText("Android " + AppConfig.appVersionName + "版");

        versionText.setOnClickListener(new VersionClickListener(this));
        phoneView.setOnClickListener(new CallClickListener(this));
        weiboView.setOnClickListener(new WeiboClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
    }
}
