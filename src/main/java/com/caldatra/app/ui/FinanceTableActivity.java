/*
 * Loads one value over the network and shows it, with a tap leading to another screen. initData
 * passes the intent's "uuid" extra to loadStockCode, which requests the URL that ApiUrls builds
 * from it. initEvents makes this activity the text view's click listener, and onClick then opens
 * FinanceDateActivity.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.callback.GuPiaoHaoParser;
import com.caldatra.app.util.ActivityLauncher;
import com.lzy.okhttputils.d;

/**
 * Shows the stock code fetched for the company id it is given. Tapping the text opens FinanceDateActivity.
 */
public class FinanceTableActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.text_content)
    TextView stockCodeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_table;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_finance_date);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // URL builder unchanged.
        loadStockCode(getIntent().getStringExtra("uuid"));
    }

    @Override
    public void initEvents() {
        stockCodeTv.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityLauncher.launch(this, FinanceDateActivity.class);
    }

    private void loadStockCode(String uuid) {
        // No request body is attached; the id travels only inside the URL.
        d.c(ApiUrls.getInstance().getFinanceUrl(uuid))
                .a(this)
                .b(new GuPiaoHaoParser() {
                    @Override
                    public void a(String stockCodeType) {
                        // A null result leaves the text view as it was.
                        if (stockCodeType != null) {
                            stockCodeTv.setText(stockCodeType);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(this, FinanceDateActivity.class);
    }
}
