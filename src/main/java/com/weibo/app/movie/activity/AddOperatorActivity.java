package com.weibo.app.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.weibo.app.movie.calendar.CalendarMenuFragment;

/**
 * Adds a record to one calendar day: shows the calendar menu (want to see, write a review, create
 * a list) for that day, and closes once the menu is gone.
 */
public class AddOperatorActivity extends FragmentActivity {

    public static void start(Activity activity, CalendarDay day) {
        Intent intent = new Intent(activity, AddOperatorActivity.class);
        intent.putExtra("date", day.toString());
        intent.putExtra("title_date", String.format("%d月%d日", day.month + 1, day.dayOfMonth));
        activity.startActivity(intent);
    }

    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu reads the day as its tag (title_date) and its "date" argument.
        tag = getIntent().getStringExtra("title_date");
        if (savedInstanceState == null) {
            CalendarMenuFragment menu = new CalendarMenuFragment();
            Bundle args = new Bundle();
            args.putString("date", getIntent().getStringExtra("date"));
            menu.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu, tag).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().executePendingTransactions();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            finish();
        }
    }
}
