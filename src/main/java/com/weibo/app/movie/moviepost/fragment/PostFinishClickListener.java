/*
 * Finishes the host activity when the dialog is clicked. The button index i is not checked, so
 * every button finishes it.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.content.DialogInterface;

class PostFinishClickListener implements DialogInterface.OnClickListener{

    private final PostBottomFragment fragment;

    PostFinishClickListener(PostBottomFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.getActivity().finish();
    }
}
