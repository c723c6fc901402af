/*
 * RecyclerView adapter that shows drawable resources, given by id, as square thumbnails, with the
 * selected item marked by a mask. The shared ImageLoader loads the thumbnails with the app's
 * default options. The side length is computed once when the adapter is made and read by each
 * PhotoItemHolder. selectedIndex holds the selection; a click through PhotoItemClickListener or a
 * call to setSelectedIndex changes it, and both tell the select listener.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;

import java.util.List;

public class PhotoThumbAdapter extends RecyclerView.Adapter {
    private Context context;
    private ImageLoader imageLoader; // 加载器。
    private DisplayImageOptions displayOptions;
    private List<Integer> photoIds;
    OnPhotoSelectedListener selectListener;
    /**
     * Defaults to the first item, so the first bind masks position 0.
     */
    int selectedIndex = 0;
    int itemWidth = 0;
    int itemHeight = 0;

    public PhotoThumbAdapter(Context context) {
        this.context = context;
        initLoader();
    }

    private void initLoader() {
        imageLoader = ImageLoader.getInstance();
        displayOptions = MovieApplication.getDefaultDisplayOptions();
        // Four thumbnails fit across the short side less 50 pixels: with shortSide 720 this gives
        // 670 / 4 = 167, and integer division drops the remainder.
        itemWidth = (AppConfig.shortSide - 50) / 4;
        itemHeight = itemWidth;
    }

    public void setPhotoIds(List<Integer> photoIds) {
        // No redraw is triggered here, so the new ids appear on the next notify or layout pass.
        this.photoIds = photoIds;
    }

    @Override
    public int getItemCount() {
        if(null == photoIds) {
            return 0;
        }
        return photoIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PicViewHolder) holder, position);
    }

    public void bindPhoto(PicViewHolder viewHolder, int position) {
        PhotoItemHolder holder = (PhotoItemHolder) viewHolder;
        // The resource id is turned into a string and wrapped in Universal Image Loader's drawable
        // scheme, so the loader reads it from app resources.
        String url = ImageDownloader.Scheme.DRAWABLE.wrap("" + photoIds.get(position));
        imageLoader.displayImage(url, holder.imageView, displayOptions);
        // Every bind sets the mask one way or the other, because a recycled holder may still carry
        // the mask from another position.
        if(position == selectedIndex) {
            holder.maskView.setVisibility(View.VISIBLE);
        } else {
            holder.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    public PicViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.widget_photo_item, null);
        return new PhotoItemHolder(this, root);
    }

    public void setSelectListener(OnPhotoSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        boolean changed = this.selectedIndex != selectedIndex;
        this.selectedIndex = selectedIndex;
        if(changed) {
            notifyDataSetChanged();
        }
        // The listener is called even when the index did not change, with a null view because no
        // item was clicked.
        if(null != selectListener) {
            selectListener.onPhotoSelected(null, this.selectedIndex);
        }
    }
}
