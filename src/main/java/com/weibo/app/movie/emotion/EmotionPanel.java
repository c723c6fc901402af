/*
 * A three-tab emotion picker in which each tab owns an EmotionPanelPager filled with one resource
 * set: text-named emotions, code-point emotions, or tag emotions. The first pager comes with the
 * inflated layout, while the other two sit behind ViewStubs and are inflated only when their tab
 * is first chosen. Choosing a tab marks it selected, hides the other pagers and, on first use,
 * loads that pager's emotions and attaches the item listener that matches its set.
 * setOnEmotionClickedListener stores the insert listener in a package-visible field.
 */
package com.weibo.app.movie.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class EmotionPanel extends LinearLayout {

    private TextView defaultTab;
    private TextView secondTab;
    private TextView thirdTab;

    /**
     * Part of the inflated layout, so unlike the other two pagers it is never null once
     * construction finishes.
     */
    EmotionPanelPager defaultPager;
    /**
     * Null until the second tab is first chosen; loadPager inflates it then and the result is kept
     * here for reuse.
     */
    private EmotionPanelPager secondPager;
    private EmotionPanelPager thirdPager;

    EmotionInsertListener emotionListener;
    /**
     * One instance serves all three tabs and is built with a reference to this panel.
     */
    private View.OnClickListener tabClickListener = new EmotionTabClickListener(this);

    /**
     * Each pager gets its own item listener, matching the resource set it shows; all three are
     * built with this panel.
     */
    private EmotionItemListener defaultPagerItemListener = new TextEmotionListener(this);

    private EmotionItemListener secondPagerItemListener = new UnicodeEmotionListener(this);

    private EmotionItemListener thirdPagerItemListener = new ImageEmotionListener(this);

    public EmotionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EmotionPanel(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates the panel layout directly into this view, wires the tabs, applies colours and opens
     * on the first tab. The select methods dereference the tab fields set here, so this must
     * finish before any of them runs.
     */
    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.emotion_panel, this, true);

        defaultTab = (TextView) findViewById(R.id.default_tab);
        defaultTab.setOnClickListener(tabClickListener);

        secondTab = (TextView) findViewById(R.id.second_tab);
        secondTab.setOnClickListener(tabClickListener);

        thirdTab = (TextView) findViewById(R.id.third_tab);
        thirdTab.setOnClickListener(tabClickListener);

        defaultPager = (EmotionPanelPager) findViewById(R.id.default_emotion_pager);
        applyTheme();

        selectDefaultTab();
    }

    /**
     * The tabs share one text colour but use three different backgrounds, for the plain, right and
     * middle positions.
     */
    public void applyTheme() {
        setBackgroundDrawable(getResources().getDrawable(R.drawable.panel_background));

        defaultTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.emotion_tab_bg));
        defaultTab.setTextColor(getResources().getColor(R.color.emotion_tab_font));

        secondTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.emotion_tab_bg_right));
        secondTab.setTextColor(getResources().getColor(R.color.emotion_tab_font));

        thirdTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.emotion_tab_bg_middle));
        thirdTab.setTextColor(getResources().getColor(R.color.emotion_tab_font));
    }

    public void setOnEmotionClickedListener(EmotionInsertListener listener) {
        emotionListener = listener;
    }

    /**
     * Null pagers are tolerated by hidePager because the stubbed pagers may not exist yet.
     * Emotions are loaded only when hasEmotions is false, because setEmotions appends to the
     * pager's lists and a second call would duplicate every item.
     */
    final void selectDefaultTab() {
        defaultTab.setSelected(true);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
        defaultPager.setVisibility(VISIBLE);
        hidePager(secondPager);
        hidePager(thirdPager);

        if (!defaultPager.hasEmotions()) {
            defaultPager.setEmotions(
                    EmotionResources.primaryResIds,
                    EmotionResources.orderedTextAliases);
            defaultPager.setOnPagerItemClickListener(defaultPagerItemListener);
        }
    }

    /**
     * The second pager is created lazily through loadPager and reassigned here so later selections
     * reuse the same view.
     */
    final void selectSecondTab() {
        defaultTab.setSelected(false);
        secondTab.setSelected(true);
        thirdTab.setSelected(false);
        defaultPager.setVisibility(GONE);

        secondPager = loadPager(secondPager, R.id.second_emotion_stub, R.id.second_emotion_pager);

        hidePager(thirdPager);

        if (!secondPager.hasEmotions()) {
            // No name map is passed, so this pager holds only resource ids and reports zero names.
            secondPager.setEmotions(
                    EmotionResources.codePointResIds,
                    null);
            secondPager.setOnPagerItemClickListener(secondPagerItemListener);
        }
    }

    /**
     * Mirrors selectSecondTab for the third set: hide the others, inflate on first use, load once.
     */
    final void selectThirdTab() {
        defaultTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(true);
        defaultPager.setVisibility(GONE);

        hidePager(secondPager);

        thirdPager = loadPager(thirdPager, R.id.third_emotion_stub, R.id.third_emotion_pager);

        if (!thirdPager.hasEmotions()) {
            thirdPager.setEmotions(
                    EmotionResources.tagResIds,
                    null);
            thirdPager.setOnPagerItemClickListener(thirdPagerItemListener);
        }
    }

    /**
     * On the first call the pager is null, so the stub is inflated and the pager is then found by
     * its own id; ViewStub.inflate removes the stub from the hierarchy, so callers must keep the
     * returned reference rather than calling this with null again.
     */
    private EmotionPanelPager loadPager(EmotionPanelPager pager, int stubResId,
            int pagerResId) {
        if (pager == null) {
            ViewStub stub = (ViewStub) findViewById(stubResId);
            stub.inflate();
            pager = (EmotionPanelPager) findViewById(pagerResId);
        }
        pager.setVisibility(VISIBLE);

        return pager;
    }

    /**
     * Null-tolerant because the second and third pagers exist only after their first selection.
     */
    private void hidePager(EmotionPanelPager pager) {
        if (pager != null) {
            pager.setVisibility(GONE);
        }
    }
}
