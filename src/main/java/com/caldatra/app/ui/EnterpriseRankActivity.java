/*
 * Shows a web page in a WebView, loading the URL given in the intent's sourceUrl string extra.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.caldatra.app.R;

public class EnterpriseRankActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_rank;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_enterprise_rank);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Without that extra nothing is loaded, and the WebView stays empty.
        if (getIntent().getStringExtra("sourceUrl") != null) {
            String sourceUrl = getIntent().getStringExtra("sourceUrl");
            webView.loadUrl(sourceUrl);
        }

    }

    @Override
    public void initEvents() {

    }
}
