package com.weibo.app.movie.emotion;

import android.view.View;

import com.weibo.app.movie.R;

/**
 * Listens to the emotion tab(first, second or the third) click events.
 *
 */
class EmotionTabClickListener implements View.OnClickListener {

    final EmotionPanel panel;

    EmotionTabClickListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: the three tabs select the first, second and third pagers; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.default_tab:
                panel.selectDefaultTab();
                break;
            case R.id.second_tab:
                panel.selectSecondTab();
                break;
            case R.id.third_tab:
                panel.selectThirdTab();
                break;
            default:
                break;
        }
    }
}
