/*
 * Routes every tap on the picker's tab buttons and bottom bar to its action: the two tabs page the
 * activity's ViewPager, preview opens the current selection in the image viewer, confirm moves on
 * to comment sending, and cancel empties the shared selection before closing.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.util.ArrayList;

class BottomBarClickListener implements View.OnClickListener {

	final SelectPhotosActivity activity;
	
	BottomBarClickListener(SelectPhotosActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rdbtn_tab_album:
			// Page 0 belongs to the first tab; the second argument animates the switch.
			activity.viewPager.setCurrentItem(0, true);
			break;
		case R.id.rdbtn_tab_network:
			activity.viewPager.setCurrentItem(1, true);
			break;
		case R.id.btn_preview:
            // Two parallel lists are built, so entry i of photoPaths and of rotations describe the
            // same photo; selections starting with http are sent through PhotoUrlMap.toLargeUrl
            // and shown at rotation 0.
            ArrayList<String> photoPaths = new ArrayList<String>();
            ArrayList<Integer> rotations = new ArrayList<Integer>();
            int total = 0;
            for (String p : SelectedPhotosManager.getInstance().getPhotos()) {
                if (p.startsWith("http")) {
                    photoPaths.add(PhotoUrlMap.getInstance().toLargeUrl(p));
                    rotations.add(0);
                } else {
                    photoPaths.add(p);
                    int rotation = SelectedPhotosManager.getInstance().getRotation(p);
                    if (rotation != 0) {
                        total++;
                    }
                    rotations.add(rotation);
                }
            }
            // The rotation-aware launcher is used only when some local photo has a non-zero
            // rotation; e.g. local photos at 0 and 90 give total 1.
            if (total > 0) {
                new ImageViewerLauncher(activity.activity, photoPaths, rotations, false, 0).launch();
            } else {
                new ImageViewerLauncher(activity.activity, photoPaths, false, 0).launch();
            }
			break;
		case R.id.btn_confirm:
			activity.openSendComment();
			break;
		case R.id.btn_cancel:
            SelectedPhotosManager.getInstance().clear();
			activity.finish();
			break;
		}
	}

}
