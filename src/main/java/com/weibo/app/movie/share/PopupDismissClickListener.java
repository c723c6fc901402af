/*
 * Closes the share popup on click. SharePopupWindow attaches it to the cancel button, and its
 * dismiss restores the activity's window alpha.
 */
package com.weibo.app.movie.share;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final SharePopupWindow popup;
    
    PopupDismissClickListener(final SharePopupWindow inPopup) {
        popup = inPopup;
    }
    
    @Override
    public void onClick(final View v) {
        popup.dismiss();
    }
}
