/*
 * A feed card that shows two to nine pictures in a grid. createContentView inflates a layout by
 * view type and binds the picture container. Unless no-picture mode is on, setupFirstTime rebuilds
 * the grid through PicsLayout when displayUrls differs from the item's small_pic list. The rebuild
 * fills displayUrls with the urls shown in the viewer. Content clicks on the listed view types
 * open the review detail screen.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

public class PicsWeiboCard extends BaseWeiboCard {

	/**
	 * Slot ids in order, so slot i shows small picture i. PicsLayout returns a view only for 2 to
	 * 9 urls, which keeps the loop index inside these nine ids.
	 */
	private int[] imageIds = new int[] { R.id.niv_pic1, R.id.niv_pic2, R.id.niv_pic3,
			R.id.niv_pic4, R.id.niv_pic5, R.id.niv_pic6, R.id.niv_pic7, R.id.niv_pic8, R.id.niv_pic9 };
	List<NetworkImageView> imageViews = new ArrayList<NetworkImageView>();
	private FrameLayout picContainer;
	/**
	 * For each picture, holds the url used when it is opened: the large url when one exists for
	 * every picture, otherwise the small url.
	 */
	ArrayList<String> displayUrls = new ArrayList<String>();

	public PicsWeiboCard(Context context, int viewType) {
		super(context);
		this.viewType = viewType;
	}

	public PicsWeiboCard(Context context, AttributeSet attrs, int viewType) {
		super(context, attrs);
		this.viewType = viewType;
	}

	@Override
	protected void setupFirstTime() {
		// The picture area is shown only when CardListAdapter.noPicMode is false.
		if (CardListAdapter.noPicMode) {
			picContainer.setVisibility(View.GONE);
		} else {
			picContainer.setVisibility(View.VISIBLE);

			// When displayUrls already equals the item's small_pic list, the grid is kept as it is
			// and only redrawn.
			if (displayUrls.equals(item.small_pic)) {
				this.invalidate();
			} else {
				displayUrls.clear();
				picContainer.removeAllViews();
				imageViews.clear();
				if (viewType == 400001) {
				}
				// A missing list or a single picture adds nothing, so the container stays empty.
				if (item.small_pic != null && item.small_pic.size() > 1) {
					MovieLog.warn("XXXX", item.user.name + " pic size= "
							+ item.small_pic.size());
					PicsLayout picsLayout = new PicsLayout(context);
					View instance = picsLayout.inflateLayout(context,
							item.small_pic);
					if (instance != null) {
						// Large urls are used only when there is exactly one for each small
						// picture; otherwise the small urls are used in their place.
						boolean hasLargePic = item.large_pics != null
								&& item.large_pics.size() == item.small_pic
										.size() ? true : false;
						for (int i = 0; i < item.small_pic.size(); i++) {
							MarkableImageView imageView = (MarkableImageView) instance
									.findViewById(imageIds[i]);
							imageView
									.setDefaultImageResId(R.drawable.drawable_0341);
							imageView
									.setErrorImageResId(R.drawable.drawable_0342);
							imageView.setImageUrl(item.small_pic.get(i),
									imageLoader);
							// Each picture is limited to at most a square and gets the badge when
							// its small url ends in ".gif".
							imageView.setLimit(true);
							imageView.setChecked(item.small_pic.get(i));
							imageViews.add(imageView);
							displayUrls.add(hasLargePic ? item.large_pics
									.get(i) : item.small_pic.get(i));
							imageView
									.setOnClickListener(new PicsImageClickListener(
											this));
						}
						picContainer.addView(instance);
					}

				}
			}
		}

	}

	@Override
	protected View createContentView() {
		View view = null;
		// View types 100004 and 100005 get layout_0069; every other type gets layout_006a.
		if (viewType == 100005
				|| viewType == 100004) {
			view = View.inflate(getContext(), R.layout.layout_0069,
					null);
		} else {
			view = View.inflate(getContext(), R.layout.layout_006a, null);
		}
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		picContainer = (FrameLayout) view.findViewById(R.id.pics_layout);
		View diver = view.findViewById(R.id.spliter_top);
		if (diver != null) {
			// The top divider is hidden for view types 200001 and 200002, and only when the layout
			// has one.
			if (viewType == 200002
					|| viewType == 200001)
				diver.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onContentClick() {
		// Only these twelve view types open the review detail screen, passing the item as
		// "review_bean" and the view type as "page_id".
		if (viewType == 200002
				|| viewType == 200001
				|| viewType == 100004
				|| viewType == 100005
				|| viewType == 100007
				|| viewType == 100006
				|| viewType == 100008
				|| viewType == 300001
				|| viewType == 300003
				|| viewType == 300004
				|| viewType == 300002
				|| viewType == 400001) {
			Intent intent = new Intent(context, MovieReviewDetailActivity.class);
			intent.putExtra("review_bean", item);
			intent.putExtra("page_id", this.viewType);
			context.startActivity(intent);
			super.notifyCardClicked();
		}
	}
}
