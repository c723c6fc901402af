/*
 * Shows a pull-to-refresh list of products for one category, chosen by the integer type passed in
 * through getInstance. On view creation it looks up that type in the shared GlobalValue.products
 * map. A cached list fills the adapter, which is then attached to the list. With no cached list it
 * shows the loading panel and asks for a network load. Pulling down, or tapping the empty or error
 * text, asks for a reload. The four show methods switch between list, loading, empty and error
 * panels; the loading panel runs a jumping-dots animation that onPause and showListView stop.
 */
package com.weibo.app.movie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.exlistview.BaseAdapterHelper;
import com.weibo.app.movie.exlistview.QuickAdapter;
import com.weibo.app.movie.jumping.JumpingBeans;
import com.weibo.app.movie.model.ProductItem;
import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.utils.GlobalValue;

import java.util.List;

import roboguice.inject.InjectView;

public class MarketListFragment extends BaseFragment {
    @InjectView(R.id.list)
    private PullToRefreshListView listview;

    @InjectView(R.id.tvEmptyView)
    private TextView tvEmptyView;

    @InjectView(R.id.tvErrorView)
    private TextView tvErrorView;

    @InjectView(R.id.llLoading)
    private LinearLayout llLoading;

    @InjectView(R.id.pbLoading)
    private ProgressBar pbLoading;

    @InjectView(R.id.tvLoading)
    private TextView tvLoading;

    /**
     * Built anew by each showLoadingView call; stays null until the loading panel is first shown,
     * which is why onPause checks it.
     */
    private JumpingBeans jumpingBeans;

    private QuickAdapter<ProductItem> adapter;

    private View.OnClickListener refreshListener;

    private int type;

    /**
     * The list taken from GlobalValue.products for this type; null means nothing is cached for it.
     */
    private List<ProductItem> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The type goes into the arguments bundle under "type", which onViewCreated reads back with
     * the same key; this lets the value survive the system re-creating the fragment.
     */
    public static MarketListFragment getInstance(int type) {
        MarketListFragment fragment = new MarketListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-down is enabled, so reaching the bottom of the list never starts a load.
        listview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadDataFromNet();
            }
        });

        // One listener serves both the empty and the error text, switching to the loading panel
        // before the request so the tap gives visible feedback.
        refreshListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadingView();
                loadDataFromNet();
            }
        };
        tvEmptyView.setOnClickListener(refreshListener);
        tvErrorView.setOnClickListener(refreshListener);

        adapter = new QuickAdapter<ProductItem>(getActivity(), R.layout.list_item_market) {

            @Override
            protected void convert(BaseAdapterHelper helper, final ProductItem item) {
                // The loading drawable serves as both placeholder and failure image. The detail
                // string takes vacantcount then salecount in that order; with 3 and 12 they fill
                // its first and second placeholders. The price gets a yuan sign, so a price of 25
                // shows as "￥25".
                helper
                        .setImageUrl(R.id.ivIcon, item.picture, R.drawable.img_loading,
                                R.drawable.img_loading)
                        .setText(R.id.tvPrice, "￥" + String.valueOf(item.price))
                        .setText(R.id.tvTitle, item.name)
                        .setText(R.id.tvDetail,
                                String.format(getString(R.string.products_sell_number), item.vacantcount, item.salecount))
                        .setOnClickListener(R.id.llListItemMarket, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        };

        // Requires construction through getInstance; without arguments getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
        data = GlobalValue.products.get(type);
        // An empty but non-null list takes the else branch, giving an empty list rather than the
        // empty panel.
        if (data == null) {//当数据为空的时候，重新加载数据
            showLoadingView();
            loadDataFromNet();
        } else {
            adapter.addAll(data);
            // The adapter is attached to the inner list view only in this branch.
            listview.getRefreshableView().setAdapter(adapter);
        }

    }

    private void loadDataFromNet() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
        }
    }

    /**
     * Each show method sets all four panels so that only one is visible; the list is made
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void showEmptyView() {
        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
    }

    private void showListView() {
        listview.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        jumpingBeans.stopJumping();
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        // Appends animated dots to the loading text; the new instance replaces the earlier
        // reference, so only the latest animation is stopped later.
        jumpingBeans = new JumpingBeans.Builder()
                .appendJumpingDots(tvLoading)
                .build();

        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout_ attributes are not resolved
        // against the container; the fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_market_list, null);
        return v;
    }


}
