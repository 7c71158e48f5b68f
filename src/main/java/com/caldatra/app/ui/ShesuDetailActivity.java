/*
 * Shows one judgment identified by the "id" extra of the starting intent. The id is appended to a
 * fixed base address and loaded in the WebView. It is also sent as a JSON body by
 * loadJudgmentDetail, whose handler for a ShesuDetailBean passes the id from that reply to
 * loadLawsuitDetail for a second request. For either request, the handler receiving a
 * TaskException shows its message, or a fixed text when there is none.
 */
package com.caldatra.app.ui;

import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.GenericDataParser;
import com.caldatra.app.bean.ShesuDetailBean;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;
import okhttp3.Request;

public class ShesuDetailActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    private String detailId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shesu_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.shesu_detail);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The detail requests and the page run only when an "id" extra is present. getExtras()
        // itself must be non-null here.
        if (getIntent().getExtras().getString("id") != null) {
            detailId = getIntent().getExtras().getString("id");
            loadJudgmentDetail(detailId);
            // The page load does not wait on either request; id "42" loads the base address
            // followed by 42.
            webView.loadUrl("http://rmfygg.court.gov.cn/"+detailId);
        }
    }

    @Override
    public void initEvents() {

    }

    //详情基本信息数据
    public void loadJudgmentDetail(final String id) {
        d.c("http://app-backend.example/icinfo/court/judgmentDocDetail.do")
                .a(this)
                .d(buildIdParams(id))
                .b(new GenericDataParser<ShesuDetailBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        ToastUtil.showToast(ShesuDetailActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(ShesuDetailBean data) {
                        // The second request uses the id returned in this reply, not detailId.
                        loadLawsuitDetail(data.getId());
                    }
                });
    }

    public void loadLawsuitDetail(final String id) {
        d.c("http://app-backend.example/icinfo/court/lawsuitDetail.do")
                .a(this)
                .d(buildIdParams(id))
                .b(new GenericDataParser<ShesuDetailBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        ToastUtil.showToast(ShesuDetailActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(ShesuDetailBean data) {
                    }
                });
    }

    /**
     * Builds the body for both requests: id "42" gives {"id":"42"}, and a null id is written as a
     * JSON null.
     */
    public String buildIdParams(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        return json.toString();
    }
}
