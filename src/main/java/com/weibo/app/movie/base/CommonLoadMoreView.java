/*
 * Footer view shown at the end of a list to signal loading more, idle, no more data or a blank
 * state. The constructor builds a centered horizontal row holding a progress bar and a text label,
 * then starts in idle mode. setModeState records the mode and switches the label text and the
 * visibility of both children to match it. getModeState lets adapters check, for example, whether
 * further loads should be skipped.
 */
package com.weibo.app.movie.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

/**
 * 加载更多的footer view.
 */

public class CommonLoadMoreView extends RelativeLayout {
    /** 提示文字 */
    private TextView loadMoreText;
    /** 进度条 */
    private ProgressBar progressBar;
    /** 内容layout */
    protected LinearLayout contentLayout;

    /** 当前模式状态 */
    private int modeState = MODE_IDLE;
    /** 待机状态 */
    public static final int MODE_IDLE = 1;
    /** 加载更多状态 */
    public static final int MODE_LOADMORE = 2;
    /** 没有更多数据的状态 */
    public static final int MODE_NO_MORE = 3;
    /** 空白模式 */
    public static final int MODE_BLANK = 4;

    /**
     * The constructor calls this before attaching contentLayout, giving it full-width, wrap-height
     * params; subclasses can override it to lay the row out differently.
     */
    protected void applyContentLayout() {
        if (contentLayout != null) {
            LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(contentLayoutParams);
        }
    }

    public CommonLoadMoreView(Context context) {
        // Defaults the label to a text size of 14, which TextView.setTextSize treats as scaled
        // pixels.
        this(context, 14);
    }

    public CommonLoadMoreView(Context context, int textSize) {
        super(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);

        contentLayout.setId(1);
        applyContentLayout();
        addView(contentLayout);

        progressBar = new ProgressBar(context);
        // Progress bar size comes from dimension resources, converted to pixels for this device's
        // density.
        int w = context.getResources().getDimensionPixelSize(R.dimen.commonloadmoreview_progressbar_w);
        int h = context.getResources().getDimensionPixelSize(R.dimen.commonloadmoreview_progressbar_h);
        LayoutParams progressLayoutParams = new LayoutParams(w, h);
        progressBar.setIndeterminate(false);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_bar_round));
        progressBar.setLayoutParams(progressLayoutParams);
        contentLayout.addView(progressBar);

        loadMoreText = new TextView(context);
        int textViewH = context.getResources().getDimensionPixelSize(R.dimen.commonloadmoreview_textview_h);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, textViewH);
        loadMoreText.setLayoutParams(textLayoutParams);

        loadMoreText.setTextSize(textSize);
        loadMoreText.setGravity(Gravity.CENTER);
        loadMoreText.setText(R.string.loading_more);
        contentLayout.addView(loadMoreText);

        // Applies idle mode so a fresh footer shows the load-more prompt with the progress bar
        // gone.
        setModeState(MODE_IDLE);
    }
    
    public void setText(int res) {
        loadMoreText.setText(res);
    }

    /**
     * 设置loading view的模式状态.
     * 
     * @param state    模式状态
     *            {@link #MODE_IDLE}，{@link #MODE_LOADMORE}，{@link #MODE_NO_MORE}，{@link #MODE_BLANK}
     */
    public void setModeState(int state) {

        // The mode is stored before the views change; any value other than the three handled
        // constants falls through to idle display, yet modeState keeps the raw value.
        modeState = state;

        if (modeState == MODE_LOADMORE) {
            showLoading();
        } else if (modeState == MODE_NO_MORE) {
            showNoMore();
        } else if (modeState == MODE_BLANK) {
            setBlankMode();
        } else {
            showIdle();
        }
    }

    /**
     * 获取loading view的模式状态.
     * 
     * @return int 当前的loading view的模式状态
     *            {@link #MODE_IDLE}，{@link #MODE_LOADMORE}，{@link #MODE_NO_MORE}，{@link #MODE_BLANK}
     */
    public int getModeState() {
        return modeState;
    }

    /**
     * Loading mode shows the loading text with the progress bar visible.
     */
    private void showLoading() {
        loadMoreText.setText(R.string.loading);
        loadMoreText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showIdle() {
        loadMoreText.setText(R.string.loading_more);
        loadMoreText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The no-more label depends on network availability, but both the label and the progress bar
     * end up hidden, so the footer shows nothing in this mode.
     */
    private void showNoMore() {
        if (MovieUtils.isNetworkAvailable(this.getContext())) {
            loadMoreText.setText(R.string.no_more);
        } else {
            loadMoreText.setText(R.string.loading_more);
        }
        loadMoreText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 空白模式.
     */
    public void setBlankMode() {
        // Calling this directly hides both children without touching modeState;
        // setModeState(MODE_BLANK) records the mode as well.
        progressBar.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.GONE);
    }
}
