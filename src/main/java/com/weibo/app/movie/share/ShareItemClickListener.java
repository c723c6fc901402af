package com.weibo.app.movie.share;

import android.view.View;

/**
 * Removes the clicked picture (the view's tag) from the grid adapter.
 */
class ShareItemClickListener implements View.OnClickListener {
    final ShareGridAdapter owner;
    
    ShareItemClickListener(final ShareGridAdapter inOwner) {
        owner = inOwner;
    }
    
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        owner.removeItem(tag);
    }
}
