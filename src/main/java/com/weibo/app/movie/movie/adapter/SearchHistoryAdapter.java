/*
 * List adapter for saved search keywords. allItems keeps every entry, and visibleItems shows
 * either all of them, the first three, or a list trimmed by deletions. One extra footer row,
 * present while hasMore is true, switches between the expanded and cut-back views. getView builds
 * new click listeners for each row, so deletes and taps use that row's current index. The
 * listeners change allItems, visibleItems, hasMore and expanded directly and call
 * notifyDataSetChanged. getView rewrites the footer label and expanded from the list sizes.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.weibo.app.movie.R;

import java.util.LinkedList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * collapseLabel and expandLabel hold the two footer texts; getView and HistoryToggleListener
     * compare and write the same literal text.
     */
    private final String collapseLabel;
    private Context context;
    private final String expandLabel;
    /**
     * Whether entries beyond three are showing. isExpanded reports it, and getView recomputes it
     * whenever it draws the footer.
     */
    boolean expanded;
    /**
     * Whether getCount adds the footer row after the visible entries.
     */
    boolean hasMore;
    KeywordSelectListener keywordListener;
    KeywordToggleListener removeListener;
    List<String> allItems;
    List<String> visibleItems;

    public SearchHistoryAdapter(Context context) {
        collapseLabel = "\u6536\u8d77\u641c\u7d22\u8bb0\u5f55";
        expandLabel = "\u5168\u90e8\u641c\u7d22\u8bb0\u5f55";
        visibleItems = new LinkedList();
        allItems = new LinkedList();
        hasMore = false;
        expanded = false;
        this.context = context;
    }

    public void resetHistory(List<String> list) {
        // Shows the whole list at once.
        setHistory(list, false);
    }

    /**
     * With collapsed false the full list is shown. hasMore and expanded are set when the list
     * exceeds three, and are otherwise cleared. With collapsed true at most three entries are
     * shown.
     */
    public void setHistory(List<String> list, boolean collapsed) {
        int i = 0;
        if (!collapsed) {
            visibleItems.clear();
            allItems.clear();
            allItems.addAll(list);
            visibleItems.addAll(list);
            if (list.size() > 3) {
                hasMore = true;
                expanded = true;
            } else {
                hasMore = false;
                expanded = false;
            }
        } else {
            visibleItems.clear();
            allItems.clear();
            allItems.addAll(list);
            // Collapsed mode shows only the first three entries
            if (list.size() > 3) {
                for (; i < 3; i++) {
                    visibleItems.add(list.get(i));
                }

                // Example: 5 entries in collapsed mode put entries 0 to 2 in visible and all 5 in
                // all, so getCount returns 4. expanded keeps its previous value in this branch.
                hasMore = true;
            } else {
                hasMore = false;
                visibleItems.addAll(list);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer at index visibleItems.size(); type 1 is a keyword row.
        return position == visibleItems.size() ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        int i = visibleItems.size();
        // One extra row for the expand/collapse footer
        int j = hasMore ? 1 : 0;
        return i + j;
    }

    @Override
    public Object getItem(int i) {
        // The footer row has no keyword, so it yields an empty string.
        return i != visibleItems.size() ? visibleItems.get(i) : "";
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (i < visibleItems.size()) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_0055, parent, false);
            }
            ImageView deleteView = (ImageView) view.findViewById(R.id.search_record_del);
            TextView nameView = (TextView) view.findViewById(R.id.search_record_name);
            nameView.setText(visibleItems.get(i).toString());
            // The new listeners capture index i and replace those left on a recycled view by the
            // row it showed before.
            deleteView.setOnClickListener(new HistoryItemRemoveListener(this, i, nameView));
            nameView.setOnClickListener(new HistoryItemClickListener(this, i));
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_0054, parent, false);
            }
            TextView footerLabel = (TextView) view.findViewById(R.id.search_record_name);
            // With three or fewer entries, the footer is hidden only while its label still shows
            // the expand text; a collapse label keeps it visible.
            if (allItems.size() <= 3) {
                if (footerLabel.getText().toString().equals("\u5168\u90e8\u641c\u7d22\u8bb0\u5f55")) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.VISIBLE);
                String label;
                boolean showingAll;
                // Example: with all 5 of 5 entries visible, the label becomes the collapse text
                // and expanded is true. With 3 of 5 visible, it becomes the expand text and
                // expanded is false.
                if (visibleItems.size() > 3) {
                    label = "\u6536\u8d77\u641c\u7d22\u8bb0\u5f55";
                } else {
                    label = "\u5168\u90e8\u641c\u7d22\u8bb0\u5f55";
                }
                footerLabel.setText(label);
                if (visibleItems.size() > 3) {
                    showingAll = true;
                } else {
                    showingAll = false;
                }
                expanded = showingAll;
            }
            // The toggle reads footerLabel's text at click time, after this call has set it.
            view.setOnClickListener(new HistoryToggleListener(this, footerLabel));
        }
        return view;
    }

    public void setKeywordListener(KeywordSelectListener listener) {
        keywordListener = listener;
    }

    public void setRemoveListener(KeywordToggleListener listener) {
        removeListener = listener;
    }

    /**
     * Returns the latest value written by setHistory, getView or the toggle listener.
     */
    public boolean isExpanded() {
        return expanded;
    }
}
