/*
 * Only runs the base onCreate; it sets no content view and adds no behaviour of its own.
 */
package com.weibo.app.movie.settings;

import android.os.Bundle;

import com.weibo.app.movie.base.ui.BaseActivity;

/**
 * 邀请好友页面
 */
public class InviteActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
