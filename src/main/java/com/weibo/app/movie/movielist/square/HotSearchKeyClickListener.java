/*
 * Click listener for one hot-search chip that forwards its key's text to the header's callback,
 * read at click time; a null callback makes the click do nothing.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.movielist.model.HotSearchKey;

class HotSearchKeyClickListener implements View.OnClickListener {

    final HotSearchKey key;
    final HotSearchHeader header;

    HotSearchKeyClickListener(HotSearchHeader header, HotSearchKey key) {
        this.header = header;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        if (this.header.keyClickListener != null) {
            this.header.keyClickListener.onKeyClick(view, this.key.text);
        }

    }
}
