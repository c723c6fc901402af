/*
 * Shows film photos as square thumbnails, and tapping one opens ImageViewerCaller over the whole
 * set, starting at that photo. The constructor copies each photo_url into mLargePhotos once, so
 * that list lines up index for index with mPhotos. Rows load the small URL, while the viewer gets
 * the large ones.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.BaseConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerCaller;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;

public class MoviePagePhotoListAdapter extends BaseAdapter
{
    Context mContext;
    ArrayList<MoviePageBaseResult.FilmPhoto> mPhotos;
    /**
     * Filled only in the constructor. If the caller later changes the photo list, the indexes here
     * no longer match mPhotos.
     */
    ArrayList<String> mLargePhotos = new ArrayList<String>();

    public MoviePagePhotoListAdapter(Context context, ArrayList<MoviePageBaseResult.FilmPhoto> photos)
    {
        this.mContext = context;
        this.mPhotos = photos;
        for (int i = 0; i < (mPhotos.size()); i++)
        {
            mLargePhotos.add(mPhotos.get(i).photo_url);
        }
    }

    @Override
    public int getCount()
    {
        return mPhotos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mPhotos.get(position);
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
            cView = LayoutInflater.from(mContext).inflate(R.layout.card_page_photolist, parent, false);
        }
        else
        {
            cView = convertView;
        }

        NetworkImageView imgView = (NetworkImageView) cView.findViewById(R.id.pagephoto_list_item);

        // Width and height both come from ThumbPhotoWidth, so every thumbnail is square whatever
        // size the layout file gives.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        lp.height = BaseConfig.ThumbPhotoWidth;
        lp.width = BaseConfig.ThumbPhotoWidth;
        imgView.setLayoutParams(lp);

        imgView.setImageUrl(mPhotos.get(position).photo_url_small, ImageManager.getInstance().getImageLoader());
        // position is final, so the listener opens the viewer at the photo this row was bound to.
        // The listener is replaced on each bind, so a recycled row never keeps an old position.
        imgView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ImageViewerCaller ivc = new ImageViewerCaller(mContext, mLargePhotos, true, position);
                ivc.startImageViewer();
            }
        });
        return cView;
    }
}
