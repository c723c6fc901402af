/*
 * Forwards straight to the in-app browser, passing a title and a page URL as extras.
 */
package com.weibo.app.movie.settings;

import android.content.Intent;
import android.os.Bundle;

import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.web.InnerBrowserActivity;

/**
 * 公告
 */
public class NoticeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent i = new Intent(this, InnerBrowserActivity.class);
		i.putExtra("title", "活动公告");
		i.putExtra("url", "http://www.baidu.com");
		startActivity(i);
		// Finishing right after startActivity keeps this empty screen out of the back stack.
		this.finish();
	}
}
