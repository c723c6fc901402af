/*
 * Lists the videos passed in at construction, showing a title, a thumbnail and a formatted
 * duration for each row; tapping the thumbnail plays the video through VideoClickListener. The
 * adapter keeps the caller's list reference, and getCount reads its size on every call, so changes
 * to that list show after notifyDataSetChanged.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.MovieBaseInfo;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    Context context;
    List<MovieBaseInfo.Video> videos;

    public VideoListAdapter(Context context, List<MovieBaseInfo.Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets a new title, image and listener on every call, so no earlier video's
        // data carries over.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.movie_video_item_layout, parent, false);
        }

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_video_name);
        tvTitle.setText(videos.get(position).title);

        NetworkImageView ivCover = (NetworkImageView) convertView.findViewById(R.id.niv_video_thumb);
        ivCover.setImageUrl(videos.get(position).image_url, ImageManager.getInstance().getImageLoader());
        // A new listener for each bind captures this row's position.
        ivCover.setOnClickListener(new VideoClickListener(this, position));

        TextView tvDuration = (TextView) convertView.findViewById(R.id.tv_video_length);
        String duration = formatDuration(videos.get(position).durtion);
        tvDuration.setText(duration);
        return convertView;
    }

    /**
     * Turns seconds into "00:MM:SS": 45 gives "00:00:45", 125 gives "00:02:05", 700 gives
     * "00:11:40". Anything above 3600 gives an empty string.
     */
    private String formatDuration(int durtion) {
        // Under a minute only the seconds field is filled, padded to two digits, so 7 gives
        // "00:00:07".
        if(durtion < 60) {
            return durtion < 10 ? ("00:00:0" + durtion) : ("00:00:" + durtion);
        } else if(durtion >= 60 && durtion <= 3600) {
            // Exactly 3600 gives minute 60 and second 0, so "00:60:00"; the hour field is always
            // "00".
            int minute = durtion / 60; //分钟
            int second = durtion % 60; //秒
            String sec = second < 10 ? ("0" + second) : String.valueOf(second);
            return minute < 10 ? ("00:0" + minute + ":" + sec) : ("00:" + minute + ":" + sec) ;
        } else {
            return "";
        }
    }
}
