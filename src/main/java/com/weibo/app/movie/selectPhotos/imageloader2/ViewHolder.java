/*
 * Pairs an inflated item view with its position for adapter recycling. A new holder inflates the
 * layout and stores itself as the view's tag, and a recycled convertView hands back that tag with
 * its position updated.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 *
 *
 * 这个帮助类是为了简化Holder的编写（以便私有化construct），不需要每一次都写
 * 构造方法 ,该类的思想是减少构造重复次数。直接由工厂方法
 * {@link #obtain(Context, View, ViewGroup, int, int)} 反馈回来
 *
 */
public class ViewHolder {

	private View itemView;
	private int position;

	/**
	 * 构造方法私有
	 */
	private ViewHolder(Context context, ViewGroup root, int layoutResId, int position) {
		this.position = position;
		// With attachToRoot false, root supplies only layout params, and the adapter attaches the
		// view itself.
		this.itemView = LayoutInflater.from(context).inflate(layoutResId, root, false);

		itemView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView, ViewGroup root,
			int layoutResId, int position) {
		ViewHolder holder;

		if (null == convertView) {
			holder = new ViewHolder(context, root, layoutResId, position);
		} else {
			// Requires every convertView to have been created here, since its tag is cast to
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
			holder.position = position;
		}

		return holder;
	}

	public View getItemView() {
		return itemView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		// The cast is unchecked, so a wrong T fails with ClassCastException where the caller
		// assigns the result.
		return (T) itemView.findViewById(id);
	}

	/**
	 * 设置对应imageView的图像.
	 */
	public ViewHolder setImageResource(int id, int resId) {
		((ImageView) findView(id)).setImageResource(resId);
		return this;
	}

	/**
	 * 加载图片资源
	 */
	public ViewHolder loadImage(int viewId, String path, int rotation) {
		AsyncImageLoader.getInstance().displayImage(path, (ImageView) findView(viewId), rotation);

		return this;
	}

}
