/*
 * Text watcher on a PageHeadView description that shows or hides the header image around each text
 * change, based on the line count seen before the change.
 */
package com.weibo.app.movie.movie.page.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DescTextWatcher implements TextWatcher {
    final PageHeadView headView;

    DescTextWatcher(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // The line count is read before the new text lands. Fewer than three lines hides the
        // image, but afterTextChanged then sets it visible again.
        if (headView.expandableDesc.getTextView().getLineCount() < 3) {
            headView.headerImage.setVisibility(View.INVISIBLE);
        } else {
            headView.headerImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        headView.headerImage.setVisibility(View.VISIBLE);
    }
}
