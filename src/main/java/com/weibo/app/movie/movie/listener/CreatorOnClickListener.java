/*
 * Click handler that keeps the context and actor given at construction and passes both to
 * ProfileCreatorActivity.start on every click.
 */
package com.weibo.app.movie.movie.listener;

import android.content.Context;
import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.response.MoviePageBaseResult;

public class CreatorOnClickListener implements android.view.View.OnClickListener {
    
    private MoviePageBaseResult.Actor mActor;
    private Context mContext;
    
    public CreatorOnClickListener(Context context, MoviePageBaseResult.Actor actor){
        mActor = actor;
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        ProfileCreatorActivity.start(mContext, mActor);
    }

}
