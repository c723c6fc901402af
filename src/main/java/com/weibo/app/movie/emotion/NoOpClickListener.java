package com.weibo.app.movie.emotion;

import android.view.View;

/**
 * The no op click listener(takes no effect when clicked).
 */
class NoOpClickListener implements View.OnClickListener {
    /**
     * The activity is only stored; clicks are consumed without any effect.
     */
    final EmotionTestActivity activity;

    NoOpClickListener(EmotionTestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
