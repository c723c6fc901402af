/*
 * Base fragment that receives injected request and image managers, the "setting" preferences and a
 * Gson instance. On attach it records the host activity and that activity's application context,
 * both of which stay null until onAttach runs.
 */
package com.weibo.app.movie.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.image.RequestManager;

import roboguice.fragment.RoboFragment;

@SuppressWarnings("all") // 忽略警告
public class BaseFragment extends RoboFragment{
	/**
	 * 宿主Activity
	 */
	protected FragmentActivity	 thisContext;
	/**
	 * 宿主Activity的Application Context
	 */
	protected Context			 mContext;

	@Inject
	public RequestManager mRequestManager;
	
	@Inject
	public ImageManager mImageCacheManager;

	@Inject
	@Named("setting")
	public SharedPreferences settingPreferences;

	@Inject
	public Gson gson;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity; any other host throws
		// ClassCastException.
		this.thisContext = (FragmentActivity) activity;
		this.mContext = thisContext.getApplicationContext();
	}

}
