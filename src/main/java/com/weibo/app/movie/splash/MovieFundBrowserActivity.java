/*
 * Hosts the fund web page in a MovieFundFragment under R.id.content and wires the share button to
 * MovieFundBrowserClickListener. openBrowser sends the same URL to an external ACTION_VIEW
 * handler. When a ticket flow finishes, the screen closes, which returns control to the activity
 * that started it for a result.
 */
package com.weibo.app.movie.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import com.weibo.app.movie.R;
import com.weibo.app.movie.ticket.TicketFinishListener;
import com.weibo.app.movie.web.BackPressedActivity;

public class MovieFundBrowserActivity extends BackPressedActivity implements TicketFinishListener {
    private static final String FUND_URL = "http://fund.example/movieapp/viewgold/index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_0009);
        Button button = (Button) findViewById(R.id.share);
        if (button != null) {
            button.setOnClickListener(new MovieFundBrowserClickListener(this));
        }
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content, MovieFundFragment.newInstance(FUND_URL, null)).commit();
        }
    }

    /** Opens the fund page in the system browser. */
    void openBrowser() {
        // Uses ACTION_VIEW, so the system picks whichever app handles the fund URL's http link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FUND_URL)));
    }

    @Override
    public void onTicketFinished() {
        finish();
    }
}
