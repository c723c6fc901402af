/*
 * Lets the user pick one movie type, nation and year from three grids and returns the choice to
 * the caller. The option lists and name-to-id maps are static and are filled once per process by
 * applyConditions after a MovieScreeningConditionRequest succeeds. Later openings skip the request
 * and call populateGrids directly. Grid taps go through the item listeners, which update the
 * selected* fields, and ConfirmClickListener reads those fields to set the result.
 */
package com.weibo.app.movie.movie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.model.ScreeningCondition;
import com.weibo.app.movie.request.MovieScreeningConditionRequest;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_choose_movie_screening)
public class ScreeningChooseActivity extends BaseActivity {

    /**
     * Each list starts with the 全部 sentinel at index 0, followed by names in response order; the
     * maps hold ids for the real names only.
     */
    private static ArrayList<String> typeNames = new ArrayList<String>();
    private static ArrayList<String> nationNames = new ArrayList<String>();
    private static ArrayList<String> yearNames = new ArrayList<String>();

    /**
     * LinkedHashMap keeps insertion order. A duplicate name keeps the last id, while the name list
     * keeps both entries.
     */
    static Map<String, String> typeDictIds = new LinkedHashMap<String, String>();
    static Map<String, String> nationDictIds = new LinkedHashMap<String, String>();
    static Map<String, String> yearDictIds = new LinkedHashMap<String, String>();

    /**
     * Guards applyConditions so the static data is filled at most once; it is never reset, so
     * later screens reuse the first response.
     */
    private static boolean conditionsLoaded = false;
    /**
     * Text colours that OptionAdapter uses for unselected and selected cells.
     */
    static final int normalColor = Color.rgb(0x35, 0x3f, 0x53);
    static final int selectedColor = Color.rgb(0x2e, 0x76, 0xc9);

    OptionAdapter typeAdapter;
    OptionAdapter nationAdapter;
    OptionAdapter yearAdapter;

    /**
     * Current choice for each dimension. The names come from the intent and the grids, and the ids
     * come from the static maps; the item listeners and ConfirmClickListener read and write these
     * fields.
     */
    String selectedType;
    String selectedTypeId;
    String selectedNation;
    String selectedNationId;
    String selectedYearId;
    String selectedYear;

    @InjectView(R.id.choose_type_options_grid)
    private GridView typeGrid;
    @InjectView(R.id.choose_nation_options_grid)
    private GridView nationGrid;
    @InjectView(R.id.choose_year_options_grid)
    private GridView yearGrid;
    @InjectView(R.id.choose_options_confirm_button)
    private TextView confirmButton;
    @InjectView(R.id.choose_options_close_button)
    private TextView cancelButton;
    @InjectView(R.id.choose_options_clear_button)
    private ImageView backButton;
    @InjectView(R.id.choose_options_mode_toggles)
    private RadioGroup modeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting from empty strings keeps ConfirmClickListener's equalsIgnoreCase receivers
        // non-null, even if the user confirms before the grids are filled.
        selectedType = "";
        selectedTypeId = "";
        selectedNation = "";
        selectedNationId = "";
        selectedYearId = "";
        selectedYear = "";

        Intent intent = getIntent();
        if (intent != null) {
            // Only names are read from the intent; populateGrids recovers the ids from the maps.
            selectedType = MovieUtils.nullToEmpty(intent.getStringExtra("type_name"));
            selectedNation = MovieUtils.nullToEmpty(intent.getStringExtra("nation_name"));
            selectedYear = MovieUtils.nullToEmpty(intent.getStringExtra("year_name"));
            int modeFlag = intent.getIntExtra("mode_flag", 0);
            // Any non-zero mode_flag hides the mode toggles but keeps their space, because the
            // group is made INVISIBLE.
            if (modeFlag != 0) {
                modeGroup.setVisibility(View.INVISIBLE);
            }

        }

