/*
 * Keeps the two tab buttons in step with the pager. When a page is selected, its label is bolded
 * and its button checked, while the other label is rebuilt without added tags. The scroll
 * callbacks are empty.
 */
package com.weibo.app.movie.review;

import android.support.v4.view.ViewPager;
import android.text.Html;

class ReviewTabChangeListener implements ViewPager.OnPageChangeListener {
    final MovieReviewFragment fragment;

    ReviewTabChangeListener (MovieReviewFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Position 0 maps to the first tab; any other position is treated as the second.
        if(position==0){
            fragment.firstTabButton.setChecked(true);
            fragment.firstTabButton.setText(Html.fromHtml("<b>"+fragment.firstTabButton.getText()+"</b>"));
            // getText().toString() drops the text's styling, so passing it through fromHtml
            // without tags yields plain text and removes the bold.
            fragment.secondTabButton.setText(Html.fromHtml(fragment.secondTabButton.getText().toString()));
        }else{
            fragment.firstTabButton.setText(Html.fromHtml(fragment.firstTabButton.getText().toString()));
            fragment.secondTabButton.setText(Html.fromHtml("<b>"+fragment.secondTabButton.getText().toString()+"</b>"));
            fragment.secondTabButton.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
