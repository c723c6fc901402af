/*
 * Packs an image list, a start index, a feed flag and optional film extras into an Intent and
 * launches ImageViewerActivity. addExtraParams must run before startImageViewer for the film
 * extras to be set; otherwise null, 0 and false are sent.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.content.Intent;

import com.weibo.app.movie.utils.AppActionReport;

import java.util.ArrayList;

public class ImageViewerCaller {

	private int mphotoCount = 0;
	private String mfilmId;
	private boolean bForPreview = false;
	private Context context;
	private ArrayList<String> mList;
	private boolean isFromFeed;
	private final int mCurrentItem;
	
	public ImageViewerCaller(Context con, ArrayList<String> listShown, boolean bFromFeed, int currentItem) {
		context = con;
		isFromFeed = bFromFeed;
		mCurrentItem = currentItem;
		mList = listShown;
	}
	
	public void addExtraParams(String filmId, int photoCount, boolean bPreview) {
		mfilmId = filmId;
		mphotoCount = photoCount;
		bForPreview = bPreview;
	}
	
	public void startImageViewer() {
		// The action report is sent before the activity starts.
		AppActionReport.sendAction("30000073");
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putStringArrayListExtra("fileList", mList);
		// NEW_TASK lets the launch work from a non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The count is taken from the list size, so mList must not be null here.
		intent.putExtra("count", mList.size());
		intent.putExtra("index", mCurrentItem);
		intent.putExtra("isFromFeed", isFromFeed);
		
		intent.putExtra("film_id", mfilmId);
		intent.putExtra("photo_count", mphotoCount);
		intent.putExtra("forPreview", bForPreview);
		context.startActivity(intent);
	}
}
