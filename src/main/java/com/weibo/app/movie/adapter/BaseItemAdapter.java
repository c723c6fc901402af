/*
 * Recycles rows: a new row is inflated from the single layout and keeps an ItemViewHolder as its
 * tag, a reused row reads that holder back, and bindView then fills it with the item at that
 * position.
 */
package com.weibo.app.movie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.view.BaseListAdapter;

/**
 * A list adapter that inflates one row layout and hands each row's ItemViewHolder and item to
 * bindView.
 */
public abstract class BaseItemAdapter<T> extends BaseListAdapter<T> {

	private final int layoutRes;

	public BaseItemAdapter(Context context, int layoutRes) {
		super(context);
		this.layoutRes = layoutRes;
	}

	protected abstract void bindView(ItemViewHolder holder, T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			// attachToRoot false takes layout params from the parent without adding the row to it.
			convertView = inflater.inflate(layoutRes, parent, false);
			holder = new ItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		bindView(holder, getItem(position));
		return convertView;
	}
}
