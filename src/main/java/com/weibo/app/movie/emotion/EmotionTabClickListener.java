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
        // Routes by view id: the default, tag and unicode buttons select the first, second and
        // third tabs; other ids are ignored.
        switch (v.getId()) {
            case R.id.emotion_tab_default:
                panel.selectDefaultTab();
                break;
            case R.id.emotion_tab_tag:
                panel.selectSecondTab();
                break;
            case R.id.emotion_tab_unicode:
                panel.selectThirdTab();
                break;
            default:
                break;
        }
    }
}
