/*
 * Hosts BuyTicketFragment for a ticket URL and title taken from the intent extras. When the
 * fragment reports the flow finished, it closes with a slide-down animation. The fragment is added
 * only on first creation and only when a URL was passed.
 */
package com.weibo.app.movie.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.R;
import com.weibo.app.movie.web.BackPressedActivity;

import roboguice.inject.ContentView;

/**
 * 在这里获取传过来的参数
 *
 */
@ContentView(R.layout.activity_buy_ticket)
public class BuyTicketActivity extends BackPressedActivity implements TicketFinishListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String url = null;
        String title = null;
        if (intent != null) {
            url = intent.getStringExtra("buy_ticket_url");
            title = intent.getStringExtra("buy_ticket_title");
        }
        // A non-null savedInstanceState means the fragment manager has already restored the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null && url != null) {
            Fragment fragment = BuyTicketFragment.newInstance(url, title);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onTicketFinished() {
        // Setting overridePendingTransition after finishing replaces the default exit animation
        // with the hold and slide_out_down pair.
        supportFinishAfterTransition();
        activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }
}
