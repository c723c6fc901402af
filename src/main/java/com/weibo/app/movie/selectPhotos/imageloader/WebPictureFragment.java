/*
 * Shows a film's photos in a pull-to-refresh grid, loading them page by page from
 * FilmPhotosManager starting at page 1. Each response appends small and large URLs to two parallel
 * lists that the adapter and WebPhotosHelper share by reference, then redraws the grid. When
 * scrolling stops on the last cell and the previous response reported more photos, the next page
 * is requested. Tapping a photo opens the large list in the image viewer, and selection changes go
 * to the hosting SelectPhotosActivity.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshGridView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerCaller;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.sendcomment.FilmPhotosManager;

import java.util.ArrayList;
import java.util.List;

public class WebPictureFragment extends BaseFragment implements WebGridViewAdapter.IClickImage{

	private PullToRefreshGridView mGirdView;
	private WebGridViewAdapter mAdapter;

	private String mFilmId;
	
	List<String> list = new ArrayList<String>();
	List<String> largeList = new ArrayList<String>();

	/**
	 * Next page to request; each request reads it and then increments it, so the first call asks
	 * for page 1 and leaves 2.
	 */
	int mCurrentPage = 1;
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The film id comes from the hosting activity's intent extras under "film_id".
		Intent intent = thisContext.getIntent();
		Bundle myBundle = intent.getExtras();
		if(myBundle != null){
			mFilmId = myBundle.getString("film_id");
		}
        FilmPhotosManager.getInstance().getFilmPhotos(mFilmId, mCurrentPage++, new FilmPhotosManager.PhotoListener() {
			@Override
			public void onResponse(List<MoviePageBaseResult.FilmPhoto> photos, boolean hasMore) {
				onRecvFilmPhotos(photos, hasMore);
			}
        });
	}

	/**
	 * Each response appends to the same two lists and refreshes the adapter over them.
	 */
	private void onRecvFilmPhotos(List<MoviePageBaseResult.FilmPhoto> photos, final boolean hasMore) {
		if(photos != null) {
			for(MoviePageBaseResult.FilmPhoto photo : photos) {
				list.add(photo.photo_url_small);
				largeList.add(photo.photo_url);
			}
		}
		WebPhotosHelper.getInstance().setList(list, largeList);
		
		// A new adapter is built on the first response or when the grid holds a different adapter.
		// Otherwise the shared lists already contain the new items, so a notify is enough.
		if(mAdapter == null || mGirdView.getRefreshableView().getAdapter() != mAdapter) {
			mAdapter = new WebGridViewAdapter(thisContext.getApplicationContext(), list, largeList, R.layout.web_grid_item);
			mAdapter.setOnClickImage(this);

			mGirdView.getRefreshableView().setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}

		// The listener is replaced on each response so that it uses that response's hasMore.
		mGirdView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 当不滚动时
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断是否滚动到底部
					if (view.getLastVisiblePosition() == view.getCount() - 1 && hasMore){
						// Runs only when the last visible cell is the last item and the previous
						// response reported more. For example, with 20 items, position 19 must be
						// visible.
						FilmPhotosManager.getInstance().getFilmPhotos(mFilmId, mCurrentPage++, new FilmPhotosManager.PhotoListener() {
							@Override
							public void onResponse(List<MoviePageBaseResult.FilmPhoto> photos, boolean hasMore) {
								onRecvFilmPhotos(photos, hasMore);
							}
						});
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
				@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_photos_moviepics, null);
		mGirdView = (PullToRefreshGridView) view.findViewById(R.id.id_gridView);

		return view;
	}

	@Override
	public void OnClickImage(List<String> list, int position) {
		// The cast holds because the adapter passes its large-URL list, which is the ArrayList
		// built in this fragment.
		ImageViewerCaller ivCaller = new ImageViewerCaller(thisContext, (ArrayList<String>)list, false, position);
		ivCaller.startImageViewer();
	}

	@Override
	public boolean OnImageCountChange(boolean bAdd, String url) {
		// Requires the hosting activity to be a SelectPhotosActivity; the result says whether the
		// change was accepted.
		boolean bSucc = ((SelectPhotosActivity)thisContext).onImageSelectionChanged(bAdd, url);
		if(!bSucc){
			Toast.makeText(thisContext, "不能选择多于9张图片", Toast.LENGTH_SHORT).show();
		}
		
		return bSucc;
	}
	
	/**
	 * Redraws the cells so each one reads its selected state from SelectedPhotosManager again.
	 */
	public void updateData(){
		if(null != mAdapter)
			mAdapter.notifyDataSetChanged();
	}
}