        // If an earlier screen already loaded the conditions, the grids are filled now; otherwise
        // ConditionResponseListener fills them when the request returns.
        if (conditionsLoaded) {
            populateGrids();
        } else {
            loadConditions();
        }

        typeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        nationGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        yearGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        typeGrid.setOnItemClickListener(new TypeItemClickListener(this));
        nationGrid.setOnItemClickListener(new NationItemClickListener(this));
        yearGrid.setOnItemClickListener(new YearItemClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CloseClickListener(this));
        // The image view injected as backButton gets CancelClickListener and cancelButton gets
        // CloseClickListener; both close the screen without a result.
        backButton.setOnClickListener(new CancelClickListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the same close animation as the buttons.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }



    /**
     * Success goes to ConditionResponseListener, which calls applyConditions and then
     * populateGrids on this instance.
     */
    private void loadConditions() {
        MovieScreeningConditionRequest request = new MovieScreeningConditionRequest(
                new ConditionResponseListener(this),
                new ConditionErrorListener(this));
        request.addToRequestQueue("ScreeningChooseActivity");
    }

    /**
     * Static because it fills the shared lists; it does nothing once loaded or when condition is
     * null. For example, types A and B give typeNames [全部, A, B] and a typeDictIds entry for each
     * of A and B. Needs non-null type, country and year lists.
     */
    static void applyConditions(ScreeningCondition condition) {
        if (!conditionsLoaded && (condition != null)) {
            // Type - Type
            typeNames.add("全部");
            for (int i = 0; i < condition.type.size(); i++) {
                typeDictIds.put(condition.type.get(i).name,condition.type.get(i).dict_id);
                typeNames.add(condition.type.get(i).name);
            }

            // Type - Nation
            nationNames.add("全部");
            for (int i = 0; i < condition.country.size(); i++) {
                nationDictIds.put(condition.country.get(i).name,condition.country.get(i).dict_id);
                nationNames.add(condition.country.get(i).name);
            }

            // Type - Year
            yearNames.add("全部");
            for (int i = 0; i < condition.year.size(); i++) {
                yearDictIds.put(condition.year.get(i).name,condition.year.get(i).dict_id);
                yearNames.add(condition.year.get(i).name);
            }

            conditionsLoaded = true;
        }
    }

    /**
     * Builds a fresh adapter for each grid over the static lists and restores the incoming choice.
     * A name found in a list selects that cell and sets its id; an unknown or empty name
     * highlights index 0 and leaves both name and id unchanged. For example, an empty type_name
     * highlights 全部 while selectedType and selectedTypeId stay "". Passing 全部 itself finds index 0
     * and sets a null id, which ConfirmClickListener blanks.
     */
    final void populateGrids() {

        typeAdapter = new OptionAdapter(this,
                R.layout.layout_choose_movie_screening_option_item,
                typeNames);
        typeGrid.setAdapter(typeAdapter);
        int typePosition = typeNames.indexOf(selectedType);
        if (typePosition != -1) {

            selectedTypeId = typeDictIds.get(selectedType);

            typeAdapter.selectItem(typePosition);
        } else {
            typeAdapter.selectItem(0);
        }

        nationAdapter = new OptionAdapter(this,
                R.layout.layout_choose_movie_screening_option_item,
                nationNames);
        nationGrid.setAdapter(nationAdapter);
        int nationPosition = nationNames.indexOf(selectedNation);
        if (nationPosition != -1) {

            selectedNationId = nationDictIds.get(selectedNation);

            nationAdapter.selectItem(nationPosition);
        } else {
            nationAdapter.selectItem(0);
        }
        yearAdapter = new OptionAdapter(this,
                R.layout.layout_choose_movie_screening_option_item,
                yearNames);
        yearGrid.setAdapter(yearAdapter);
        int yearPosition = yearNames.indexOf(selectedYear);
        if (yearPosition != -1) {

            selectedYearId = yearDictIds.get(selectedYear);

            yearAdapter.selectItem(yearPosition);
        } else {
            yearAdapter.selectItem(0);
        }


    }
}
