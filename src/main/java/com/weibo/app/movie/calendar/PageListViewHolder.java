/*
 * Holds one movie-list row's views, looked up by id once at creation, and attaches the row's click
 * listener.
 */
package com.weibo.app.movie.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

class PageListViewHolder extends RecyclerView.ViewHolder
{
	ImageView icon;
	NetworkImageView cover;
	TextView nameView;
	TextView countView;
	final PageListAdapter adapter;

	public PageListViewHolder(PageListAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		this.icon = (ImageView) itemView.findViewById(R.id.pageList_icon);
		this.cover = (NetworkImageView) itemView.findViewById(R.id.pageList_image);
		this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
		// This default shows until a URL loads, or whenever bindItem passes null.
		this.cover.setDefaultImageResId(R.drawable.ic_pagelist_default);
		this.countView = (TextView) itemView.findViewById(R.id.tv_movie_count);
		// Clicks route through the adapter's itemClickListener, which must be set before the first
		// tap.
		itemView.setOnClickListener(new PageListItemClickListener(this, adapter));
	}
}
