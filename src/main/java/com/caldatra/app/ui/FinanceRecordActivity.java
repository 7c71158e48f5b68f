/*
 * Shows a paged list of financing records for the company id passed in the "uuid" extra. initViews
 * creates the records list, builds an adapter over it and hooks the pull-to-refresh and load-more
 * gestures. initData reads the id and requests page 1. refreshData and loadNextPage set the page
 * counter and go through loadPage. Its success callback changes records in place, clearing it for
 * page 1 and appending for later pages, and then notifies the adapter.
 */
package com.caldatra.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.FinanceRecordAdapter2;
import com.caldatra.app.bean.TouRongBean;
import com.caldatra.app.callback.TouRongParser;
import com.caldatra.app.util.ProgressWheel;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class FinanceRecordActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.internet_list)
    PullableListView internetList;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    private FinanceRecordAdapter2 adapter;
    private String uuid;
    private List<TouRongBean.DataBean> records;
    /**
     * Last requested page, starting at 1. loadNextPage increments it before requesting, so two
     * load-more gestures after the first load give 3. It advances whether or not that page's
     * callback ever adds rows.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_promise;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_finance_record);
    }

    @Override
    public void initViews() {
        // Created before the adapter because the adapter and the load callback share this one
        // list.
        records = new ArrayList<TouRongBean.DataBean>();

        adapter = new FinanceRecordAdapter2(getApplicationContext(), records);
        internetList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Both gestures wait 3000 ms before loading. refreshFinish(SUCCEED) is then called as
                // soon as the load starts, not when data arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshData();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // getExtras() is dereferenced directly, so a launch with no extras at all throws here.
            // A bundle without "uuid" leaves uuid null, and that null is sent as the id.
            uuid = getIntent().getExtras().getString("uuid");
        }

        // page is still 1 here, so the first response replaces rather than appends.
        loadPage(uuid, page);
    }

    private void refreshData() {
        page = 1;
        loadPage(uuid, page);
    }

    private void loadNextPage() {
        page++;
        loadPage(uuid, page);
    }

    @Override
    public void initEvents() {

    }

    private void loadPage(String uuid, final int pageNumber) {
        // The wheel is shown on every load and hidden only inside the success callback below.
        progressWheel.setVisibility(View.VISIBLE);
        d.c("http://data.example/icinfo/financing/financing.do")
                .a(this)
                .d(buildParams(uuid, "1", pageNumber, 20))
                .b(new TouRongParser() {
                    @Override
                    public void a(TouRongBean bean) {
                        progressWheel.setVisibility(View.GONE);
                        // A null bean leaves the list and the adapter untouched.
                        if (bean != null) {
                            // Page 1 clears first, so a refresh replaces the rows, while later
                            // pages add to the end.
                            if (pageNumber == 1) {
                                records.clear();
                            }

                            records.addAll(bean.getData());
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Serializes the query as one JSON object in insertion order. For example, ("abc", "1", 2, 20)
     * gives {"icinfoId":"abc","type":"1","pageNumber":2,"pageSize":20}. Page number and size are
     * JSON numbers, and type stays a string.
     */
    public String buildParams(String icinfoId, String type, int pageNumber, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("pageSize", pageSize);
        return jsonObject.toString();
    }
}
