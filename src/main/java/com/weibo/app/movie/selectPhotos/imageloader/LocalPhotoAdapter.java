/*
 * Binds local image paths to square grid cells, loading each with its stored rotation and showing
 * whether it is in the shared SelectedPhotosManager selection. Taps go to per-cell
 * PhotoClickListener and PhotoCheckListener objects, which report through the SelectionCallback
 * given to setListener.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.selectPhotos.imageloader2.ViewHolder;
import com.weibo.app.movie.selectPhotos.imageloader2.ViewHolderAdapter;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.util.HashMap;
import java.util.List;

public class LocalPhotoAdapter extends ViewHolderAdapter<String> {
    Context context;

    List<String> photos;

    // 本地相册，图片路径到图片旋转角度的映射
    private HashMap<String, Integer> orientations;

    /**
     * Passed to openPreview unchanged as its folder argument.
     */
    String folderPath;

    SelectionCallback listener;

    public LocalPhotoAdapter(Context context, List<String> urls, HashMap<String, Integer> rotations,
            int resource, String folderPath) {
        super(context, urls, resource);
        this.folderPath = folderPath;
        this.context = context;
        this.photos = urls;
        this.orientations = rotations;
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(ViewHolder holder, String path) {
        // The unselected icon here and the cleared tint below are set before the selected test
        // because cell views are reused, so an earlier path's selected look must not carry over.
        holder.setImageResource(R.id.iv_photo_mask, R.drawable.icon_pic_select);

        ImageView photo = (ImageView) holder.findView(R.id.iv_photo);
        ImageView checkBox = (ImageView) holder.findView(R.id.iv_photo_mask);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        // Cells are square, thumbWidth on each side.
        params.height = AppConfig.thumbWidth;
        params.width = AppConfig.thumbWidth;
        photo.setLayoutParams(params);
        holder.loadImage(R.id.iv_photo, path, getOrientation(path));
        photo.setColorFilter(null);
        photo.setOnClickListener(new PhotoClickListener(this, path));
        // Listeners are rebuilt on each bind so they capture the path now shown in this cell.
        checkBox.setOnClickListener(new PhotoCheckListener(this, path, checkBox, photo));
        if (SelectedPhotosManager.getInstance().getSize() > 0
                && SelectedPhotosManager.getInstance().containsPhoto(path)) {
            checkBox.setImageResource(R.drawable.icon_pic_select_yes);
            photo.setColorFilter(Color.parseColor("#77000000"));
        }
    }

    /**
     * 获取方向
     */
    private int getOrientation(String path) {
        // A null map or a missing path gives rotation 0; the scan stores only non-zero rotations.
        if (orientations != null) {
            Integer o = orientations.get(path);
            return o == null ? 0 : o;
        }
        return 0;
    }

}
