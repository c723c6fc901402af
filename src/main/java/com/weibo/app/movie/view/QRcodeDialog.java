/*
 * Title-less dialog that shows an inflated QR code layout and closes when its close button is
 * tapped. The constructor inflates and sets the content, and then initLayout finds the image and
 * close views and hooks the close button to this dialog's click handler.
 */
package com.weibo.app.movie.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class QRcodeDialog extends Dialog implements android.view.View.OnClickListener {
	private View mQrView;
	private ImageView mIvQr;
	private ImageButton mIbClose;

	public QRcodeDialog(Context context) {
		super(context);
	    // Must come before setContentView, because window features cannot be requested after
	    // content is added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		mQrView = LayoutInflater.from(getContext()).inflate(R.layout.qrcode_dialog, null);
		setContentView(mQrView);
	    initLayout();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_close:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	void initLayout() {
		mIvQr = (ImageView)mQrView.findViewById(R.id.ivQrcode);
		mIbClose = (ImageButton)mQrView.findViewById(R.id.dialog_close);

		mIbClose.setOnClickListener(this);

	}
}
