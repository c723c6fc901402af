/*
 * A text-only feed card. createContentView picks one of two layouts by view type. A content click
 * on one of the listed view types opens the review detail screen with the item and the view type.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.BundleEventListener;

public class NoPicWeiboCard extends BaseWeiboCard implements BundleEventListener {

    public NoPicWeiboCard(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }
    
    public NoPicWeiboCard(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs);
        this.viewType = viewType;
    }
    
    @Override
    protected void setupFirstTime() {
        if (viewType == 400001) {
        }
    }

    @Override
    protected View createContentView() {
        View view = null;
        
        // View types 100004 and 100005 get layout_0066; every other type gets layout_0067.
        if (viewType == 100005
                || viewType == 100004) {
            view = View.inflate(getContext(), R.layout.layout_0066, null);
        } else {
            view = View.inflate(getContext(), R.layout.layout_0067, null);
        }
        
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
    }

    @Override
    protected void onContentClick() {
        // Only these twelve view types react to a content click. They pass the item as
        // "review_bean" and the view type as "page_id", then notify the base card once the
        // activity has started.
        if(viewType == 200002
                || viewType == 200001
                || viewType == 100004
                || viewType == 100005
                || viewType == 100007
                || viewType == 100006
                || viewType == 100008
                || viewType == 300001
                || viewType == 300003
                || viewType == 300004
                || viewType == 300002
                || viewType == 400001) {
            Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", this.viewType);
            context.startActivity(intent);
            super.notifyCardClicked();
        }
    }
}
