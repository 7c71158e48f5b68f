/*
 * Shows one shareholder's details fetched from the server. initViews reads the "uuid" and "id"
 * extras from the launching Intent and passes them to loadDetail. loadDetail sends them in a JSON
 * body as icinfoId and id. A non-null parsed ShareHolderDetailBean goes to showDetail, which
 * copies its six values into the bound TextViews, and an error is shown as a toast.
 */
package com.caldatra.app.ui;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.GenericDataParser;
import com.caldatra.app.bean.AnnShaInvestAllBean;
import com.caldatra.app.bean.ShareHolderDetailBean;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;
import okhttp3.Request;

/**
 * @Description: 股东
 */

public class ShareHolderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.finance_time_tv)
    TextView financeTimeTv;
    @BindView(R.id.pay_finance_tv)
    TextView payFinanceTv;
    @BindView(R.id.actual_time_tv)
    TextView actualTimeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.finance_style)
    TextView financeStyle;
    private String uuid;
    private String id;
    private AnnShaInvestAllBean.DataBean shareHolderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_holder;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_share_holdr);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The launching Intent must carry extras, because getExtras() returns null when it has
        // none and this call would then throw.
        uuid = getIntent().getExtras().getString("uuid");
        id = getIntent().getExtras().getString("id");
        loadDetail(uuid);
    }

    private void showDetail(ShareHolderDetailBean shareHolderDetailBean) {
        title.setText(shareHolderDetailBean.getShareholder());
        // Adding "" turns each value into a String, whatever its type, before setText.
        financeTimeTv.setText(shareHolderDetailBean.getPardCapi() + "");
        payFinanceTv.setText(shareHolderDetailBean.getSubscribeCapi() + "");
        actualTimeTv.setText(shareHolderDetailBean.getPaidDate() + "");
        nameTv.setText(shareHolderDetailBean.getSubscribeDate() + "");
        financeStyle.setText(shareHolderDetailBean.getPaidType() + "");
    }

    @Override
    public void initEvents() {
    }

    // 查询股东详情
    private void loadDetail(String icinfoId) {
        d.c("http://api.company-data.example/icinfo/icinfo/queryShareholderDetail.do")
                .a(this)
                .d(buildDetailBody(icinfoId, id))
                .b(new GenericDataParser<ShareHolderDetailBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        // The toast uses the application context and shows the exception message,
                        // or a fixed text when no exception is given.
                        ToastUtil.showToast(getApplicationContext(), exception == null ? "请求失败" : exception.getMessage());
                    }

                    @Override
                    public void a(ShareHolderDetailBean data) {
                        // When data is null the TextViews keep whatever their layout shows.
                        if (data != null) {
                            showDetail(data);
                        }
                    }
                });
    }

    /**
     * For example, icinfoId "u1" and id "7" give {"icinfoId":"u1","id":"7"}.
     */
    public String buildDetailBody(String icinfoId, String id) {
        JsonObject json = new JsonObject();
        json.addProperty("icinfoId", icinfoId);
        json.addProperty("id", id);
        return json.toString();
    }
}
