/*
 * Finishes a share once the share image exists at the given path. It removes the item fragment
 * used to build the image, then shares to Weibo with a composed text, or through ShareManager for
 * other targets.
 */
package com.weibo.app.movie.movielist.page;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.ShareManager;

import java.util.ArrayList;

class ShareResultHandler implements ShareResultCallback {

	final MovieListViewerActivity activity;
	final MovieListItemFragment fragment;
	final ShareTarget shareType;
	final String shareText;
	final ProgressDialog progressDialog;// 占位图生成完毕后关闭ProgressDialog
	final ShareInfoResponse.ShareInfo shareInfo;
	ShareResultHandler(MovieListViewerActivity activity,MovieListItemFragment fragment,ShareTarget shareType,String shareText,ProgressDialog progressDialog,ShareInfoResponse.ShareInfo shareInfo){
		this.activity = activity;
		this.fragment= fragment;
		this.shareType = shareType;
		this.shareText = shareText;
		this.progressDialog = progressDialog;
		this.shareInfo  = shareInfo;
	}
	@Override
	public void onResult(String path) {
		// Nothing is done when the activity is finishing.
		if(activity.isFinishing()==false){
			final FragmentManager fm = activity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(fragment);
			// commitAllowingStateLoss lets the removal go through even after the activity has
			// saved its state.
			ft.commitAllowingStateLoss();
			if (shareType == ShareTarget.weibo) {
				// 微博分享流程
				String shareText = "《" + this.shareText
						+ "》这部电影我觉得很有意思，别问我怎么发现的，"
						+ activity.pageResult.share_info.share_text;
				ArrayList<String> pics = new ArrayList<String>();
				// The list holds only the one generated image.
				pics.add(path);
				activity.shareWithPictures(shareText, pics);
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {
				ShareManager.shareContent(activity,
						shareType, ShareSource.pagelist_film, shareInfo, path);
			}
		}		
	}
	
}
