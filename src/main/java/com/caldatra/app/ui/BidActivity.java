/*
 * Shows a paged list of tender entries for the uuid given by the launching intent. initData loads
 * page 1. Pull-to-refresh resets page to 1 and load-more increments it, each after a one-second
 * delay. All three go through loadBids, whose page argument decides whether the shared bidList is
 * cleared before entries are appended. Tapping a row opens BidDetailActivity with that entry.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.BidAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.bean.BidBean;
import com.caldatra.app.callback.BidParser;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标列表
 */

public class BidActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.internet_list)
    PullableListView internetList;
    private BidAdapter adapter;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * This is the same list object the adapter was given, so it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private List<BidBean.ZhaobiaoBean> bidList;
    /**
     * Holds the last page requested and starts at 1. Refresh and load-more both change it.
     */
    int page = 1;
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_promise;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_bid);
    }

    @Override
    public void initViews() {
        bidList = new ArrayList<>();
        adapter = new BidAdapter(getApplicationContext(), bidList);
        internetList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Runs after 1000 ms on a Handler for the calling thread's looper. refreshFinish
                // is called as soon as the load has been started.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshBids();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);

            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadMoreBids();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);

            }
        });

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The 'uuid' extra is kept and reused by every later page load.
            uuid = getIntent().getExtras().getString("uuid");
        }
        loadBids(uuid, page);

    }

    private void refreshBids() {
        // Setting page back to 1 makes the reply clear the list before adding.
        page = 1;
        loadBids(uuid, page);
    }

    private void loadMoreBids() {
        // For example, after the initial load page is 1, so the first load-more asks for page 2
        // and appends.
        page++;
        loadBids(uuid, page);
    }

    @Override
    public void initEvents() {
        internetList.setOnItemClickListener(this);
    }


    /**
     * page is a final parameter, so the callback checks the page this request asked for rather
     * than the field, which may have moved on. For example, a page 1 reply clears bidList and then
     * adds, while a page 3 reply only appends. A null BidBean changes nothing.
     */
    private void loadBids(String uuid, final int page) {
        String reqUrl = ApiUrls.getInstance().getTendersUrl(uuid, page);
        d.c(reqUrl).a(this).b(new BidParser() {
            @Override
            public void a(BidBean data) {
                if (data != null) {
                    if (page == 1) {
                        bidList.clear();
                    }
                    bidList.addAll(data.getZhaobiao());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes bidList directly, because it is the adapter's backing list.
        BidBean.ZhaobiaoBean bidBean = bidList.get(position);
        Bundle bundle = new Bundle();
        // The key 'bidBean' must match the one BidDetailActivity.initData reads.
        bundle.putSerializable("bidBean", bidBean);
        Intent intent = new Intent(this, BidDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
