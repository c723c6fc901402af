/*
 * Fills a list of people for a film page, directors first and then actors, in one flat list where
 * sectionIndex marks the first actor row. setActors builds that list and sets sectionIndex.
 * getView reads both to decide which rows show a section header, then binds the portrait, name,
 * verification text and up to four film posters for each row. Rows are recycled, so getView resets
 * each header, margin, card and button it may have changed for an earlier row. openRankPage starts
 * the rank page for a given id and name.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.response.MoviePageBaseResult.Actor;
import com.weibo.app.movie.response.MoviePageBaseResult.Film;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.util.ArrayList;

public class ActorListAdapter extends BaseAdapter implements OnClickListener {
    /**
     * Holds directors followed by actors, and getView indexes it directly by list position.
     */
    ArrayList<Actor> actors = new ArrayList();
    // Position of the first actor; directors come before it
    private int sectionIndex;
    Context context;

    public ActorListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing list without clearing it. Null or empty directors give sectionIndex
     * 0, so no director header is shown and row 0 gets the actor header. Example: 2 directors and
     * 3 actors give rows 0-1 for directors and rows 2-4 for actors, with sectionIndex 2.
     */
    public void setActors(ArrayList<Actor> directors, ArrayList<Actor> actors) {
        if (directors == null) {
            this.sectionIndex = 0;
        } else {
            this.actors.addAll(directors);
            this.sectionIndex = directors.size();
        }
        if (actors != null) {
            this.actors.addAll(actors);
        }
    }

    @Override
    public int getCount() {
        return this.actors.size();
    }

    @Override
    public Object getItem(int position) {
        return this.actors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id.
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        View contentView = convertview;
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            contentView = inflater.inflate(R.layout.layout_actor_information_item, viewGroup, false);
        }
        TextView tv_actor_label = (TextView) contentView.findViewById(R.id.actor_label);
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.actor_header);
        // Hidden first because a recycled row may carry a header from another position; only the
        // two checks below turn it back on.
        relativeLayout.setVisibility(View.GONE);
        LinearLayout llist_hot = (LinearLayout) contentView.findViewById(R.id.actor_film_row);
        // The director header appears only at row 0 and only when there are directors; with
        // sectionIndex 0 the next check labels row 0 as actors instead.
        if (position == 0 && this.sectionIndex != 0) {
            tv_actor_label.setText("导演");
            relativeLayout.setVisibility(View.VISIBLE);
        }
        // With no actors, sectionIndex equals the list size, no row matches, and no actor header
        // appears.
        if (position == this.sectionIndex) {
            tv_actor_label.setText("演员");
            relativeLayout.setVisibility(View.VISIBLE);
        }
        RoundedNetworkImageView actorIcon = (RoundedNetworkImageView) contentView.findViewById(R.id.actor_icon);
        actorIcon.setDefaultImageResId(R.drawable.head_bg);
        actorIcon.setErrorImageResId(R.drawable.head_bg);
        actorIcon.setImageUrl(this.actors.get(position).profile_image_url, ImageManager.getInstance().getImageLoader());
        ((TextView) contentView.findViewById(R.id.actor_name)).setText(this.actors.get(position).name);
        TextView tv_actor_job = (TextView) contentView.findViewById(R.id.actor_job);
        // With no verification text the job line is removed and the film row gets a 10 dp top
        // margin instead; the other branch sets the margin back to zero, so a recycled row never
        // keeps the wrong spacing.
        if (MovieUtils.isEmpty((Object) this.actors.get(position).verified_reason)) {
            tv_actor_job.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llist_hot.getLayoutParams();
            params.setMargins(0, MovieUtils.dipToPx(10.0f), 0, 0);
            llist_hot.setLayoutParams(params);
        } else {
            tv_actor_job.setText(this.actors.get(position).verified_reason);
            tv_actor_job.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llist_hot.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            llist_hot.setLayoutParams(params);
        }
        // INVISIBLE rather than GONE keeps the row's space for an actor without films.
        if (this.actors.get(position).films.list == null || this.actors.get(position).films.list.size() == 0) {
            contentView.findViewById(R.id.actor_film_row).setVisibility(View.INVISIBLE);
        } else {
            // A recycled row may have been hidden for an actor without films
            contentView.findViewById(R.id.actor_film_row).setVisibility(View.VISIBLE);
            // Up to four poster cards, then a "more" button
            int count = 0;
            // count always equals i. Each card step hides the later cards and the more button, so
            // a list of two films leaves cards 3 and 4 hidden. A fifth film (count 4) only shows
            // the more button and ends the loop, so exactly four films leave the button hidden.
            for (int i = 0; i < this.actors.get(position).films.list.size(); i++) {
                Film film = this.actors.get(position).films.list.get(i);
                if (count == 0) {
                    ((NetworkImageView) contentView.findViewById(R.id.actor_film_card1)).setImageUrl(film.poster_url, ImageManager.getInstance().getImageLoader());
                    contentView.findViewById(R.id.actor_film_card1).setVisibility(View.VISIBLE);
                    // Each card gets a new listener bound to its own film, replacing any listener
                    // left from a recycled row.
                    contentView.findViewById(R.id.actor_film_card1).setOnClickListener(new FilmPosterClickListener(this, film));
                    contentView.findViewById(R.id.actor_film_card2).setVisibility(View.GONE);
                    contentView.findViewById(R.id.actor_film_card3).setVisibility(View.GONE);
                    contentView.findViewById(R.id.actor_film_card4).setVisibility(View.GONE);
                    contentView.findViewById(R.id.more_btn).setVisibility(View.GONE);
                } else if (1 == count) {
                    ((NetworkImageView) contentView.findViewById(R.id.actor_film_card2)).setImageUrl(film.poster_url, ImageManager.getInstance().getImageLoader());
                    contentView.findViewById(R.id.actor_film_card2).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.actor_film_card2).setOnClickListener(new FilmTitleClickListener(this, film));
                    contentView.findViewById(R.id.actor_film_card3).setVisibility(View.GONE);
                    contentView.findViewById(R.id.actor_film_card4).setVisibility(View.GONE);
                    contentView.findViewById(R.id.more_btn).setVisibility(View.GONE);
                } else if (2 == count) {
                    ((NetworkImageView) contentView.findViewById(R.id.actor_film_card3)).setImageUrl(film.poster_url, ImageManager.getInstance().getImageLoader());
                    contentView.findViewById(R.id.actor_film_card3).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.actor_film_card3).setOnClickListener(new FilmCardClickListener(this, film));
                    contentView.findViewById(R.id.actor_film_card4).setVisibility(View.GONE);
                    contentView.findViewById(R.id.more_btn).setVisibility(View.GONE);
                } else if (3 == count) {
                    ((NetworkImageView) contentView.findViewById(R.id.actor_film_card4)).setImageUrl(film.poster_url, ImageManager.getInstance().getImageLoader());
                    contentView.findViewById(R.id.actor_film_card4).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.actor_film_card4).setOnClickListener(new FilmDetailClickListener(this, film));
                    contentView.findViewById(R.id.more_btn).setVisibility(View.GONE);
                } else {
                    contentView.findViewById(R.id.more_btn).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.more_btn).setOnClickListener(new ActorClickListener(this, position));
                    break;
                }
                count++;
            }
        }
        // The fully qualified name selects the ActorClickListener from the actor package, which
        // takes the context and the actor; the one used for the more button is a different class
        // that takes this adapter and a position.
        contentView.findViewById(R.id.actor_detail).setOnClickListener(new com.weibo.app.movie.movie.actor.ActorClickListener(this.context, this.actors.get(position)));
        return contentView;
    }

    /**
     * Builds a MovieRankFeed with actorId in its film_id field and filmName as name, and hands it
     * to MovieRankPageActivity as the rank_bean extra. FLAG_ACTIVITY_NEW_TASK lets the start work
     * when context is not an Activity.
     */
    public void openRankPage(String actorId, String filmName) {
        MovieRankFeed rankBean = new MovieRankFeed();
        rankBean.film_id = actorId;
        rankBean.name = filmName;
        Intent intent = new Intent(this.context, MovieRankPageActivity.class);
        intent.putExtra("rank_bean", rankBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }
}
