package com.weibo.app.movie.artdialog;

/**
 * Told when the dialog's positive button is tapped.
 */
public interface ArtDialogListener {
    void onConfirm(ArtDialogBuilder builder);
}
