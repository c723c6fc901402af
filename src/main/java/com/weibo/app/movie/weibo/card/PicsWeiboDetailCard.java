/*
 * A detail card that only stores its view type: setup and content clicks do nothing, and
 * createContentView returns null.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PicsWeiboDetailCard extends BaseWeiboCard {

    public PicsWeiboDetailCard(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs);
        this.viewType = viewType;
    }

    @Override
    protected void setupFirstTime() {
    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onContentClick() {}
}
