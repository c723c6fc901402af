/*
 * Headless fragment that calls setRetainInstance in onCreate, so the one object it holds survives
 * activity recreation; BitmapCache keeps its cache here.
 */
package com.weibo.app.movie.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class CacheFragment extends Fragment {
	private Object retainedObject;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	public void setRetainedObject(Object retainedObject) {
		this.retainedObject = retainedObject;
	}

	public Object getRetainedObject() {
		return retainedObject;
	}
}
