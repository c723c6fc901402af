/*
 * Records the year picked in ScreeningChooseActivity's year grid. OptionAdapter.selectItem
 * highlights the cell and returns its name, and the static yearDictIds map turns that name into
 * the id.
 */
package com.weibo.app.movie.movie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class YearItemClickListener implements AdapterView.OnItemClickListener {

    final ScreeningChooseActivity activity;

    YearItemClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != GridView.INVALID_POSITION) {
            activity.selectedYear = activity.yearAdapter.selectItem(position);

            // Picking 全部 yields a null id because the map has no such key; ConfirmClickListener
            // later blanks it.
            activity.selectedYearId = ScreeningChooseActivity.yearDictIds.get(activity.selectedYear);

        }
    }

}
