/*
 * Shows one record chosen on the list screen. initData takes the ZhixingBean.DataBean that
 * ExcutedPersonActivity put under "zhixingBean" and sends its id in a second request. The response
 * callback passes the returned data to showDetail, which fills the bound text views.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.ZhixingBean;
import com.caldatra.app.bean.ZhixingDetailBean;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class ExcuteDetailActivity extends BaseActivity{
    private ZhixingBean.DataBean bean;
    @BindView(R.id.tv_excuted_person)
    TextView excutePerson;
    @BindView(R.id.tv_id_number)
    TextView idNumber;
    @BindView(R.id.tv_excute_court)
    TextView excuteCourt;
    @BindView(R.id.tv_excute_biaodi)
    TextView excuteBiaodi;
    @BindView(R.id.tv_record_time)
    TextView recordTime;
    @BindView(R.id.tv_file_number)
    TextView fileNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excute_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_excute_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The extra is a Serializable bean; if it is missing, no request goes out and the views
        // stay as inflated.
        bean = (ZhixingBean.DataBean) getIntent().getSerializableExtra("zhixingBean");

        if(bean!=null){
            loadDetail(bean.getId());
        }

    }

    @Override
    public void initEvents() {

    }

    /**
     * The list screen's bean supplies only the id; every field shown here comes from this second
     * response.
     */
    private void loadDetail(String id) {
        d.c("http://api.example/icinfo/court/executorDetail.do")
                .a(this)
                .d(buildParams(id))
                .b(new RawDataParser<ZhixingDetailBean>() {
                    @Override
                    public void a(ZhixingDetailBean bean) {
                        // A null response bean is ignored; a non-null one must carry data, because
                        // showDetail reads it without a check.
                        if(bean!=null){
                            showDetail(bean.getData());
                        }
                    }
                });
    }

    /**
     * Writes the response fields straight into the bound text views.
     */
    private void showDetail(ZhixingDetailBean.DataBean bean) {

        excutePerson.setText(bean.getPname());
        excuteCourt.setText(bean.getExecCourtName());
        idNumber.setText(bean.getId());
        recordTime.setText(bean.getCaseCreateTime());
        fileNumber.setText(bean.getCaseCode());
    }

    /**
     * Builds the request body as a one-key JSON object, e.g. id "42" gives {"id":"42"}.
     */
    public String buildParams(String id){
        JsonObject object=new JsonObject();
        object.addProperty("id",id);
        return object.toString();
    }
}
