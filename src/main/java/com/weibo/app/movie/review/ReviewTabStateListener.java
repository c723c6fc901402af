/*
 * Does the same tab update as the pager's own listener and is registered on the indicator. It
 * bolds the selected label, strips the other label back to plain text, and checks the selected
 * button. The scroll callbacks are empty.
 */
package com.weibo.app.movie.review;

import android.support.v4.view.ViewPager;
import android.text.Html;

class ReviewTabStateListener implements ViewPager.OnPageChangeListener {
    final MovieReviewFragment fragment;

    ReviewTabStateListener ( MovieReviewFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Position 0 maps to the first tab; any other position is treated as the second.
        if(position==0){
            fragment.firstTabButton.setText(Html.fromHtml("<b>"+fragment.firstTabButton.getText()+"</b>"));
            // toString drops the styling, so this rebuilds the second label as plain text.
            fragment.secondTabButton.setText(Html.fromHtml(fragment.secondTabButton.getText().toString()));
            fragment.firstTabButton.setChecked(true);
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
