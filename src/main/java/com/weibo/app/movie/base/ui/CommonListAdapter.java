/*
 * List adapter for arbitrary item views plus a load-more footer row, with two view types so the
 * footer and ordinary rows are recycled separately. Rows come from the subclass's createItemView.
 * Reaching the footer calls loadMoreData directly unless the footer is in no-more mode.
 */
package com.weibo.app.movie.base.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListAdapter<T> extends BaseAdapter {

    public Context context;

    public List<T> items = new ArrayList<T>();
    public boolean hideLoadMore; // 是否隐藏加载更多的指示器
    private View currentView;

    public boolean loadMoreFinished;
    public static boolean noPicMode;

    protected int displayType = 0;

    protected ListView listView;

    public final String logTag = "BaseCommonAdapter";

    public CommonListAdapter(ListView listView, Context context, int displayType) {
        this.listView = listView;
        this.context = context;
        this.noPicMode = SettingsPrefs.isNoPic();
        this.displayType = displayType;

    }

    @Override
    public void notifyDataSetChanged() {
        noPicMode = SettingsPrefs.isNoPic();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // An empty list reports zero rows, so the footer appears only once there is data;
        // otherwise, unless hidden, it is one extra row.
        if (items == null || items.isEmpty()) {
            return 0;
        }

        if (hideLoadMore) {
            return items.size();
        } else {
            return items.size() + 1;
        }

    }

    @Override
    public T getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is no pending flag here: the subclass load starts immediately, on every getView of the
     * footer while it is not in no-more mode.
     */
    public void loadMore() {
        if (getLoadMoreView().getModeState() == CommonLoadMoreView.MODE_NO_MORE) {
            MovieLog.info(logTag, "没有更多数据，不再去加载更多数据");
        } else {
            loadMoreData();
        }

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        currentView = null;

        // The footer row is position items.size(), never 0, matching getCount.
        if (items != null && position == items.size() && position != 0) {
            // 如果已经到底，则需要检查是否更新footer
            loadMore();
            return getLoadMoreView();
        } else {
            if (items != null) {
                // 此处判断如果convertView为CommonLoadMoreView的时候创建新的view
                if (convertView instanceof CommonLoadMoreView) {
                    // Passing null means the subclass is never given the footer view to reuse as
                    // an ordinary row.
                    currentView = createItemView(position, null, parent);
                } else {
                    currentView = createItemView(position, convertView, parent);
                }
            }
            return currentView;
        }
    }

    /**
     * Type 1 marks the footer row and 0 every other row, matching getViewTypeCount's two types;
     * e.g. with 20 items position 20 is type 1.
     */
    public int getItemViewType(int position) {
        if (position == items.size() && position != 0) {
            return 1;
        } else {
            return 0;
        }

    }

    public int getViewTypeCount() {
        return 2; // 两种item类型
    }

    /**
     * A hidden footer goes to no-more mode and a visible one to idle, and loadMoreFinished is
     * cleared.
     */
    public void updateLoadMoreState() {
        if (hideLoadMore) {
            getLoadMoreView().setModeState(CommonLoadMoreView.MODE_NO_MORE);
        } else {
            getLoadMoreView().setModeState(CommonLoadMoreView.MODE_IDLE);

        }
        loadMoreFinished = false;
    }

    protected abstract View createItemView(int position, View convertView, ViewGroup parent);

    protected abstract CommonLoadMoreView getLoadMoreView();

    public abstract void loadMoreData();

    public List<T> getItems() {
        return items;
    }

}
