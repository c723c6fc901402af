/*
 * Base fragment that tells its host activity which fragment is currently started, so back presses
 * can be routed to it. onCreate looks up the host as a BackHandledInterface, onStart registers
 * this fragment as selected and onStop clears it again. Subclasses decide in handleBackPressed
 * whether a press was consumed.
 */
package com.weibo.app.movie.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.weibo.app.movie.util.MovieLog;

public abstract class BackHandledFragment extends Fragment {

    protected BackHandledInterface backHandledInterface;
    protected Context appContext;
    protected FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A host that does not implement the interface leaves this field null, and the onStart
            // and onStop registration is then skipped.
            backHandledInterface = (BackHandledInterface) getActivity();
        }
        catch (ClassCastException e) {
            MovieLog.warn("BackHandledFragment", "类转换异常，这个异常没关系", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (backHandledInterface != null) {
            // Registration follows the visible lifetime, so only a started fragment is reported to
            // the host.
            backHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (backHandledInterface != null) {
            backHandledInterface.setSelectedFragment(null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for subclasses, which use it for window metrics, dialogs, starting activities and
        // finishing the host.
        this.activity = (FragmentActivity) activity;
        this.appContext = this.activity.getApplicationContext();
    }

    /**
     * Returns true when the fragment consumed the press itself, and false when the caller should
     * treat it as unhandled.
     */
    protected abstract boolean handleBackPressed();
}
