/*
 * Detail screen for one patent that accepts either of two serializable extras. A "patentBean"
 * extra triggers a request by its id, and the reply fills all ten views. A "zhuanliBean" extra is
 * shown directly in five views, and its name is recorded in a browsing history kept in
 * SharedPreferences. The two extras are checked independently, so if both are present both paths
 * run.
 */
package com.caldatra.app.ui;

import android.content.SharedPreferences;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.PatentBean;
import com.caldatra.app.bean.PatentDetailBean;
import com.caldatra.app.bean.ZhuanLiBean;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

public class PatentDetailActivity extends BaseActivity {

    @BindView(R.id.brand_name_tv)
    TextView brandName;
    @BindView(R.id.apply_person_tv)
    TextView applyPerson;
    @BindView(R.id.apply_number_tv)
    TextView applyNumber;
    @BindView(R.id.tv_apply_time)
    TextView applyTime;
    @BindView(R.id.accredit_tv)
    TextView accredit;
    @BindView(R.id.tv_accredit_time)
    TextView accreditTime;

    @BindView(R.id.developer_tv)
    TextView developerTv;
    @BindView(R.id.patent_type_tv)
    TextView patentType;


    @BindView(R.id.category_tv)
    TextView category;
    @BindView(R.id.detail_information_tv)
    TextView detailInformation;

    /**
     * Each is null when its extra was not supplied; initData checks them separately.
     */
    private PatentBean.DataBean patentBean;
    private ZhuanLiBean.DataBean zhuanLiBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_patent_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        patentBean = (PatentBean.DataBean) getIntent().getSerializableExtra("patentBean");
        if (patentBean != null) {
            loadDetail(patentBean.getId());
        }
        // The key is "zhuanliBean" with a lower-case l, unlike the field name.
        zhuanLiBean = (ZhuanLiBean.DataBean) getIntent().getSerializableExtra("zhuanliBean");
        if (zhuanLiBean != null) {
            showZhuanLiDetail(zhuanLiBean);
        }
    }

    /**
     * Only name, registration number, publication number, publication date and type are set here;
     * the applicant, application date, inventor, category and detail views are left untouched.
     */
    private void showZhuanLiDetail(ZhuanLiBean.DataBean zhuanLiBean) {
        brandName.setText(zhuanLiBean.getName());
        applyNumber.setText(zhuanLiBean.getRegNo());
        accredit.setText(zhuanLiBean.getPublicNo());
        accreditTime.setText(zhuanLiBean.getPublicDate());
        patentType.setText(zhuanLiBean.getType());
        //记录浏览历史
        recordBrowseHistory(zhuanLiBean.getName());
    }


    @Override
    public void initEvents() {

    }

    /**
     * Fills every one of the ten views from the reply's data; it runs only on the patentBean path.
     */
    private void showPatentDetail(PatentDetailBean.DataBean data) {
        brandName.setText(data.getName());
        applyPerson.setText(data.getPerson());
        applyNumber.setText(data.getRegNo());
        applyTime.setText(data.getRegDate());
        accredit.setText(data.getPublicNo());
        accreditTime.setText(data.getPublicDate());
        developerTv.setText(data.getInventor());
        patentType.setText(data.getType());
        category.setText(data.getClassify());
        detailInformation.setText(data.getMark());
    }

    /**
     * 记录专利浏览历史
     */
    private void recordBrowseHistory(String name) {
        // History is a single comma-terminated string under zhuanli_history in the private
        // browse_history file, e.g. "A,B," after viewing A then B.
        SharedPreferences sps = getSharedPreferences("browse_history", MODE_PRIVATE);
        String zhuanliHistory = sps.getString("zhuanli_history", "");
        StringBuilder stringBuilder = new StringBuilder(zhuanliHistory)
                .append(name + ",");
        // The appended string is built first but written only if "name," is not already a
        // substring, so viewing A again leaves "A,B," unchanged.
        if (!zhuanliHistory.contains(name + ",")) {
            SharedPreferences.Editor editor = sps.edit();
            editor.putString("zhuanli_history", stringBuilder.toString());
            // commit writes synchronously, before this method returns.
            editor.commit();
        }
    }


    private void loadDetail(String id) {
        d.c("http://api.example/icinfo/patent/patentDetail.do")
                .a(this)
                .d(buildRequestJson(id))
                .b(new RawDataParser<PatentDetailBean>() {
                    @Override
                    public void a(PatentDetailBean patentDetailBean) {
                        if (patentDetailBean != null) {
                            showPatentDetail(patentDetailBean.getData());
                        }
                    }
                });
    }

    /**
     * For id "7" this gives {"id":"7"}.
     */
    public String buildRequestJson(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        return jsonObject.toString();
    }
}
