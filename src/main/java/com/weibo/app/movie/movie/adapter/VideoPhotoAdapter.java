/*
 * Shows a movie's optional video followed by its photos in a RecyclerView. When a video is set, it
 * takes position 0 and every photo moves down one place; getItemCount, bindPhotoItem and
 * PhotoItemClickListener2 all apply this same offset. Images load through the shared Universal
 * Image Loader instance with the app's default display options, and addPhotos appends photos and
 * refreshes the list.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;

public class VideoPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    Context context;
    ArrayList<MoviePageBaseResult.FilmPhoto> photos;
    String title;
    /**
     * Optional; when non-null it adds one leading cell and shifts every photo index by one.
     */
    MovieBaseInfo.Video video;
    private  ImageLoader imageLoader;
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindPhotoItem(holder, position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    public VideoPhotoAdapter(ArrayList<MoviePageBaseResult.FilmPhoto> photos, Context context, String title) {
        this.photos = photos;
        imageLoader = ImageLoader.getInstance();
        this.title = title;
        this.context = context;
    }

    public VideoPhotoAdapter(Context context, String title) {
        photos = new ArrayList<MoviePageBaseResult.FilmPhoto>();
        imageLoader = ImageLoader.getInstance();
        this.title = title;
        this.context = context;
    }

    /**
     * Does not refresh the list, so the video cell appears only after a later refresh such as
     * addPhotos.
     */
    public void setVideo(MovieBaseInfo.Video video) {
        this.video = video;
    }

    public void addPhotos(ArrayList<MoviePageBaseResult.FilmPhoto> morePhotos) {
        // Null only when the first constructor received null; creating the list here lets the
        // append go ahead.
        if (photos == null) {
            photos = new ArrayList<MoviePageBaseResult.FilmPhoto>();
        }
        photos.addAll(morePhotos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos with a video give 4 cells, and 3 photos without one give 3.
        return photos.size() + ((video == null) ? 0 : 1);
    }

    public void bindPhotoItem(PhotoViewHolder viewHolder, int position) {
        // Reset first, so a recycled holder never keeps the play icon from the video cell.
        viewHolder.playIcon.setVisibility(View.INVISIBLE);
        if (video != null) {
            if (position == 0) {
                imageLoader.displayImage(video.image_url, viewHolder.posterImage, MovieApplication.getDefaultDisplayOptions());
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                // For example, position 2 with a video shows photos.get(1).
                imageLoader.displayImage(photos.get(position - 1).photo_url_small, viewHolder.posterImage, MovieApplication.getDefaultDisplayOptions());
            }
        } else {
            imageLoader.displayImage(photos.get(position).photo_url_small, viewHolder.posterImage, MovieApplication.getDefaultDisplayOptions());

        }
        // A new listener on each bind captures the position this holder now shows.
        viewHolder.itemView.setOnClickListener(new PhotoItemClickListener2(this,position));

    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters of movie_goods_photo_item are
        // not applied.
        View view  = View.inflate(parent.getContext(),R.layout.movie_goods_photo_item,null);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        return viewHolder;
    }
}
