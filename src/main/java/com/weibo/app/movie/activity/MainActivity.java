/*
 * Builds four tabs in a FragmentTabHost, each with a plain TextView as its indicator. The host's
 * current tab tag is the key throughout: it decides whether a tap switches tabs or refreshes the
 * shown one, and it finds the fragment that gets refresh calls and forwarded results. Push intents
 * go to ActionReporter both at creation and on every new intent.
 */
package com.weibo.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.mine.MineFragment;
import com.weibo.app.movie.mine.NewsFragment;
import com.weibo.app.movie.movie.MovieRankFragment;
import com.weibo.app.movie.review.MovieReviewFragment;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.web.BackPressedActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The main screen: the films, reviews, news (web) and mine tabs. Tapping the current tab again
 * refreshes it; results of screens started from here (login 20002, settings) go to the current tab.
 * Back goes first to the web tab's history.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BackPressedActivity {
    @InjectView(R.id.main_tabhost)
    FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup must run before any addTab, because the host needs the fragment manager and the
        // content container id to attach tab fragments.
        tabHost.setup(this, getSupportFragmentManager(), R.id.main_tabcontent);
        addTab("movie", "电影", MovieRankFragment.class);
        addTab("review", "影评", MovieReviewFragment.class);
        addTab("news", AppConfig.getMovieNewsTabName(), NewsFragment.class);
        addTab("mine", "我的", MineFragment.class);
        ActionReporter.handlePushIntent(this, getIntent());
    }

    private void addTab(final String tag, String label, Class<? extends Fragment> fragment) {
        TextView indicator = new TextView(this);
        indicator.setText(label);
        indicator.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each of the four indicators an equal share of the row.
        indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator), fragment, null);
        // Set after addTab, in place of the tab widget's own listener.
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag given to addTab is the tag the host reports back, so equality means the
                // tapped tab is already shown.
                if (tag.equals(tabHost.getCurrentTabTag())) {
                    refreshCurrentTab();
                } else {
                    tabHost.setCurrentTabByTag(tag);
                }
            }
        });
    }

    /**
     * FragmentTabHost adds each tab's fragment under its tab tag, so this finds the shown tab's
     * fragment, or null if none is attached yet.
     */
    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
    }

    void refreshCurrentTab() {
        Fragment fragment = currentFragment();
        // Each tab type has its own refresh call; null or any other fragment type is left alone.
        if (fragment instanceof MovieRankFragment) {
            ((MovieRankFragment) fragment).refreshCurrentPage();
        } else if (fragment instanceof MovieReviewFragment) {
            ((MovieReviewFragment) fragment).refreshCurrentPage();
        } else if (fragment instanceof NewsFragment) {
            ((NewsFragment) fragment).reloadPage(true);
        } else if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).refreshChildFragments();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActionReporter.handlePushIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests a fragment started come back to it through super; the others go to the tab.
        Fragment fragment = currentFragment();
        // The support library shifts a fragment's index into the upper 16 bits of the request
        // codes it starts, and super routes those. Only codes whose upper half is zero are
        // forwarded to the tab; for example, 20002 is 0x4E22.
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
