/*
 * Base for profile screens with a collapsing header over a pull-up-to-refresh list. onCreate
 * requests the overlay action bar and builds the list, its header and the loading-state helper. It
 * also makes the title bar transparent and derives the scroll distances kept in package fields for
 * the scroll listener. initHeaderView and bindUserInfo fill the header with avatar, blurred
 * background, name and verification text, and subclasses supply loadData.
 */
package com.weibo.app.movie.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import org.apache.http.util.TextUtils;

public abstract class ProfileBaseActivity extends BaseActivity {

    protected LayoutInflater inflater;
    protected LoadingStateHelper presenter;
    protected PullToRefreshListView refreshListView;
    protected ListView listView;

    protected View headerContainer;

    protected RoundedNetworkImageView avatarView;
    protected TextView nameView;
    protected TextView authView;

    protected BaseCardViewAdapter<WeiboReviewFeed> reviewAdapter;

    protected String profileId;
    protected String ownerId;
    protected String extraId;
    protected String displayName;
    private View headerView;

    RelativeLayout headerLayout;

    private ImageView backButton;

    TextView titleView;
    ImageView moreButton;

    float headerAlpha = 0.0f;
    /**
     * Pixel distances set in onCreate; example with toolbar 50, normal header 250, large header
     * 150 and name margin 30: collapseDistance 200, stickyOffset 30 - (50 - 150) / 2 = 80,
     * scrollRange 120.
     */
    int collapseDistance = 0;
    int stickyOffset = 0;
    int scrollRange = 0;

    /**
     * Shows the default avatar and a blurred copy of it first, so the header has an image before
     * any network load. A non-empty bigAvatar then starts an ImageManager load with an
     * AvatarImageListener and sets the avatar view's URL. Exceptions from these steps are logged,
     * not thrown.
     */
    protected void initHeaderView(String bigAvatar, String name) {
        avatarView.setDefaultImageResId(R.drawable.default_avatar_preview);
        applyBlurredBackground(BitmapFactory.decodeResource(
                getResources(), R.drawable.default_avatar_preview));

        moreButton.setOnClickListener(new FinishClickListener(this));

        try {
            if (!TextUtils.isEmpty(bigAvatar)) {
                loadAvatar(bigAvatar);
                avatarView.setImageUrl(bigAvatar, imageLoader);
            }
            nameView.setText(name);
        } catch (Exception e) {
            MovieLog.error("ProfileBaseActivity", "initHeaderView初始化异常", e);
        }

        final ImageView imgView = (ImageView) headerContainer.findViewById(R.id.header_background);
        refreshListView
                .setOnHeaderOverScorllListener(new HeaderHeightCallback(this, imgView));
    }

    /**
     * Verification text is only shown here, never hidden, and only for a non-empty reason; the
     * name view is rewritten only when a non-null name differs from displayName. gender is not
     * used.
     */
    protected void bindUserInfo(String gender, String name, String verified_reason) {
        if (!TextUtils.isEmpty(verified_reason)) {
            authView.setText("微博认证：" + verified_reason);
            authView.setVisibility(View.VISIBLE);
        }
        if (name != null && !name.equals(displayName)) {
            displayName = name;
            nameView.setText(displayName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before the content view is set, so it comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_base_original);
        View contentView = findViewById(R.id.content_layout);
        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.fragment_listview);

        listView = refreshListView.getRefreshableView();
        inflater = LayoutInflater.from(this);

        headerContainer = findViewById(R.id.header_layout);
        moreButton = (ImageView) headerContainer.findViewById(R.id.more_info);
        avatarView = (RoundedNetworkImageView) headerContainer.findViewById(R.id.profile_avatar);
        nameView = (TextView) headerContainer.findViewById(R.id.profile_name_tv);
        authView = (TextView) headerContainer.findViewById(R.id.profile_authen_tv);
        headerView = inflater.inflate(R.layout.profile_list_header, null);
        // The same headerView is handed to the pull list and also added as the ListView's header
        // view.
        refreshListView.setmHeaderView(headerView, true);

        listView.addHeaderView(headerView);

        presenter = new LoadingStateHelper(refreshListView, contentView.findViewById(R.id.error),
                contentView.findViewById(R.id.empty), contentView.findViewById(R.id.loading),
                new RefreshClickListener(this));

        headerLayout = (RelativeLayout) findViewById(R.id.layout_action_bar);
        titleView = (TextView) findViewById(R.id.txt_title);
        backButton = (ImageView) findViewById(R.id.back);

        headerLayout.setVisibility(View.VISIBLE);
        // Visible with alpha 0, so the bar keeps its place in the layout yet shows nothing until
        // its alpha changes.
        headerLayout.setAlpha(0.0f);
        backButton.setOnClickListener(new CloseClickListener2(this));

        refreshListView.setMode(PullToRefreshMode.PULL_UP_TO_REFRESH);
        refreshListView.setOnRefreshListener(new RefreshListener(this));

        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.action_bar_height);
        final int headerHeightNormal = getResources().getDimensionPixelSize(
                R.dimen.profile_header_height_normal);
        collapseDistance = headerHeightNormal - toolbarHeight;
        stickyOffset = getResources().getDimensionPixelSize(R.dimen.header_name_margin_bottom)
                - ((toolbarHeight - getResources().getDimensionPixelSize(
                R.dimen.profile_header_height_large)) / 2);
        scrollRange = collapseDistance - stickyOffset;
        setupScrollListener();
    }

    /**
     * Protected so subclasses can install a different scroll listener; onCreate calls it last,
     * after the distances above are set.
     */
    protected void setupScrollListener() {
        listView.setOnScrollListener(new ProfileScrollListener(this));
    }

    /**
     * Returns "我" on one's own profile regardless of gender, "她" for "f", and "他" for any other or
     * null gender.
     */
    protected String pronounFor(String gender) {
        String pronoun = "他";
        if (isSelf()) {
            pronoun = "我";
        } else if (gender != null) {
            pronoun = gender.equals("f") ? "她" : "他";
        }
        return pronoun;
    }

    protected boolean isSelf() {
        // Needs an access token and an ownerId equal to AppConfig.uid.
        return AppConfig.hasAccessToken() && AppConfig.uid.equals(ownerId);
    }

    protected abstract void loadData();

    private void loadAvatar(String avatarUrl) {
        ImageManager.getInstance().loadImage(avatarUrl, new AvatarImageListener(this));
    }

    /**
     * Returns false for a null bitmap, a null blur result, a missing header background view or any
     * exception, which is logged at debug level. Otherwise it shows the blurred bitmap, made with
     * radius argument 7, and returns true.
     */
    boolean applyBlurredBackground(Bitmap bm) {
        if (bm == null) {
            return false;
        }
        try {
            bm = BitmapBlur.blur(context, bm, 7);
            ImageView blurredBg = (ImageView) headerContainer.findViewById(R.id.header_background);
            if (bm == null || blurredBg == null) {
                return false;
            }

            blurredBg.setImageBitmap(bm);
            return true;
        } catch (Exception e) {
            MovieLog.debug("ProfileBaseActivity", e.getMessage());
            return false;
        }
    }

    /**
     * The custom transition is set after super.finish, so every finish of a subclass screen uses
     * it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottomin_topout, R.anim.topin_bottomout);
    }

}
