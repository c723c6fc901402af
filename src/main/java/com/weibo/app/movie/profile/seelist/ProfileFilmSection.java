/*
 * Builds a horizontally scrolling strip of movie cards for a user profile and pages its items in
 * from one of three Volley requests, chosen by ProfileListType. show inflates a fresh view tree,
 * resets the page counter, fills the header and loads page 1. Later pages are requested by the
 * list's last-item listener using the shared page field. Each non-empty response appends to the
 * shared adapter and advances page, while an empty result or an error calls clearLoadListener.
 * Only page-1 outcomes reach the optional ProfileCreatorTabCallbacks.
 */
package com.weibo.app.movie.profile.seelist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.MovieRankAdapter;
import com.weibo.app.movie.calendar.SpacingItemDecoration;
import com.weibo.app.movie.movielist.square.view.MyRecyclerView;
import com.weibo.app.movie.movielist.square.view.PageLoader;
import com.weibo.app.movie.profile.MovieSeeListActivity;
import com.weibo.app.movie.profile.MovieSeeListMineActivity;
import com.weibo.app.movie.profile.ProfileFilmsActivity;
import com.weibo.app.movie.request.ProfileCreatorFilmsRequest;
import com.weibo.app.movie.request.ProfileHaveSeenRequest;
import com.weibo.app.movie.request.ProfileWantToSeeRequest;
import com.weibo.app.movie.response.ProfileCreatorFilmsResult;
import com.weibo.app.movie.response.ProfileHaveSeenResult;
import com.weibo.app.movie.response.ProfileWantToSeeResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

public class ProfileFilmSection {
    private View rootView;
    MyRecyclerView listView;
    MovieRankAdapter adapter;

    Context context;
    /**
     * Next page for the scroll loader to request: show sets it to 1, and only a non-empty response
     * increments it.
     */
    int page = 1;
    /**
     * Items per request, passed as the page-size argument to all three requests.
     */
    private int pageSize = 20;
    String userId;
    ProfileListType listType;
    private View seeAllButton;
    private TextView titleText;
    private TextView countText;
    private ProfileCreatorTabCallbacks callbacks;

    public ProfileFilmSection(Context context) {
        this.context = context;
    }

