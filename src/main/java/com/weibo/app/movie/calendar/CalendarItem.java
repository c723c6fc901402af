package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One row of the calendar day list; it builds and rebinds its own view.
 */
public abstract class CalendarItem {

    public View createView(Context context) {
        return createView(LayoutInflater.from(context));
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract View bindView(View view);

    /** 0 header, 1 release, 2 want-to-see, 3 review. */
    public int getKind() {
        return 0;
    }

    public int getViewType() {
        return 0;
    }

    public boolean isDeletable() {
        return false;
    }

    /** A row that can be deleted can be swiped open. */
    public boolean isSwipeEnabled() {
        return isDeletable();
    }

    public String getFilmId() {
        return null;
    }

    /** Sends this card's want-to-see change; only want-to-see cards send one. */
    public void requestWant(CalendarScrollCallback callback) {
    }
}
