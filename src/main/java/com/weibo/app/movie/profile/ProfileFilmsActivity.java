package com.weibo.app.movie.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.request.ProfileFilmsRequest;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(2130903076)
public class ProfileFilmsActivity extends BaseActivity {
    @InjectView(2131099854)
    private ImageView backButton;

    private String userId = "";

    @InjectView(2131099855)
    private ListView listView;
    
    LoadingStateHelper              stateController;
    ProfileFilmsAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        userId = extras.getString("id");
        
        Button retryButton = (Button) findViewById(2131100207);
        
        View loadingView = findViewById(2131099756);
        View errorView = findViewById(2131099755);
        View emptyView = findViewById(2131099754);
        // The same retry listener serves the state helper and the retry button, so both retry
        // paths behave alike.
        ProfileFilmsRetryClickListener retryClickListener = new ProfileFilmsRetryClickListener(this);
        stateController = new LoadingStateHelper(listView, errorView, emptyView, loadingView,retryClickListener);    	        
        retryButton.setOnClickListener(retryClickListener);

        backButton.setOnClickListener(new ProfileFilmsCloseClickListener(this));
        adapter= new ProfileFilmsAdapter(context);
        listView.setAdapter(adapter);
        // A divider height of 0 removes the gaps between rows.
        listView.setDividerHeight(0);
        loadFilms();
    }

	/**
	 * The response and error listeners hold this activity, and the request is tagged with the
	 * activity name.
	 */
	final void loadFilms() {
		new ProfileFilmsRequest(userId,
		        new ProfileFilmsResponseListener(this),
		        new ProfileFilmsErrorListener(this))
		                .addToRequestQueue("ProfileFilmsActivity");
	}

}
