/*
 * Holds the most recently fetched calendar share payload and opens the share screen from it.
 * shareDayIfChanged is the entry point: it reuses the payload when one exists for the same day.
 * Otherwise it sends a MovieCalendarShareRequest whose response listener is built with this
 * object, the day and a ShareCalendarTask to run afterwards.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.squareup.timessquare.CalendarAdapter;
import com.weibo.app.movie.request.MovieCalendarShareRequest;
import com.weibo.app.movie.response.MovieCalendarShareResponse;
import com.weibo.app.movie.share.ShareMovieCalendarActivity;
import com.weibo.app.movie.util.ActionReporter;

import java.util.ArrayList;

public class CalendarShareData {
    /**
     * These package-private fields are not assigned in this class; a null shareInfo means there is
     * nothing to share yet.
     */
    MovieCalendarShareResponse.CalendarShare shareInfo;
    CalendarAdapter.CalendarDay lastSharedDay;
    long lastShareTime;

    private void postShareUpdate(CalendarAdapter.CalendarDay day, Runnable postTask) {
        Log.v("CalendarShareData", "update shared calendar " + day.toString());
        MovieCalendarShareRequest request = new MovieCalendarShareRequest(
                day.toString(),
                new ShareInfoResponseListener(this, day, postTask),
                new ShareInfoErrorListener(this));
        // The tag groups these requests in the queue under this class's name.
        request.addToRequestQueue("CalendarShareData");
    }

    private void fillShareExtras(Intent intent) {
        if (shareInfo != null) {
            intent.putExtra("sharetype", "SHARE_CALENDAR");
            intent.putExtra("prompttext", shareInfo.share_text);
            intent.putExtra("h5url", shareInfo.share_url);

            // Only non-null pictures with non-empty content go into urllist; if every picture is
            // filtered out, an empty list is still added.
            if (shareInfo.share_pic != null && !shareInfo.share_pic.isEmpty()) {
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<String>();

                for (int i = 0; i < shareInfo.share_pic.size(); i++) {
                    if (shareInfo.share_pic.get(i) != null &&
                            !shareInfo.share_pic.get(i).content.isEmpty()) {
                        list.add(shareInfo.share_pic.get(i).content);
                    }
                }

                bundle.putStringArrayList("urllist", list);
                intent.putExtras(bundle);
            }
        }
    }

    public boolean isShareInfoMissing() {
        return shareInfo == null;
    }

    public boolean shareCalendar(Context context) {
        if (!isShareInfoMissing()) {
            try {
                // The action is reported before the activity starts, so it is counted even when
                // the launch then fails.
                ActionReporter.reportAction("30000106");

                Intent intent = new Intent(context, ShareMovieCalendarActivity.class);
                fillShareExtras(intent);

                // NEW_TASK lets a context that is not an Activity start the share screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                return true;
            } catch (Exception e) {

            }
        }

        return false;
    }

    public void shareDayIfChanged(final Context context, CalendarAdapter.CalendarDay day) {
        // Short-circuit order matters. shareCalendar runs, and shares, only when share info exists
        // and the day matches lastSharedDay. In every other case, a failed share included, a new
        // request goes out.
        if (isShareInfoMissing() ||
                !day.isSameDay(lastSharedDay) ||
                !shareCalendar(context)) {
            postShareUpdate(day, new ShareCalendarTask(this, context));
        }
    }
}
