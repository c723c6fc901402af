package com.weibo.app.movie.selectPhotos.imageloader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weibo.app.movie.base.ui.CardFragment;

public class SelectPhotosPagerAdapter extends FragmentPagerAdapter {
	final SelectPhotosActivity activity;
	
	public SelectPhotosPagerAdapter(SelectPhotosActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	/**
	 * Each fragment is created once per adapter and returned on every getItem call.
	 */
	private LocalPictureFragment photoFragment = new LocalPictureFragment();

	private SelectPhotosFragment folderFragment = new SelectPhotosFragment();
	
	@Override
	public void notifyDataSetChanged() {
		// Also refreshes both fragments' own grids, which the base call alone would not redraw.
		super.notifyDataSetChanged();
		photoFragment.refreshAdapter();
		folderFragment.refreshGrid();
	}

	@Override
	public Fragment getItem(int index) {
		CardFragment fragment = null;
		// Page 0 is the local album (first tab) and page 1 the film stills (second tab). Any other
		// index returns null, and getCount keeps it to 0 and 1.
		switch (index) {
		case 0:
			fragment = photoFragment;
			break;
		case 1:
			fragment = folderFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
