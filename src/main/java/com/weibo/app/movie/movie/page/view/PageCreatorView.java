/*
 * Card that shows a film's creators as a horizontal row of avatars with names and jobs, under a
 * header with the total count. The content view is inflated and bound by createContentView;
 * applyViewType then fills the row from item and sets CreatorViewClickListener on the header. A
 * list shorter than maxActors is padded with invisible items up to that count. initView opens
 * MoviePageCreatorActivity with the id passed to setFilmId.
 */
package com.weibo.app.movie.movie.page.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.actor.ActorClickListener;
import com.weibo.app.movie.movie.page.MoviePageCreatorActivity;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.util.List;

public class PageCreatorView extends BaseCardView<MoviePageBaseResult.CreatorInfo> {

    private static String                   TAG                 = "CreatorView";

    /**
     * Count the row is padded up to; spacers follow only the first maxActors - 1 actors, and a
     * longer list is not cut.
     */
    private final int                       maxActors           = 4;

    private LinearLayout                    actorsLayout;              // 包含多位演职员的容器
    private TextView                        countText;
    private LinearLayout                    headerLayout;
    /**
     * Set through setFilmId and read only by initView; it is null until it is set.
     */
    private String                          filmId;

    public PageCreatorView(Context context, int viewType) {
        super(context);
        // viewType goes into the field the base class declares and is passed back to
        // applyViewType.
        this.viewType = viewType;
    }

    public PageCreatorView(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs);
        this.viewType = viewType;
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent. bindViews must run here, because applyViewType reads
        // actorsLayout, headerLayout and countText.
        View view = View.inflate(getContext(), R.layout.creator_view, null);
        this.bindViews(view);
        return view;
    }

    /**
     * Taps on the card body do nothing; only the header and each actor view have click handlers.
     */
    @Override
    protected void onContentClick() {
    }

    private void bindViews(View view) {
        this.actorsLayout = (LinearLayout) view.findViewById(R.id.actors_layout);
        this.headerLayout = (LinearLayout) view.findViewById(R.id.content_header_layout);
        this.countText = (TextView) view.findViewById(R.id.actors_count);
    }

    public static PageCreatorView create(Context context, int viewType) {
        PageCreatorView view = new PageCreatorView(context, viewType);
        return view;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    @Override
    protected void applyViewType(int viewType) {

        // The row is built only when noPicMode is false. Otherwise the card stays empty.
        if (!CardListAdapter.noPicMode) {
            // item.actors and its list must be non-null. The header shows actors.total, which can
            // differ from the list size. An empty list still yields four invisible slots.
            this.countText.setText(item.actors.total + "名主创");
            headerLayout.setOnClickListener(new CreatorViewClickListener(this));
            List<MoviePageBaseResult.Actor> actors = item.actors.list;
            MovieLog.info(TAG, "主创人员总数：" + actors.size());

            // Each actor gets a newly inflated creator_item. The placeholder is shown while the
            // avatar loads and again if the load fails.
            for (int i = 0; i < actors.size(); i++) {
                MoviePageBaseResult.Actor actor = actors.get(i);
                View actorsView = View.inflate(this.context, R.layout.creator_item, null);
                LinearLayout actorContainer = (LinearLayout) actorsView.findViewById(R.id.creator_container);
                RoundedNetworkImageView image = (RoundedNetworkImageView) actorsView
                        .findViewById(R.id.creator_image);
                TextView name = (TextView) actorsView.findViewById(R.id.creator_name);
                TextView job = (TextView) actorsView.findViewById(R.id.creator_job);
                image.setDefaultImageResId(R.drawable.placeholder);
                image.setErrorImageResId(R.drawable.placeholder);

                // 设置头像
                image.setImageUrl(actor.profile_image_url, ImageManager.getInstance().getImageLoader());
                // 设置容器大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every item gets 10dp top, 20dp right and 15dp bottom margins; only the first
                // item also gets a 15dp left margin.
                if (i == 0) {
                    params.setMargins(MovieUtils.dipToPx(15), MovieUtils.dipToPx(10), MovieUtils.dipToPx(20),
                            MovieUtils.dipToPx(15));
                } else {
                    params.setMargins(0, MovieUtils.dipToPx(10), MovieUtils.dipToPx(20), MovieUtils.dipToPx(15));
                }

                // 设置内容
                name.setText(actor.name);
                job.setText(actor.job);

                actorsView.setOnClickListener(new ActorClickListener(context, actor));
                actorContainer.setVisibility(View.VISIBLE);
                // The margins go on the inner container, while actorsView is what the row holds.
                actorContainer.setLayoutParams(params);
                this.actorsLayout.addView(actorsView);

                // With maxActors 4, a spacer follows actors 0, 1 and 2 (i < 3). Each spacer is 1
                // px high with weight 1, so spare width is shared between them. The fourth actor
                // and any later ones get no spacer.
                if (i < maxActors - 1) {
                    View spaceView = new View(context);

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            1);
                    param.weight = 1;
                    spaceView.setLayoutParams(param);
                    this.actorsLayout.addView(spaceView);
                }
            }

            // Padding slots are INVISIBLE rather than GONE, so they keep their width. With 2
            // actors, slots 2 and 3 are filled and the row still lays out as four. Padding slots
            // get no spacers.
            for (int i = actors.size(); i < maxActors; i++) {
                View actorView = View.inflate(context, R.layout.creator_item, null);
                LinearLayout actorContainer = (LinearLayout) actorView.findViewById(R.id.creator_container);
                actorContainer.setVisibility(View.INVISIBLE);
                this.actorsLayout.addView(actorView);
            }
        }
    }

    final void initView() {
        // context must be an Activity, because it is cast to one for the transition, and filmId is
        // null unless setFilmId ran first.
        Intent intent = new Intent(context, MoviePageCreatorActivity.class);
        intent.putExtra("film_id", filmId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_from_middle, R.anim.activity_no);
    }
}
