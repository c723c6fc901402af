/*
 * Returns the chosen type, nation and year to the caller of ScreeningChooseActivity as Intent
 * extras with result code 10002, the code MovieRankFragment.onActivityResult checks for.
 */
package com.weibo.app.movie.movie;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;

class ConfirmClickListener implements View.OnClickListener {

    final ScreeningChooseActivity activity;

    ConfirmClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // 全部 is the sentinel that applyConditions puts at index 0 of each list and has no
        // dictionary id, so both name and id are blanked, meaning no filter on that dimension.
        if (activity.selectedType.equalsIgnoreCase("全部")) {
            activity.selectedTypeId = "";
            activity.selectedType="";
        }
        if (activity.selectedNation.equalsIgnoreCase("全部")) {
            activity.selectedNationId = "";
            activity.selectedNation="";
        }
        if (activity.selectedYear.equalsIgnoreCase("全部")) {
            activity.selectedYearId = "";
            activity.selectedYear="";
        }
        intent.putExtra("type_name", activity.selectedType);
        intent.putExtra("type_dict_id", activity.selectedTypeId);
        intent.putExtra("nation_name", activity.selectedNation);
        intent.putExtra("nation_dict_id", activity.selectedNationId);
        intent.putExtra("year_name", activity.selectedYear);
        intent.putExtra("year_dict_id", activity.selectedYearId);

        // Any result code other than 10002 makes MovieRankFragment ignore these extras.
        activity.setResult(10002, intent);

        activity.finish();
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);

    }
}
