/*
 * Hosts a three-tab pager of movie lists. onViewCreated wires a ViewPager, its
 * UnderlinePageIndicator and three RadioButtons around the shared selectedTab field, and
 * updateTabs restyles the labels and the right-hand icon from that field. Page changes arrive
 * through IndicatorPageListener and ViewPagerPageListener, and tab taps arrive through onClick;
 * every path sets selectedTab before calling updateTabs. Tapping the tab that is already selected
 * reloads its page instead of switching. Filter choices returned from the screening screen go to
 * the page at index 2 in onActivityResult.
 */
package com.weibo.app.movie.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.adapter.MoviePagerAdapter;
import com.weibo.app.movie.movie.fragment.AllFilmFragment;
import com.weibo.app.movie.movie.fragment.MovieListFragment;
import com.weibo.app.movie.movie.fragment.RankListFragment;
import com.weibo.app.movie.movielist.square.RecommendFragment;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.view.UnderlinePageIndicator;

public class MovieRankFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-visible so the page listeners can check them; they are looked up in onViewCreated
     * and are null before it runs.
     */
    RadioButton firstTab;
    RadioButton secondTab;
    RadioButton thirdTab;
    /**
     * Index of the highlighted tab: 0, 1 or 2. It is written by onClick and by both page listeners
     * and read by updateTabs, which has to run after each change to keep the bold label and the
     * icon in step.
     */
    int selectedTab = 0;

    /**
     * Created only when null, so the same adapter is reused if the view is created again.
     */
    private MoviePagerAdapter pagerAdapter;

    private View headerView;
    private ViewPager viewPager;
    private UnderlinePageIndicator indicator;
    private ImageView indicatorIcon;

    protected Context appContext;
    /**
     * Set in onAttach; OpenSearchClickListener uses it to start the search screen and apply the
     * animation.
     */
    protected FragmentActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; any other host throws
        // ClassCastException here.
        this.activity = (FragmentActivity) activity;
        appContext = this.activity.getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MovieLog.info("MovieRankFragment", "onViewCreated");

        firstTab = (RadioButton) view.findViewById(R.id.act_movie_tab_nowshowing);
        secondTab = (RadioButton) view.findViewById(R.id.act_movie_tab_rank);
        thirdTab = (RadioButton) view.findViewById(R.id.act_movie_tab_coming_movies);
        indicatorIcon = (ImageView) view.findViewById(R.id.indicator_right_icon);
        indicator = (UnderlinePageIndicator) view.findViewById(R.id.movie_screening_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.movie_screening_viewpager);
        headerView = view.findViewById(R.id.movie_screening_header);

        // With the feature flag on, the third tab is relabelled, and refreshCurrentPage treats
        // page 2 as a RecommendFragment instead of an AllFilmFragment.
        if (AppConfig.isFeatureEnabled()) {
            thirdTab.setText(R.string.movie_tab_square);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new MoviePagerAdapter(getChildFragmentManager());
        }
        // With three pages, a limit of two on each side keeps every page alive, so switching tabs
        // does not rebuild them.
        final int pageLimit = 2;
        viewPager.setOffscreenPageLimit(pageLimit);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPagerPageListener(this));
        indicator.setViewPager(viewPager);
        // The indicator is given the pager plus its own listener, which updates the tabs the same
        // way ViewPagerPageListener does.
        indicator.setOnPageChangeListener(new IndicatorPageListener(this));

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);

        // Matches the default selectedTab of 0; updateTabs then bolds this label.
        firstTab.setChecked(true);

        updateTabs();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nowshowing_movie, null);
    }

    /**
     * Bolds the selected label by wrapping its text in <b> and passing it through Html.fromHtml,
     * and the other labels go through fromHtml as plain strings. Because getText() is turned into
     * a plain string first, earlier bold spans are dropped and bold never stacks. The icon chosen
     * in the branches is then decided again by the flag check below. With the flag on, the search
     * icon always shows. With the flag off, tab 2 hides the icon and tabs 0 and 1 show the search
     * icon. Example: flag off, selectedTab 1 gives "<b>label</b>" on the second tab and a visible
     * search icon.
     */
    final void updateTabs() {

        indicatorIcon.setVisibility(View.VISIBLE);

        if (selectedTab == 0) {
            indicatorIcon.setVisibility(View.VISIBLE);
            indicatorIcon.setImageResource(R.drawable.movie_tab_right_manshoutao_icon);


            firstTab.setText(Html.fromHtml("<b>" + firstTab.getText() + "</b>"));
            thirdTab.setText(Html.fromHtml(thirdTab.getText().toString()));
            secondTab.setText(Html.fromHtml(secondTab.getText().toString()));

        } else if (selectedTab == 1) {
            indicatorIcon.setVisibility(View.VISIBLE);
            indicatorIcon.setImageResource(R.drawable.movie_tab_right_manshoutao_icon);


            firstTab.setText(Html.fromHtml(firstTab.getText().toString()));
            secondTab.setText(Html.fromHtml("<b>" + secondTab.getText() + "</b>"));
            thirdTab.setText(Html.fromHtml(thirdTab.getText().toString()));


        } else if (selectedTab == 2) {

            firstTab.setText(Html.fromHtml(firstTab.getText().toString()));
            secondTab.setText(Html.fromHtml(secondTab.getText().toString()));
            thirdTab.setText(Html.fromHtml("<b>" + thirdTab.getText() + "</b>"));


            indicatorIcon.setImageResource(R.drawable.movie_comment_listsort_icon);
            indicatorIcon.setVisibility(View.GONE);

        }

        if (AppConfig.isFeatureEnabled()) {
            indicatorIcon.setImageResource(R.drawable.navigationbar_search_icon);
            indicatorIcon.setVisibility(View.VISIBLE);
        } else if (selectedTab == 2) {
            indicatorIcon.setVisibility(View.GONE);
        } else {
            indicatorIcon.setImageResource(R.drawable.navigationbar_search_icon);
            indicatorIcon.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each call; whenever the icon is visible it
        // opens search.
        indicatorIcon.setOnClickListener(new OpenSearchClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair is handled; 10002 is the result code
        // ConfirmClickListener sets, so a closed or cancelled screen leaves the current filter
        // unchanged.
        if ((requestCode == 10001)
                && (resultCode == 10002)) {

            // For a dimension left at 全部, the name and id arrive as empty strings.
            String type_name = data.getStringExtra("type_name");
            String type_dict_id = data.getStringExtra("type_dict_id");
            String nation_name = data.getStringExtra("nation_name");
            String nation_dict_id = data.getStringExtra("nation_dict_id");
            String year_name = data.getStringExtra("year_name");
            String year_dict_id = data.getStringExtra("year_dict_id");

            // Index 2 is the page that refreshCurrentPage treats as an AllFilmFragment when the
            // flag is off; the filter is applied only if the page is not detached.
            final AllFilmFragment page = (AllFilmFragment) pagerAdapter.getItem(2);
            if ((page != null) && !page.isDetached()) {
                page.applyFilter(type_name, type_dict_id, nation_name, nation_dict_id, year_name, year_dict_id);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_movie_tab_nowshowing:
                // A repeat tap reloads the page. Otherwise the pager scrolls with animation, and
                // selectedTab and the styling are updated right away instead of waiting for a page
                // callback.
                if (selectedTab == 0) {
                    refreshCurrentPage();
                } else {
                    viewPager.setCurrentItem(0, true);
                    selectedTab = 0;
                    updateTabs();
                }

                break;
            case R.id.act_movie_tab_rank:
                if (selectedTab == 1) {
                    refreshCurrentPage();
                } else {
                    viewPager.setCurrentItem(1, true);
                    selectedTab = 1;
                    updateTabs();
                }


                break;
            case R.id.act_movie_tab_coming_movies:
                if (selectedTab == 2) {
                    refreshCurrentPage();
                } else {
                    viewPager.setCurrentItem(2, true);
                    selectedTab = 2;
                    updateTabs();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean visible = this.getUserVisibleHint();
    }

    /**
     * Reloads the page the pager currently shows, keyed by getCurrentItem() rather than
     * selectedTab. pagerAdapter.instantiateItem supplies the fragment for that position, each case
     * casts it to the type expected there, and a detached fragment is skipped.
     */
    public void refreshCurrentPage() {
        int currentPageIndex = viewPager.getCurrentItem();
        switch (currentPageIndex) {
            case 0: {
                final MovieListFragment page = (MovieListFragment) pagerAdapter.instantiateItem(viewPager, currentPageIndex);
                if ((page != null) && !page.isDetached()) {
                    page.refresh();
                }

                break;
            }
            case 1: {
                final RankListFragment page = (RankListFragment) pagerAdapter.instantiateItem(viewPager, currentPageIndex);
                if ((page != null) && !page.isDetached()) {
                    page.refresh();
                }
                break;
            }
            case 2: {

                // Page 2 holds a different fragment type depending on the feature flag, and each
                // type has its own reload method: refreshList or retry.
                if (AppConfig.isFeatureEnabled()) {
                    final RecommendFragment page = (RecommendFragment) pagerAdapter.instantiateItem(viewPager, currentPageIndex);
                    if ((page != null) && !page.isDetached()) {
                        page.refreshList();
                    }
                } else {
                    final AllFilmFragment page = (AllFilmFragment) pagerAdapter.instantiateItem(viewPager, currentPageIndex);
                    if ((page != null) && !page.isDetached()) {
                        page.retry();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
