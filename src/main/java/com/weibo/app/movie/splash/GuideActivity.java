package com.weibo.app.movie.splash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The guide shown at the first launch and after an upgrade: one page per guide image, with skip,
 * next and start. Leaving it returns to SplashActivity (request 1000), which goes on.
 */
@ContentView(R.layout.activity_guide)
public class GuideActivity extends BaseActivity {
    @InjectView(R.id.viewpager)
    ViewPager viewPager;
    @InjectView(R.id.guide_next)
    View nextButton;
    @InjectView(R.id.guide_skip)
    View skipButton;
    @InjectView(R.id.guide_start)
    View startButton;
    GuidePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        GuidePageChangeListener pageChangeListener = new GuidePageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(0);
        nextButton.setOnClickListener(new GuideNextListener(this));
        startButton.setOnClickListener(new GuideNextListener(this));
        skipButton.setOnClickListener(new GuideSkipListener(this));
    }

    void finishGuide() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishGuide();
    }
}
