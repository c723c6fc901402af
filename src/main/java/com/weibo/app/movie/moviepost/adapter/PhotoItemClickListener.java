/*
 * Click handler for a thumbnail. It makes the clicked position the adapter's selection and redraws
 * all items so only that one shows its mask. It then tells the select listener, passing the item's
 * view.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoItemHolder holder;
    PhotoItemClickListener(PhotoItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedIndex = holder.getPosition();
        holder.adapter.notifyDataSetChanged();
        if(null != holder.adapter.selectListener) {
            holder.adapter.selectListener.onPhotoSelected(holder.itemView, holder.adapter.selectedIndex);
        }
    }
}
