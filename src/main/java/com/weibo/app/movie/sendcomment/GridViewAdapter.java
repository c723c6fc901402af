/*
 * Backs a three-column grid of up to nine chosen pictures, ending in an add cell while fewer than
 * nine are present. getCount and getItem extend the data with that extra cell, and getView draws
 * it as a plus image. Real items go through a view holder that shows a thumbnail and a delete
 * button. Thumbnails come from ImageCacheManager for http paths or from a background task for
 * local files, and local results are kept in a path-keyed map shared by all holders. set and
 * remove resize the grid's height to the rows needed before changing the data.
 */
package com.weibo.app.movie.sendcomment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weibo.app.movie.BaseConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.dynamicgrid.BaseDynamicGridAdapter;
import com.weibo.app.movie.manager.ImageCacheManager;

import java.util.HashMap;
import java.util.List;

/**
 * 用于显示配图列表的DynamicGridAdapter
 */
class GridViewAdapter extends BaseDynamicGridAdapter {
	private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	private Context context;
	private int thumbnailSize;// 图片文件的缩略图尺寸
	private GridView view;

	public GridViewAdapter(Activity activity, GridView gridView, Context context) {
		super(context, 3);
		this.context = context;
		this.view = gridView;
		// 计算：屏幕宽度 / 列数 的平方即是图片缩略图大小
		this.thumbnailSize = BaseConfig.mScreenWidth / 3;
		this.thumbnailSize *= this.thumbnailSize;
	}

	private View createItem(boolean withbutton) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.edit_insert_pic_cell, null);
		return convertView;
	}

	/**
	 * 处理显示效果
	 * 
	 * @param convertView
	 * @param file
	 */
	private void setItemEffect(View convertView, Object file) {
		ImageView deleteButton = (ImageView) convertView
				.findViewById(R.id.iv_edit_pic_delete);
		if (file != null) {
			// 已经放置有文件，才显示删除按钮及置入边框
			FrameLayout frameLayout = (FrameLayout) convertView
					.findViewById(R.id.fr_pic_cell);
			frameLayout.setForeground(context.getResources().getDrawable(
					R.drawable.compose_pic_bg));
			deleteButton.setVisibility(View.VISIBLE);
			// The tag carries the item to the click handler, so the button removes whatever item
			// its cell shows now, even after the view is reused.
			deleteButton.setTag(file);
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					remove(v.getTag());
				}
			});
		} else {
			// 未放置文件，隐藏删除按钮
			FrameLayout frameLayout = (FrameLayout) convertView
					.findViewById(R.id.fr_pic_cell);
			frameLayout.setForeground(null);
			deleteButton.setVisibility(View.INVISIBLE);
		}
	}

	void adjectHeight(int num) {
		LinearLayout.LayoutParams holder = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		// 匹配内容高度:WRAP_CONTENT的int值固定
		int height = -2;
		if (num > 0) {
			// Below nine items, one more cell is counted for the add cell. Example: 4 items on a
			// 1080 wide screen become 5 cells, giving (5 - 1) / 3 + 1 = 2 rows and a height of 2 *
			// (360 - 9) = 702.
			if (num < 9) {
				num = num + 1;
			}
			height = (BaseConfig.mScreenWidth / 3 - 9) * ((num - 1) / 3 + 1);
		}
		holder.height = height;
		view.setLayoutParams(holder);
	}

	@Override
	public void set(List<?> items) {
		adjectHeight(items.size());
		super.set(items);
	}

	@Override
	public void remove(Object o) {
		// Height is computed from the count after removal, before the item is actually removed.
		adjectHeight(super.getCount() - 1);
		super.remove(o);
	}

	@Override
	public int getCount() {
		int pos = super.getCount();
		// With no items the grid shows nothing, not even the add cell.
		if (pos == 9 || pos == 0) {
			// 9个文件，或者个数为0的情况下，最后一位也无需加上“添加元素”的图标
			return pos;
		} else {
			// 少于9个文件，且个数不为0时，多添加一个空元素作为加号
			return pos + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		if (position >= super.getCount()) {
			// Any position past the real items yields this marker string rather than an
			// ImageObject.
			return new String("add");
		} else {
			return super.getItem(position);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= super.getCount()) {
			// The add cell is inflated fresh each time with a null tag, so a recycled add cell
			// gets a new holder when it is reused for a picture.
			convertView = createItem(true);
			convertView.setTag(null);
			ImageView thumbView = (ImageView) convertView
					.findViewById(R.id.iv_edit_pic);
			thumbView.setImageResource(R.drawable.compose_pic_add_more);
			setItemEffect(convertView, null);
		} else {
			GridViewHolder holder = null;
			if (convertView == null) {
				convertView = createItem(true);
			} else {
				holder = (GridViewHolder) convertView.getTag();
			}
			if (holder == null) {
				holder = new GridViewHolder(convertView);
				convertView.setTag(holder);
			}
			// getItem returns the real item here because position is within the underlying count.
			holder.build(this.getItem(position));
			setItemEffect(convertView, this.getItem(position));
		}
		return convertView;
	}

	private class GridViewHolder {

		ImageView imageView;
		ImageObject fileObject;

		GridViewHolder(View itemView) {
			this.imageView = (ImageView) itemView.findViewById(R.id.iv_edit_pic);
		}

		void build(Object mediaFile) {
			ImageObject tempObj = (ImageObject) mediaFile;
			// 若数据没有变动，就不重复刷新;否则需要刷新
			if (fileObject == null
					|| !(tempObj.getImageObjectPath()
							.equals(fileObject.getImageObjectPath()))) {
				fileObject = tempObj;
				Bitmap thumbnail = bitmapCache.get(fileObject
						.getImageObjectPath());	
				if (thumbnail != null) {
					imageView.setImageBitmap(thumbnail);
				} else {
					imageView.setImageBitmap(null);
					if (fileObject.getImageObjectPath().toLowerCase().startsWith("http")) {
						ImageCacheManager.getInstance().getImage(fileObject.getImageObjectPath(), imageView, 0, 0);
					} else {
						// 本地文件，通过代码生成缩略图
						new ImageLoadTask().execute(fileObject);
					}
				}
			}
		}

		public class ImageLoadTask extends
				AsyncTask<ImageObject, Integer, Bitmap> {

			private ImageObject loadFile;

			@Override
			protected Bitmap doInBackground(ImageObject... mediaFile) {
				loadFile = mediaFile[0];
				return mediaFile[0].getThumbBmp(thumbnailSize);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					// 加载完好，就需要将加载好的内容缓存，以备再次使用
					bitmapCache.put(loadFile.getImageObjectPath(), bitmap);
					// The holder may have been rebound to another picture while loading, so the
					// bitmap is shown only if the paths still match. It is cached either way.
					if (fileObject != null && loadFile.getImageObjectPath()
							.equals(fileObject.getImageObjectPath())) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}
		}
	}
}
