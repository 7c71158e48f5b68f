/*
 * Shows one fund product's details. initData reads the "guid" intent extra and, when it is
 * present, loadDetail asks for the record at the URL that ApiUrls builds from it. The callback
 * copies the bean's fields into the detail text views; with no guid or a null bean the views keep
 * their layout contents. ProductInformationActivity starts this screen with the guid of the tapped
 * product.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.callback.ProductCallback;
import com.caldatra.app.bean.ProductBean;
import com.lzy.okhttputils.c.f;
import com.lzy.okhttputils.d;

public class ProductDetailActivity extends BaseActivity {


    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.fund_name_tv)
    TextView fundNameTv;
    @BindView(R.id.fund_type_tv)
    TextView fundTypeTv;
    @BindView(R.id.fund_number_tv)
    TextView fundNumberTv;
    @BindView(R.id.finish_time_tv)
    TextView finishTimeTv;
    @BindView(R.id.record_time_tv)
    TextView recordTimeTv;
    @BindView(R.id.fund_record_tv)
    TextView fundRecordTv;
    @BindView(R.id.fund_manager_tv)
    TextView fundManagerTv;
    @BindView(R.id.manager_type_tv)
    TextView managerTypeTv;
    @BindView(R.id.money_type_tv)
    TextView moneyTypeTv;
    @BindView(R.id.manager_name_tv)
    TextView managerNameTv;
    @BindView(R.id.invest_range_tv)
    TextView investRangeTv;
    @BindView(R.id.operate_state_tv)
    TextView operateStateTv;
    @BindView(R.id.final_information_tv)
    TextView finalInformationTv;


    /**
     * Product id from the intent; null means no request is made.
     */
    private String guid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_product_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and the check below then skips
        // the request instead of sending one with no id.
        guid = intent.getStringExtra("guid");
        if (guid != null) {
            loadDetail(guid);
        }
    }

    @Override
    public void initEvents() {

    }

    /**
     * ApiUrls builds the request URL from the guid; the response is delivered to a(ProductBean).
     */
    private void loadDetail(String guid) {
        String targetUrl = ApiUrls.getInstance().getProductDetailsUrl(guid);
        f requestBuilder = d.c(targetUrl).a(this);
        requestBuilder.b(new ProductCallback() {

            @Override
            public void a(ProductBean productBean) {
                // A null bean leaves each view unchanged.
                if (productBean != null) {
                    // View names and getters don't line up one to one: finishTimeTv shows the
                    // creation date, managerNameTv the trustee name and finalInformationTv the
                    // report date, so follow the getters when changing a label.
                    fundNameTv.setText(productBean.getFundName());
                    fundNumberTv.setText(productBean.getFundNo());
                    fundTypeTv.setText(productBean.getFundType());
                    finishTimeTv.setText(productBean.getCreateDate());
                    recordTimeTv.setText(productBean.getRegDate());
                    fundRecordTv.setText(productBean.getRegStage());
                    fundManagerTv.setText(productBean.getManagerName());
                    managerTypeTv.setText(productBean.getManagerType());
                    moneyTypeTv.setText(productBean.getCurrency());
                    managerNameTv.setText(productBean.getTrusteeName());
                    investRangeTv.setText(productBean.getInvestment());
                    operateStateTv.setText(productBean.getOperState());
                    finalInformationTv.setText(productBean.getReportDate());
                }
            }
        });
    }
}
