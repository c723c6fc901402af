/*
 * Binds image URLs to square grid cells through Volley's NetworkImageView and the shared
 * ImageLoader, marking cells whose URL is in the shared SelectedPhotosManager selection. Taps go
 * to PhotoClickListener2 and SelectClickListener, which receive this adapter and can report
 * through the PhotoSelectCallback given to setListener.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.selectPhotos.imageloader2.ViewHolder;
import com.weibo.app.movie.selectPhotos.imageloader2.ViewHolderAdapter;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.util.List;

public class NetworkPhotoAdapter extends ViewHolderAdapter<String> {

    List<String> urls;

    Context context;

    PhotoSelectCallback listener;

    List<String> selectedUrls;

    public void setListener(PhotoSelectCallback listener) {
        this.listener = listener;
    }

    public NetworkPhotoAdapter(Context context, List<String> urls, List<String> selectedUrls,
            int resource) {
        super(context, urls, resource);
        this.context = context;
        this.urls = urls;
        this.selectedUrls = selectedUrls;
    }

    public void updateData(List<String> urls, List<String> selectedUrls) {
        this.urls = urls;
        // Both the inherited items field and urls are pointed at the same new list before the grid
        // is told to redraw.
        this.items = urls;
        this.selectedUrls = selectedUrls;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(ViewHolder holder, String url) {
        NetworkImageView photo = (NetworkImageView) holder.findView(R.id.niv_photo);
        ImageView checkBox = (ImageView) holder.findView(R.id.iv_photo_mask);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        params.height = AppConfig.thumbWidth;
        params.width = AppConfig.thumbWidth;
        photo.setLayoutParams(params);

        // The default image shows while the URL loads.
        photo.setDefaultImageResId(R.drawable.icon_pic_background);
        photo.setImageUrl(url, ImageManager.getInstance().getImageLoader());

        photo.setOnClickListener(new PhotoClickListener2(this, url));
        // The check icon is reset before the selected test because cell views are reused; unlike
        // the local grid, no tint is applied.
        checkBox.setImageResource(R.drawable.icon_pic_select);
        checkBox.setOnClickListener(new SelectClickListener(this, url, checkBox));
        if (SelectedPhotosManager.getInstance().getSize() > 0
                && SelectedPhotosManager.getInstance().containsPhoto(url)) {
            checkBox.setImageResource(R.drawable.icon_pic_select_yes);
        }
    }

}
