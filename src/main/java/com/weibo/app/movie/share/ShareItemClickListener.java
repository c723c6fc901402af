package com.weibo.app.movie.share;

import android.view.View;

/**
 * Passes the clicked view's tag to the grid adapter, which may be null.
 */
class ShareItemClickListener implements View.OnClickListener {
    final ShareGridAdapter owner;
    
    ShareItemClickListener(final ShareGridAdapter inOwner) {
        owner = inOwner;
    }
    
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        owner.onItemClick(tag);
    }
}
