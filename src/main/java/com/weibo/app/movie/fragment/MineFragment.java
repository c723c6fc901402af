/*
 * Shows the user's portrait, name and want-to-see, have-seen and review counts, with entries
 * leading to settings, the lists, the profile and a card package page. LoadMineInfo drives every
 * refresh. Logged out, it resets the header to defaults and clears the cached result. Logged in,
 * it first paints from the static cached result, then sends a MineShowRequest whose response
 * replaces the cache, saves the user info to preferences and repaints. It runs when the view is
 * created, after any activity result and after a login started from the header. A single click
 * listener dispatches by view id, and refreshClick makes each count entry clickable only when its
 * count is not "0".
 */
package com.weibo.app.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.BaseConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.profile.MovieSeeListActivity;
import com.weibo.app.movie.profile.ProfileCardListActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.profile.manager.MovieShowManager;
import com.weibo.app.movie.request.MineShowRequest;
import com.weibo.app.movie.response.MineShowResult;
import com.weibo.app.movie.settings.SettingsActivity;
import com.weibo.app.movie.sso.WeiboLoginTask;
import com.weibo.app.movie.ticket.CardPackageActivity;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.utils.ShareUtils;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import roboguice.inject.InjectView;

public class MineFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Request code for every startActivityForResult call here; onActivityResult ignores it and
     * reloads on any return.
     */
    public static final int RESULT_REFRESH = 1;
    protected static final String TAG = "MineFragment";

    @InjectView(R.id.mine_header_view)
    private View mHeaderView;

    @InjectView(R.id.mine_setting)
    private ImageView mSetting;

    @InjectView(R.id.mine_portrait)
    private RoundedNetworkImageView mPortrait;

    @InjectView(R.id.mine_name)
    private TextView mName;

    @InjectView(R.id.mine_wanttosee_view)
    private View mWantToSeeView;

    @InjectView(R.id.mine_wanttosee_count)
    private TextView mWantToSeeCnt;

    @InjectView(R.id.mine_haveseen_view)
    private View mHaveSeenView;

    @InjectView(R.id.mine_haveseen_count)
    private TextView mHaveSeenCnt;

    @InjectView(R.id.mine_review_view)
    private View mReviewView;

    @InjectView(R.id.mine_review_count)
    private TextView mReviewCnt;

    @InjectView(R.id.mine_coupon_card)
    private View mCouponCard;

    /**
     * Static, so a new fragment instance can paint the last known values at once; cleared when
     * LoadMineInfo finds the user logged out.
     */
    private static MineShowResult mCacheMineShowInfo = null;

    private static String cardPackageUrl = "https://c.weibo.com/h5/coupon/cardpackage/cardindex";
    private static String cardPackageTitle = "卡券包";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPortrait.setDefaultImageResId(R.drawable.weibomovie_my_icon_head_default);
        mPortrait.setErrorImageResId(R.drawable.card_movie_review_avatar_default);
        mHeaderView.setOnClickListener(this);
        mWantToSeeView.setOnClickListener(this);
        mHaveSeenView.setOnClickListener(this);
        mReviewView.setOnClickListener(this);
        mCouponCard.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        // Listeners are set before this call; setOnClickListener marks views clickable, so if it
        // ran after refreshClick it would re-enable entries disabled for a zero count.
        LoadMineInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void LoadMineInfo() {
        // Logged out: the counts become "0", so the refreshClick call disables all three count
        // entries. Dropping the cache keeps a later login from showing the previous user's data,
        // and the return skips the request.
        if (!BaseConfig.isLogin()) {
            mPortrait.setImageUrl(null, mImageCacheManager.getImageLoader());
            mName.setText(getResources().getString(R.string.mine_weibo_login));
            mHaveSeenCnt.setText("0");
            mWantToSeeCnt.setText("0");
            mReviewCnt.setText("0");
            mCacheMineShowInfo = null;
            refreshClick();
            return;
        } else {
            // Paints cached values while the request runs; does nothing when the cache is still
            // null.
            refreshView();
        }
        // On failure only a debug toast appears, and the cache and the displayed values stay as
        // they were.
        new MineShowRequest(BaseConfig.uid, BaseConfig.token,
                new Response.Listener<MineShowResult>() {
                    @Override
                    public void onResponse(MineShowResult result) {
                        mCacheMineShowInfo = result;
                        SettingsPrefs.saveUserInfo(mCacheMineShowInfo.user_info);
                        refreshView();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.showDebugToast("获取我的信息失败：" + error.toString());
                    }
                }).addToRequestQueue("MineFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_setting:
                onSettingClick();
                break;

            case R.id.mine_header_view:
                onHeaderClick();
                break;

            case R.id.mine_wanttosee_view:
                onWantToSeeClick();
                break;

            case R.id.mine_haveseen_view:
                onHaveSeenClick();
                break;

            case R.id.mine_review_view:
                onReviewClick();
                break;
            case R.id.mine_coupon_card:
                onCouponClick();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so returning from settings, the want-to-see list
        // or the card page always reloads the header.
        LoadMineInfo();
    }

    private void onSettingClick() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivityForResult(intent, RESULT_REFRESH);
    }

    private void onHeaderClick() {
        // Logged in, the profile opens only once a response is cached, since it needs the image
        // URL and name; before that the tap does nothing. Logged out, it starts a login and
        // reloads on success.
        if (BaseConfig.isLogin()) {
            if (mCacheMineShowInfo != null) {
                ProfileUserActivity.start(thisContext, BaseConfig.uid,
                        mCacheMineShowInfo.user_info.profile_image_url, mCacheMineShowInfo.user_info.name);
            }
        } else {
            WeiboLoginTask task = WeiboLoginTask.getInstance(getActivity());
            task.login(new WeiboLoginTask.IWeiboLoginLinstener() {
                @Override
                public void onSuccess() {
                    LoadMineInfo();
                }
            });
        }
    }

    private void onWantToSeeClick() {
        if (BaseConfig.isLogin()) {
            // Started for result, so coming back reloads the counts; the have-seen and review
            // entries below go through static start helpers instead.
            Intent intent = new Intent(thisContext, MovieSeeListActivity.class);
            intent.putExtra("id", BaseConfig.uid);
            intent.putExtra("type", MovieShowManager.MovieShowType.WANTTOSEE.name());
            startActivityForResult(intent, RESULT_REFRESH);
        }
    }

    private void onHaveSeenClick() {
        if (BaseConfig.isLogin()) {
            MovieSeeListActivity.start(thisContext, BaseConfig.uid, MovieShowManager.MovieShowType.HAVESEEN);
        }
    }

    private void onReviewClick() {
        if (BaseConfig.isLogin()) {
            ProfileCardListActivity.start(thisContext, BaseConfig.uid,
                    ProfileCardListActivity.ProfileCardListType.REVIEW);
        }
    }
    private void onCouponClick(){
        // The card page is opened from a Runnable handed to ShareUtils.jumpToSharePage, which
        // decides whether and when it runs; a null intent is skipped.
        ShareUtils.jumpToSharePage(mContext, new Runnable(){
            @Override
            public void run() {
                Intent intent = CardPackageActivity.buildIntent(MineFragment.this.thisContext, cardPackageUrl, cardPackageTitle);
                if (intent != null){
                    startActivityForResult(intent, RESULT_REFRESH);
                }
            }
        });
    }

    /**
     * Counts become text by concatenation, so a want-to-see count of 5 shows as "5"; refreshClick
     * must follow, because it reads these texts back.
     */
    private void refreshView() {
        if (mCacheMineShowInfo != null) {
            mPortrait.setImageUrl(mCacheMineShowInfo.user_info.profile_image_url, mImageCacheManager.getImageLoader());
            mPortrait.refreshDrawableState();
            mName.setText(mCacheMineShowInfo.user_info.name);
            mWantToSeeCnt.setText(mCacheMineShowInfo.wantosee_count + "");
            mHaveSeenCnt.setText(mCacheMineShowInfo.haveseen_count + "");
            mReviewCnt.setText(mCacheMineShowInfo.review_count + "");
            refreshClick();
        }
    }

    /**
     * An entry is clickable only when its text is not exactly "0"; "0" disables it and "12"
     * enables it, so clicks on a zero count are ignored.
     */
    private void refreshClick() {
        String wantToSeeCnt = (String) mWantToSeeCnt.getText();
        String haveSeenCnt = (String) mHaveSeenCnt.getText();
        String reviewCnt = (String) mReviewCnt.getText();
        mWantToSeeView.setClickable(!wantToSeeCnt.equals("0"));
        mHaveSeenView.setClickable(!haveSeenCnt.equals("0"));
        mReviewView.setClickable(!reviewCnt.equals("0"));
    }
}
