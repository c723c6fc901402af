/*
 * Handles a tap on the add-line-poster row: it reports the add_lineposter target with no share
 * info to the popup's callback, then closes the popup.
 */
package com.weibo.app.movie.share;

import android.view.View;

class AddLinePosterClickListener implements View.OnClickListener {
    final SharePopupWindow popup;
    
    AddLinePosterClickListener(final SharePopupWindow inPopup) {
        popup = inPopup;
    }
    
    @Override
    public void onClick(final View v) {
        popup.callback.onShare(ShareTarget.add_lineposter, null);
        popup.dismiss();
    }
}
