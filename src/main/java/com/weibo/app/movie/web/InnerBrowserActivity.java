package com.weibo.app.movie.web;

import android.content.Intent;
import android.os.Bundle;

import com.weibo.app.movie.R;
import com.weibo.app.movie.ticket.TicketFinishListener;

/**
 * The in-app browser: shows MovieWebFragment for the extras url (or a link's url parameter), title, js and usedefaultagent
 * (default false). Closing the page finishes the screen.
 */
public class InnerBrowserActivity extends BackPressedActivity implements TicketFinishListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_browser);
        Intent intent = getIntent();
        if (savedInstanceState == null && intent != null) {
            // A movieapp://browser?url= link gives its page as the url parameter.
            String url = intent.getStringExtra("url");
            if (url == null && intent.getData() != null) {
                url = intent.getData().getQueryParameter("url");
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, MovieWebFragment.createWebFragment(url,
                            intent.getStringExtra("title"), intent.getBooleanExtra("usedefaultagent", false),
                            intent.getStringExtra("js")))
                    .commit();
        }
    }

    @Override
    public void onTicketFinished() {
        finish();
    }
}
