/*
 * Shows a paged list of court litigation notices for one company, with pull-to-refresh and
 * load-more. The page field tracks the last requested page: a refresh resets it to 1 and a
 * load-more increments it. Each result clears the list on page 1, or appends to it otherwise,
 * before passing it to the adapter. Tapping a notice sends that CourtBean to NoticeDetailActivity
 * in a Bundle.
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
import com.caldatra.app.adapter.CourtLitigationAdapter;
import com.caldatra.app.bean.CourtAllBean;
import com.caldatra.app.bean.CourtBean;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class CourtLitigationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.court_litigate_list)
    PullableListView courtList;

    private List<CourtBean> notices;
    private CourtLitigationAdapter adapter;
    private String uuid;
    /**
     * The page number last requested; it starts at 1 to match the first load in initViews.
     */
    int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_litigation;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_court_notice);
    }


    @Override
    public void initData() {
        // The parser override in loadLitigations writes into this list, so the list has to exist
        // before a response is merged.
        notices = new ArrayList<>();
        adapter = new CourtLitigationAdapter(getApplicationContext(), notices);
        courtList.setAdapter(adapter);
        courtList.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The reload is posted with a 3000 ms delay. The refresh indicator is finished
                // right after loadLitigations returns, which can be before the response reaches
                // the parser.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }

                }.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more uses the same 3000 ms delay and also ends with refreshFinish(SUCCEED).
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
    public void initViews() {
        if (getIntent() != null) {
            uuid = getIntent().getExtras().getString("uuid");
        }
        // The first load uses page, which is still 1 here, giving a body with pageSize 20 and
        // pageNumber 1.
        loadLitigations(uuid, page);
    }

    @Override
    public void initEvents() {

    }

    private void refreshFirstPage() {
        page = 1;
        loadLitigations(uuid, page);

    }

    /**
     * Increments before requesting, so from page 1 a load-more asks for page 2; the counter
     * advances even if that request yields nothing.
     */
    private void loadNextPage() {
        page++;
        loadLitigations(uuid, page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes notices directly, since that is the list backing the adapter.
        CourtBean dataBean = notices.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courtBean", dataBean);
        Intent intent = new Intent(this, NoticeDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void loadLitigations(String uuid, final int pageNumber) {
        d.c("http://api.example/icinfo/court/lawsuit.do")
                .a(this)
                .d(buildRequestJson(uuid, 20, pageNumber))
                .b(new RawDataParser<CourtAllBean>() {
                    @Override
                    public void a(CourtAllBean courtBeans) {
                        if (courtBeans != null) {
                            // pageNumber is the final copy captured at call time, so a later
                            // change to page does not affect how this response is merged.
                            if (pageNumber == 1) {
                                notices.clear();
                            }
                            notices.addAll(courtBeans.getData());
                            // The whole accumulated list is handed to the adapter after every
                            // merge.
                            adapter.setData(notices);
                        }
                    }
                });
    }


    public String buildRequestJson(String icinfoId, int pageSize, int pageNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("icinfoId", icinfoId);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        return json.toString();
    }

}
