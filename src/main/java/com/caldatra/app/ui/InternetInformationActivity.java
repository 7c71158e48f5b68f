/*
 * Lists internet records page by page for the company id given in the "uuid" extra. initViews
 * builds a RecordAdapter over dataList and hooks the refresh and load-more gestures. initData,
 * refreshData and loadNextPage all set the page counter and call loadPage. loadPage posts the
 * query as JSON, shows a toast on failure, and on success stores the response and updates dataList
 * in place before notifying the adapter.
 */
package com.caldatra.app.ui;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.RecordAdapter;
import com.caldatra.app.bean.RecordAllBean;
import com.caldatra.app.bean.RecordBean;
import com.caldatra.app.callback.RecordCallback;
import com.caldatra.app.util.ToastUtil;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Request;

public class InternetInformationActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.internet_list)
    PullableListView internetList;

    /**
     * Holds the latest non-null response, including responses for appended pages. It is
     * overwritten each time, so it describes only the last page received.
     */
    public RecordAllBean recordBean;

    private RecordAdapter adapter;

    private List<RecordBean> dataList;
    private String uuid;

    /**
     * Current page, starting at 1. Each load-more increments it before the request, so it moves
     * forward even if that page's response is null.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internet_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_internet_information);
    }

    @Override
    public void initViews() {

        dataList = new ArrayList<>();

        adapter = new RecordAdapter(getApplicationContext(), dataList);
        internetList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The load waits 3000 ms, and refreshFinish(SUCCEED) runs as soon as the load starts,
                // not when data arrives.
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
            // A launch with no extras throws on getExtras(). A missing "uuid" key leaves uuid
            // null.
            uuid = getIntent().getExtras().getString("uuid");
        }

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
        d.c("http://data.example/icinfo/internet/internet.do")
                .a(this)
                .d(buildParams(uuid, 10, pageNumber))
                .b(new RecordCallback() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // When the failure carries no exception, the toast falls back to a fixed
                        // message.
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(RecordAllBean bean) {
                        // A null bean changes nothing: the list, the adapter and recordBean all
                        // stay as they were.
                        if (bean != null) {
                            recordBean = bean;
                            // Page 1 clears first so a refresh replaces the rows. Later pages
                            // append to the end.
                            if (pageNumber == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * For example, ("abc", 10, 3) gives {"icinfoId":"abc","pageSize":10,"pageNumber":3}, with the
     * keys in insertion order.
     */
    public String buildParams(String icinfoId, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        return jsonObject.toString();
    }
}