    /**
     * Must run before any load method, because initViews creates listView and the header views
     * that the loaders' callbacks use. Each call inflates a new root view and replaces the
     * adapter, then returns the new root for the caller to attach.
     */
    public View show(int total, String userId, final ProfileListType listType, String title, boolean hasLike, final boolean isMine) {
        initViews();
        this.userId = userId;
        this.listType = listType;
        this.page = 1;
        titleText.setText(title);

        // For example, a total of 12 displays "12部电影".
        countText.setText(String.valueOf(total) + "部电影");

        seeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Reads the listType field: FILMS opens ProfileFilmsActivity, and WANTTOSEE or
                // HAVESEEN open the mine or other-user see-list activity depending on isMine.
                switch (ProfileFilmSection.this.listType) {
                    case FILMS:
                        intent = new Intent(context, ProfileFilmsActivity.class);
                        break;
                    default:
                        intent = isMine ? new Intent(context, MovieSeeListMineActivity.class) :
                                new Intent(context, MovieSeeListActivity.class);
                }


                // The "type" extra is the enum constant's name, for example "HAVESEEN", alongside
                // the user id under "id".
                intent.putExtra("id", ProfileFilmSection.this.userId);
                intent.putExtra("type", ProfileFilmSection.this.listType.name());
                context.startActivity(intent);
            }
        });
        // A fresh empty adapter is set on every show, so responses that arrive after show take the
        // appendFeeds branch in the loaders.
        adapter = new MovieRankAdapter(new ArrayList<>(), context);
        if (!hasLike) {
            adapter.hideLikeButton();
        }
        adapter.setCommentMine(isMine);
        listView.setAdapter(adapter);

        //加载数据
        switch (listType) {
            // Page 1 is passed explicitly; page was just reset to 1 and becomes 2 only when this
            // first response has items.
            case FILMS:
                loadFilms(1);
                break;
            case WANTTOSEE:
                loadWantToSee(1);
                break;
            case HAVESEEN:
                loadHaveSeen(1);
                break;
        }

        return rootView;
    }

    /**
     * Does nothing when show has not yet built rootView or when the layout has no section_header
     * view.
     */
    public void hideSectionHeader() {
        if (rootView != null) {
            View header = rootView.findViewById(R.id.section_header);
            if (header != null) {
                header.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests one page of the want-to-see list, and curPage is captured so the callbacks know
     * whether this was page 1. A null or empty list calls clearLoadListener and reports empty for
     * page 1. A non-empty list appends its items and advances page: after page 1 succeeds, page
     * becomes 2, and the next last-item event requests page 2.
     */
    public void loadWantToSee(final int curPage) {
        ProfileWantToSeeRequest request = new ProfileWantToSeeRequest(userId, curPage, pageSize, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ProfileWantToSeeResult result = (ProfileWantToSeeResult)response;
                if (result == null || result.profile_wanttosee_list == null ||
                        result.profile_wanttosee_list.size() <= 0) {
                    showEmptyIfFirstPage(curPage);
                    listView.clearLoadListener();
                    return;
                }

                if (adapter == null) {
                    adapter = new MovieRankAdapter(result.profile_wanttosee_list, context);
                    listView.setAdapter(adapter);
                } else {
                    adapter.appendFeeds(result.profile_wanttosee_list);
                }

                showContentIfFirstPage(curPage);
                listView.resetLoading();
                // Increments the shared field rather than curPage + 1, so page counts non-empty
                // responses since show.
                page = page + 1;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors on later pages reach no callback; the loaded items stay and
                // clearLoadListener is called, as for an empty page.
                showErrorIfFirstPage(curPage);
                listView.clearLoadListener();
            }
        });
        request.addToRequestQueue("MovieShowManager");
    }

    /**
     * Same flow as loadWantToSee, but reads profile_haveseen_list from ProfileHaveSeenResult.
     */
    public void loadHaveSeen(final int curPage) {
        ProfileHaveSeenRequest request = new ProfileHaveSeenRequest(userId, curPage, pageSize, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ProfileHaveSeenResult result = (ProfileHaveSeenResult)response;
                if (result == null || result.profile_haveseen_list == null ||
                        result.profile_haveseen_list.size() <= 0) {
                    showEmptyIfFirstPage(curPage);
                    listView.clearLoadListener();
                    return;
                }

                if (adapter == null) {
                    adapter = new MovieRankAdapter(result.profile_haveseen_list, context);
                    listView.setAdapter(adapter);
                } else {
                    adapter.appendFeeds(result.profile_haveseen_list);
                }

                showContentIfFirstPage(curPage);
                listView.resetLoading();
                page = page + 1;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorIfFirstPage(curPage);
                listView.clearLoadListener();
            }
        });
        request.addToRequestQueue("MovieShowManager");
    }

    /**
     * Same flow again for the user's films, reading profile_film from ProfileCreatorFilmsResult.
     */
    public void loadFilms(final int curPage) {
        ProfileCreatorFilmsRequest request = new ProfileCreatorFilmsRequest(userId, curPage, pageSize, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ProfileCreatorFilmsResult result = (ProfileCreatorFilmsResult)response;
                if (result == null || result.profile_film == null ||
                        result.profile_film.size() <= 0) {
                    showEmptyIfFirstPage(curPage);
                    listView.clearLoadListener();
                    return;
                }

                if (adapter == null) {
                    adapter = new MovieRankAdapter(result.profile_film, context);
                    listView.setAdapter(adapter);
                } else {
                    adapter.appendFeeds(result.profile_film);
                }
                showContentIfFirstPage(curPage);
                listView.resetLoading();
                page = page + 1;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorIfFirstPage(curPage);
                listView.clearLoadListener();
            }
        });
        request.addToRequestQueue("MovieShowManager");
    }

    /**
     * Inflates a new section layout on each call and looks up the list, see-all button, title and
     * count views that show and the loaders use.
     */
    private void initViews() {
        rootView = View.inflate(context, R.layout.layout_profile_film_section, null);
        listView = (MyRecyclerView)rootView.findViewById(R.id.rv_films);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setPreLoadCount(1);
        listView.setHasFixedSize(true);
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The spacing decoration takes 5dp and 15dp, converted to pixels by MovieUtils.dipToPx.
        listView.addItemDecoration(new SpacingItemDecoration(MovieUtils.dipToPx(5.0F), MovieUtils.dipToPx(15.0F)));
        // On each last-item event, the listener requests the stored page for the current listType,
        // so paging continues from the last successful response.
        listView.setOnLastItemVisableListener(new PageLoader() {
            @Override
            public void load() {
                switch (listType) {
                    case FILMS:
                        loadFilms(page);
                        break;
                    case WANTTOSEE:
                        loadWantToSee(page);
                        break;
                    case HAVESEEN:
                        loadHaveSeen(page);
                        break;
                }
            }
        });
        seeAllButton = rootView.findViewById(R.id.action_all);
        titleText = (TextView)rootView.findViewById(R.id.title);
        countText = (TextView)rootView.findViewById(R.id.count_text);
    }

    /**
     * Optional; with no callbacks set, the first-page helpers below do nothing.
     */
    public void setCallbacks(ProfileCreatorTabCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Reports only page-1 outcomes, so a failed or empty later page leaves the tab's shown state
     * unchanged.
     */
    final void showErrorIfFirstPage(int curPage) {
        if (callbacks != null) {
            if (curPage == 1) callbacks.showError();
        }
    }

    final void showContentIfFirstPage(int curPage) {
        if (callbacks != null) {
            if (curPage == 1) callbacks.showContent();
        }
    }

    final void showEmptyIfFirstPage(int curPage) {
        if (callbacks != null) {
            if (curPage == 1) callbacks.showEmpty();
        }
    }

    /**
     * Null until show or a loader response creates the adapter.
     */
    public MovieRankAdapter getAdapter() {
        return adapter;
    }

    /**
     * Writes the count in the same format as show, and does nothing before show has looked up
     * countText.
     */
    public void updateCount(int total) {
        if (countText != null) {
            countText.setText(String.valueOf(total) + "部电影");
        }
    }
}
