/*
 * Binds one poster tile of a profile section. The constructor looks up the tile's image and name
 * views and sets a click handler. setContent fills the views from a MovieRankFeed and keeps that
 * feed for the handler, and setVisible shows or removes the tile. A click opens
 * MovieRankPageActivity with the stored feed.
 */
package com.weibo.app.movie.profile.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

public class MovieShowItem {

    private Context mContext;
    
    private NetworkImageView mImg;
    private TextView mName;
    private View mView;
    
    private MovieRankFeed mData;

    /**
     * NetworkImageView fetches poster_url through this shared loader from ImageManager.
     */
    private ImageLoader mImageLoader = ImageManager.getInstance().getImageLoader();

    public MovieShowItem(Context context, View view) {
        this.mContext = context;
        this.mImg = (NetworkImageView) view.findViewById(R.id.profile_movie_show_item_pic);
        this.mName = (TextView) view.findViewById(R.id.profile_moview_show_item_name);
        this.mView = view;
        
        // Placeholder while the poster loads, and fallback when loading fails.
        this.mImg.setDefaultImageResId(R.drawable.small_pic_default);
        this.mImg.setErrorImageResId(R.drawable.small_pic_err_default);
        
        mView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // A click before setContent has run does nothing.
                if(mData != null) {
                    Intent intent = new Intent(mContext, MovieRankPageActivity.class);
                    intent.putExtra("rank_bean", mData);
                    // Lets the start work even when mContext is not an Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setContent(MovieRankFeed bean) {
        this.mData = bean;
        mImg.setImageUrl(bean.poster_url, mImageLoader);
        mName.setText(bean.name);
    }
    
    public void setVisible(boolean bVisible) {
        if(bVisible) {
            mView.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
        }
    }
}
