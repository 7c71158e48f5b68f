/*
 * Shows the details of one court dishonesty record. initData takes the DishonesyBean.DataBean
 * serialized under "dishonesyBean", loadDetail posts its id as a JSON body, and the callback
 * passes the response's inner data to showDetail. showDetail writes that data into the twelve
 * bound text views. Without the extra no request is made, and the views keep their layout
 * contents.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.DishonesyBean;
import com.caldatra.app.bean.DishonesyDetailBean;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class PromiseInformationActivity extends BaseActivity {
    @BindView(R.id.tv_promation_company)
    TextView tvPromationCompany;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_organization_number)
    TextView tvOrganizationNumber;
    @BindView(R.id.tv_provice)
    TextView tvProvice;
    @BindView(R.id.tv_excute_number)
    TextView tvExcuteNumber;
    @BindView(R.id.tv_excute_court)
    TextView tvExcuteCourt;
    @BindView(R.id.tv_file_number)
    TextView tvFileNumber;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_excuted_company)
    TextView tvExcutedCompany;
    @BindView(R.id.tv_excuted_situation)
    TextView tvExcutedSituation;
    @BindView(R.id.tv_laws_duty)
    TextView tvLawsDuty;
    @BindView(R.id.tv_losed_situation)
    TextView tvLosedSituation;

    /**
     * Record passed in through the intent; only its id is used to fetch the full detail.
     */
    private DishonesyBean.DataBean dishonesyData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promise_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_break_information);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The cast assumes the extra holds a DishonesyBean.DataBean; a missing extra gives null
        // and skips the request.
        dishonesyData = (DishonesyBean.DataBean) intent.getSerializableExtra("dishonesyBean");
        if (dishonesyData != null) {
            loadDetail(dishonesyData.getId());
        }
    }

    @Override
    public void initEvents() {

    }

    /**
     * The request body carries only the record id; the response is delivered to a(T).
     */
    private void loadDetail(String id) {
        String targetUrl = "http://data-service.example/icinfo/court/dishonestyDetail.do";
        d.c(targetUrl)
                .a(this)
                .d(buildParams(id))
                .b(new RawDataParser<DishonesyDetailBean>() {
                    @Override
                    public void a(DishonesyDetailBean data) {
                        // A null response leaves the screen as it was.
                        if (data != null) {
                            showDetail(data.getData());
                        }
                    }
                });

    }

    /**
     * For id "42" this returns {"id":"42"}.
     */
    public String buildParams(String id) {
        JsonObject obj = new JsonObject();
        obj.addProperty("id", id);
        return obj.toString();
    }

    /**
     * Expects non-null data and bound views; each of the twelve text views gets one field, e.g.
     * the case code goes to tvExcuteNumber and the disrupt type name to tvLosedSituation.
     */
    private void showDetail(DishonesyDetailBean.DataBean data) {
        // The names don't always follow the getters: tvLegalPerson shows the business entity and
        // tvFileNumber the gist id.
        tvPromationCompany.setText(data.getIname());
        tvLegalPerson.setText(data.getBusinessEntity());
        tvOrganizationNumber.setText(data.getCardNum());
        tvProvice.setText(data.getAreaName());
        tvExcuteNumber.setText(data.getCaseCode());
        tvExcuteCourt.setText(data.getCourtName());
        tvFileNumber.setText(data.getGistID());
        tvRecordTime.setText(data.getRegDate());
        tvExcutedCompany.setText(data.getGistUnit());
        tvExcutedSituation.setText(data.getPerformance());
        tvLawsDuty.setText(data.getDuty());
        tvLosedSituation.setText(data.getDisruptTypeName());
    }
}
