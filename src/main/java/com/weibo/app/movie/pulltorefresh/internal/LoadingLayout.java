/*
 * Header view for pull-to-refresh that shows an arrow, a progress bar and a text label through
 * three stages. reset hides everything and restores the arrow image; resetToPull and
 * releaseToRefresh show the arrow and title and rotate the arrow down or up with the matching
 * label; showRefreshing swaps the arrow for the progress bar. Labels are parsed with
 * Html.fromHtml, so they may carry simple markup.
 */
package com.weibo.app.movie.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.util.SettingsPrefs;

public class LoadingLayout extends FrameLayout
{

    View headerView;
    private ImageView arrowView;
    private ProgressBar progressView;
    private TextView titleView;
    private CharSequence lastUpdatedText;
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public LoadingLayout(Context context, PullToRefreshMode mode, TypedArray attrs)
    {
        super(context);
        // In the layout editor the constructor stops here, leaving every view field null and reset
        // never called.
        if(isInEditMode())
            return;
        // The layout is inflated into this FrameLayout, so headerView refers to this view itself.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_00d5, this);

        arrowView = (ImageView)headerView.findViewById(R.id.pull_refresh_header_arrow);
        progressView = (ProgressBar)headerView.findViewById(R.id.pull_refresh_header_progress);
        titleView = (TextView)headerView.findViewById(R.id.pull_refresh_header_text);
        // Both rotations pivot on the arrow's centre (0.5, 0.5 relative to itself) and keep their
        // end angle through fillAfter, so the arrow stays flipped between calls.
        flipUpAnimation = new RotateAnimation(0.0F, -180F, 1, 0.5F, 1, 0.5F);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250L);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180F, 0.0F, 1, 0.5F, 1, 0.5F);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200L);
        flipDownAnimation.setFillAfter(true);
        // Every mode reads the same three string resources; the setters below can replace them.
        switch(mode)
        {
        case PULL_UP_TO_REFRESH:
            pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            break;

        default:
            pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            break;
        }
        reset();
    }
  
    public void reset()
    {
        titleView.setText(Html.fromHtml(pullLabel));
        titleView.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
        // The image is set again here because showRefreshing clears it with a null bitmap.
        arrowView.setImageResource(R.drawable.drawable_005b);
        arrowView.clearAnimation();
        progressView.setVisibility(View.GONE);
        // lastUpdatedText falls back to the current time, formatted by DateUtils, when the saved
        // update time is null or empty.
        lastUpdatedText = SettingsPrefs.getUpdateTime();
        if(TextUtils.isEmpty(lastUpdatedText))
            lastUpdatedText = DateUtils.formatDateTime(MovieApplication.getAppContext(), System.currentTimeMillis(), 0x80011);
    }

    public void setSubHeaderText(CharSequence text)
    {
    }

    public void show()
    {
        titleView.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.VISIBLE);
    }

    public void releaseToRefresh()
    {
        show();
        titleView.setText(Html.fromHtml(releaseLabel));
        // Clearing first drops the end angle held by the earlier rotation before the flip up
        // starts.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    public void setPullLabel(String text)
    {
        // Unlike the refreshing and release setters, this one updates and shows the title at once.
        pullLabel = text;
        show();
        titleView.setText(Html.fromHtml(pullLabel));
    }

    public void showRefreshing()
    {
        lastUpdatedText = SettingsPrefs.getUpdateTime();
        if(TextUtils.isEmpty(lastUpdatedText))
            lastUpdatedText = DateUtils.formatDateTime(MovieApplication.getAppContext(), System.currentTimeMillis(), 0x80011);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(Html.fromHtml(refreshingLabel));
        // The arrow is hidden and its image cleared while the progress bar is shown in its place.
        arrowView.setVisibility(View.GONE);
        arrowView.setImageBitmap(null);
        progressView.setVisibility(View.VISIBLE);
    }

    public void setRefreshingLabel(String text)
    {
        // Stored only; it appears on the next showRefreshing call.
        refreshingLabel = text;
    }

    public void setReleaseLabel(String text)
    {
        // Stored only; it appears on the next releaseToRefresh call.
        releaseLabel = text;
    }

    public void resetToPull()
    {
        show();
        titleView.setText(Html.fromHtml(pullLabel));
        arrowView.clearAnimation();
        arrowView.startAnimation(flipDownAnimation);
    }
}
