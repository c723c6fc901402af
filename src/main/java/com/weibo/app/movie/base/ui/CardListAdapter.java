/*
 * List adapter that shows BaseCardView cards for a list of items, followed by a load-more footer
 * row unless hideLoadMore is set. getView reuses or creates cards through the subclass and binds
 * each with the adapter's display type. Reaching the footer, or coming within five items of the
 * end, calls loadMore, which marks a pending load and asks the subclass to refresh the footer
 * unless the footer already reports no more data. Data loading, the footer view, view types and
 * item replacement are left to subclasses.
 */
package com.weibo.app.movie.base.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.data.AppDataManager;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

public abstract class CardListAdapter<T> extends BaseAdapter {

    private AppDataManager dataManager;
    protected Context context;

    public List<T> items = new ArrayList<T>();
    public boolean hideLoadMore; // 是否隐藏加载更多的指示器
    protected BaseCardView<T> currentCard;
    public static String sharedStringOne;
    public static String sharedStringTwo;
    public static String sharedStringThree;
    public static String sharedStringFour;

    public String labelFirst;
    public String labelSecond;

    public boolean loadMoreFinished;
    /**
     * Static, so the no-picture setting read in the constructor and on every notifyDataSetChanged
     * is shared by all adapters.
     */
    public static boolean noPicMode;

    /**
     * Set by loadMore: true when the footer itself was reached, false for the early five-from-end
     * prefetch.
     */
    private boolean pendingLoadMore;

    protected int displayType = 0;

    protected ListView listView;

    public final String logTag = "BaseCardViewAdapter";

    public CardListAdapter(ListView listView, Context context, int displayType) {
        this.listView = listView;
        this.context = context;
        this.dataManager = AppDataManager.getInstance();
        this.noPicMode = SettingsPrefs.isNoPic();
        this.displayType = displayType;
    }

    /**
     * New items go to the front, and the adapter is not notified here.
     */
    public void addItem(T item) {
        if (items == null)
            items = new ArrayList<T>();
        items.add(0, item);
    }

    @Override
    public void notifyDataSetChanged() {
        noPicMode = SettingsPrefs.isNoPic();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // An empty list reports zero rows, so no footer appears until there is data; otherwise the
        // footer adds one row, e.g. 20 items give 21 rows.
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
    public int getItemViewType(int position) {
        // The footer position is also passed to getCardViewType.
        return getCardViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCardTypeCount();
    }

    public void loadMore(boolean isLastCard) {
        if (getLoadMoreView().getModeState() == CommonLoadMoreView.MODE_NO_MORE) {
            MovieLog.info(logTag, "没有更多数据，不再去加载更多数据");
        } else {
            setPendingLoadMore(isLastCard);
        }

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        currentCard = null;

        // The footer row is position items.size(); position 0 is excluded because an empty list
        // has no footer.
        if (items != null && position == items.size() && position != 0) {
            // 如果已经到底，则需要检查是否更新footer
            loadMore(true);
            return getLoadMoreView();
        } else {
            // Early prefetch: with 20 items, position 15 gives 20 − 15 = 5 and triggers
            // loadMore(false); lists of five or fewer never prefetch this way.
            if (position > 0 && items.size() > 5 && items.size() - position == 5) {
                // 倒数最后5个时加载下页数据
                loadMore(false);
            }
            if (items != null) {
                try {
                    T dataItem = items.get(position);

                    // A recycled view is cast to a card; a new card is told which ListView holds
                    // it.
                    if (convertView != null) {
                        currentCard = (BaseCardView<T>) convertView;
                    } else {
                        currentCard = createCardView(context, dataItem);
                        currentCard.setListView(listView);
                    }

                    currentCard.bind(dataItem, position, this.displayType);
                } catch (Exception e) {
                    // Any failure while casting, creating or binding is logged, and the method
                    // returns whatever currentCard holds, which may be null.
                    MovieLog.error(logTag, "card加载发生异常", e);
                }
            }
            return currentCard;
        }
    }

    /**
     * Puts the footer in no-more mode when it is hidden, otherwise idle, and clears
     * loadMoreFinished.
     */
    public void updateLoadMoreState() {
        if (hideLoadMore) {
            getLoadMoreView().setModeState(CommonLoadMoreView.MODE_NO_MORE);
        } else {
            getLoadMoreView().setModeState(CommonLoadMoreView.MODE_IDLE);
        }
        loadMoreFinished = false;
    }

    protected abstract CommonLoadMoreView getLoadMoreView();

    /**
     * 创建一个列表item view
     * 
     * @param context
     * @param dataItem
     * @return
     */
    protected abstract BaseCardView<T> createCardView(Context context, T dataItem);

    /**
     * 获取view的类型
     * 
     * @param position
     * @return
     */
    protected abstract int getCardViewType(int position);

    /**
     * 获取view的类型数量
     * 
     * @return
     */
    protected abstract int getCardTypeCount();

    protected abstract void refreshData(CardLoadCallback<List<T>> calback);

    public abstract void refreshLoadMoreView();

    public abstract void loadMoreData(CardLoadCallback<List<T>> calback);

    public void setLastSpliterVisible(boolean vis) {
        // 设置the last spliter visible
        if (listView.getChildCount() > 0) {
            View view = listView.getChildAt(listView.getChildCount() - 1);
            if (view instanceof BaseWeiboCard) {
                ((BaseWeiboCard) view).setSpliterVisible(vis);
            }
        }

    }

    /**
     * Targets the child offset places from the end: with 6 children and offset 2 it is index 4;
     * nothing happens unless the child count exceeds minSizeOfListViewChildCount.
     */
    public void setSpliterVisibleAt(boolean vis, int minSizeOfListViewChildCount, int offset) {
        // 设置倒数第offset个的spliter visible
        if (listView.getChildCount() > minSizeOfListViewChildCount) {
            ((BaseWeiboCard) listView.getChildAt(listView.getChildCount() - offset))
                    .setSpliterVisible(vis);

        }
    }

    /**
     * 设置数据
     * 
     * @param list
     */
    public abstract void setItems(List<T> list);

    /**
     * Every change of the pending flag immediately triggers the subclass's refreshLoadMoreView.
     */
    public void setPendingLoadMore(boolean pendingLoadMore) {
        this.pendingLoadMore = pendingLoadMore;
        refreshLoadMoreView();
    }

    public boolean isPendingLoadMore() {
        return pendingLoadMore;
    }

    public List<T> getItems() {
        return items;
    }

}
