/*
 * Detail screen for one court notice. initData takes the CourtBean passed as the "courtBean"
 * serializable extra and requests its details by id. When a non-null reply arrives, the five text
 * views are filled from the CourtBean inside it.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.CourtBean;
import com.caldatra.app.bean.CourtDetailBean;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_parties)
    TextView tvParties;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notice_court)
    TextView tvNoticeCourt;

    /**
     * Only its id is used; the displayed values come from the reply, not from this passed-in
     * object.
     */
    private CourtBean courtBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_notice_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        courtBean = (CourtBean) getIntent().getSerializableExtra("courtBean");
        loadDetail(courtBean.getId());
    }

    /**
     * Maps notice fields to views: ntype to type, publicdate to date, name to parties, docContent
     * to content and aname to court.
     */
    private void showDetail(CourtBean data) {
        tvType.setText(data.getNtype());
        tvDate.setText(data.getPublicdate());
        tvParties.setText(data.getName());
        tvContent.setText(data.getDocContent());
        tvNoticeCourt.setText(data.getAname());
    }

    private void loadDetail(String id) {
        d.c("http://api.example/icinfo/court/lawsuitDetail.do")
                .a(this)
                .d(buildRequestJson(id))
                .b(new RawDataParser<CourtDetailBean>() {
                    @Override
                    public void a(CourtDetailBean courtDetailBean) {
                        // A null reply leaves the views as the layout defines them.
                        if (courtDetailBean != null) {
                            showDetail(courtDetailBean.getData());
                        }
                    }
                });
    }

    @Override
    public void initEvents() {

    }

    /**
     * For id "42" the body is {"id":"42"}.
     */
    public String buildRequestJson(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        return jsonObject.toString();
    }
}
