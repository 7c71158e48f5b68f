/*
 * Shows a paged list of DishonesyBean.DataBean entries for one record, named by the uuid extra of
 * the launching intent, with pull-to-refresh and load-more, and opens PromiseInformationActivity
 * for a tapped row. The first request goes out from initData and relies on initViews having built
 * dishonesyList and its adapter before a response arrives. The page field is shared by that first
 * load, refreshData and loadNextPage, and each request's callback clears the list only when its
 * own page is 1 and otherwise appends, so rows build up in page order.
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
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.bean.DishonesyBean;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class BreakPromiseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String uuid;

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.internet_list)
    PullableListView internetList;

    private GenericAdapter<DishonesyBean.DataBean> dishonesyAdapter;
    /**
     * Created once in initViews and passed to the adapter; the request callback and onItemClick
     * both work on this same instance.
     */
    private List<DishonesyBean.DataBean> dishonesyList;
    /**
     * 1-based page number of the latest request; refreshData resets it to 1 and loadNextPage
     * increments it before sending.
     */
    int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_promise;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_break_promise);
    }

    @Override
    public void initViews() {
        dishonesyList = new ArrayList<>();

        dishonesyAdapter = new GenericAdapter<DishonesyBean.DataBean>(getApplicationContext(), dishonesyList, R.layout.item_court_litigation) {
            @Override
            public void bindHolder(RecyclerHolder holder, DishonesyBean.DataBean dishonesyBean) {
                holder.setText(R.id.court_litigation_title_tv, dishonesyBean.getIname());
                // Prefixing an empty string makes a String from the publish date whatever type
                // getPublishDate returns.
                holder.setText(R.id.court_litigation_date_tv, "" + dishonesyBean.getPublishDate());
                holder.setText(R.id.court_litigation_instruction_tv, dishonesyBean.getCourtName());

            }
        };
        internetList.setAdapter(dishonesyAdapter);
        internetList.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Both listeners wait 3000 ms on the main thread before requesting. They then call
                // refreshFinish at once, before the response has arrived.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshData();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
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
            // The uuid extra selects which record's entries are requested; it is read here before
            // the first requestPage call uses it.
            uuid = getIntent().getExtras().getString("uuid");
        }

        requestPage(uuid, page);
    }

    private void refreshData() {
        // Resetting page to 1 makes the callback clear the list before adding, so a refresh
        // replaces the rows instead of appending a second copy of page 1.
        page = 1;
        requestPage(uuid, page);
    }

    private void loadNextPage() {
        // page is raised before the request, so with 20 rows per page the second load asks for
        // pageNumber 2, that is rows 21 to 40.
        page++;
        requestPage(uuid, page);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen entry is handed on whole as a Serializable extra under the key dishonesyBean.
        DishonesyBean.DataBean dishonesyBean = dishonesyList.get(position);

        Bundle bundle = new Bundle();
        bundle.putSerializable("dishonesyBean", dishonesyBean);

        Intent intent = new Intent(BreakPromiseActivity.this, PromiseInformationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }


    /**
     * page is final so the callback can read it, and it shadows the field, so clear-or-append is
     * decided by the page this request asked for, not by the field's value when the response
     * comes.
     */
    private void requestPage(String uuid, final int page) {
        d
                .c("http://api.example/icinfo/court/dishonestySearch.do")
                .a(this)
                .d(buildPageParams(uuid, 20, page))
                .b(new RawDataParser<DishonesyBean>() {
                    @Override
                    public void a(DishonesyBean dishonesyBean) {
                        // A null bean leaves the list as it is. Page 1 replaces the contents; any
                        // later page is appended, e.g. page 3 adds its rows after the 40 already
                        // shown.
                        if (dishonesyBean != null) {
                            if (page == 1) {
                                dishonesyList.clear();
                            }
                            dishonesyList.addAll(dishonesyBean.getData());
                            dishonesyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds the request body, e.g. uuid "abc", size 20, page 2 gives
     * {"icinfoId":"abc","pageSize":20,"pageNumber":2}; Gson's JsonObject keeps properties in the
     * order they were added.
     */
    public String buildPageParams(String uuid, int pageSize, int pageNumber) {
        JsonObject params = new JsonObject();
        params.addProperty("icinfoId", uuid);
        params.addProperty("pageSize", pageSize);
        params.addProperty("pageNumber", pageNumber);
        return params.toString();
    }

}
