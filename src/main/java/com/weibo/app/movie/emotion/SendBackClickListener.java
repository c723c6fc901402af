/*
 * Ends the activity when clicked, returning the edit view's current text in the "unSendComment"
 * extra.
 */
package com.weibo.app.movie.emotion;

import android.content.Intent;
import android.view.View;

/**
 * Clicking the send-back button would exit test activity.
 */
class SendBackClickListener implements View.OnClickListener {

    final EmotionTestActivity activity;

    SendBackClickListener(EmotionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("unSendComment", activity.editView.getText().toString());
        // Result code 0 equals Activity.RESULT_CANCELED.
        activity.setResult(0, data);
        activity.finish();
    }
}
