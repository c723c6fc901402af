/*
 * Parent of the poster's top area. After inflation it finds its cover image, drag layout, progress
 * layout and shade view, and hands the cover, shade and progress references to the drag layout.
 * The drag layout then forwards touches to them.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weibo.app.movie.R;

public class PostTopLayout extends RelativeLayout {

	private ImageView coverImage;
	private View middleView;
	private PostTopDragLayout dragLayout;
	private PostTopProgressLayout progressLayout;
	private ScaleImageViewShade shadeView;
	private Context context;

	public PostTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	private void bindViews() {
		coverImage = (ImageView) findViewById(R.id.iv_movie_poster_top_cover);
		middleView = findViewById(R.id.v_supprot_regin);
		dragLayout = (PostTopDragLayout) findViewById(R.id.ll_scaled_movie_poster);
		progressLayout = (PostTopProgressLayout) findViewById(R.id.ll_relative_seekbar);
		shadeView = (ScaleImageViewShade) findViewById(R.id.sciv_shader_table);

		// This runs in onFinishInflate, after the children exist; the drag layout dereferences
		// these views on its first touch, so this wiring must come first.
		dragLayout.setCoverView(coverImage);
		dragLayout.setShadeTable(shadeView);
		dragLayout.setProgressLayout(progressLayout);
	}


	private void initLayout() {
	}
}
