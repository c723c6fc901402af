/*
 * Toggles one local photo in the shared SelectedPhotosManager selection when its check icon is
 * tapped, updating the icon and thumbnail tint in place and then telling the adapter's listener,
 * so setListener must have been called on the adapter first.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weibo.app.movie.R;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

class PhotoCheckListener implements View.OnClickListener {

    final LocalPhotoAdapter adapter;

    final String path;

    final ImageView checkBox;

    final ImageView photo;

    PhotoCheckListener(LocalPhotoAdapter adapter, String path, ImageView checkBox,
            ImageView photo) {
        this.adapter = adapter;
        this.path = path;
        this.checkBox = checkBox;
        this.photo = photo;
    }

    @Override
    public void onClick(View arg0) {
        if (SelectedPhotosManager.getInstance().containsPhoto(path)) {
            SelectedPhotosManager.getInstance().deletePhoto(path);
            checkBox.setImageResource(R.drawable.icon_pic_select);
            photo.setColorFilter(null);
            adapter.listener.onSelectionChanged(false, path);
        } else {
            // Caps the selection at nine: with nine chosen, 9 > 8, so the add is refused and the
            // listener is not called.
            if (SelectedPhotosManager.getInstance().getSize() > 8) {
                Toast.makeText(adapter.context, "不能选择超过9张", Toast.LENGTH_SHORT).show();
                return;
            }
            SelectedPhotosManager.getInstance().addPhoto(path);
            checkBox.setImageResource(R.drawable.icon_pic_select_yes);
            photo.setColorFilter(Color.parseColor("#77000000"));

            adapter.listener.onSelectionChanged(true, path);
        }
    }

}
