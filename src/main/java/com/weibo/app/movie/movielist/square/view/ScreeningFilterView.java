/*
 * Builds and manages a panel of three horizontal filter rows: country, type and year. createView
 * inflates the layout, sets up the recyclers and sends the conditions request. Its listeners call
 * bindConditions on success, or fall back to a JSON copy kept in shared preferences, read by
 * loadCache and written by saveCache. Binding installs one adapter per row, marks the view loaded,
 * tells the load listener and shows the panel if asked. The selection getters return a blank
 * ScreeningInfo until binding, and ScreeningCallback receives all three selections whenever one
 * changes.
 */
package com.weibo.app.movie.movielist.square.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.SpacingItemDecoration;
import com.weibo.app.movie.movie.model.ScreeningCondition;
import com.weibo.app.movie.movie.model.ScreeningInfo;
import com.weibo.app.movie.request.MovieScreeningConditionRequest;
import com.weibo.app.movie.response.MovieScreeningConditionResult;
import com.weibo.app.movie.util.MovieUtils;

public class ScreeningFilterView {

    /**
     * Package-visible because the adapter reads resources through it.
     */
    Context context;
    private View rootView;

    private RecyclerView typeRecycler;
    private RecyclerView yearRecycler;
    private RecyclerView countryRecycler;

    private ScreeningFilterAdapter typeAdapter;
    private ScreeningFilterAdapter countryAdapter;
    private ScreeningFilterAdapter yearAdapter;
    /**
     * Called by ScreeningItemClickListener with the current selection of all three rows.
     */
    ScreeningCallback selectionListener;
    /**
     * Told onLoadFinish after each bind, and onLoadStart when neither the network nor the cache
     * gave any conditions.
     */
    LoadStateListener loadListener;

    private String prefsName = "filter_title";
    private String prefsKey = "filter_title_key";

    /**
     * Set by createView and refresh; when true, bindConditions shows the panel right after
     * binding.
     */
    private boolean showOnLoad = false;
    /**
     * Set to true on the first bind and never reset; showIfLoaded and hideView do nothing until
     * then.
     */
    private boolean loaded = false;

    public ScreeningFilterView(Context context) {
        this.context = context;
    }

    /**
     * Must run before the other view methods: hideIfShown and showIfLoaded dereference rootView,
     * and bindConditions sets adapters on the recyclers that bindViews finds.
     */
    public View createView(boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
        rootView = View.inflate(context, R.layout.layout_00d4, null);
        bindViews(rootView);
        // The request is sent after bindViews, so a response already finds the recyclers set up.
        loadFilterData();
        return rootView;
    }

    private void bindViews(View rootView) {
        countryRecycler = (RecyclerView) rootView.findViewById(R.id.filter_country_recycler);
        typeRecycler = (RecyclerView) rootView.findViewById(R.id.filter_type_recycler);
        yearRecycler = (RecyclerView) rootView.findViewById(R.id.filter_year_recycler);

        setupRecycler(countryRecycler);
        setupRecycler(typeRecycler);
        setupRecycler(yearRecycler);
    }

    /**
     * The same setup serves all three rows despite the parameter name: horizontal layout, a
     * SpacingItemDecoration built from 5 and 15 dip converted to pixels, and fixed size.
     */
    private void setupRecycler(RecyclerView countryRecycler) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        countryRecycler.addItemDecoration(new SpacingItemDecoration(MovieUtils.dipToPx(5.0F), MovieUtils.dipToPx(15.0F)));
        countryRecycler.setHasFixedSize(true);
        countryRecycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        countryRecycler.setLayoutManager(linearLayoutManager);
        countryRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void loadFilterData() {

        MovieScreeningConditionRequest movieScreeningConditionRequest = new MovieScreeningConditionRequest(new ScreeningConditionListener(
                this), new ScreeningConditionErrorListener(this));
        movieScreeningConditionRequest.addToRequestQueue("SearchMovieFilterView");
    }

