/*
 * Abstract base for list adapters that holds its items in its own copy, offers ways to replace,
 * append or clear them and notify the attached view, and gives subclasses an inflater, an injected
 * image manager and resource lookups. A null list means no data, so getCount returns zero.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.weibo.app.movie.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    
	protected Context context;
	protected List<T> list;
	protected LayoutInflater inflater;
	protected ImageManager mImageCacheManager;
	
	public BaseListAdapter(Context context) {
		this(context, null);
	}
	
	public BaseListAdapter(Context context, List<T> data) {
		this.context = context;
		mImageCacheManager = 
		        RoboGuice.getInjector(context).getInstance(ImageManager.class);
		if (data != null) {
			// The copy keeps later edits to the caller's list from changing what the adapter shows
			// without a notify.
			list = new ArrayList<T>(data);
		}
		inflater = LayoutInflater.from(context);
	}
	
	public List<T> getData() {
		return list;
	}
	
	public void setData(List<T> data) {
		if (data == null) {
			list = null;
		} else {
			list = new ArrayList<T>(data);
		}
		notifyDataSetChanged();
	}

	public void appendData(List<T> data) {
		// When there are no items it delegates to setData, so the first batch is copied; otherwise
		// the new items are added in place.
		if (list == null || list.size() == 0) {
			setData(data);
		} else {
			list.addAll(data);
			notifyDataSetChanged();
		}
	}
	
	public void clear() {
		if (list != null) {
			list.clear();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Does not notify the view; callers must call notifyDataSetChanged afterwards.
	 */
	public void removeAt(int index) {
		list.remove(index);
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}
	
	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	protected String getText(int textRes) {
		return context.getString(textRes);
	}

	protected String getText(int res, Object... args) {
		return context.getString(res, args);
	}

	protected int getColor(int colorRes) {
		return context.getResources().getColor(colorRes);
	}
}
