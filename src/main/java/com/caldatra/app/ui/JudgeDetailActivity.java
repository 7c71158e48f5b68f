/*
 * Shows the document text of one court case. initViews reads the "uuid" extra. initData passes it
 * to loadDetail, which posts it as {"id": uuid} to the lawsuit detail endpoint. On a non-null
 * response, getData().getDocContent() is written into docCourt.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.JudgmentAdapter;
import com.caldatra.app.bean.JdgDetailBean;
import com.caldatra.app.callback.RawDataParser;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.List;

public class JudgeDetailActivity extends BaseActivity {

    @BindView(R.id.court_name)
    TextView courtName;
    @BindView(R.id.doc_court)
    TextView docCourt;

    private JudgmentAdapter adapter;
    private List<JdgDetailBean.DataBean> dataList;
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judgement_detail;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            // A launch with no extras throws on getExtras(), and a missing "uuid" key leaves uuid
            // null.
            uuid = getIntent().getExtras().getString("uuid");
        }
    }

    @Override
    public void initData() {

        loadDetail(uuid, 1);
    }

    @Override
    public void initEvents() {

    }

    private void loadDetail(String uuid, final int pageNumber) {
        d.c("http://data.example/icinfo/court/lawsuitDetail.do")
                .a(this)
                .d(buildParams(uuid))
                .b(new RawDataParser<JdgDetailBean>() {
                    @Override
                    public void a(JdgDetailBean data) {
                        // A null response leaves docCourt showing whatever text it had before.
                        if (data != null) {
                            docCourt.setText(data.getData().getDocContent());
                        }
                    }
                });
    }

    /**
     * For example, "abc" gives {"id":"abc"}, and a null id is passed to addProperty unchanged.
     */
    public String buildParams(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        return jsonObject.toString();
    }
}
