package com.weibo.app.movie.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weibo.app.movie.R;
import com.weibo.app.movie.web.BackPressedActivity;

/**
 * The coupon card package: the web page at the extra url under the extra title, closed by its
 * close button.
 */
public class CardPackageActivity extends BackPressedActivity implements TicketFinishListener {

    /** The intent that opens the page, or null without a url. */
    public static Intent buildIntent(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, CardPackageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_browser);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, SimpleBuyTicketFragment.createFragment(getIntent().getStringExtra("url"),
                            getIntent().getStringExtra("title")))
                    .commit();
        }
    }

    @Override
    public void onTicketFinished() {
        finish();
    }
}
