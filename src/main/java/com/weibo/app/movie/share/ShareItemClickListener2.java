/*
 * Opens the image viewer when a grid cell is tapped. It passes every photo's path, in adapter
 * order, and starts at the tapped position.
 */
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ArrayList paths = new ArrayList();
        PhotoItem item;
        // The body fetches each item and the loop's update clause then adds its path. As a result,
        // paths keeps the adapter's order and position indexes into it directly.
        for(Iterator iterator = activity.adapter.getItems().iterator(); iterator.hasNext(); paths.add(item.getPath()))
            item = (PhotoItem)iterator.next();

        (new ImageViewerLauncher(activity, paths, true, position)).launch();
    }
}
