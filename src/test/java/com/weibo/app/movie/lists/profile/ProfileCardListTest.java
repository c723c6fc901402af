/*
 * Opens ProfileCardListActivity by its static start method. A bare caller activity calls start,
 * and the intent that Robolectric recorded as started is used to build the real screen. The test
 * then waits for the reviews to load and checks the title and that review ids run newest first.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.profile.ProfileCardListActivity;
import com.weibo.app.movie.profile.ProfileTabType;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Someone's reviews (/profile/review), newest first, as ProfileCardListActivity.start opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardListTest {
    @Before
    public void setUp() {
        LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void aUsersReviewsAreListedNewestFirst() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, start launches nothing; the intent is only recorded on the caller's
        // shadow, which is why the next line picks it up with getNextStartedActivity.
        ProfileCardListActivity.start(caller, "1002", ProfileTabType.REVIEW, "f");
        ProfileCardListActivity activity = Robolectric.buildActivity(ProfileCardListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.pulltorefresh_list)).getRefreshableView();
        // The wait ends once items have arrived from /profile/review.
        Await.until(() -> list.getAdapter().getCount() > 1);
        assertEquals("她的影评", ((TextView) activity.findViewById(R.id.profile_cardlist_title)).getText().toString());
        // Items are read straight from the adapter with no header offset: 5004 at index 0 and 5001
        // at index 2 together show the newest-first order.
        assertEquals("5004", ((WeiboReviewFeed) list.getAdapter().getItem(0)).id);
        assertEquals("5001", ((WeiboReviewFeed) list.getAdapter().getItem(2)).id);
    }
}
