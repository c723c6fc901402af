/*
 * A paged grid of emotions with a header and a circle page indicator. setEmotions appends resource
 * ids and optional text names, splits their combined count into pages of 20 and builds one
 * GridView per page, each with an EmotionGridAdapter given this pager and its page index; an
 * EmotionPagerAdapter then presents those grids in the ViewPager. Every grid shares one item click
 * listener built with this pager, and the EmotionItemListener chosen by the panel is kept in a
 * package-visible field.
 */
package com.weibo.app.movie.emotion;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.weibo.app.movie.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmotionPanelPager extends LinearLayout {

    private View pagerHeader;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;

    /**
     * Appended to by setEmotions and never cleared, so each call adds to what is already there.
     */
    ArrayList<Integer> emotionIds = new ArrayList<Integer>();
    ArrayList<String> emotionNames = new ArrayList<String>();
    /**
     * Stays 0 when setEmotions receives a null or empty name map.
     */
    int emotionNameCount = 0;
    /**
     * Rebuilt in full on each setEmotions call, one grid per page.
     */
    GridView[] gridViews;
    EmotionItemListener itemClickListener;
    private AdapterView.OnItemClickListener gridItemClickListener = new EmotionGridItemClickListener(this);

    public EmotionPanelPager(Context context) {
        super(context);
        initView(context);
    }

    public EmotionPanelPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.emotion_panel_pager, this);

        pagerHeader = findViewById(R.id.emotion_pager_header);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        pageIndicator.setSnap(true);

        pagerHeader.setOnClickListener(new PagerClickListener(this));

        applyStyle();
    }

    public int getEmotionNameCount() {
        return emotionNameCount;
    }

    /**
     * Returns null for any index at or beyond the name count; with 3 names, index 3 yields null.
     */
    public String getEmotionName(int index) {
        if (index < emotionNameCount) {
            return emotionNames.get(index);
        }

        return null;
    }

    private void applyStyle() {
        pagerHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.pager_tab_bg));

        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.pager_header_padding_top);
        int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.pager_header_padding_bottom);

        pagerHeader.setPadding(0, paddingTop, 0, paddingBottom);

        pageIndicator.setFillColor(Color.parseColor("#595959"));
        pageIndicator.setPageColor(Color.parseColor("#242424"));
    }

    /**
     * Names are taken from the map's values in its iteration order, so their order on the pages
     * follows that order.
     */
    public void setEmotions(ArrayList<Integer> resIds, HashMap<String, String> names) {
        emotionIds.addAll(resIds);
        if (names != null && !names.isEmpty()) {
            for (String value : names.values()) {
                emotionNames.add(value);
            }
            // Counts every name held so far, including any added by earlier calls.
            emotionNameCount = emotionNames.size();
        }

        // Each page holds 20 cells, and the float divisor keeps the fraction so a partial last
        // page still counts: 45 ids and no names give ceil(45 / 20.0) = 3 pages.
        int pageCount = (int) Math.ceil((emotionIds.size() + emotionNames.size()) / (float) 20);
        gridViews = new GridView[pageCount];

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each grid's adapter is built with this pager and its page index.
        for (int page = 0; page < pageCount; page++) {
            View layout = inflater.inflate(R.layout.emotion_grid_view, null);
            GridView gridView = (GridView) layout.findViewById(R.id.emotion_grid_view);
            gridView.setAdapter(new EmotionGridAdapter(this, page));
            gridView.setOnItemClickListener(gridItemClickListener);

            gridViews[page] = gridView;
        }

        viewPager.setAdapter(new EmotionPagerAdapter(this));
        // The indicator is bound only after the ViewPager has its adapter.
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * Only resource ids are checked, not names; EmotionPanel relies on this to load each pager
     * just once.
     */
    public boolean hasEmotions() {
        return emotionIds.size() > 0;
    }

    public void setOnPagerItemClickListener(EmotionItemListener listener) {
        itemClickListener = listener;
    }
}
