/*
 * Newest-review tab: a ReviewListFragment created with page_id 200001, so the parent builds the
 * plain ReviewFeedAdapter, while cards still treat 200001 as a page that opens review details.
 * Every lifecycle override runs the parent's handler and logs the event with this class's tag;
 * onCreateView logs first and returns the parent's view.
 */
package com.weibo.app.movie.review.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.util.MovieLog;

public class NewsetReviewFragment extends ReviewListFragment {
	/**
	 * Keeps the page id in the arguments Bundle rather than a field, so it is restored when the
	 * system recreates the fragment.
	 */
	public static Fragment newInstance() {
        NewsetReviewFragment fragment = new NewsetReviewFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("page_id", 200001);
        fragment.setArguments(bundle);
        return fragment;
    }
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        MovieLog.info("NewsetReviewFragment", "onCreate");
	    }

	    @Override
	    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    	MovieLog.info("NewsetReviewFragment", "onCreateView");
	        // The view comes from the parent's layout.
	        return super.onCreateView(inflater, container, savedInstanceState);
	    }

	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        MovieLog.info("NewsetReviewFragment", "onViewCreated");
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	        MovieLog.info("NewsetReviewFragment", "onResume");
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        MovieLog.info("NewsetReviewFragment", "onPause");
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        MovieLog.info("NewsetReviewFragment", "onStop");
	    }

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        MovieLog.info("NewsetReviewFragment", "onDestroy");
	    }

}
