/*
 * Hot-review tab: a ReviewListFragment whose arguments carry page_id 200002, which makes the
 * parent build the paged adapter and lets cards open the review detail screen. Each lifecycle
 * override calls the parent's handler and logs the event under this class's tag; only onCreateView
 * logs before delegating.
 */
package com.weibo.app.movie.review.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.util.MovieLog;

public class HotReviewFragment extends ReviewListFragment {
	/**
	 * Factory used instead of the constructor so page_id travels in the arguments Bundle, which
	 * the framework restores when it recreates the fragment.
	 */
	public static Fragment newInstance() {
        HotReviewFragment fragment = new HotReviewFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("page_id", 200002);
        fragment.setArguments(bundle);
        return fragment;
    }
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        MovieLog.info("HotReviewFragment", "onCreate");
	    }

	    @Override
	    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    	MovieLog.info("HotReviewFragment", "onCreateView");
	        // The parent inflates and returns the layout.
	        return super.onCreateView(inflater, container, savedInstanceState);
	    }

	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        MovieLog.info("HotReviewFragment", "onViewCreated");
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	        MovieLog.info("HotReviewFragment", "onResume");
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        MovieLog.info("HotReviewFragment", "onPause");
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        MovieLog.info("HotReviewFragment", "onStop");
	    }

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        MovieLog.info("HotReviewFragment", "onDestroy");
	    }

}
