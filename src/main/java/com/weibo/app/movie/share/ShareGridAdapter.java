/*
 * Grid adapter for share items laid out three per row. Each row view keeps a view holder in its
 * tag and, after binding, gets a foreground overlay, its item as the image's tag and a click
 * listener. setItems and removeItem resize the grid's height to fit the new row count before the
 * data changes.
 */
package com.weibo.app.movie.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.dynamicgrid.DynamicGridAdapter;

import java.util.HashMap;
import java.util.List;

public class ShareGridAdapter extends DynamicGridAdapter {

	HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	private GridView gridView;
	private Context context;

	public ShareGridAdapter(Activity activity, GridView gridView, Context context) {
		super(context, 3);
		this.context = context;
		this.gridView = gridView;
		int screenShort = AppConfig.shortSide;
		// One third of the screen's short side; a short side of 1080 gives 360.
		columnWidth = screenShort / 3;
	}

	int columnWidth;

	private View createItemView(boolean isRecycle){
		View itemView = null;
		itemView = LayoutInflater.from(context).inflate(R.layout.grid_share_item, null);
		return itemView;
	}

	private void bindImage(View itemView, final Object object) {
		ImageView imageView = (ImageView) itemView.findViewById(R.id.grid_imageview);
		if(object != null){
			FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.grid_view_framelayout);
			Drawable deleteImage = context.getResources().getDrawable(R.drawable.waterfall_button_completed_forefront);
			frameLayout.setForeground(deleteImage);
			imageView.setVisibility(View.VISIBLE);
			imageView.setTag(object);
			imageView.setOnClickListener(new ShareItemClickListener(this));
		}
	}

	@Override
	public void setItems(List<?> newPhotos) {
		updateHeight(newPhotos.size());
		super.setItems(newPhotos);
	}
	
	@Override
	public void removeItem(Object item) {
		// The height is computed for the count after removal, so it is read before
		// super.removeItem changes getCount.
		updateHeight(super.getCount() - 1 );
		super.removeItem(item);
	}
	
	void updateHeight(int size) {
		// The grid's parent must be a LinearLayout, or this cast throws ClassCastException.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
		int picHeight = AppConfig.shortSide / 3 - 9;
		// Rows round up: with a short side of 1080, picHeight is 351 and 4 items need (4-1)/3+1 =
		// 2 rows, giving 702 px; zero items fall back to WRAP_CONTENT.
		params.height = size > 0 ? picHeight * ((size-1)/3 + 1) : ViewGroup.LayoutParams.WRAP_CONTENT;
		gridView.setLayoutParams(params);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions past the item count return the recycled view unchanged, which may be null.
		if (position < super.getCount()) {
			View itemView = null;
			ThumbViewHolder viewHolder = null;
			if (convertView == null) {
				itemView = createItemView(true);
			} else {
				itemView = convertView;
				// A recycled view may carry no holder in its tag; one is then made below and
				// stored on it.
				viewHolder = (ThumbViewHolder)itemView.getTag();
			}
			if (viewHolder == null) {
				viewHolder = new ThumbViewHolder(this,itemView);
				itemView.setTag(viewHolder);
			}
			viewHolder.bindItem(getItem(position));
			bindImage(itemView,getItem(position));
			return itemView;
		}
		return convertView;
	}

}
