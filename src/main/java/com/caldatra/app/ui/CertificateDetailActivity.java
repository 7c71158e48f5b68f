package com.caldatra.app.ui;

import com.caldatra.app.R;

/**
 * 证书详情: the certificate that the first row of EnterpriseCertificateActivity names. The caller
 * passes nothing, so the page is fixed.
 */
public class CertificateDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.certificate_detail);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
    }
}
