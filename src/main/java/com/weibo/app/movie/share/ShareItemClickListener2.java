package com.weibo.app.movie.share;

import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.sendcomment.PhotoItem;

import java.util.ArrayList;
import java.util.Iterator;

class ShareItemClickListener2 implements AdapterView.OnItemClickListener
{
    final ShareMovieCalendarActivity activity;

    ShareItemClickListener2(ShareMovieCalendarActivity share_movie_calendar_activity)
    {
        super();
        activity = share_movie_calendar_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        ArrayList arraylist = new ArrayList();
        PhotoItem photoitem;
        for(Iterator iterator = activity.adapter.getItems().iterator(); iterator.hasNext(); arraylist.add(photoitem.getPath()))
            photoitem = (PhotoItem)iterator.next();

        (new ImageViewerLauncher(activity, arraylist, true, position)).launch();
    }
}
