/*
 * Hosts the photo picker: a two-page ViewPager switched by two tab buttons, plus a bottom bar of
 * cancel, preview and confirm buttons that all share one BottomBarClickListener. The selection
 * itself lives in the SelectedPhotosManager singleton, so this activity mirrors its size on the
 * confirm button and refreshes the pages when brought back with a new intent.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.selectPhotos.imageloader2.AsyncImageLoader;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

public class SelectPhotosActivity extends BaseActivity {

    private static final String TAG = "SelectPhotosActivity";

    RadioButton firstTab;

    RadioButton secondTab;

    ViewPager viewPager;

    SelectPhotosPagerAdapter pagerAdapter;

    private TextView cancelButton;

    private TextView previewButton;

    private TextView confirmButton;

    /**
     * Static, so it outlives the instance; onCreate resets it to 0 for each new picker.
     */
    public static int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photos);
        initView();
        // Must follow initView, since it sets text on buttons found there.
        updateConfirmButton();
        if (activity.getIntent().getExtras() != null) {
        }
        pagerAdapter = new SelectPhotosPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        currentPage = 0;
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        BottomBarClickListener listener = new BottomBarClickListener(this);
        firstTab.setOnClickListener(listener);
        secondTab.setOnClickListener(listener);
        previewButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        // Checking the first tab matches the initial page 0; setChecked does not fire the click
        // listener set above.
        firstTab.setChecked(true);
    }

    private void initView()
    {
        secondTab = (RadioButton) findViewById(R.id.rdbtn_tab_network);
        firstTab = (RadioButton) findViewById(R.id.rdbtn_tab_album);
        viewPager = (ViewPager) findViewById(R.id.vp_content);

        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        previewButton = (TextView) findViewById(R.id.btn_preview);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Releases the shared AsyncImageLoader singleton when the picker closes.
        AsyncImageLoader.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent; the pages then redraw from the
        // current selection through the pager adapter's notifyDataSetChanged.
        setIntent(intent);
        updateConfirmButton();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void updateConfirmButton() {
        // E.g. with 3 photos selected the label ends in (3); with none, preview and confirm are
        // disabled and switched to the other colour.
        confirmButton.setText("确定" + '(' + SelectedPhotosManager.getInstance().getSize() + ')');
        if (SelectedPhotosManager.getInstance().getSize() > 0) {
            previewButton.setEnabled(true);
            previewButton.setTextColor(0xFFFB7D7B);
            confirmButton.setTextColor(0xFFFB7D7B);
            confirmButton.setEnabled(true);
        } else {
            previewButton.setEnabled(false);
            previewButton.setTextColor(0xFFA3A4A8);
            confirmButton.setTextColor(0xFFA3A4A8);
            confirmButton.setEnabled(false);
        }
    }

    final void openSendComment() {
        startActivity(new Intent(this, SendCommentActivity.class));
    }

    /**
     * Refreshes the bottom bar and accepts every change by returning true.
     */
    public boolean onPhotoSelectionChanged(boolean selected, String path) {
        updateConfirmButton();
        return true;
    }
}
