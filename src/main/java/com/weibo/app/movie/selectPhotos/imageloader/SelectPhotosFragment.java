/*
 * Shows a film's photos in a pull-to-refresh grid and lets the user pick some. onActivityCreated
 * reads the film id and requests page 1; each loaded page goes through addPhotos, which appends
 * thumbnail and full-size URLs to two parallel lists, shares them with PhotoUrlMap and creates or
 * refreshes the adapter. The first non-empty page also installs GridScrollListener for later
 * pages. Taps come back through trySelect and openViewer, which forward to the host activity and
 * the image viewer.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshGridView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.response.MoviePageBaseResult.FilmPhoto;
import com.weibo.app.movie.sendcomment.FilmPhotoManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class SelectPhotosFragment extends CardFragment implements
        PhotoSelectCallback {
    /**
     * Read from the intent's "film_id" extra; it stays null when the intent has no extras, and
     * then no photos are requested.
     */
    String filmId;

    /**
     * Next page number to request; set to 1 when the activity is created and raised by the page
     * callbacks after each load.
     */
    int page;

    private PullToRefreshGridView gridView;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = hostActivity.getIntent().getExtras();
        if (data != null)
            filmId = data.getString("film_id");

        // 初始化
        smallUrls = new ArrayList<String>();
        largeUrls = new ArrayList<String>();
        page = 1; // 从第一页开始加载

        if (!TextUtils.isEmpty(filmId)) {
            FilmPhotoManager.getInstance().loadPhotos(filmId, page,
                    new PhotoPageCallback(this));
        }
    }

    private List<String> smallUrls;

    private List<String> largeUrls;

    private NetworkPhotoAdapter adapter;

    /**
     * Null or empty input returns without touching the lists or the adapter. The adapter and
     * scroll listener are made only on the first non-empty page, so the load-more flag comes from
     * that page's hasMore; later pages just pass the grown lists to updateData.
     */
    void addPhotos(List<FilmPhoto> photos, boolean hasMore) {
        if (photos == null || photos.size() <= 0)
            return;

        for (FilmPhoto photo : photos) {
            // 给url列表添加元素
            smallUrls.add(photo.photo_url_small);
            largeUrls.add(photo.photo_url);
        }

        PhotoUrlMap.getInstance().setUrls(smallUrls, largeUrls);
        if (adapter == null) {
            adapter = new NetworkPhotoAdapter(
                    hostActivity.getApplicationContext(), smallUrls,
                    largeUrls, R.layout.item_gridview_image);
            adapter.setListener(this);// 设置选择回调
            gridView.getRefreshableView().setAdapter(adapter);
            gridView.getRefreshableView().setOnScrollListener(new GridScrollListener(this, hasMore));
        } else {
            adapter.updateData(smallUrls, largeUrls);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater
                .inflate(R.layout.activity_moviepost, null);
        gridView = (PullToRefreshGridView) rootView
                .findViewById(R.id.moviepost_gridview);

        // The cast needs the grid's parent in the inflated layout to be a LinearLayout; the
        // thumbSpacing values are applied as pixel margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        params.leftMargin = AppConfig.thumbSpacing;
        params.rightMargin = AppConfig.thumbSpacing;
        params.topMargin = AppConfig.thumbSpacing;
        gridView.setLayoutParams(params);

        return rootView;
    }

    @Override
    public void openViewer(List<String> selectedUrls, int pos) {
        // The cast requires selectedUrls to be an ArrayList at run time.
        new ImageViewerLauncher(hostActivity, (ArrayList<String>) selectedUrls,
                false, pos).launch();
    }

    @Override
    public boolean trySelect(boolean b, String path) {
        // Requires the host to be a SelectPhotosActivity; the activity decides whether the change
        // is accepted.
        boolean accepted = ((SelectPhotosActivity)hostActivity).onPhotoSelectionChanged(b, path);
        if (!accepted) {
            // Toast显示超过9张
            Toast.makeText(hostActivity, "不能选择多于9张图片", Toast.LENGTH_SHORT).show();
        }
        return accepted;
    }

    /**
     * 刷新gridview
     */
    public void refreshGrid() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
