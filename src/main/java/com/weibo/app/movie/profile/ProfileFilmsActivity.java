/*
 * Lists the films for the user id passed in the id extra. onCreate wires a LoadingStateHelper over
 * the list, error, empty and loading views, and gives the retry button the same retry listener the
 * helper holds. It also sets the back button to close the screen and attaches an empty
 * ProfileFilmsAdapter. It then calls loadFilms, which queues a request whose success and error
 * listeners both receive this activity.
 */
package com.weibo.app.movie.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.request.ProfileFilmsRequest;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_0024)
public class ProfileFilmsActivity extends BaseActivity {
    @InjectView(R.id.profile_films_back)
    private ImageView backButton;

    private String userId = "";

    @InjectView(R.id.profile_films_content_list)
    private ListView listView;
    
    LoadingStateHelper              stateController;
    ProfileFilmsAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Bundle.getString returns null when the id extra is missing, which replaces the
        // empty-string default.
        userId = extras.getString("id");
        
        Button retryButton = (Button) findViewById(R.id.btReload);
        
        View loadingView = findViewById(R.id.llLoading);
        View errorView = findViewById(R.id.tvErrorView);
        View emptyView = findViewById(R.id.tvEmptyView);
        ProfileFilmsRetryClickListener retryClickListener = new ProfileFilmsRetryClickListener(this);
        stateController = new LoadingStateHelper(listView, errorView, emptyView, loadingView,retryClickListener);    	        
        retryButton.setOnClickListener(retryClickListener);

        backButton.setOnClickListener(new ProfileFilmsCloseClickListener(this));
        adapter= new ProfileFilmsAdapter(context);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        loadFilms();
    }

	/**
	 * Each call queues a new request under the tag "ProfileFilmsActivity".
	 */
	final void loadFilms() {
		new ProfileFilmsRequest(userId,
		        new ProfileFilmsResponseListener(this),
		        new ProfileFilmsErrorListener(this))
		                .addToRequestQueue("ProfileFilmsActivity");
	}

}
