/*
 * Picture-picker adapter whose behavior depends on mode. In MODE_SINGLE, items are PicInfo objects
 * with remote URLs, one per position, and SelectClickListener handles taps. In mode 2, position 0
 * is an add-photo tile and the items are local file path strings shifted by one;
 * AddPhotoClickListener and ItemClickListener handle those taps. Any other mode value binds
 * nothing. Selection state lives in public fields that the click listeners update before asking
 * the adapter to rebind.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MoviePostPicResponse;

import java.util.List;

/**
 * 图片选择adapter，mode为2时第一项用于从相册添加照片
 */
public class PostPicAdapter<T> extends RecyclerView.Adapter {

    /**
     * Also used as the view type for ordinary picture cells.
     */
    private final static int MODE_SINGLE = 1;
    /**
     * Marks both the add-tile position and its view type.
     */
    private final static int ADD_PIC = 0;

    private Context context;
    /**
     * Starts at 0, so in single mode the first picture is marked at once; in mode 2, position 0 is
     * the add tile.
     */
    public int selectedPosition = 0;
    public int lastSelectedPosition;
    List<T> items;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    PicSelectListener selectionListener;

    private int mode;

    /**
     * mode is MODE_SINGLE or 2; context must be an Activity for openGallery.
     */
    public PostPicAdapter(Context context, List<T> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        imageLoader = ImageLoader.getInstance();
        displayOptions = MovieApplication.buildDisplayOptions(R.drawable.movie_post_pic_bg, R.drawable.movie_post_pic_bg);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPicItem((PicViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // In mode 2, one extra position is added for the add tile; for example, 5 paths give 6
        // positions.
        return mode == 2 ? items.size() + 1 : items.size();
    }

    public void bindPicItem(PicViewHolder picViewHolder, int position) {
        if (mode == MODE_SINGLE) { // 只选择
            // Items of any other type are left unbound in single mode and get no click listener.
            if (items.get(position) instanceof MoviePostPicResponse.PicInfo) {
                MoviePostPicResponse.PicInfo info = (MoviePostPicResponse.PicInfo) items.get(position);
                // The tag keeps the URL last bound to this recycled view, so rebinding the same
                // URL skips the imageLoader.displayImage call.
                if (picViewHolder.picView.getTag() == null
                        || !picViewHolder.picView.getTag().equals(info.photo_url)) {
                    // The URL is loaded as given; in mode 2 the path is first wrapped in the file
                    // scheme.
                    imageLoader.displayImage(info.photo_url, picViewHolder.picView, displayOptions);
                    picViewHolder.picView.setTag(info.photo_url);
                }
                picViewHolder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE :
                        View.GONE);
                picViewHolder.picView.setOnClickListener(new SelectClickListener(this, position));
            }
        } else if (mode == 2){ //选择 + 添加照片
            if (position == ADD_PIC) {
                picViewHolder.rootView.setOnClickListener(new AddPhotoClickListener(this));
            } else {
                // A non-String item gets no image or mark but still receives the click listener
                // below.
                if (items.get(position - 1) instanceof String) {
                    String url = (String) items.get(position - 1);
                    if (picViewHolder.picView.getTag() == null
                            || !picViewHolder.picView.getTag().equals(url)) {
                        imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap((String) items.get(position - 1)), picViewHolder.picView, displayOptions);
                        // The tag keeps the unwrapped path so that later binds compare like with
                        // like.
                        picViewHolder.picView.setTag(url);
                    }
                    picViewHolder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE :
                            View.GONE);
                }
                // The listener maps position back to items index position minus one.
                picViewHolder.picView.setOnClickListener(new ItemClickListener(this, position));
            }
        }
    }

    public PicViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only position 0 in mode 2 gets the add-photo layout.
        View item = View.inflate(parent.getContext(), viewType == ADD_PIC && mode == 2
                ? R.layout.review_add_photo_gridview_item
                : R.layout.movie_piclist_gridview_item, null);
        return new PicViewHolder(item);
    }


    /**
     * Opens an image picker with request code 10001, which differs from PostImagesAdapter's 10010,
     * so the Activity can tell the two results apart. The context must be an Activity.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ((Activity)context).startActivityForResult(intent, 10001);
    }

    @Override
    public int getItemViewType(int position) {
        return position == ADD_PIC && mode == 2 ? ADD_PIC : MODE_SINGLE;
    }
}
