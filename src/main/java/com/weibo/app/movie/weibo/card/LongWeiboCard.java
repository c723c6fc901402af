/*
 * Shows a long-review card with a title line and a poster image. createContentView inflates one of
 * two layouts, chosen by viewType, and fixes the poster height at 200dp. setupFirstTime, run by
 * the base class after the shared binding, fills the title and loads item.poster_url through
 * Universal Image Loader. onContentClick opens the review detail screen, flagged as a long weibo,
 * for a fixed set of view types and registers the card for like and comment updates.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.MovieUtils;

public class LongWeiboCard extends BaseWeiboCard {

    private ImageView posterView;
    private TextView titleView;

    public LongWeiboCard(Context context, int extra) {
        super(context);
        viewType = extra;
    }

    public LongWeiboCard(Context context, AttributeSet attrs, int extra) {
        super(context, attrs);
        viewType = extra;
    }

    @Override
    protected void setupFirstTime() {
        // The literal string "null" is treated as a missing title. 200003 shows the whole title;
        // other types show a single line.
        if (!TextUtils.isEmpty(item.title) && !item.title.equals("null")) {
            titleView.setText(item.title);
            titleView.setVisibility(View.VISIBLE);

            if (viewType == 200003) {
                titleView.setMaxLines(Integer.MAX_VALUE);
            } else {
                titleView.setMaxLines(1);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
        // In no-picture mode the poster is hidden and no image is requested.
        if (CardListAdapter.noPicMode) {
            posterView.setVisibility(View.GONE);
        } else {
            posterView.setVisibility(View.VISIBLE);
            if (viewType == 400001) {
            }
            String url = item.poster_url;

            ImageLoader loader = ImageLoader.getInstance();
            DisplayImageOptions options = MovieApplication.buildDisplayOptions(R.drawable.drawable_027f, R.drawable.drawable_0009);

            if (!TextUtils.isEmpty(url)) {
                // The view's tag holds the URL last requested, so rebinding the same URL skips a
                // second displayImage call.
                if (posterView.getTag() == null || !posterView.getTag().toString().equals(url)) {
                    loader.displayImage(url, posterView, options);
                }
                posterView.setOnClickListener(new LongWeiboClickListener(this));
                // The tag is set only for a non-empty URL, so an empty poster_url leaves the
                // previous tag in place.
                posterView.setTag(url);
            }
        }
    }

    @Override
    protected View createContentView() {
        View view;
        // 100004 and 100005 use their own layout; both layouts must contain the title and poster
        // ids.
        if (viewType == 100004 || viewType == 100005)
            view = View.inflate(getContext(), R.layout.layout_0064, null);
        else
            view = View.inflate(getContext(), R.layout.layout_0063, null);

        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.card_long_weibo_title);
        posterView = (ImageView) view.findViewById(R.id.card_pic_weibo_pic);
        ViewGroup.LayoutParams params = posterView.getLayoutParams();
        // A fixed 200dp converted to pixels, whatever the image's proportions.
        params.height = MovieUtils.dipToPx(200.0F);
        posterView.setLayoutParams(params);
    }


    @Override
    protected void onContentClick() {
        // The same view type set as BPicWeiboCard; other types ignore content clicks.
        if (viewType == 200002
                || viewType == 200001
                || viewType == 100004
                || viewType == 100005
                || viewType == 100007
                || viewType == 100006
                || viewType == 100008
                || viewType == 300001
                || viewType == 300002
                || viewType == 300003
                || viewType == 300004
                || viewType == 400001) {
            Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", viewType);
            // true marks this as a long weibo for the detail screen.
            intent.putExtra("isLongWeibo", true);
            context.startActivity(intent);
            notifyCardClicked();
        }
    }

}
