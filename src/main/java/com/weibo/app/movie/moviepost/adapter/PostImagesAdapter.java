/*
 * Feeds a RecyclerView grid of pictures in one of two modes chosen by listLoaded. When listLoaded
 * is true, posters from the server are shown one per position and fetched in pages of 12 through
 * MoviePostPicRequest. When it is false, position 0 is an add-photo tile and the local paths in
 * picInfos follow, shifted by one. The click listeners read and write selectedPosition,
 * lastSelectedPosition and listener directly, and LoadMoreListener drives page and loadPage. init
 * must run before use, because it creates the list and hooks paging onto the recycler view.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.model.BasePostCacheInfo;
import com.weibo.app.movie.moviepost.view.VeritcalRecyclerView;
import com.weibo.app.movie.request.MoviePostPicRequest;
import com.weibo.app.movie.response.MoviePostPicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于电影海报列表，Adapter
 */


public class PostImagesAdapter extends RecyclerView.Adapter {

    public String movieId;
    public String cardId;
    private Context context;
    private ImageLoader imageLoader;
    private VeritcalRecyclerView recyclerView;
    private DisplayImageOptions displayOptions;
    /**
     * -1 means nothing is selected yet. In add-photo mode this index counts the add tile, so the
     * first picture is position 1.
     */
    public int selectedPosition = -1;
    /**
     * Click listeners compare a tap against this value to skip reselecting the current item.
     */
    public int lastSelectedPosition = -1;
    public OnTextToggleListener listener;
    /**
     * The last page requested. LoadMoreListener raises it before each request, and
     * restoreFromCache sets it from the cache.
     */
    public int page = 1;
    List<MoviePostPicResponse.PicInfo> picInfos;
    /**
     * True for the server poster list, false for local pictures with an add tile. It decides the
     * item count, the layouts and the binding path.
     */
    boolean listLoaded;
    OnPicListLoadedListener pageCallback;
    OnPicPageLoadedListener dataListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PosterHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PostImagesAdapter(Context context, VeritcalRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        displayOptions = MovieApplication.buildDisplayOptions(R.drawable.movie_post_pic_bg, R.drawable.movie_post_pic_bg);
        // The list is created only once; later loads clear and refill it, so the same list object
        // stays in use.
        if (picInfos == null) {
            picInfos = new ArrayList<MoviePostPicResponse.PicInfo>();
        }
        // Reaching the last visible item triggers LoadMoreListener, which fetches the next page
        // only when listLoaded is true.
        recyclerView.setOnLastItemVisableListener(new LoadMoreListener(this));
    }

    @Override
    public int getItemCount() {
        // The extra item is the add tile. For example, 3 local pictures with listLoaded false give
        // 4 items.
        return listLoaded ? picInfos.size() : picInfos.size() + 1;
    }

    public void bindItem(PosterHolder holder, int position) {
        if (listLoaded) { // 只选择
            MoviePostPicResponse.PicInfo picInfo = picInfos.get(position);
            // The tag keeps the URL last bound to this recycled view, so the same URL is not
            // passed to imageLoader.displayImage again.
            if (holder.imageView.getTag() == null
                    || !holder.imageView.getTag().equals(picInfo.photo_url)) {
                // The URL is loaded as given for server posters; local paths below are first
                // wrapped in the file scheme.
                imageLoader.displayImage(picInfo.photo_url, holder.imageView, displayOptions);
                holder.imageView.setTag(picInfo.photo_url);
            }
            holder.maskView.setVisibility(position == selectedPosition ? View.VISIBLE :
                    View.GONE);
            holder.imageView.setOnClickListener(new ImageClickListener(this, position, picInfo));
        } else { //选择 + 添加照片
            if (position == 0) {
                // The add tile takes clicks on its whole root view, not only on the image.
                holder.rootView.setOnClickListener(new AddPhotoListener(this));
            } else {
                String url = picInfos.get(position - 1).photo_url;
                if (holder.imageView.getTag() == null
                        || !holder.imageView.getTag().equals(url)) {
                    imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(picInfos.get(position - 1).photo_url), holder.imageView, displayOptions);
                    // The tag stores the raw path, not the wrapped URI, so it can be compared with
                    // picInfos on the next bind.
                    holder.imageView.setTag(url);
                }
                // position is the adapter position, so the mark compares against selectedPosition
                // including the add-tile offset.
                holder.maskView.setVisibility(position == selectedPosition ? View.VISIBLE :
                        View.GONE);
                holder.imageView.setOnClickListener(new PicItemClickListener(this, position));
            }
        }
    }

    public PosterHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only position 0 in add-photo mode gets the add-photo layout; every other cell uses the
        // picture layout.
        View item = View.inflate(parent.getContext(), viewType == 0 && !listLoaded
                ? R.layout.review_add_photo_gridview_item
                : R.layout.movie_piclist_gridview_item, null);
        return new PosterHolder(item);
    }

    public void setListener(OnTextToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a picker for any image type with request code 10010. The result comes back through
     * the hosting Activity's onActivityResult, and the cast requires context to be an Activity.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ((Activity)context).startActivityForResult(intent, 10010);
    }


    @Override
    public int getItemViewType(int viewType) {
        return viewType == 0 && !listLoaded ? 0 : 1;
    }

    public void setSelectedPosition(int position) {
        // Both fields are set so that the next tap on this position counts as reselecting it.
        // notifyDataSetChanged then redraws every mark.
        lastSelectedPosition = position;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        // An unset selection (-1) is reported as 0.
        return selectedPosition == -1 ? 0 : selectedPosition;
    }

    public void load(String movieId, String cardId, OnPicListLoadedListener callback) {
        this.movieId = movieId;
        this.cardId = cardId;
        this.pageCallback = callback;
        // listLoaded is switched on before the first request, so the grid drops the add tile and
        // binds server posters from then on.
        listLoaded = true;
        loadPage(1);
    }

    public void setPicInfos(List<MoviePostPicResponse.PicInfo> infos, boolean loaded) {
        // The list is refilled in place rather than replaced. No notify call is made here, so the
        // grid refreshes only when the caller triggers it.
        picInfos.clear();
        picInfos.addAll(infos);
        listLoaded = loaded;
    }

    public void restoreFromCache(BasePostCacheInfo cache, String movieId) {
        picInfos.clear();
        picInfos.addAll(cache.list);
        // Restoring the page number makes the next load-more request page cache.page + 1.
        page = cache.page;
        // card_id is turned into a string by concatenation, as loadPage passes it.
        cardId = "" +cache.card_id;
        this.movieId = movieId;
        listLoaded = true;
    }

    public void loadPage(final int reqPage) {
        // The page number doubles as the load mode: page 1 is a first-page load.
        new MoviePostPicRequest(movieId, "" + reqPage,
                "12", cardId,
                new PicResponseListener(this, reqPage), new PicErrorListener(this)).addToRequestQueue("PostImagesAdapter");
    }

    public void setDataListener(OnPicPageLoadedListener dataListener) {
        this.dataListener = dataListener;
    }

    public void clear() {
        // Only the data is emptied; the adapter is not notified here.
        picInfos.clear();
    }

}
