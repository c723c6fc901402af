/*
 * Records the type picked in ScreeningChooseActivity's type grid. OptionAdapter.selectItem
 * highlights the cell and returns its name, and the static typeDictIds map turns that name into
 * the id.
 */
package com.weibo.app.movie.movie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

class TypeItemClickListener implements AdapterView.OnItemClickListener {

    final ScreeningChooseActivity activity;

    TypeItemClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != GridView.INVALID_POSITION) {
            activity.selectedType = activity.typeAdapter.selectItem(position);

            // Picking 全部 yields a null id because the map has no such key; ConfirmClickListener
            // later blanks it.
            activity.selectedTypeId = ScreeningChooseActivity.typeDictIds.get(activity.selectedType);
        }
    }

}
