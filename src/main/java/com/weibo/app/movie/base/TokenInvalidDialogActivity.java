package com.weibo.app.movie.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Tells the user the sign-in has expired: OK closes the screen, cancel leaves it open.
 */
public class TokenInvalidDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("登录已失效，请重新登录")
                .setPositiveButton("确定", new TokenInvalidFinishListener(this))
                .setNegativeButton("取消", new TokenInvalidDismissListener(this))
                .setCancelable(false)
                .show();
    }
}
