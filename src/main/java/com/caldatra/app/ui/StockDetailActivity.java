/*
 * Shows one stock announcement: its stock name, title, content and date. initData reads the
 * announcement id from the launching intent's "id" extra and passes it to loadDetail. loadDetail
 * sends the id as the JSON body built by buildRequestJson and hands over a RawDataParser callback.
 * That callback's a method copies the four fields of the returned bean into the text views. The
 * Butter Knife binder fills those views, so they must be bound before the callback writes to them.
 */
package com.caldatra.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.bean.StockBean;
import com.caldatra.app.bean.StockDetailBean;
import com.caldatra.app.callback.RawDataParser;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class StockDetailActivity extends BaseActivity {

    @BindView(R.id.stock_name)
    TextView stockName;

    @BindView(R.id.announce_title)
    TextView announceTitle;

    @BindView(R.id.announce_content)
    TextView announceContent;

    @BindView(R.id.announce_date)
    TextView announceDate;

    private String stockId;
    private GenericAdapter<StockBean.DataBean> stockAdapter;

    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.stock_notice_detail);
    }
    private void initList() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // stockId stays null when there is no intent, and the request is still sent with that
            // value.
            stockId = getIntent().getExtras().getString("id");
        }
        loadDetail(stockId, pageIndex);
    }

    @Override
    public void initEvents() {

    }

    private void loadDetail(String itemId, int pageIndex) {
        d.c("http://api.service.example/icinfo/stock/stockAnnounceDetail.do")
                .a(this)
                .d(buildRequestJson(itemId))
                .b(new RawDataParser<StockDetailBean>() {
                    @Override
                    public void a(StockDetailBean detailBean) {
                        // A null bean leaves the views unchanged, while a non-null bean must carry
                        // non-null data, because getData() is dereferenced four times.
                        if (detailBean != null) {
                            stockName.setText(detailBean.getData().getStockName());
                            announceContent.setText(detailBean.getData().getAnnounceContent());
                            announceTitle.setText(detailBean.getData().getAnnounceTitle());
                            announceDate.setText(detailBean.getData().getAnnounceDate());
                        }
                    }
                });
    }

    /**
     * Wraps the id in a one-field JSON object, e.g. "42" gives {"id":"42"}.
     */
    public String buildRequestJson(String itemId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", itemId);
        return json.toString();
    }

}
