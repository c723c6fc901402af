/*
 * RoboGuice fragment that receives an injected ImageManager and, on attach, keeps its host as a
 * FragmentActivity together with that activity's application context for subclasses.
 */
package com.weibo.app.movie.base.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.inject.Inject;

import roboguice.fragment.RoboFragment;

import com.weibo.app.movie.image.ImageManager;

public class CardFragment extends RoboFragment {
    /** 所在的Activity */
    public FragmentActivity hostActivity;
    @Inject
    public ImageManager mImageCacheManager;
    public Context appContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = (FragmentActivity) activity;
        appContext = hostActivity.getApplicationContext();
    }

}
