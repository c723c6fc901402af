/*
 * Holds the views of one PostPicAdapter cell. The root view takes clicks on the add-photo tile,
 * and the thumbnail takes clicks on pictures.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class PicViewHolder extends RecyclerView.ViewHolder {
    ImageView picView;
    View selectedMark;
    View rootView;

    public PicViewHolder(View itemView) {
        super(itemView);
        picView = (ImageView)itemView.findViewById(R.id.pic_thumb);
        selectedMark = itemView.findViewById(R.id.selected_mark);
        rootView = itemView;
    }
}
