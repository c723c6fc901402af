/*
 * Wraps one AlertDialog that is created in the constructor. The setters change that dialog
 * directly and return the builder for chaining. The positive button reads positiveListener at tap
 * time, so setPositiveListener may be called before or after setPositiveText.
 */
package com.weibo.app.movie.artdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog: a title, a positive button handed to an ArtDialogListener, and a cancel button.
 */
public class ArtDialogBuilder {
    private final AlertDialog dialog;
    private ArtDialogListener positiveListener;

    public ArtDialogBuilder(Context context, int style) {
        dialog = new AlertDialog.Builder(context, style).create();
        // A null listener means a tap on cancel only closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public ArtDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ArtDialogBuilder setPositiveText(String text) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (positiveListener != null) {
                    // Passing the builder lets the listener call dismiss or show on the same
                    // dialog.
                    positiveListener.onConfirm(ArtDialogBuilder.this);
                }
            }
        });
        return this;
    }

    public ArtDialogBuilder setPositiveListener(ArtDialogListener listener) {
        positiveListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
