/*
 * Adapter for a page picker: row 0 is a PageHeaderHolder, and row n shows page n-1 from pages in a
 * PageListItemHolder. Each item row shows a name, a movie count and a status (added, full at 50
 * movies, or open). measureTitle caps the name's width so that name, count and status share one
 * line. Holders write selectedPosition on tap and refresh the list, and binding then marks that
 * row as checked or highlighted.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MoviePageListResponse;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

public class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter position of the chosen row, or -1 when none is chosen. The header counts as a row,
     * so the page index is this value minus 1.
     */
    int selectedPosition = -1;
    List<MoviePageListResponse.MoviePageListItem> pages;
    PageSelectListener listener;
    private Context context;
    private int availableWidth;

    public PageListAdapter(Context ctx) {
        this.context = ctx;
        // Room for name, count and status: the short side less 2×15dp, 30dp and 5dp of fixed
        // spacing.
        availableWidth = AppConfig.shortSide - MovieUtils.dipToPx(15.0F) * 2 - MovieUtils.dipToPx(30.0F) - MovieUtils.dipToPx(5.0F);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is present even when pages is null.
        return pages == null ? 1 : pages.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PageHeaderHolder) {
            ((PageHeaderHolder) holder).setHighlighted(selectedPosition == position);
        } else {
            MoviePageListResponse.MoviePageListItem item = pages.get(position - 1); // header is position 0
            PageListItemHolder f1 = (PageListItemHolder) holder;
            f1.nameText.setText(item.name);
            f1.countText.setText("（" + item.movie_count + "）");
            int status = 0;
            // A page holding 50 movies is shown as full, whatever is_film_in says.
            if (item.movie_count == 50) {
                f1.setStatus(2);
                status = 2;
            } else {
                f1.setStatus(item.is_film_in);
                // The local status matches what setStatus received (1 added, 2 full, 0 otherwise)
                // and picks which label measureTitle measures.
                status = (item.is_film_in == 1) ? 1 : 0 ;
            }
            measureTitle(f1, item.name, "（" + item.movie_count + "）", status);
            f1.setChecked(!(selectedPosition != position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        if (1 == viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_list_f1, viewGroup, false);
            vh = new PageListItemHolder(this, v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_list_f2, viewGroup, false);
            vh = new PageHeaderHolder(this, v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    private void measureTitle(PageListItemHolder holder, String name, String countName, int status) {
        TextPaint nameTextPaint = holder.nameText.getPaint();
        float nameWidth = nameTextPaint.measureText(name);
        TextPaint countTextPaint = holder.countText.getPaint();
        float countWidth = countTextPaint.measureText(countName);
        float statusWidth = 0f;
        if (status == 1) {
            TextPaint statusTextPaint = holder.statusText.getPaint();
            statusWidth = statusTextPaint.measureText("已添加");
        } else if (status == 2) {
            TextPaint statusTextPaint = holder.statusText.getPaint();
            statusWidth = statusTextPaint.measureText("已达上限");
        }
        // The name gets the width left after status and count. Example: 900 available, status 120
        // and count 80 leave 700, so a 750-wide name is capped at 700 and a 500-wide name at its
        // own 500.
        int nameMaxWidth = (int) (availableWidth - statusWidth);
        nameMaxWidth = (int) (nameMaxWidth - countWidth);

        if(nameMaxWidth < nameWidth) {
            holder.nameText.setMaxWidth(nameMaxWidth);
        } else {
            holder.nameText.setMaxWidth((int)nameWidth);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setPages(List<MoviePageListResponse.MoviePageListItem> pages){
        // Does not notify the list; callers must refresh it after changing pages.
        this.pages = pages;
    }

    public void setOnPageSelectedListener(PageSelectListener listener) {
        this.listener = listener;
    }
}
