/*
 * Full-screen pager over image paths from the launching intent, run in one of two modes. In feed
 * mode it offers share and post actions. Otherwise it is a photo picker: the save button toggles
 * the current image in SelectedPhotosManager, up to nine, and confirm opens the comment screen.
 * Loaded images reach it through ViewerSourceListener, which sets currentSource and the post
 * button's state. Back and the back button both go through exitOrReturn.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movielist.square.view.DrawableCenterTextView;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.moviepost.crop.CropResult;
import com.weibo.app.movie.selectPhotos.imageloader.SelectPhotosActivity;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity {

	ImagePagerAdapter2 adapter;
	GalleryViewPager viewPager;
	View bottomBar;
	TextView confirmButton;
	boolean canSelect = true;
	private boolean fromPoster = false;
	DrawableCenterTextView postButton;
	DrawableCenterTextView posterButton;
	ImageView shareButton;
	ImageButton saveButton;
	Handler saveHandler = new SaveResultHandler(this);
	/**
	 * Last image reported as loaded by ViewerSourceListener; PostClickListener posts it only while
	 * it is available.
	 */
	ImageSource currentSource;
	/**
	 * Read by the click listeners to tell feed mode from picker mode.
	 */
	boolean fromFeed;
	boolean animUpToDown;
	ArrayList<String> imagePaths;
	ArrayList<Integer> rotations;
	boolean fromMoviePosters;
	private boolean forPreview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_pager);
		getWindow().getAttributes().windowAnimations = R.style.Animation_ImageViewerAnim;

		Intent intent = getIntent();
		intent.getIntExtra("count", 0);
		int start = intent.getIntExtra("index", 0);
		imagePaths = intent.getStringArrayListExtra("fileList");
		rotations = intent.getIntegerArrayListExtra("rotationList");
		fromPoster = intent.getBooleanExtra("isFromPoster", false);
		fromFeed = intent.getBooleanExtra("isFromFeed", false);
		// Defaults to true, so without the extra PhotoPageClickListener uses the vertical
		// transition.
		animUpToDown = intent.getBooleanExtra("animUpToDown", true);
		fromMoviePosters = intent.getBooleanExtra("fromMoviePosters", false);
		forPreview = intent.getBooleanExtra("forPreview", false);
		
		ArrayList<String> paths = imagePaths;
		viewPager = (GalleryViewPager) findViewById(R.id.galleryViewPager);
		bottomBar = findViewById(R.id.image_viewer_bottom_bar);
		confirmButton = (TextView) findViewById(R.id.action_send_comment);
		postButton = (DrawableCenterTextView) findViewById(R.id.action_mpphoto_post);
		posterButton = (DrawableCenterTextView) findViewById(R.id.action_mppost_displayposter);
		posterButton.setVisibility(fromPoster ? View.VISIBLE : View.GONE);
		posterButton.setOnClickListener(new PostClickListener(this));
		adapter = new ImagePagerAdapter2(this, paths, rotations, fromFeed);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(start);
		
		ImageButton backButton = (ImageButton) bottomBar.findViewById(R.id.image_viewer_back_button);
		backButton.setOnClickListener(new BackClickListener(this));
		
		saveButton = (ImageButton) bottomBar.findViewById(R.id.image_viewer_save_button);
		shareButton = (ImageView) bottomBar.findViewById(R.id.image_viewer_share_button);
				
		// In feed mode share appears only when a film_id extra was passed, saving is hidden and
		// posting is shown.
		if(fromFeed) {
			if (intent.getStringExtra("film_id") == null ) {
				shareButton.setVisibility(View.GONE);
			} else {
				shareButton.setVisibility(View.VISIBLE);
			}
			saveButton.setVisibility(View.GONE);
			postButton.setVisibility(View.VISIBLE);
		} else {
			confirmButton.setVisibility(View.VISIBLE);
		}
		
		
		shareButton.setOnClickListener(new PhotoPageClickListener(this));
		
		// The save button acts as the select toggle; its listener ignores clicks in feed mode,
		// where the button is hidden.
		saveButton.setOnClickListener(new ConfirmSelectClickListener(this));

		TextView indexText = (TextView) bottomBar.findViewById(R.id.image_viewer_process_text);
		// The shown index is 1-based: start 0 with 5 paths shows 1/5.
		indexText.setText((start + 1) + "/" + imagePaths.size());

		if(!fromFeed){
			// Shows the selection count, which toggleSelection refreshes after each change.
			confirmButton.setText("确定(" + SelectedPhotosManager.getInstance().getSize() + ")");
			confirmButton.setOnClickListener(new SendCommentClickListener(this));
		} else {
			confirmButton.setVisibility(View.GONE);
		}
		
		// Enables postButton only when a loaded source is available.
		adapter.setImageLoadedListener(new ViewerSourceListener(this));
		postButton.setOnClickListener(new SendButtonClickListener(this));
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this, start));
		viewPager.setOnItemClickListener(new ImageClickForwarder(this));
	}

	/**
	 * Back is handled on key-up only: the down event goes to super, and consuming the up event
	 * keeps the default back handling, which acts on key-up, from also running.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_UP) {
				exitOrReturn();
				return true;
			} else {
				return super.dispatchKeyEvent(event);
			}
		default:
			return super.dispatchKeyEvent(event);
		}
	}
	
	

	/**
	 * Preview mode always just finishes. Otherwise picker mode opens SelectPhotosActivity without
	 * finishing this one, and feed mode finishes.
	 */
	protected void exitOrReturn() {
		if(forPreview) {
			this.finish();
			return;
		}
		if(!fromFeed) {
			Intent intent = new Intent(this, SelectPhotosActivity.class);
			startActivity(intent);
		} else {
			this.finish();
		}
	}


	/**
	 * Removes the path if it is already selected, otherwise adds it while fewer than nine are
	 * selected; at nine a toast is shown and nothing changes. The save icon follows the new state,
	 * and the confirm label is refreshed in every case, e.g. adding to 3 selected shows 4.
	 */
	public void toggleSelection(String path) {
		if (SelectedPhotosManager.getInstance().containsPhoto(path)) {
			saveButton.setImageResource(R.drawable.screening_storage_normal);
			SelectedPhotosManager.getInstance().deletePhoto(path);
		} else {
			if (SelectedPhotosManager.getInstance().getSize() < 9) {
				saveButton.setImageResource(R.drawable.screening_storage_press);
				SelectedPhotosManager.getInstance().addPhoto(path);
			} else {
				MovieUtils.showToast("不能选择多于9张图片");
			}	
		}
		confirmButton.setText("确定(" + SelectedPhotosManager.getInstance().getSize() + ")");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 6709: result of the crop screen
		if (requestCode == 6709 && resultCode == RESULT_OK) {
			// Opens the post screen for the same film_id, with the cropped image's URI as a
			// string.
			MoviePostActivity.startPost(context, getIntent().getStringExtra("film_id"), CropResult.getOutputUri(data).toString());
		}
	}
}
