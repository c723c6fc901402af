/*
 * Base RecyclerView adapter that shows a list of items and, when hasFooter is set, one extra
 * footer row after them, with the row count capped at maxCount. getItemCount decides whether the
 * cap is hit, records reachedEnd and lastIndex, and reports both to the LoadStateListener.
 * getItemViewType and onBindViewHolder then read reachedEnd to treat the last row either as an
 * item or as the footer, which has view type -1. Subclasses supply item holders and binding,
 * footer clicks reach onItemClick, and expandFooter and collapseFooter act on the footer holder
 * created last.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.BaseRecyclerItem;

import java.util.List;

/**
 * a base class for recyclerview adapters
 */
public abstract class BaseRecyclerAdapter<T extends BaseRecyclerItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * This field is static, so calling setMaxCount on any adapter changes the cap for every
     * adapter of this type.
     */
    public static int maxCount = 52;
    protected boolean hasFooter = false;
    protected boolean reachedEnd = false;
    protected Context context;
    protected List<T> items;
    protected int itemHeight = -1;
    protected int itemWidth = -1;
    /**
     * Index of the last real item; getItemCount sets it only while a footer is on and a listener
     * is registered.
     */
    protected int lastIndex = 0;

    /**
     * Shared with ExpandableFooterHolder; it is true while the footer is collapsed.
     */
    protected boolean normalMode = true;
    private ExpandableFooterHolder footerHolder;
    private LoadStateListener loadStateListener;

    public BaseRecyclerAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        // Example with a footer and maxCount 52: 10 items give 11 rows with the footer last, and
        // lastIndex 9. 60 items give 52 rows with no footer, reachedEnd true and lastIndex 51.
        int count = (items == null) ? 0 : items.size();
        if (hasFooter) {
            if (maxCount <= count) {
                count = maxCount;
                reachedEnd = true;
                if (loadStateListener != null) {
                    lastIndex = count - 1;
                    loadStateListener.onLoadStateChanged(reachedEnd, lastIndex);
                }
            }else {
                reachedEnd = false;
                if (loadStateListener != null) {
                    lastIndex = count - 1;
                    loadStateListener.onLoadStateChanged(reachedEnd, lastIndex);
                }
                ++count;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!hasFooter) {
            bindItemViewHolder(holder, items.get(position));
        } else if (position + 1 == getItemCount()) {
            if (reachedEnd) {
                bindItemViewHolder(holder, items.get(position));
            }else {
                ExpandableFooterHolder footer = (ExpandableFooterHolder)holder;
                bindFooterHolder(footer);
            }
        } else {
            bindItemViewHolder(holder, items.get(position));
        }
    }

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T item);

    private void bindFooterHolder(ExpandableFooterHolder footer){

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        // getItemViewType returns -1 for the footer row.
        if (viewType == -1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recycle_footer, viewGroup, false);
            footerHolder = new ExpandableFooterHolder(this, v);
            vh = footerHolder;
        }else {
            vh = createItemViewHolder(viewGroup, viewType);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasFooter) {
            return super.getItemViewType(position);
        }else {
            if (items == null) {
                // With a footer and a null list, the only row is the footer.
                return -1;
            }
            if (getItemCount() == position+1) {
                if (reachedEnd) {
                    int cardType = items.get(position).cardType;
                    // A cardType of -1 becomes 0, so an item never gets the footer's type.
                    return cardType == -1 ? 0 : cardType;
                }else {
                    return -1;
                }
            }else {
                int cardType = items.get(position).cardType;
                return cardType == -1 ? 0 : cardType;
            }
        }
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup group, int viewType);

    public void setItems(List<T> items){
        this.items = items;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public void onClick(View v) {
        onItemClick();
    }

    protected void onItemClick(){

    }

    /**
     * Acts on the footer holder created last, and does nothing before one exists.
     */
    public void expandFooter() {
        if (footerHolder != null) {
            footerHolder.expand();
        }
    }

    public void collapseFooter() {
        if (footerHolder != null) {
            footerHolder.collapse();
        }
    }

    public void setLoadStateListener(LoadStateListener listener) {
        this.loadStateListener = listener;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }
}
