/*
 * Backs a list widget of film stills. Each cell shows a square thumbnail loaded from the small
 * photo URL and opens the image viewer through PhotoClickListener. The constructor copies every
 * full-size URL into photoUrls in advance, so the click listener can pass the whole list to the
 * viewer directly.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;

/**
 * 剧照列表
 */
public class PhotoGalleryAdapter extends BaseAdapter {

	Context context;
	ArrayList<MoviePageBaseResult.FilmPhoto> photos;
	String title;

	ArrayList<String> photoUrls = new ArrayList<String>();
	
	public PhotoGalleryAdapter(Context ctx,ArrayList<MoviePageBaseResult.FilmPhoto> photos,String title) {
		this.context = ctx;
		this.photos = photos;
		this.title = title;
		// The photo list must be non-null here; an empty list gives an empty URL list and a count
		// of 0.
		for (int i = 0; i < this.photos.size(); i++) {
			photoUrls.add(this.photos.get(i).photo_url);
		}
	}
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused, but the image, size and listener are set again on every call,
		// so nothing carries over from the cell's earlier position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.photo_gallery_item, parent, false);
		}
		final NetworkImageView img = (NetworkImageView) convertView.findViewById(R.id.cover_img);
		img.setDefaultImageResId(R.drawable.photo_default_pic);
		// The cast requires the cover image's parent in photo_gallery_item to be a RelativeLayout;
		// both sides take thumbWidth, so each thumbnail is square.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
		params.width = AppConfig.thumbWidth;
		params.height = AppConfig.thumbWidth;
		img.setLayoutParams(params);
		img.setImageUrl(photos.get(position).photo_url_small, ImageManager.getInstance().getImageLoader());
		img.setOnClickListener(new PhotoClickListener(this, position));
		return convertView;
	}

}
