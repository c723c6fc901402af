// Stand-in for the calendar library's WeekView (com.squareup.timessquare fork, not served): one
// week from its Sunday.
package com.squareup.timessquare;

import android.content.Context;

public class WeekView extends CalendarView {
    public WeekView(Context context) {
        super(context, 1);
    }
}
