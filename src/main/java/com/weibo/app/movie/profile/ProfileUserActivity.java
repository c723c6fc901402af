/*
 * Shows a user's profile as a chain of list headers above their reviews, and keeps those headers
 * in step with want-to-see and film-list follow events. It starts either from extras set by start
 * or from a data URI, and a URI carrying an artist_id hands off to ProfileCreatorActivity instead.
 * loadData requests the user info by ownerId. Once result is set, setupHeaders adds the
 * want-to-see section; if that is empty, addHaveSeenSection adds the have-seen section; if that is
 * also empty, the film-list sections and review header are added and the content is shown.
 * onEvent2, registered in onCreate and unregistered in onDestroy, edits the counts and sections in
 * place.
 */
package com.weibo.app.movie.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.MineListSection;
import com.weibo.app.movie.calendar.MovieCalendarSection;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.profile.adapter.ProfileReviewAdapter;
import com.weibo.app.movie.profile.seelist.ProfileFilmSection;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.request.ProfileUserInfoRequest;
import com.weibo.app.movie.response.MoviePageBaseResult.Actor;
import com.weibo.app.movie.response.ProfileUserInfoResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

public class ProfileUserActivity extends ProfileBaseActivity implements
        BundleEventListener {
    private MovieCalendarSection createdSection, followedSection;
    private ProfileFilmSection wantToSeeSection, haveSeenSection;
    private View wantToSeeHeader, haveSeenHeader, reviewHeader;
    private TextView reviewTitle;

    ProfileUserInfoResult result;
    /**
     * Only created when the swipe extra is true; it stays null otherwise.
     */
    GestureDetector                          gestureDetector;
    private View.OnTouchListener             touchListener;

    public static void start(Context context, String userId, String avatar,
            String name) {
        start(context, userId, avatar, name, false);
    }

    public static void start(Context context, String userId, String avatar,
            String name, boolean enableSwipe) {
        Intent intent = new Intent(context, ProfileUserActivity.class);

        intent.putExtra("id", userId);
        intent.putExtra("url", avatar);
        intent.putExtra("name", name);
        intent.putExtra("swipe", enableSwipe);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            SchemeMap scheme = parseScheme(data.toString());
            // On the URI path only the uid and artist_id query parameters are read; no avatar or
            // name is available, so the header is not initialised.
            ownerId = scheme.getParamsMap().get("uid");
            String artistId = scheme.getParamsMap().get("artist_id");

            // A non-empty artist_id starts the creator screen with an Actor holding the uid and
            // artist_id. The return then skips adapter setup, loading and event registration in
            // this activity.
            if (!TextUtils.isEmpty(artistId)) {
                Actor actor = new Actor();
                actor.sinaid = ownerId;
                actor.artist_id = artistId;

                ProfileCreatorActivity.start(context, actor);
                finish();
                return;
            }
        } else {
            Bundle extras = getIntent().getExtras();
            ownerId = extras.getString("id");
            extraId = extras.getString("url");
            displayName = extras.getString("name");
            
            if (!TextUtils.isEmpty(extraId) && !TextUtils.isEmpty(displayName)) {
                initHeaderView(extraId, displayName);
            }
            
            boolean enableSwipe = extras.getBoolean("swipe");
            // With swipe enabled, touches on the list go to ProfileTouchListener and flings are
            // detected through ProfileFlingListener; both receive this activity.
            if (enableSwipe) {
                gestureDetector = new GestureDetector(
                         new ProfileFlingListener(this));
                 touchListener = new ProfileTouchListener(this);
                 listView.setOnTouchListener(touchListener);
            }
        }

        // The review adapter is keyed by ownerId and is filled later by addReviewHeader from the
        // loaded result.
        reviewAdapter = new ProfileReviewAdapter(listView, context,
                300003, ownerId);

        listView.setAdapter(reviewAdapter);

        loadData();
        
        // These registrations are paired with the unregister calls in onDestroy.
        MovieEvents.registerFilmListFollow(this);
        MovieEvents.registerFilmWantToSee(this);
    }

    protected void setupHeaders() {

        refreshListView.setPullToRefreshEnabled(false);

        // A header from an earlier call is removed before the new section is added, so repeated
        // calls do not stack duplicates. For example, a want-to-see count of 3 adds only this
        // section, while a count of 0 falls through to the have-seen step.
        if (result.profile_wanttosee.count != 0) {
            if (wantToSeeHeader != null)
                listView.removeHeaderView(wantToSeeHeader);
            wantToSeeSection = new ProfileFilmSection(context);
            wantToSeeSection.setCallbacks(new ProfileUserActivityCallback(this));
            wantToSeeHeader = wantToSeeSection.show(result.profile_wanttosee.count, ownerId, ProfileListType.WANTTOSEE,
                    profileId +"想看的电影", true, isSelf());
            listView.addHeaderView(wantToSeeHeader);
        } else {
            addHaveSeenSection();
        }
    }

    final void addHaveSeenSection() {

        // Uses the same remove-then-add pattern; with no have-seen films, the chain ends here by
        // adding the film lists and the reviews and then showing the content.
        if (result.profile_haveseen.count != 0) {
            if (haveSeenHeader != null)
                listView.removeHeaderView(haveSeenHeader);
            haveSeenSection = new ProfileFilmSection(context);
            haveSeenSection.setCallbacks(new ProfileActionCallback(this));
            haveSeenHeader = haveSeenSection.show(result.profile_haveseen.count, ownerId, ProfileListType.HAVESEEN,
                    profileId +"看过的电影", false, isSelf());
            listView.addHeaderView(haveSeenHeader);
        } else {
            addPagelistSections();
            addReviewHeader();
            presenter.showContent();

        }

    }

    final void addPagelistSections() {

        // tailer ends up as the last film-list section added, and that section's footer is hidden.
        // For example, a created count of 2 and a followed count of 0 makes the created section
        // the tailer.
        MovieCalendarSection tailer = null;

        if (result.created_pagelist != null && result.created_pagelist.count != 0) {
            if (createdSection == null) {
                String title = loadAvatar("创建的影单") ;
                createdSection = new MineListSection(context, title,
                        ownerId, false);

                createdSection
                        .setTitleClickListener(new CreateMovieListClickListener2(
                                this, title));

                listView.addHeaderView(createdSection.getView());
            }

            createdSection.showHeader(result.created_pagelist.count + "个影单", true);
            createdSection.updateCount(result.created_pagelist.count);
            tailer = createdSection;
        }

        // The two tests together amount to requiring a positive count.
        if (result.follow_pagelist != null && result.follow_pagelist.count != 0
                && result.follow_pagelist.count > 0) {

            if (followedSection == null) {
                String title = loadAvatar("关注的影单") ;
                followedSection = new MineListSection(context,
                        title, ownerId, true);

                followedSection
                        .setTitleClickListener(new FollowMovieListClickListener2(
                                this, title ));

                listView.addHeaderView(followedSection.getView());
            }

            followedSection.showHeader(result.follow_pagelist.count + "个影单", true);
            followedSection.updateCount(result.follow_pagelist.count);
            tailer = followedSection;
        }

        // Without film-list sections, film section headers are hidden instead. When exactly one of
        // have-seen and want-to-see is non-zero, each existing section drops its header; when both
        // are non-zero, only have-seen does.
        if (tailer != null) {
            tailer.setFooterVisible(false);
        } else if ((result.profile_haveseen.count != 0 && result.profile_wanttosee.count == 0)
                || (result.profile_haveseen.count == 0 && result.profile_wanttosee.count != 0)) {
            if (haveSeenSection != null) {
                haveSeenSection.hideSectionHeader();
            }
            if (wantToSeeSection != null) {
                wantToSeeSection.hideSectionHeader();
            }

        } else if (result.profile_haveseen.count != 0
                && result.profile_wanttosee.count != 0 && haveSeenSection != null) {
            haveSeenSection.hideSectionHeader();
        }
    }

    final void addReviewHeader() {
        // Returns without adding a header for a null or empty review list; profile_review itself
        // must be non-null. An earlier header is removed first, so repeated calls leave only one.
        if (result.profile_review.list == null
                || result.profile_review.list.isEmpty()) {
            return;
        }
        if (reviewHeader != null)
            listView.removeHeaderView(reviewHeader);

        reviewHeader = (LinearLayout) inflater.inflate(
                R.layout.layout_00f0, null);

        reviewTitle = (TextView) reviewHeader
                .findViewById(R.id.profile_title_text);

        listView.addHeaderView(reviewHeader);

        reviewTitle.setText(profileId+"的影评");

        // The adapter receives the review list directly from the result.
        reviewAdapter.notifyDataSetChanged(result.profile_review.list);
    }

    private String loadAvatar(String title) {
        // Uses 我 when isSelf() is true, 她 for gender "f", and 他 otherwise, including for a null
        // gender; requires result to be set.
        String ret = isSelf() ? "我" : ((result.profile_info.gender != null && result.profile_info.gender.equals("f")) ? "她" : "他");
        return ret+title;
    }

    @Override
    protected void loadData() {
        // Both listeners receive this activity, and the request is tagged "ProfileUserActivity" in
        // the queue.
        ProfileUserInfoRequest request = new ProfileUserInfoRequest(ownerId,
                new ProfileUserInfoListener(this), new ProfileUserErrorListener(this));

        request.addToRequestQueue("ProfileUserActivity");
    }
    
	@Override
	protected void onDestroy(){
		super.onDestroy();
        MovieEvents.unregisterFilmListFollow(this);
        MovieEvents.unregisterFilmWantToSee(this);
	}

    @Override
    public void onEvent2(String eventName, Bundle params) {
        // Marking a film as seen on your own profile moves it from want-to-see to have-seen.
        // Nothing happens if wantToSeeSection was never created. If several items match, the last one is kept.
        if(params.getBoolean("disable_wanttosee", false) && isSelf()){
        	String id = params.getString("film_id");
        	MovieRankFeed feed = null;
        	
        	if (wantToSeeSection != null && wantToSeeSection.getAdapter() != null
        	        && wantToSeeSection.getAdapter().feeds != null) {
	            for (MovieRankFeed item : wantToSeeSection.getAdapter().feeds) {
		            if(item.film_id.equals(id)){
		                feed = item;
		            }
	            }
            }	        	
        	
        	// Both a matching feed and a loaded result are required. The matched feed is then
        	// removed from want-to-see, and that count drops by one.
        	if(feed != null && result != null){
        		result.profile_wanttosee.count--;
        		wantToSeeSection.getAdapter().feeds.remove(feed);
        		wantToSeeSection.getAdapter().notifyDataSetChanged();
        		wantToSeeSection.updateCount(result.profile_wanttosee.count);
        		
        		//去掉想看section
        		if(result.profile_wanttosee.count == 0){
        			removeWantToSeeHeader();
        		}
        		
        		//看过
        		if(haveSeenSection != null && haveSeenSection.getAdapter() != null
        		        && haveSeenSection.getAdapter().feeds != null){
        			// When a have-seen section with loaded feeds exists, the feed is inserted at
        			// index 0 so it appears first, and the new count is shown.
        			result.profile_haveseen.count++;
            		haveSeenSection.getAdapter().feeds.add(0, feed);
            		haveSeenSection.getAdapter().notifyDataSetChanged();
            		haveSeenSection.updateCount(result.profile_haveseen.count);
            		
        		}else{
        			// Otherwise the have-seen section is rebuilt with the new count; for example,
        			// 0 becomes 1 when the first film is marked as seen.
        			result.profile_haveseen.count++; 
        			if (haveSeenHeader != null)
        			    listView.removeHeaderView(haveSeenHeader);
        			addHaveSeenSectionCount(result.profile_haveseen.count);
        		}
        			
        	}
        	
        }else if(!TextUtils.isEmpty(params.getString("filmlist_id")) && params.getInt("follow") == 0 && followedSection != null){
    		// This branch handles a film-list unfollow. Bundle.getInt returns 0 for a missing
    		// follow key, so an event without that key also counts as an unfollow when filmlist_id
    		// is set.
    		followedSection.removeFeedByFilmId(params.getString("filmlist_id"));
    		--result.follow_pagelist.count;
    		
    		// The header text is refreshed only while the count is non-zero.
    		if (result.follow_pagelist.count != 0) {
				followedSection.showHeader(result.follow_pagelist.count+ "个影单", true);
			}
    		
    		// Once the followed section is empty, the created section becomes the last film-list
    		// section and hides its footer.
    		if (followedSection.isEmpty() && createdSection != null) {
    			createdSection.setFooterVisible(false);
			}
        }
    }
    
    /**
     * Builds a fresh have-seen section with the given count, a 我/她/他 title and isSelf passed as
     * true, and hides its section header. It then re-adds the review header after it, so have-seen
     * stays above the reviews.
     */
    public void addHaveSeenSectionCount(int count){
		haveSeenSection = new ProfileFilmSection(context);
        haveSeenHeader = haveSeenSection.show(count, ownerId, ProfileListType.HAVESEEN,
                loadAvatar("看过的电影"), false, true);
        
        haveSeenSection.hideSectionHeader();
        if (reviewHeader != null)
            listView.removeHeaderView(reviewHeader);
        
        listView.addHeaderView(haveSeenHeader);
        if (reviewHeader != null)
            listView.addHeaderView(reviewHeader);
    }
    
    /**
     * Removes only the header view; the section object and the count are left as they are.
     */
    public void removeWantToSeeHeader(){
		if(wantToSeeHeader != null){
            listView.removeHeaderView(wantToSeeHeader);
		}
    }
}
