/*
 * A plain Dialog that also serves as a click listener; its click handler ignores every view.
 */
package com.weibo.app.movie.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class CustomShareDialog extends Dialog implements android.view.View.OnClickListener {
    private static final String TAG = "CustomShareDialog";
	public CustomShareDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
	}
}
