/*
 * Shows a confirm dialog with the phone number, a cancel button that closes it and a call button
 * handled by DialClickListener.
 */
package com.weibo.app.movie.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final AboutActivity activity;

    CallClickListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("4000-000-000");
        builder.setTitle("提示");
        // Both button listeners receive this listener as their parent.
        builder.setNegativeButton("取消", new DismissListener(CallClickListener.this));
        builder.setPositiveButton("呼叫", new DialClickListener(CallClickListener.this));
        Dialog dialog = builder.create();
        dialog.show();
    }
}
