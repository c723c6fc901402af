// Stand-in for the calendar library's MonthView (com.squareup.timessquare fork, not served): six
// weeks from the Sunday on or before the month's first day.
package com.squareup.timessquare;

import android.content.Context;

public class MonthView extends CalendarView {
    public MonthView(Context context) {
        super(context, 6);
    }
}
