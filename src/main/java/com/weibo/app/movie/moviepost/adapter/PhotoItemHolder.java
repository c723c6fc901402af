/*
 * View holder for one thumbnail in PhotoThumbAdapter, holding the image and the selection mask.
 * The constructor stores the adapter before bindViews because bindViews sizes both views to the
 * adapter's itemWidth and itemHeight. It then attaches a PhotoItemClickListener, which reads this
 * holder's adapter and position.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class PhotoItemHolder extends PicViewHolder {
    public ImageView imageView;
    public View maskView;
    public View itemView;
    final PhotoThumbAdapter adapter;
    public PhotoItemHolder(PhotoThumbAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        bindViews(itemView);
        bindClick(itemView);
    }

    private void bindViews(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.img_photo_item);
        maskView = itemView.findViewById(R.id.mask_photo_item);
        this.itemView = itemView;

        imageView.getLayoutParams().width = adapter.itemWidth;
        imageView.getLayoutParams().height = adapter.itemHeight;
        maskView.getLayoutParams().width = adapter.itemWidth;
        maskView.getLayoutParams().height = adapter.itemHeight;
    }

    private void bindClick(View itemView) {
        itemView.setOnClickListener(new PhotoItemClickListener(this));
    }
}
