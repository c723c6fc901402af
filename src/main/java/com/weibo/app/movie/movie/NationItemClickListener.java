/*
 * Records the nation picked in ScreeningChooseActivity's nation grid. OptionAdapter.selectItem
 * highlights the cell and returns its name, and the static nationDictIds map turns that name into
 * the id.
 */
package com.weibo.app.movie.movie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class NationItemClickListener implements AdapterView.OnItemClickListener {

    final ScreeningChooseActivity activity;

    NationItemClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position != GridView.INVALID_POSITION) {
            activity.selectedNation = activity.nationAdapter.selectItem(position);

            // Picking 全部 yields a null id because the map has no such key; ConfirmClickListener
            // later blanks it.
            activity.selectedNationId = ScreeningChooseActivity.nationDictIds.get(activity.selectedNation);
        }
    }

}
