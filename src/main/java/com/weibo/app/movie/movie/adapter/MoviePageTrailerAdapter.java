/*
 * Lists film trailers with a title, a thumbnail and a formatted duration. Tapping a thumbnail
 * sends an app action report, then asks the system to play the trailer's URL as MP4 video through
 * an ACTION_VIEW intent. mVideos is the caller's list, read directly for the count and the items.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.utils.AppActionReport;

import java.util.List;

public class MoviePageTrailerAdapter extends BaseAdapter
{
    private Context mContext;
    private List<MovieBaseInfo.Video> mVideos;

    public MoviePageTrailerAdapter(Context context, List<MovieBaseInfo.Video> list)
    {
        this.mContext = context;
        this.mVideos = list;
    }

    @Override
    public int getCount()
    {
        return mVideos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mVideos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View cView = null;
        if (convertView == null)
        {
            cView = LayoutInflater.from(mContext).inflate(R.layout.card_page_trailer_movie, parent, false);
        }
        else
        {
            cView = convertView;
        }

        TextView txtName = (TextView) cView.findViewById(R.id.card_trailer_name);
        txtName.setText(mVideos.get(position).title);

        NetworkImageView imgView = (NetworkImageView) cView.findViewById(R.id.card_trailer_pic);
        imgView.setImageUrl(mVideos.get(position).image_url, ImageManager.getInstance().getImageLoader());
        // A new listener on each bind captures this row's position, so a recycled view plays the
        // trailer now shown.
        imgView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // 上报预告片播放
                AppActionReport.sendAction("30000040");
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.putExtra("android.intent.extra.screenOrientation", 0);
                Uri uri = Uri.parse(mVideos.get(position).video_url);
                // setDataAndType sets both values at once; calling setData and then setType
                // separately would clear the URI.
                it.setDataAndType(uri, "video/mp4");
                mContext.startActivity(it);
            }
        });

        TextView txtDuration = (TextView) cView.findViewById(R.id.card_trailer_duration);
        // durtion is a count of seconds, turned into a clock string by TransferTime.
        txtDuration.setText(TransferTime(mVideos.get(position).durtion));

        return cView;
    }

    /**
     * Formats seconds as 00:MM:SS, with the hours field always 00. For example, 7 gives
     * "00:00:07", and 125 gives 2 minutes 5 seconds, "00:02:05". Exactly 3600 gives "00:60:00",
     * and anything longer returns the empty string.
     */
    private String TransferTime(int nTrailerSecond)
    {
        String sTime = "";
        if (nTrailerSecond < 60)
        {
            if (nTrailerSecond < 10)
            {
                sTime = "00:00:0" + nTrailerSecond;
            }
            else
            {
                sTime = "00:00:" + nTrailerSecond;
            }
        }
        else if (nTrailerSecond >= 60 && nTrailerSecond <= 60 * 60)
        {
            int nMin = nTrailerSecond / 60;
            int nSec = nTrailerSecond % 60;
            // Pads the seconds to two digits, so 5 becomes "05".
            String sSec = nSec < 10 ? "0" + nSec : "" + nSec;
            if (nMin < 10)
            {
                sTime = "00:0" + nMin + ":" + sSec;
            }
            else
            {
                sTime = "00:" + nMin + ":" + sSec;
            }
        }
        return sTime;
    }
}
