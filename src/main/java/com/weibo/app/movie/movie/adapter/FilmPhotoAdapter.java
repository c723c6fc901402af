/*
 * RecyclerView adapter over a list of FilmPhoto entries. It inflates one fixed layout per row and
 * gives each holder this adapter, so row clicks can reach the listener set with
 * setPhotoClickListener.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.response.MoviePageBaseResult.FilmPhoto;

import java.util.List;

public class FilmPhotoAdapter extends android.support.v7.widget.RecyclerView.Adapter {
	private List<FilmPhoto> films;
	PhotoItemClickListener listener;
	private Context context;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		bindPhoto((FilmPhotoViewHolder) holder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// The view type argument is ignored, so every row gets the same kind of holder.
		return createPhotoHolder(parent, i);
	}

	public FilmPhotoAdapter(Context context, List<FilmPhoto> list) {
		films = list;
		this.context = context;
	}

	/**
	 * Set this before holders are created, because FilmPhotoViewHolder attaches its click handler
	 * only if a listener already exists.
	 */
	public void setPhotoClickListener(PhotoItemClickListener clickListener) {
		listener = clickListener;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows rather than failing.
		return films == null ? 0 : films.size();
	}

	public void bindPhoto(FilmPhotoViewHolder holder, int i) {
	}

	public FilmPhotoViewHolder createPhotoHolder(ViewGroup parent, int i) {
		View view = View.inflate(context, 0x7f0300f9, null);
		return new FilmPhotoViewHolder(this, view);
	}
}
