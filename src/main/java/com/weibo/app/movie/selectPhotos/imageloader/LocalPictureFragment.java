/*
 * Shows the device's local photos in a grid. onActivityCreated starts a MediaScanTask on a worker
 * thread behind a progress dialog; the task fills photoPaths and orientations, then messages
 * scanHandler, which dismisses the dialog and calls showPhotos to build the LocalPhotoAdapter.
 * Cell taps come back through SelectionCallback: previews open via ImageViewerLauncher, selection
 * changes go to the host SelectPhotosActivity.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.selectPhotos.bean.ImageFolder;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LocalPictureFragment extends CardFragment implements SelectionCallback {

    private File cameraDir;

    private GridView gridView;

    private TextView emptyView;

    private LocalPhotoAdapter adapter;

    ProgressDialog progressDialog;

    /**
     * Filled by the scan thread and read here only after its message reaches scanHandler.
     */
    List<String> photoPaths = new ArrayList<String>();

    /**
     * Maps path to rotation, holding only non-zero rotations; this same map object goes to the
     * adapter and to SelectedPhotosManager.
     */
    HashMap<String, Integer> orientations = new HashMap<String, Integer>();

    HashSet<String> scanSet = new HashSet<String>();

    private int screenHeight;

    private List<ImageFolder> imageFolders = new ArrayList<ImageFolder>();

    int loadCount = 0;

    final void showPhotos() {
        // An empty result, including a scan that threw, hides the grid and shows the empty view.
        if (photoPaths.size() == 0) {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            MovieLog.warn("LocalPictureFragment", "data2View create the adapter, images=" + photoPaths.size());
            MovieUtils.showToast("获取 " + photoPaths.size() + " 图片");
            // When cameraDir is null, the adapter's folder path is the empty string.
            adapter = new LocalPhotoAdapter(hostActivity.getApplicationContext(), photoPaths,
                    orientations, R.layout.listitem_pic_select,
                    cameraDir == null ? "" : cameraDir.getAbsolutePath());
            adapter.setListener(this);
            gridView.setAdapter(adapter);
            SelectedPhotosManager.getInstance().setRotations(orientations);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle container_bundle) {
        MovieLog.warn("LocalPictureFragment", "onCreateView");
        View root = inflater.inflate(R.layout.activity_album, null);
        gridView = (GridView) root.findViewById(R.id.all_image_grid);
        // The cast requires the grid's parent in activity_album to be a LinearLayout.
        LinearLayout.LayoutParams gparams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        gparams.leftMargin = AppConfig.thumbSpacing;
        gparams.rightMargin = AppConfig.thumbSpacing;
        gparams.topMargin = AppConfig.thumbSpacing;
        gridView.setLayoutParams(gparams);

        emptyView = (TextView) root.findViewById(R.id.empty_search);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        if (hostActivity.getIntent().getExtras() != null) {
        }

        DisplayMetrics metrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        startScan();
    }

    private void startScan() {
        // Without mounted external storage, neither the dialog nor the scan starts, so showPhotos
        // never runs.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MovieUtils.showToast("暂无外部存储");
            MovieLog.warn("LocalPictureFragment", "ext storage is not mounted");
        } else {
            // The dialog must exist before the thread starts, because ScanHandler dismisses it
            // when the scan ends.
            progressDialog = ProgressDialog.show(hostActivity, null, "正在加载...");

            new Thread(new MediaScanTask(this)).start();
        }
    }

    /**
     * 获取方向
     */
    private int getOrientation(String path) {
        if (orientations != null) {
            Integer o = orientations.get(path);
            return o == null ? 0 : o;
        }
        return 0;
    }

    @Override
    public void openPreview(String folder, List<String> photos, int index) {
        ArrayList<String> paths = new ArrayList<String>();
        ArrayList<Integer> rotations = new ArrayList<Integer>();
        // Rotations are built in step with paths, so index i of both lists refers to the same
        // photo; the folder argument is not used.
        for (int i = 0; i < photos.size(); i++) {
            String path = photos.get(i);
            paths.add(path);
            rotations.add(getOrientation(path));
        }

        new ImageViewerLauncher(hostActivity, paths, rotations, false, index).launch();
    }

    @Override
    public boolean onSelectionChanged(boolean isSelected, String path) {
        boolean res = ((SelectPhotosActivity) hostActivity).onPhotoSelectionChanged(isSelected, path);
        // A false result from the activity is reported with a toast.
        if (!res) {
            Toast.makeText(hostActivity, "不能选择多于9张图片", Toast.LENGTH_SHORT).show();
        }
        return res;
    }

    /**
     * A Handler made without a looper uses the constructing thread's looper, so showPhotos runs
     * there and not on the scan thread.
     */
    Handler scanHandler = new ScanHandler(this);

    public void refreshAdapter() {
        // adapter stays null until a scan finishes with at least one photo, so earlier refreshes
        // do nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
