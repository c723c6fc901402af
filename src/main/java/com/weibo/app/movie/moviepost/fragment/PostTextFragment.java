/*
 * Fragment that lists dialogue lines for a film, with an editable caption header above the list
 * and a footer below. onViewCreated builds the header and footer, reads the film id from the
 * arguments, and starts the request; PostTextResponseListener then fills the adapter and the empty
 * view. The host activity must implement OnPostTextFragmentActionListener, which receives edit
 * requests and line selections. The caption is stored wrapped in parentheses: onClick strips them
 * before handing the text to the host, and onActivityResult adds them back and highlights the
 * caption.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.request.MoviePostActionLineRequest;

import roboguice.inject.InjectView;

public class PostTextFragment extends CardFragment implements View.OnClickListener {

    @InjectView(R.id.tv_post_text_empty)
    TextView emptyView;

    @InjectView(R.id.lv_post_text_list)
    ListView listView;

    /**
     * Assigned by PostTextResponseListener when a response arrives and null before then, so each
     * use checks for null.
     */
    ActorLineAdapter adapter;

    /**
     * The host activity, cast in onAttach.
     */
    OnPostTextFragmentActionListener listener;

    private TextView editButton;

    private LinearLayout editContainer;

    private TextView contentText;

    private String filmId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnPostTextFragmentActionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + "must implement OnPostTextFragmentActionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View head = View.inflate(hostActivity, R.layout.movie_poster_text_header, null);
        contentText = (TextView) head.findViewById(R.id.input_image_text);
        editButton = (TextView) head.findViewById(R.id.button_edit);
        editContainer = (LinearLayout) head.findViewById(R.id.ll_input_text);
        // The caption container and the edit button trigger the same action in onClick.
        editContainer.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // The header and footer are added before any adapter is set, because older ListView
        // versions reject headers added after setAdapter.
        listView.addHeaderView(head);
        View foot = View.inflate(hostActivity, R.layout.movie_poster_text_footer, null);
        listView.addFooterView(foot);

        // The arguments must be set, as newInstance does, and should carry "film_id".
        filmId = getArguments().getString("film_id");

        // The saved selected line position, or 0 on first creation or when nothing was saved.
        int position = 0;
        if (null != savedInstanceState) {
            position = savedInstanceState.getInt("position");
        }

        loadActionLines(filmId, position);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.movie_poster_text, null);
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_edit:
            case R.id.ll_input_text:
                if (null != listener) {
                    // The caption is shown in parentheses, so any non-empty caption loses its
                    // first and last characters; for example, "(hello)" is sent as "hello".
                    String content = contentText.getText().toString();
                    if(content.length()>0){
                        content = content.substring(1,content.length()-1);
                    }
                    listener.onEditText(content);
                }
                break;
            default:
                break;
        }
    }

    public void loadActionLines(String filmId, int position) {
        // Passes the restored position to the response listener so the selection can be reapplied
        // once the lines arrive; the request is queued under this class's tag.
        MoviePostActionLineRequest request = new MoviePostActionLineRequest(filmId, "1", "100", new PostTextResponseListener(this, position), new ActionLineErrorListener(this));
        request.addToRequestQueue("PostTextFragment");
    }

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new PostTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled, and the data must carry
        // "extra_result_content".
        if (requestCode == 10001 && resultCode == 10005) {
            String msg = data.getStringExtra("extra_result_content");
            if(null!=contentText){
                // For example, a result of "hi" is shown as "(hi)", which onClick strips back to
                // "hi".
                contentText.setText("("+msg+")");
                highlightContent();
            }
            if (null != adapter) {
                // Marks no list line as selected once the caption comes from the editor.
                adapter.setSelectedPosition(-1);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(null != adapter){
            // Read back in onViewCreated; if no response has arrived, nothing is saved and the
            // restore falls back to 0.
            outState.putInt("position",adapter.getSelectedPosition());
        }
    }

    /**
     * Yellow marks an edited caption, and resetContentColor returns it to grey.
     */
    private void highlightContent(){
        if(contentText!=null){
            contentText.setTextColor(Color.parseColor("#ffd644"));
        }
    }

    /**
     * Package-visible, so other classes in this package can reset the caption color.
     */
    final void resetContentColor(){
        if(contentText!=null){
            contentText.setTextColor(Color.parseColor("#a0a0a0"));
        }
    }
}