    void bindConditions(MovieScreeningConditionResult response) {

        // One instance is shared by all three lists, so a change to it would show in every row.
        final ScreeningInfo all = new ScreeningInfo();
        all.dict_id = "";
        all.name = "全部";

        // Prepend the "all" option to each non-empty list that does not start with it yet
        final ScreeningCondition ranklistCategory = response.ranklist_category;
        // Example: country [A, B] becomes [全部, A, B]; a list read back from the cache already
        // starts with 全部 and is left unchanged. Null or empty lists get no entry.
        if ((ranklistCategory.country != null && ranklistCategory.country.size() > 0) && (!ranklistCategory.country.get(0).name.equals(
                "全部"))) {
            ranklistCategory.country.add(0, all);
        }

        if ((ranklistCategory.type != null && ranklistCategory.type.size() > 0) && (!ranklistCategory.type.get(0).name.equals(
                "全部"))) {
            ranklistCategory.type.add(0, all);

        }
        if ((ranklistCategory.year != null && ranklistCategory.year.size() > 0) && (!ranklistCategory.year.get(0).name.equals(
                "全部"))) {
            ranklistCategory.year.add(0, all);

        }

        // Null lists become empty adapters, as the adapter constructor shows. Every rebind
        // replaces the adapters, so each row's selection resets to index 0.
        countryAdapter = new ScreeningFilterAdapter(this, ranklistCategory.country);
        typeAdapter = new ScreeningFilterAdapter(this, ranklistCategory.type);
        yearAdapter = new ScreeningFilterAdapter(this, ranklistCategory.year);

        countryRecycler.setAdapter(countryAdapter);
        typeRecycler.setAdapter(typeAdapter);
        yearRecycler.setAdapter(yearAdapter);

        // loaded is set before the listener runs and before the panel is shown, so both see a
        // ready view.
        loaded = true;
        if (loadListener != null) {
            loadListener.onLoadFinish();
        }
        if (showOnLoad) {
            showIfLoaded();
        }
    }

    /**
     * Before the first bind the adapters are null, and the blank selection is returned.
     */
    public ScreeningInfo getSelectedType() {
        return typeAdapter == null ? emptySelection() : typeAdapter.selectedItem();
    }

    public ScreeningInfo getSelectedCountry() {
        return countryAdapter == null ? emptySelection() : countryAdapter.selectedItem();
    }

    public ScreeningInfo getSelectedYear() {
        return yearAdapter == null ? emptySelection() : yearAdapter.selectedItem();
    }

    /**
     * Returns a fresh instance on each call, with empty name and dict_id; an empty row returns the
     * same kind of value.
     */
    public ScreeningInfo emptySelection() {
        ScreeningInfo result = new ScreeningInfo();
        result.name = "";
        result.dict_id = "";
        return result;
    }

    public void showIfLoaded() {
        // isShown is also false when an ancestor is hidden or the view is detached, so in those
        // cases too the padding is reset and the view made visible.
        if (loaded && !rootView.isShown()) {
            rootView.setPadding(0, 0, 0, 0);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void hideView() {
        if (loaded) {
            rootView.setVisibility(View.GONE);
            // getHeight still returns the last laid-out height here; the negative top padding is
            // undone by showIfLoaded, which sets the padding back to zero.
            rootView.setPadding(0, -1 * rootView.getHeight(), 0, 0);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike hideView, this works before loading, which the fallback listeners rely on when no
     * conditions exist.
     */
    public void hideIfShown() {
        if (rootView.isShown()) {
            rootView.setVisibility(View.GONE);
            rootView.setPadding(0, -1 * rootView.getHeight(), 0, 0);
        }
    }

    public void setSelectionListener(ScreeningCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLoadListener(LoadStateListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Sends the request again; on success bindConditions replaces all adapters, dropping the
     * current selections.
     */
    public void refresh(boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
        loadFilterData();
    }

    public void saveCache(MovieScreeningConditionResult response) {
        // One preferences file and key hold the whole result as JSON, so each save overwrites the
        // last; commit writes synchronously.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        final Gson GSON = new Gson();
        editor.putString(prefsKey, GSON.toJson(response));
        editor.commit();
    }

    public MovieScreeningConditionResult loadCache() {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final Gson GSON = new Gson();
        // Parses a new object on each call; callers treat null, or a result without
        // ranklist_category, as no cache.
        return GSON.fromJson(sharedPreferences.getString(prefsKey, ""), MovieScreeningConditionResult.class);
    }
}
