/*
 * Guide page fragment that shows one drawable, chosen by resource id, as a full-size image filling
 * the page.
 */
package com.weibo.app.movie.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weibo.app.movie.base.ui.CardFragment;

public class GuidePageFragment extends CardFragment {


    /**
     * The id is kept in the arguments Bundle under "id" rather than in a field, so a fragment the
     * system recreates keeps its image.
     */
    public static GuidePageFragment newInstance(int imageRes) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("id", imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the value set by newInstance, so the fragment must be created through newInstance.
        int imageRes = this.getArguments().getInt("id");
        ImageView imageView = new ImageView(getActivity());
        // FIT_XY scales width and height separately, so the image fills the view even when the
        // aspect ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setImageResource(imageRes);
        return imageView;
    }
}
