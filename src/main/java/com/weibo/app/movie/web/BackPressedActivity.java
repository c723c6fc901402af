package com.weibo.app.movie.web;

import com.weibo.app.movie.base.ui.BaseActivity;

/**
 * Host of a web fragment: the back key first goes to the fragment shown (web history back), and
 * closes the screen only when the fragment does not handle it.
 */
public class BackPressedActivity extends BaseActivity implements BackHandledInterface {
    private BackHandledFragment selectedFragment;

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        selectedFragment = backHandledFragment;
    }

    @Override
    public void onBackPressed() {
        if (selectedFragment == null || !selectedFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
