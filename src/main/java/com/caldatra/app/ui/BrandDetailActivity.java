/*
 * Shows one trademark's details. initData reads a ShangBiaoBean record, a CompanyLogoBean record,
 * or both from the intent, and calls loadDetail with the id of each one present. loadDetail builds
 * a JSON body with buildDetailRequest for a fixed detail URL, and its callback passes the
 * CompanyLogoDEtailBean on to showDetail. showDetail fills in the name and registration number
 * and, when a ShangBiaoBean was given, loads an image into titleIv with Picasso. saveBrowseHistory
 * keeps a comma-separated id list in shared preferences.
 */
package com.caldatra.app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.FinanceRecordAdapter;
import com.caldatra.app.bean.CompanyLogoBean;
import com.caldatra.app.bean.CompanyLogoDEtailBean;
import com.caldatra.app.bean.ShangBiaoBean;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.util.ListViewUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标详情
 */

public class BrandDetailActivity extends BaseActivity {
    @BindView(R.id.app_flow_lv)
    ListView appFlowLv;
    /**
     * This is the backing list of appFlowLv's adapter and it starts empty.
     */
    private List<CompanyLogoBean.DataBean> items;


    @BindView(R.id.title_iv)
    ImageView titleIv;//商标图片
    @BindView(R.id.brand_name_tv)
    TextView brandNameTv;//商标名称
    @BindView(R.id.apply_person_tv)
    TextView applyPersonTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.apply_time_tv)
    TextView applyTimeTv;
    @BindView(R.id.use_date_tv)
    TextView useDateTv;
    @BindView(R.id.apply_address_tv)
    TextView applyAddressTV;
    @BindView(R.id.agency_tv)
    TextView agencyTv;

    @BindView(R.id.goods_list_tv)
    TextView goodsListTv;
    @BindView(R.id.notice_number_tv)
    TextView noticeNumberTv;
    @BindView(R.id.notice_date_tv)
    TextView noticeDateTv;
    @BindView(R.id.register_number_tv)
    TextView registerNumberTv;
    @BindView(R.id.register_date_tv)
    TextView registerDateTv;

    /**
     * Each of these two is set only when its extra is present. showDetail checks shangBiaoBean to
     * decide whether to load the image.
     */
    private CompanyLogoBean.DataBean logoBean;
    private ShangBiaoBean.DataBean shangBiaoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_brand_detail);
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        // The adapter is attached before the height is recomputed below, so the sizing sees its
        // children.
        appFlowLv.setAdapter(new FinanceRecordAdapter(getApplicationContext(), items));

        // The two extras use different keys, and this one must match the sender's key exactly as
        // spelled here. If both are present, loadDetail runs twice and whichever reply arrives
        // last sets the text.
        shangBiaoBean = (ShangBiaoBean.DataBean) getIntent().getSerializableExtra("shanbbiaoBean");
        if (shangBiaoBean != null) {
            loadDetail(shangBiaoBean.getId());
        }

        logoBean = (CompanyLogoBean.DataBean) getIntent().getSerializableExtra("companyLogoBean");
        if (logoBean != null) {
            loadDetail(logoBean.getId());
        }
        //重新设置listview的高度
        ListViewUtil.setListViewHeightByChildren(appFlowLv);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Every response is passed to showDetail. A reply without data leaves the fields as they
     * are.
     */
    private void loadDetail(String id) {
        // data goes to showDetail without a check here; showDetail deals with null itself.
        d.c("http://8.askci.com/icinfo/trademark/trademarkDetail.do").a(this).d(buildDetailRequest(id))
                .b(new RawDataParser<CompanyLogoDEtailBean>() {
                    @Override
                    public void a(CompanyLogoDEtailBean data) {
                        showDetail(data);
                    }
                });
    }

    /**
     * The image is requested only for a ShangBiaoBean and before the reply is checked, so it loads
     * even for an empty reply. Its URL is built from the record's registration number and type.
     */
    private void showDetail(CompanyLogoDEtailBean data) {
        if (shangBiaoBean != null) {
            String imgUrl="http://sbcx.saic.gov.cn:9080/tmois/wszhcx_getImageInputSteremSF.xhtml?"+"regNum="+shangBiaoBean.getRegNo()+"&intcls="+shangBiaoBean.getType()+"&size=1";


            Picasso.with(this)
                    .load(imgUrl)
                    .into(titleIv);
        }
        // A null reply, or one without data, leaves the text views unchanged.
        if (data == null || data.getData() == null) {
            return;
        }
        brandNameTv.setText(data.getData().getSbName());
        registerTv.setText(data.getData().getRegNo());
    }

    /**
     * For example, id '42' gives {"id":"42"}.
     */
    public String buildDetailRequest(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return object.toString();
    }

    /**
     * Appends the id followed by a comma to the 'shangbiao_history' string in the 'browse_history'
     * preferences, but only when 'id,' is not already in it. For example, history '7,' with id '8'
     * is stored as '7,8,', and calling again with '8' changes nothing.
     */
    private void saveBrowseHistory(String id) {
        SharedPreferences sharedPreferences = getSharedPreferences("browse_history", Context.MODE_PRIVATE);
        String shangbiao_history = sharedPreferences.getString("shangbiao_history", "");
        // builder is filled before the check, but its text is written only when the id is new.
        StringBuilder builder = new StringBuilder(shangbiao_history).append(id + ",");

        if (!shangbiao_history.contains(id + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("shangbiao_history", builder.toString());
            // commit writes synchronously on the calling thread, unlike apply.
            editor.commit();
        }
    }
}
