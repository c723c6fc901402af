/*
 * Click handler that passes every click on its view to the stored PageCreatorView by calling its
 * initView method.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

class CreatorViewClickListener implements View.OnClickListener {
    final PageCreatorView creatorView;

    CreatorViewClickListener(PageCreatorView creatorView) {
        this.creatorView = creatorView;
    }

    @Override
    public void onClick(View v) {
        creatorView.initView();
    }
}
