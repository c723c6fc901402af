/*
 * Shows a review's detail page, with a header view above a pull-to-refresh list of comments. On
 * creation it reads the review id from the launching intent and wires the header's child views
 * into fields. It then starts the loading animation and queues two requests, one for the review
 * detail and one for its comments. Listener classes in the same package receive the results and
 * read those package-visible fields, so the header is bound before either request is queued.
 * Pausing stops the animation.
 */
package com.weibo.app.movie.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.jumping.JumpingBeansBuilder;
import com.weibo.app.movie.jumping.JumpingBeansHandle;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.request.MovieReviewDetailCommentsRequest;
import com.weibo.app.movie.request.MovieReviewDetailRequest;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 电影点评详情
 */
@ContentView(R.layout.moviereviewdetailactivity)
public class MovieReviewDetailActivity_backup extends BaseActivity {

	@InjectView(R.id.prtrlv)
	private PullToRefreshListView pullToRefreshList;
	@InjectView(R.id.empty_loading_text)
	private TextView loadingText;
	@InjectView(R.id.empty_error_text)
	private TextView errorText;
	@InjectView(R.id.empty_loading_layout)
	private LinearLayout loadingLayout;

    // 加载动画实现类
    private JumpingBeansHandle pageLoader;

	// 标题
	@InjectView(R.id.title_text)
	private TextView titleView;

	/**
	 * The list inside the pull-to-refresh wrapper, which gets both the header view and the
	 * adapter.
	 */
	private ListView commentListView;
	protected RelativeLayout headerLayout;
	// HeaderView上的子View

    // 头像
    RoundedNetworkImageView avatarImage;
	// 用户名
	TextView userNameView;
	// 发帖时间
	TextView timeView;
	// 好评推荐标记
	ImageView badgeImage;

	// 分享按钮
	ImageView shareButton;
	// 赞个数
	TextView attitudesCountView;

	/**
	 * Comment count shown in the header, set by the detail listener together with the like count.
	 */
	TextView commentsCountView;

	// 评论列表
	private BaseItemAdapter<ReviewComments> commentAdapter;
	// 评论列表数据
	private List<ReviewComments> comments = new ArrayList<ReviewComments>();

	/**
	 * Review id taken from the intent extra "mid"; it stays null until onCreate and is passed to
	 * both requests.
	 */
	private String reviewId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取页面参数
		reviewId = getIntent().getStringExtra("mid");
        commentListView = pullToRefreshList.getRefreshableView();
		// The header is inflated without a parent, so its views are found in the header itself and
		// not in the activity layout.
		View head = View.inflate(context, R.layout.moviereviewdetail_header, null);
		headerLayout = (RelativeLayout)head.findViewById(R.id.header_layout);
		// 初始化Header
		avatarImage = (RoundedNetworkImageView)head.findViewById(R.id.user_avatar);
		userNameView = (TextView)head.findViewById(R.id.user_name);
		timeView = (TextView)head.findViewById(R.id.create_time);
		badgeImage = (ImageView)head.findViewById(R.id.badge);
		shareButton = (ImageView)head.findViewById(R.id.iv_share);
		attitudesCountView = (TextView)head.findViewById(R.id.tv_attitude);
		commentsCountView = (TextView)head.findViewById(R.id.tv_comment);

		// The header is added before setAdapter, which is the order older ListView versions
		// require for header views.
		commentListView.addHeaderView(head);
		commentListView.setAdapter(commentAdapter);
		// The comments list starts empty and nothing shown here fills it, so the first creation
		// shows the loading view and requests data.
		if(comments.size() == 0) {
			showLoading();
			loadAll();
		}
	}

	/**
	 * 加载评论/点评具体信息
	 */
	private void loadAll() {
		// The two requests are independent, each with its own listeners, so their results may
		// arrive in either order.
		requestReviewDetail();
		requestComments();
	}

	private void requestReviewDetail() {
		// Uses the same queue tag as the comments request.
		new MovieReviewDetailRequest(reviewId, new MovieReviewDetailSuccessListener(this), new ReviewDetailErrorListener(this)).addToRequestQueue("MovieReviewDetailActivity");
	}

	private void requestComments() {
		// The two null arguments are passed as they are; success and error both go to the comments
		// listeners, which only log the outcome.
		new MovieReviewDetailCommentsRequest(reviewId, null, null, new ReviewCommentsSuccessListener(this), new ReviewCommentsErrorListener(this)).addToRequestQueue("MovieReviewDetailActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
        // pageLoader is null if showLoading never ran.
        if (pageLoader != null) {
            pageLoader.stop();
        }
	}

    /**
     * 显示加载动画
     */
    private void showLoading() {
        // The jumping animation is attached to the title text.
        pageLoader = new JumpingBeansBuilder()
                .appendTo(titleView)
                .start();

        // The list is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // loading layout shows; both message texts are hidden.
        commentListView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }
}
