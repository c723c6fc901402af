/*
 * Supplies one page of a paged emotion grid with 21 cells: the first 20 map to consecutive entries
 * of the pager's combined list, and the last is a delete button. computeIndex turns a cell
 * position into a global index. Indexes below emotionNameCount pick a string from emotionNames,
 * later ones pick a drawable id from emotionIds, and indexes past both lists show an empty-slot
 * drawable. getView builds an ImageView per cell, decoding string items as bitmap files and
 * showing integer items as resources. EmotionGridItemClickListener uses the same helpers to route
 * clicks.
 */
package com.weibo.app.movie.emotion;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weibo.app.movie.R;

/**
 * Provides emotion items as adaptable frames.
 *
 */
class EmotionGridAdapter extends BaseAdapter {

    final EmotionPanelPager pager;
    private int pageIndex = 0;

    public EmotionGridAdapter(EmotionPanelPager pager, int index) {
        this.pager = pager;
        pageIndex = index;
    }

    /**
     * Position 20 is the last of the 21 cells, so the delete button sits in the same spot on every
     * page.
     */
    public boolean isDeleteSlot(int pos) {
        return pos == 20;
    }

    public boolean isBeyondData(int pos) {
        // The total counts both lists. For example, page 2 position 5 gives index 45, which is
        // empty when the lists hold 45 entries or fewer.
        return computeIndex(pos) >=
                pager.emotionIds.size() + pager.emotionNames.size();
    }

    /**
     * Each page holds 20 data cells, so page 1 position 3 maps to index 23. The result is not
     * bounds checked here.
     */
    public int computeIndex(int pos) {
        return pageIndex * 20 + pos;
    }

    @Override
    public int getCount() {
        // The count is fixed at 21 however much data remains, so the last page is padded with
        // empty cells.
        return 21;
    }

    @Override
    public Object getItem(int pos) {
        int rawId;
        if (isDeleteSlot(pos)) {
            rawId = R.drawable.btn_emotion_keyboard_del;
            return rawId;
        }
        if (isBeyondData(pos)) {
            rawId = R.drawable.btn_emotion_keyboard_empty;
            return rawId;
        }
        int index = computeIndex(pos);

        // Names come first in the combined order. This check uses emotionNameCount while
        // isBeyondData uses emotionNames.size(), so the two have to agree.
        if (index < pager.emotionNameCount) {
            String emotionName = pager.emotionNames.get(index);
            return emotionName;
        }

        // For example, with 10 names, index 13 reads emotionIds index 3.
        index -= pager.emotionNameCount;
        rawId = pager.emotionIds.get(index);
        return rawId;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        // A fresh view is built on every call, and convertView is not reused.
        ImageView imageView = new ImageView(pager.getContext());
        int size = pager.getResources().getDimensionPixelSize(R.dimen.emotion_item_size);
        int padding = pager.getResources().getDimensionPixelSize(R.dimen.emotion_item_padding);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
        imageView.setLayoutParams(params);
        imageView.setBackgroundDrawable(pager.getResources().getDrawable(R.drawable.emotion_item_bg));
        imageView.setPadding(padding, padding, padding, padding);

        Object data = getItem(pos);
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else if (data instanceof String) {
            // The string is read as a file path; BitmapFactory.decodeFile returns null for an
            // unreadable file, which leaves the cell without an image.
            imageView.setImageBitmap(BitmapFactory.decodeFile((String) data));
        }
        return imageView;
    }
}
