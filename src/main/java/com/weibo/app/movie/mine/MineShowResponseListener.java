/*
 * Receives the user summary for the calendar fragment. It stores the result on the fragment,
 * refreshes the user header and switches the root layout background colour.
 */
package com.weibo.app.movie.mine;

import android.content.res.Resources;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MineShowResult;

class MineShowResponseListener implements Listener {

        final CalendarFragment owner;
        final Resources resources;

        MineShowResponseListener(CalendarFragment calendarFragment, Resources resources) {
            owner = calendarFragment;
            this.resources = resources;
        }

        @Override
        public void onResponse(Object arg0) {
            handleShowResult((MineShowResult) arg0);
        }

        public void handleShowResult(MineShowResult result) {
            // A null result changes nothing.
            if (result != null) {
                // A response that arrives after logout is dropped, so no user data is cached or
                // shown without a token.
                if (AppConfig.hasAccessToken()) {
                    owner.cachedMineShow = result;
                    // The cache must be set first, because the header update reads cachedMineShow.
                    owner.updateUserHeader(true);
                    owner.rootLayout.setBackgroundColor(resources
                            .getColor(R.color.app_dark_color_light));
                }
            }
        }
    }
