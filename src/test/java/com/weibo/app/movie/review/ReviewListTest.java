/*
 * Exercises the reviews tab and its hot and newest list pages against the local API server, seeded
 * with four reviews plus 21 added ones. The helpers reach through the pull-to-refresh wrapper to
 * the card adapter and build Await conditions on its item count, because each page loads
 * asynchronously. The tests cover tab switching and refresh by tapping the current tab, hot paging
 * through /feed/showbatch with unread polling on /feed/count, the error and empty states with
 * retry, and newest refresh and load-more through first_id and last_id.
 */
package com.weibo.app.movie.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.review.fragment.HotReviewFragment;
import com.weibo.app.movie.review.fragment.NewsetReviewFragment;
import com.weibo.app.movie.review.fragment.ReviewListFragment;
import com.weibo.app.movie.util.FeedUnreadNotifier;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** The reviews tab, its hot and newest pages. */
@RunWith(RobolectricTestRunner.class)
public class ReviewListTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // Four seeds plus 21 makes 25 reviews. That is 20 on the first page and five more for the
        // next, which the paging tests count on.
        ReviewTests.addReviews(server, 21); // more than a screen: only the footer or a tap loads more
    }

    @SuppressWarnings("unchecked")
    private static CardListAdapter<WeiboReviewFeed> adapter(ReviewListFragment fragment) {
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.refresh_view)).getRefreshableView();
        // Once headers or a footer are added, the ListView wraps its adapter in a
        // HeaderViewListAdapter, so the wrapper is peeled off to reach the CardListAdapter.
        Adapter adapter = list.getAdapter();
        return (CardListAdapter<WeiboReviewFeed>) (adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    private static Callable<Boolean> loaded(final ReviewListFragment fragment, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The checks are ordered because the fragment's view and the list's adapter may
                // not exist yet on early polls, and reading them first would throw.
                return fragment.getView() != null && adapter(fragment) != null && adapter(fragment).getItems().size() == count;
            }
        };
    }

    @Test
    public void tabsShowHotThenNewest_andTappingTheCurrentTabRefreshes() {
        MovieReviewFragment tab = ReviewTests.host(new MovieReviewFragment());
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.page_viewer);
        ReviewListFragment hot = (ReviewListFragment) pager.getAdapter().instantiateItem(pager, 0);
        // The first hot page holds 20 of the 25 stored reviews.
        Await.until(loaded(hot, 20));
        assertTrue(hot instanceof HotReviewFragment);
        // Hot ordering puts m5002 first, while newest ordering below puts 5004 first.
        assertEquals("m5002", adapter(hot).getItems().get(0).mid);
        final View list = hot.getView().findViewById(R.id.refresh_view);
        // Waits until the big-picture card's image view exists and shows the still served by the
        // local server.
        Await.until(() -> list.findViewById(R.id.card_pic_weibo_pic) != null
                && LocalApiServer.showsStill((ImageView) list.findViewById(R.id.card_pic_weibo_pic)));

        ReviewTests.click(tab.getView(), R.id.review_tab_second);
        assertEquals(1, pager.getCurrentItem());
        final ReviewListFragment newest = (ReviewListFragment) pager.getAdapter().instantiateItem(pager, 1);
        Await.until(loaded(newest, 20));
        assertTrue(newest instanceof NewsetReviewFragment);
        assertEquals("5004", adapter(newest).getItems().get(0).id);

        // Records the /feed/list count so far. Tapping the tab that is already selected must add
        // exactly one request, sent with first_id of the newest shown review (5004), and must
        // leave the pager on page 1.
        final int requests = server.receivedAt("/feed/list").size();
        ReviewTests.click(tab.getView(), R.id.review_tab_second);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return server.receivedAt("/feed/list").size() == requests + 1;
            }
        });
        assertEquals("5004", server.receivedAt("/feed/list").get(requests).param("first_id"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void hotReviewsPageThroughTheIdList_andPollTheUnreadCount() {
        // a finger on the screen: the phone is in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The touch mode set just above is part of what lets scrolling bring the footer row into
        // view and trigger loading here.
        final HotReviewFragment hot = ReviewTests.host((HotReviewFragment) HotReviewFragment.newInstance());
        Await.until(loaded(hot, 20));
        final CardListAdapter<WeiboReviewFeed> adapter = adapter(hot);
        ListView list = ((PullToRefreshListView) hot.getView().findViewById(R.id.refresh_view)).getRefreshableView();

        // dragged down, the footer row comes into view and loads the next page
        Await.until(() -> {
            // Each poll scrolls the list 300 pixels further, until the footer load brings the
            // items from 20 to 25.
            list.scrollListBy(300);
            return adapter.getItems().size() == 25;
        });
        // The next page asks only for the ids after the first 20, five of them here, in one batch.
        assertEquals("6016,6017,6018,6019,6020", server.receivedAt("/feed/showbatch").get(0).param("ids"));

        // dragged to its end, every id is shown: the footer goes and the last card shows
        Await.until(() -> {
            list.scrollListBy(300);
            // The end is reached when the adapter holds all 25 cards, the last list row is visible
            // and the first visible row is no later than the last card.
            return adapter.getCount() == 25 && list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getFirstVisiblePosition() <= list.getHeaderViewsCount() + 24;
        });
        // Scrolling to the end sends no second batch once every id has been shown.
        assertEquals(1, server.receivedAt("/feed/showbatch").size());

        // Moves the main looper's clock five minutes ahead so a delayed unread poll comes due
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return FeedUnreadNotifier.getInstance().unreadCount == 2; // 5003 and 5004 are newer than 5002
            }
        });
        // The unread poll sends the id of the top hot review as first_id.
        assertEquals("5002", server.receivedAt("/feed/count").get(0).param("first_id"));
    }

    @Test
    public void hotReviewsShowErrorThenEmptyState_andRetryLoadsAgain() {
        // Every /feed/list call fails with status 500 until the server is reset, so the first load
        // shows the network error text.
        server.on("/feed/list", new LocalApiServer.Handler() {
            public Object handle(LocalApiServer.Call call) throws LocalApiServer.ApiFailure {
                throw new LocalApiServer.ApiFailure(500, "down");
            }
        });
        final HotReviewFragment hot = ReviewTests.host((HotReviewFragment) HotReviewFragment.newInstance());
        final TextView message = (TextView) hot.getView().findViewById(R.id.empty_message_tv);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return hot.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(hot.getString(R.string.error_net), message.getText().toString());

        // reset drops the failing handler. Clearing the stored reviews then makes the retry
        // succeed with an empty result, which shows the no_more text.
        server.reset();
        server.store.list("reviews").clear();
        ReviewTests.click(hot.getView(), R.id.empty_retry_btn);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return hot.getString(R.string.no_more).equals(message.getText().toString());
            }
        });

        // A second reset restores the seed data, as the count of 4 shows. The 21 added reviews are
        // gone, so the retry loads four cards and the list is shown again.
        server.reset();
        ReviewTests.click(hot.getView(), R.id.empty_retry_btn);
        Await.until(loaded(hot, 4)); // the seed data again
        assertEquals(View.VISIBLE, hot.getView().findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void newestReviewsAddNewerOnTopAndOlderBelow() {
        final NewsetReviewFragment newest = ReviewTests.host((NewsetReviewFragment) NewsetReviewFragment.newInstance());
        Await.until(loaded(newest, 20)); // 5004 … 5001, 6000 … 6015
        // A copy of the first stored review gets a new id and mid and a created_at larger than any
        // other row, so it sorts newest.
        JsonObject newer = server.store.list("reviews").get(0).deepCopy();
        newer.addProperty("id", "5005");
        newer.addProperty("mid", "m5005");
        newer.addProperty("created_at", 1765900000);
        server.store.list("reviews").add(newer);

        // The refresh asks with first_id of the current top item, 5004. The newer review lands on
        // top, taking the list from 20 to 21; get(1) is used because request 0 was the first load.
        newest.refresh();
        Await.until(loaded(newest, 21));
        assertEquals("5005", adapter(newest).getItems().get(0).id);
        assertEquals("5004", server.receivedAt("/feed/list").get(1).param("first_id"));

        ListView list = ((PullToRefreshListView) newest.getView().findViewById(R.id.refresh_view)).getRefreshableView();
        // Asking for the row at position 21, just past the 21 cards, triggers load-more. It asks
        // with last_id 6015, the oldest shown, and adds 6016 to 6020, taking the list from 21 to
        // 26.
        adapter(newest).getView(21, null, list);
        Await.until(loaded(newest, 26));
        assertEquals("6016", adapter(newest).getItems().get(21).id);
        assertEquals("6015", server.receivedAt("/feed/list").get(2).param("last_id"));
    }
}
