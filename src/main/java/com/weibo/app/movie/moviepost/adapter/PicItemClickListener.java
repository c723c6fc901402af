package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.weibo.app.movie.util.MovieUtils;

import java.io.File;

/**
 * Click on a local-photo cell while the list is not loaded. position counts the add-photo cell.
 */
class PicItemClickListener implements View.OnClickListener {
    final PostImagesAdapter adapter;
    final int position;

    PicItemClickListener(PostImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.lastSelectedPosition != position) {
            // 跳过选择当前张
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(adapter.lastSelectedPosition);
            adapter.lastSelectedPosition = adapter.selectedPosition;
            if (position == 0) {
                adapter.openGallery();
            } else {
                // photo_url is a local path here. If the file is gone, a toast shows. Otherwise
                // the listener gets the path passed through Scheme.FILE.wrap with false, unlike
                // the true sent for posters.
                File file = new File((adapter.picInfos.get(position - 1)).photo_url);
                if (!file.exists()) {
                    MovieUtils.showToast("图片不存在！");
                } else {
                    if (adapter.listener != null) {
                        adapter.listener.onTextToggled(ImageDownloader.Scheme.FILE.wrap(adapter.picInfos.get(position - 1).photo_url), false);
                    }
                }
            }
        }
    }
}
