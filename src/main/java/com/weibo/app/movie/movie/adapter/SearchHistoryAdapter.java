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

/**
 * Adapter for search history. allItems holds every keyword and visibleItems the rows shown. When
 * hasMore is set, one footer row is added that switches between the full list and the first three.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private final String collapseLabel;
    private Context context;
    private final String expandLabel;
    boolean expanded;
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
        setHistory(list, false);
    }

    /**
     * With flag false the full list is shown. hasMore and expanded are set when the list
     * exceeds three, and are otherwise cleared. With flag true at most three entries are
     * shown.
     */
    public void setHistory(List<String> list, boolean flag) {
        int i = 0;
        if (!flag) {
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

                hasMore = true;
            } else {
                hasMore = false;
                visibleItems.addAll(list);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row at index visibleItems.size() is the footer, type 0. Keyword rows are type 1.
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
        // The footer row holds no keyword, so it yields an empty string.
        return i != visibleItems.size() ? visibleItems.get(i) : "";
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Each bind attaches new listeners carrying this row's position, which replaces those left
        // on a recycled view.
        if (i < visibleItems.size()) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_0055, viewgroup, false);
            }
            ImageView imageview = (ImageView) view.findViewById(R.id.search_record_del);
            TextView textview = (TextView) view.findViewById(R.id.search_record_name);
            textview.setText(visibleItems.get(i).toString());
            imageview.setOnClickListener(new HistoryItemRemoveListener(this, i, textview));
            textview.setOnClickListener(new HistoryItemClickListener(this, i));
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_0054, viewgroup, false);
            }
            TextView textview1 = (TextView) view.findViewById(R.id.search_record_name);
            // With three or fewer entries, the footer is hidden only while its text equals the
            // expandLabel literal.
            if (allItems.size() <= 3) {
                if (textview1.getText().toString().equals("\u5168\u90e8\u641c\u7d22\u8bb0\u5f55")) {
                    view.setVisibility(8);
                } else {
                    view.setVisibility(0);
                }
            } else {
                view.setVisibility(0);
                String s;
                boolean flag;
                // More than three visible rows means the full list is showing. The footer then
                // offers collapsing, and expanded is recomputed here from what is visible.
                if (visibleItems.size() > 3) {
                    s = "\u6536\u8d77\u641c\u7d22\u8bb0\u5f55";
                } else {
                    s = "\u5168\u90e8\u641c\u7d22\u8bb0\u5f55";
                }
                textview1.setText(s);
                if (visibleItems.size() > 3) {
                    flag = true;
                } else {
                    flag = false;
                }
                expanded = flag;
            }
            view.setOnClickListener(new HistoryToggleListener(this, textview1));
        }
        return view;
    }

    public void setKeywordListener(KeywordSelectListener keywordselectlistener) {
        keywordListener = keywordselectlistener;
    }

    public void setRemoveListener(KeywordToggleListener keywordtogglelistener) {
        removeListener = keywordtogglelistener;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
