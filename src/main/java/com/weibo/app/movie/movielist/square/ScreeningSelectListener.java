/*
 * Forwards a changed screening selection to the activity: it hides the no-result text and reloads
 * filtered results using the dictionary ids of the selected type, country and year.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.movie.model.ScreeningInfo;
import com.weibo.app.movie.movielist.square.view.ScreeningCallback;

class ScreeningSelectListener implements ScreeningCallback {
    final SearchActivity activity;

    ScreeningSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreeningChanged(ScreeningInfo selectedType, ScreeningInfo selectedCountry, ScreeningInfo selectedYear) {
        this.activity.noResultText.setVisibility(View.GONE);
        this.activity.loadFilteredResults(true, selectedType.dict_id, selectedCountry.dict_id, selectedYear.dict_id);
    }
}
