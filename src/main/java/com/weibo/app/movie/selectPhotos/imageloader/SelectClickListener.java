/*
 * Toggles a grid photo in the shared selection kept by SelectedPhotosManager, swaps the checkbox
 * image on the item and reports the change to the adapter's PhotoSelectCallback.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weibo.app.movie.R;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

class SelectClickListener implements View.OnClickListener {
    final NetworkPhotoAdapter adapter;
    final String url;
    final ImageView imageView;

    SelectClickListener(NetworkPhotoAdapter adapter, String url,
            ImageView imageView) {
        this.adapter = adapter;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onClick(final View v) {
        // 处理选择事件
        String filePath = url;

        // The URL itself is the key in the selection, so a tap removes the photo if that URL is
        // already held and otherwise tries to add it.
        if (SelectedPhotosManager.getInstance().containsPhoto(filePath)) {
            // 已经在选择列表中，取消勾选
            SelectedPhotosManager.getInstance().deletePhoto(filePath);
            imageView.setImageResource(R.drawable.btn_checkbox_checked_shadow);

            adapter.listener.trySelect(false, url);
        } else {
            // 还未在选择列表中，选中这条图片
            if (SelectedPhotosManager.getInstance().getSize() > 8) {
                Toast.makeText(adapter.context, "不能选择超过9张",
                        1000).show();
            } else {
                SelectedPhotosManager.getInstance().addPhoto(filePath);
                imageView.setImageResource(R.drawable.btn_checkbox_focused_shadow);
                adapter.listener.trySelect(true, url);
            }
        }
    }
}
