/*
 * Opens ProfileCreatorActivity for a creator, built from an Actor that carries only an artist id
 * and a sina id, through the same start-and-capture path and against a reset local server. One
 * test checks the name, the works count and the description from the server's own data. The other
 * replaces the /profile/creator reply with one that has empty lists and checks that the
 * description still shows. header finds the ListView header row that contains a given view id.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weibo.app.movie.R;
import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.response.MoviePageBaseResult.Actor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** A creator's page (/profile/creator, /profile/creatorfilms): description and representative works. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCreatorTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        // Each test starts from a reset server; the second test sets its reply override after this
        // call.
        server.reset();
    }

    /**
     * Builds the Actor that ProfileCreatorActivity.start takes, then captures and builds the
     * activity the same way ProfileCardListTest does.
     */
    private static ProfileCreatorActivity open(String artistId, String sinaid) {
        Actor actor = new Actor();
        actor.artist_id = artistId;
        actor.sinaid = sinaid;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileCreatorActivity.start(caller, actor);
        return Robolectric.buildActivity(ProfileCreatorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsDescriptionAndWorks() {
        ProfileCreatorActivity activity = open("3001", "2001");
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.fragment_listview)).getRefreshableView();
        // Header rows only exist once the reply has landed, so the wait first checks that a header
        // with rv_films exists and then that its RecyclerView holds 2 films, matching the count
        // line checked below.
        Await.until(() -> header(list, R.id.rv_films) != null
                && ((RecyclerView) header(list, R.id.rv_films).findViewById(R.id.rv_films)).getAdapter().getItemCount() == 2);
        assertEquals("林远", ((TextView) activity.findViewById(R.id.profile_name_tv)).getText().toString());
        assertEquals("2部电影", ((TextView) header(list, R.id.count_text).findViewById(R.id.count_text)).getText().toString());
        assertTrue(((TextView) header(list, R.id.profile_creator_des_text)
                .findViewById(R.id.profile_creator_des_text)).getText().toString().contains("擅长科幻题材"));
    }

    @Test
    public void aCreatorWithoutWorksShowsTheDescription() {
        // Answers /profile/creator with a fixed JSON body: zero counts and empty film, weibo and
        // review lists, so the page has no works to show.
        server.on("/profile/creator", call -> JsonParser.parseString("{\"profile_info\":{\"artist_id\":\"3009\","
                + "\"sinaid\":\"2009\",\"name\":\"新人导演\",\"avatar_large\":\"\",\"gender\":\"m\",\"desc\":\"还没有作品。\","
                + "\"verified_reason\":\"\"},\"profile_film\":{\"count\":0,\"list\":[]},\"profile_weibo\":{\"count\":0,\"list\":[]},"
                + "\"profile_review\":{\"count\":0,\"list\":[]},\"created_pagelist\":{\"count\":0},\"follow_pagelist\":{\"count\":0}}"));
        ProfileCreatorActivity activity = open("3009", "2009");
        final PullToRefreshListView refresh = (PullToRefreshListView) activity.findViewById(R.id.fragment_listview);
        // With no works there is nothing to count, so the wait is only for the list to be shown.
        Await.until(() -> refresh.isShown());
        assertTrue(((TextView) header((ListView) refresh.getRefreshableView(), R.id.profile_creator_des_text)
                .findViewById(R.id.profile_creator_des_text)).getText().toString().contains("还没有作品"));
    }

    /**
     * Asks the adapter for the view at each header position and returns the first one containing
     * the id, or null if none does. The callers call findViewById on the result without a null
     * check, so their waits must make sure the header exists first.
     */
    private static View header(ListView list, int id) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View header = list.getAdapter().getView(i, null, list);
            if (header.findViewById(id) != null) {
                return header;
            }
        }
        return null;
    }
}
