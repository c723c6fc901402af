/*
 * Popup that offers share targets, dims its activity while open and fetches share info for each
 * target from the server. A target click reaches shareTo through ShareTargetClickListener. shareTo
 * builds a ShareInfoRequest, shows a progress dialog whose cancellation aborts the request, and
 * queues it; the reply goes to ShareInfoResponseListener or ShareInfoErrorListener. Those
 * listeners and their delayed tasks read the package-private activity, contentView, source,
 * callback and progressDialog fields directly, so these fields act as shared state.
 */
package com.weibo.app.movie.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.utils.ImageDownloadDialog;
import com.weibo.app.movie.request.ShareInfoRequest;

public class SharePopupWindow extends PopupWindow {
    Activity activity;
    View contentView;
    ShareSource source;
    
    /**
     * Created lazily by shareTo and reused across shares; dismiss resets it to null, which is why
     * each delayed dismiss task null-checks it.
     */
    ProgressDialog progressDialog;
    private String itemId;
    public static String TAG = "SharePopupWindow";
    private int itemType;
    /**
     * Gets weibo and add_lineposter clicks, plus share info whose first picture type is neither
     * pic nor html.
     */
    ShareCallback callback;
    
    private Button cancelButton;
    private TextView weiboButton;
    private TextView weixinButton;
    private TextView weixinTimelineButton;
    private TextView qqButton;
    private TextView qqZoneButton;
    private TextView shortMessageButton;
    private TextView mailButton;
    
    /**
     * itemId and itemType are sent unchanged in every ShareInfoRequest; a page source also reveals
     * the add-line-poster row when the layout contains it.
     */
    public SharePopupWindow(final Activity inActivity,
        final ShareSource inSource, final String inItemId, final int inItemType,
        final ShareCallback inCallback) {
        super(inActivity);
        this.source = inSource;
        this.itemId = inItemId;
        this.itemType = inItemType;
        this.callback = inCallback;
        LayoutInflater inflater = (LayoutInflater) inActivity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = inActivity;
        
        this.contentView =
            inflater.inflate(R.layout.share_weibo_popup_window, null);
        
        this.cancelButton =
            (Button) this.contentView.findViewById(R.id.popup_window_cancel_button);
        
        if (this.source == ShareSource.page) {
            RelativeLayout addLineposter =
                (RelativeLayout) this.contentView
                    .findViewById(R.id.ll_add_lineposter);
            if (addLineposter != null) {
                addLineposter.setVisibility(View.VISIBLE);
                addLineposter
                    .setOnClickListener(new AddLinePosterClickListener(this));
            }
        }
        
        this.cancelButton.setOnClickListener(new PopupDismissClickListener(this));
        
        // One instance serves all seven target buttons and tells them apart by view id.
        ShareTargetClickListener shareClickListener =
            new ShareTargetClickListener(this);
        
        this.weiboButton = (TextView) this.contentView.findViewById(R.id.tv_share_weibo);
        this.weiboButton.setOnClickListener(shareClickListener);
        
        this.weixinButton =
            (TextView) this.contentView.findViewById(R.id.tv_share_weixin);
        this.weixinButton.setOnClickListener(shareClickListener);
        
        this.weixinTimelineButton =
            (TextView) this.contentView
                .findViewById(R.id.tv_share_weixin_timeline);
        this.weixinTimelineButton.setOnClickListener(shareClickListener);
        
        this.qqButton = (TextView) this.contentView.findViewById(R.id.tv_share_qq);
        this.qqButton.setOnClickListener(shareClickListener);
        
        this.qqZoneButton =
            (TextView) this.contentView.findViewById(R.id.tv_share_qq_quan);
        this.qqZoneButton.setOnClickListener(shareClickListener);
        
        this.shortMessageButton =
            (TextView) this.contentView.findViewById(R.id.tv_share_sms);
        this.shortMessageButton.setOnClickListener(shareClickListener);
        
        this.mailButton =
            (TextView) this.contentView.findViewById(R.id.tv_share_email);
        this.mailButton.setOnClickListener(shareClickListener);
        
        this.setContentView(contentView);
        
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        
        contentView.setOnTouchListener(new OutsideTouchListener(this));
        
        // Halves the host window's alpha while the popup is open; dismiss sets it back to 1.
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        this.activity.getWindow().setAttributes(lp);
    }
    
    /**
     * Each call builds listeners bound to this target and a request carrying the target and source
     * names plus the item id and type. The cancel listener is replaced on every call, so
     * cancelling the dialog aborts only the latest request.
     */
    final void shareTo(ShareTarget target) {
        ShareInfoResponseListener shareInfoResponseListener =
            new ShareInfoResponseListener(this, target);
        ShareInfoErrorListener errorListener = new ShareInfoErrorListener(this);
        ShareInfoRequest request =
            new ShareInfoRequest(target.toString(), source.toString(), itemId,
                itemType, shareInfoResponseListener, errorListener);
        // The dialog and its message are created once per open popup; later shares show the same
        // dialog again.
        if (progressDialog == null) {
            progressDialog =
                new ImageDownloadDialog(activity).createDialog();
            progressDialog.setMessage(activity.getString(R.string.twitter_get_share_info));
        }
        progressDialog.show();
        progressDialog
            .setOnCancelListener(new ShareRequestCancelListener(this, request));
        request.addToRequestQueue(TAG);
    }
    
    /**
     * Restores the window alpha and closes a showing progress dialog before dismissing the window.
     * Nulling the field turns pending dismiss tasks into no-ops and makes the next shareTo build a
     * fresh dialog.
     */
    @Override
    public void dismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        this.activity.getWindow().setAttributes(lp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.dismiss();
    }
}
