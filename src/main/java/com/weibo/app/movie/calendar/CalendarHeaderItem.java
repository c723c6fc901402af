/*
 * Section header row in the calendar movie list: it holds a title and writes it into the header
 * layout, making the text visible.
 */
package com.weibo.app.movie.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class CalendarHeaderItem extends CalendarItem {
    private final String title;

    CalendarHeaderItem(String title) {
        this.title = title;
    }

    /**
     * Kind 0 marks headers; CalendarMovieListAdapter.removeItem looks for it to find and drop a
     * section's header.
     */
    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return bindView(inflater.inflate(R.layout.calendar_item_header, null));
    }

    @Override
    public View bindView(View view) {
        // With a null view or null title nothing is bound and the view is returned unchanged; on a
        // reused view a fresh listener replaces the earlier one.
        if (view != null && title != null) {
            TextView tv = (TextView) view.findViewById(R.id.textViewCalendarItemHead);
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);

            view.setOnClickListener(new CalendarHeaderClickListener(this));
        }

        return view;
    }

}
