/*
 * Shows one tender entry passed in as the 'bidBean' Serializable extra. initData reads it, and
 * showBid copies six of its fields into text views and opens the entry's document in the WebView.
 * Without the extra, the views keep their inflated content.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.bean.BidBean;

/**
 * 招标详情
 */

public class BidDetailActivity extends BaseActivity {
    @BindView(R.id.tv_bid_notice)
    TextView bidNotice;
    @BindView(R.id.tv_notice_time)
    TextView noticeTime;
    @BindView(R.id.tv_xunbiao)
    TextView xunbiao;
    @BindView(R.id.tv_notice_type)
    TextView noticeType;
    @BindView(R.id.tv_pay_person)
    TextView payPerson;
    @BindView(R.id.tv_dai_agency)
    TextView agency;
    @BindView(R.id.webview)
    WebView webview;
    private BidBean.ZhaobiaoBean bid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_bid);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The key matches the one BidActivity.onItemClick writes.
        bid = (BidBean.ZhaobiaoBean) getIntent().getSerializableExtra("bidBean");
        if (bid != null) {
            showBid(bid);
        }
    }

    @Override
    public void initEvents() {

    }

    private void showBid(BidBean.ZhaobiaoBean bidBean) {
        bidNotice.setText(bidBean.getType());
        noticeTime.setText(bidBean.getOpenTime());
        xunbiao.setText(bidBean.getRegion());
        noticeType.setText(bidBean.getCategory());
        payPerson.setText(bidBean.getProcurement());
        agency.setText(bidBean.getAgentOrg());
        // A docID starting with 'http:' is loaded as a full address. Any other value is appended
        // to a fixed base address, so 'a/b.htm' loads that base followed by 'a/b.htm'.
        if (bidBean.getDocID().startsWith("http:")) {
            webview.loadUrl(bidBean.getDocID());
        } else {
            webview.loadUrl("http://search.ccgp.gov.cn/"+bidBean.getDocID());
        }
    }
}
