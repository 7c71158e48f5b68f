/*
 * Shows a web page chosen by the launching intent's id extra, under an information title. initData
 * enables JavaScript only when that extra is present, loads the address built from the id and logs
 * the same address.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.util.LogUtils;

public class AtlasActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.information_commap_info);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        if (getIntent().getStringExtra("id") != null){
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.loadUrl("http://8.companydata.example/" + getIntent().getStringExtra("id") + "/businessMap.html");
        LogUtils.log("http://8.companydata.example/" + getIntent().getStringExtra("id") + "/businessMap.html");
    }

    @Override
    public void initEvents() {

    }
}
