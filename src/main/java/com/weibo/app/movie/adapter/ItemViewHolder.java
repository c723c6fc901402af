/*
 * Caches a row's child views by id so that repeat lookups skip findViewById. The set helpers cast
 * the cached view to the widget type they change.
 */
package com.weibo.app.movie.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds a row view and the child views looked up in it by id.
 */
public class ItemViewHolder {

	private final View convertView;
	private final SparseArray<View> views = new SparseArray<View>();

	public ItemViewHolder(View convertView) {
		this.convertView = convertView;
	}

	public View getConvertView() {
		return convertView;
	}

	public View getView(int id) {
		View v = views.get(id);
		// A null result is stored as null, so an id missing from the row is searched again on each
		// call.
		if (v == null) {
			v = convertView.findViewById(id);
			views.put(id, v);
		}
		return v;
	}

	public void setText(int id, String text) {
		((TextView) getView(id)).setText(text);
	}

	public void setVisible(int id, boolean visible) {
		// GONE rather than INVISIBLE, so a hidden child takes no space.
		getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRating(int id, float rating) {
		((RatingBar) getView(id)).setRating(rating);
	}
}
