/*
 * Paged RecyclerView adapter for movie lists, either the ones a user created or the ones they
 * follow. onLoadMore starts a Volley request for the current page. Its response or error listener
 * feeds back into the base class through appendItems or onLoadFinished. Each row shows a cover,
 * the name, a movie count and one of four placeholder icons chosen from the list id.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.request.MoviePageListCreatedRequest;
import com.weibo.app.movie.request.MoviePageListFollowingRequest;
import com.weibo.app.movie.response.MoviePageListResponse.MoviePageListItem;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

public class PageListAdapter extends PagedListAdapter<MoviePageListItem, PageListViewHolder>
{
	private final String userId;
	private final int[] placeholderIcons = {R.drawable.pagelist_icon_blue, R.drawable.pagelist_icon_f69, R.drawable.pagelist_icon_dayellow, R.drawable.pagelist_icon_green};

	private final boolean followingOnly;

	@Override
	public void onBindViewHolder(PageListViewHolder holder, int pos)
	{
		bindItem(holder, pos);
	}

	@Override
	public PageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createItemViewHolder(parent, viewType);
	}

	public PageListAdapter(Context context, String userId, boolean followingOnly)
	{
		super(context);
		this.userId = userId;
		this.followingOnly = followingOnly;
	}

	@Override
	public void onLoadMore(boolean init) {
		// beginLoad refuses while a load is running. When no items exist yet, init is false, so
		// the page is rewound to 1.
		if(this.beginLoad(!init)) {
			PageListResponseListener listener = new PageListResponseListener(this);
			PageListErrorListener errorListener = new PageListErrorListener(this);
			if(followingOnly){
				// An empty userId falls back to the app's own uid. Following requests ask for the
				// adapter's pageSize.
				MoviePageListFollowingRequest request = new MoviePageListFollowingRequest(TextUtils.isEmpty(userId)? AppConfig.uid : userId, page, pageSize, listener, errorListener);
				request.addToRequestQueue("MineFragmentCalendar");
			}else{
				// Created-list requests pass a fixed 20 rather than pageSize.
				MoviePageListCreatedRequest req = new MoviePageListCreatedRequest(TextUtils.isEmpty(userId) ? AppConfig.uid : userId, page, 20, listener, errorListener);
				req.addToRequestQueue("MineFragmentCalendar");
			}
		}
	}

	public void bindItem(PageListViewHolder holder, int position)
	{
		MoviePageListItem item = items.get(position);
		// load images
		if (item.list != null && item.list.size() > 0)
		{
			holder.cover.setImageUrl(item.cover_url, ImageManager.getInstance().getImageLoader());
		}
		else
		{
			holder.cover.setImageUrl(null, ImageManager.getInstance().getImageLoader());
		}
		holder.nameView.setText(item.name);
		holder.countView.setText(item.movie_count + "部电影");
		// The parsed id modulo 4 picks the icon; for example, id "10" gives 10 % 4 = 2, the third
		// icon.
		holder.icon.setImageResource(this.placeholderIcons[MovieUtils.parseIntSafe(item.pagelist_id) % 4]);
	}

	public PageListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_pagelist_square, null, false);
		return new PageListViewHolder(this, view);
	}

	@Override
	public boolean removeItemById(String movieListId){
		// Returns false for an empty id or no items. Otherwise it removes the first item whose id
		// matches exactly and redraws the whole list.
		if(TextUtils.isEmpty(movieListId) || items == null || items.size() == 0){
			return false;
		}

		MoviePageListItem findObj = null;
		for(MoviePageListItem item : items){
			if(item.pagelist_id.equals(movieListId)){
				findObj = item;
				break;
			}
		}

		if(findObj != null){
			items.remove(findObj);
			notifyDataSetChanged();
			return true;
		}else{
			return false;
		}
	}

}
