/*
 * Click handler set on each section header view by CalendarHeaderItem.bindView; it keeps its
 * header, and its onClick takes no action.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class CalendarHeaderClickListener implements View.OnClickListener {
    final CalendarHeaderItem header;

    CalendarHeaderClickListener(CalendarHeaderItem header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        // add handling onclick here if needed
    }
}
