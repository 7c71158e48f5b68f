/*
 * Shows one company's basic record and three expandable lists on a single scrolling screen.
 * initData reads the company id from the launching intent's "uuid" extra and sends four requests
 * with it. One request fetches the basic record, which showBasicInfo renders. The other three are
 * paged list requests, and their callbacks refill the list each adapter was built on. Four header
 * views expand or collapse their section, and tapping a shareholder row opens ShareHolderActivity
 * for that row. companyUuid and the three lists are shared between initData, the request callbacks
 * and onItemClick.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldatra.app.R;
import com.caldatra.app.adapter.ChangeAdapter;
import com.caldatra.app.adapter.EmployeeAdapter;
import com.caldatra.app.adapter.ShareholderAdapter;
import com.caldatra.app.bean.AnnShaInvestAllBean;
import com.caldatra.app.bean.ChangeAllBean;
import com.caldatra.app.bean.EmployeeAllBean;
import com.caldatra.app.bean.IcinfoBean;
import com.caldatra.app.callback.AnnShaInvestCallback;
import com.caldatra.app.callback.ChangeAllParser;
import com.caldatra.app.callback.EmployeeAllParser;
import com.caldatra.app.callback.GenericDataParser;
import com.caldatra.app.util.LogUtils;
import com.caldatra.app.util.ListViewUtil;
import com.caldatra.app.util.ToastUtil;
import com.caldatra.app.widget.MyListView;
import com.caldatra.app.widget.titleView;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CompanyInformationActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_belong_org)
    TextView tvBelongOrg;
    @BindView(R.id.tv_belong_to)
    TextView belongTo;
    @BindView(R.id.tv_company_email)
    TextView tvCompanyEmail;
    @BindView(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_comp_address)
    TextView tvCompAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_econ_name)
    TextView tvEconName;
    @BindView(R.id.company_contact_number)
    TextView tvCompanyNumber;
    @BindView(R.id.tv_industry_info)
    titleView tvIndustryInfo;
    @BindView(R.id.tv_opername)
    TextView tvOpername;
    @BindView(R.id.tv_regist_no)
    TextView tvRegistNo;
    @BindView(R.id.tv_register_capital)
    TextView tvRegisterCapital;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_unified_no)
    TextView tvUnifiedNo;
    @BindView(R.id.tv_business_scope)
    TextView businessScope;
    @BindView(R.id.tv_main_person)
    titleView tvMainPerson;
    @BindView(R.id.main_person_list)
    MyListView mainPersonList;
    @BindView(R.id.tv_shareholder_person)
    titleView tvShareholderPerson;
    @BindView(R.id.shareholder_person_list)
    MyListView shareholderPersonList;
    @BindView(R.id.tv_change_info)
    titleView tvChangeInfo;
    @BindView(R.id.change_info_list)
    MyListView changeInfoList;
    @BindView(R.id.root_view)
    ScrollView rootView;
    @BindView(R.id.gongshang_area)
    LinearLayout gongshangArea;
    @BindView(R.id.view)
    View view;

    /**
     * initData builds each adapter around its matching list below; the request callbacks change
     * that list and then notify the adapter.
     */
    private EmployeeAdapter mainPersonAdapter;
    private ShareholderAdapter shareholderAdapter;
    private ChangeAdapter changeInfoAdapter;

    /**
     * These start as null, and initData replaces each one with an empty list before the matching
     * request is sent, so the callback never finds null.
     */
    List<EmployeeAllBean.DataBean> employees = null;
    List<AnnShaInvestAllBean.DataBean> shareholders = null;
    List<ChangeAllBean.DataBean> changes = null;
    /**
     * Set only by the basic-info callback, and only when the data it receives is non-null.
     */
    private IcinfoBean icinfo;

    /**
     * Read from the intent's "uuid" extra; it is the id in every request and is forwarded to
     * ShareHolderActivity.
     */
    String companyUuid = null;
    String extraKey = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_company_information);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // When getIntent returns null, companyUuid keeps its initial null value for all the
        // requests below.
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            companyUuid = bundle.getString("uuid");
        }
        requestBasicInfo(companyUuid);
        // The list and its adapter are set up before requestEmployees, so that its callback, which
        // clears and refills employees and notifies mainPersonAdapter, finds both in place.
        // Shareholders and changes repeat the same order: create the list, attach the adapter,
        // then send the request.
        employees = new ArrayList<>();
        mainPersonAdapter = new EmployeeAdapter(CompanyInformationActivity.this,employees);
        mainPersonList.setAdapter(mainPersonAdapter);
        requestEmployees(companyUuid);

        shareholders = new ArrayList<>();
        shareholderAdapter = new ShareholderAdapter(CompanyInformationActivity.this,shareholders);
        shareholderPersonList.setAdapter(shareholderAdapter);
        requestShareholders(companyUuid,extraKey);
        ListViewUtil.setListViewHeightByChildren(shareholderPersonList);

        changes = new ArrayList<>();
        changeInfoAdapter = new ChangeAdapter(CompanyInformationActivity.this,changes);
        changeInfoList.setAdapter(changeInfoAdapter);
        requestChanges(companyUuid,extraKey);
    }

    @Override
    public void initEvents() {
        // Only the shareholder list reacts to row taps; the other two lists get no item listener
        // here.
        shareholderPersonList.setOnItemClickListener(this);
    }

    /**
     * All four ids are headers wired in the view binder. Each case flips one section between GONE
     * and VISIBLE and sets the header arrow to match.
     */
    @OnClick({R.id.tv_industry_info, R.id.tv_main_person, R.id.tv_shareholder_person, R.id.tv_change_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_industry_info:
                // isShown is false when this view or any of its ancestors is not visible. A
                // section inside a hidden parent is therefore treated as collapsed, and the tap
                // makes it VISIBLE.
                if(gongshangArea.isShown()){
                    tvIndustryInfo.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    gongshangArea.setVisibility(View.GONE);
                }else{
                    tvIndustryInfo.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    gongshangArea.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_main_person:
                if(mainPersonList.isShown()){
                    tvMainPerson.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    mainPersonList.setVisibility(View.GONE);
                }else{
                    tvMainPerson.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    mainPersonList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_shareholder_person:
                if(shareholderPersonList.isShown()){
                    tvShareholderPerson.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    shareholderPersonList.setVisibility(View.GONE);
                }else{
                    tvShareholderPerson.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    shareholderPersonList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_change_info:
                if(changeInfoList.isShown()){
                    tvChangeInfo.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    changeInfoList.setVisibility(View.GONE);
                }else{
                    tvChangeInfo.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    changeInfoList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void requestBasicInfo(String companyUuid) {
        // The call chain is given the endpoint, this activity, the JSON body from buildIdParams
        // and a parser typed to IcinfoBean; the parser's two overrides follow.
        d.c("http://data.company-info.example/icinfo/icinfo/queryIcinfoBasic.do")
                .a(this)
                .d(buildIdParams(companyUuid))
                .b(new GenericDataParser<IcinfoBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        // Shows the exception's message as a toast, or a fixed fallback text when
                        // the exception is null; nothing else on screen changes.
                        ToastUtil.showToast(CompanyInformationActivity.this.getApplicationContext(), exception == null ? "请求失败" : exception.getMessage());
                    }

                    @Override
                    public void a(IcinfoBean data) {
                        // A null result is ignored, so the text views and icinfo keep their
                        // earlier values.
                        if (data != null) {
                            icinfo = data;
                            LogUtils.log(data.toString());
                            showBasicInfo(data);
                        }
                    }
                });
    }

    private void requestEmployees(final String companyId) {
        // Asks for page 1 with 20 rows per page, like the shareholder and change requests.
        d.c("http://data.company-info.example/icinfo/icinfo/queryIcinfoEmp.do")
                .a(this)
                .d(buildPageParams(companyId, 20, 1))
                .b(new EmployeeAllParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        ToastUtil.showToast(CompanyInformationActivity.this.getApplicationContext(), exception == null ? "请求失败" : exception.getMessage());
                    }
                    @Override
                    public void a(EmployeeAllBean data) {
                        if (data != null) {
                            // employees is the list object handed to mainPersonAdapter, so it is
                            // cleared and refilled in place before the adapter is notified. Each
                            // response replaces the earlier rows instead of adding to them.
                            employees.clear();
                            employees.addAll(data.getData());
                            mainPersonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    private void requestShareholders(String companyId,String extraKey) {
        d.c("http://data.company-info.example/icinfo/icinfo/queryShareholder.do")
                .a(this)
                .d(buildPageParams(companyId, 20, 1))
                .b(new AnnShaInvestCallback() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        ToastUtil.showToast(CompanyInformationActivity.this.getApplicationContext(), exception == null ? "请求失败" : exception.getMessage());
                    }
                    @Override
                    public void a(AnnShaInvestAllBean data) {
                        if (data != null) {
                            // Rows are replaced in place, as in requestEmployees; onItemClick
                            // indexes into this same list.
                            shareholders.clear();
                            shareholders.addAll(data.getData());
                            shareholderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    private void requestChanges(String companyId,String extraKey) {
        d.c("http://data.company-info.example/icinfo/icinfo/queryIcinfoChange.do")
                .a(this)
                .d(buildPageParams(companyId, 20, 1))
                .b(new ChangeAllParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        ToastUtil.showToast(CompanyInformationActivity.this.getApplicationContext(), exception == null ? "请求失败" : exception.getMessage());
                    }
                    @Override
                    public void a(ChangeAllBean data) {
                        if (data != null) {
                            changes.clear();
                            changes.addAll(data.getData());
                            changeInfoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Copies fields of the record into their text views, one setText call per view.
     */
    private void showBasicInfo(IcinfoBean bean) {
        tvEconName.setText(bean.getEconName());
        tvAddress.setText(bean.getAddress());
        tvCompanyNumber.setText(bean.getPhone());
        tvCompanyEmail.setText(bean.getEmail());
        tvBelongOrg.setText(bean.getBelongOrg());
        tvOpername.setText(bean.getOperName());
        // A registered capital that contains a decimal point keeps only the characters before the
        // first '.' and gets a fixed unit suffix, so "500.0000" becomes "500" plus the suffix. A
        // value with no '.' is shown as received, with no suffix.
        if (bean.getRegistCapi().contains(".")) {
            tvRegisterCapital.setText(bean.getRegistCapi().substring(0, bean.getRegistCapi().indexOf(".")) + "万人民币");
        } else {
            tvRegisterCapital.setText(bean.getRegistCapi());
        }
        tvStartDate.setText(bean.getTeamStart());
        tvEndDate.setText(bean.getTeamEnd());
        tvCompanyType.setText(bean.getEconKind());
        tvCompanyStatus.setText(bean.getRegisterStatus());
        tvRegistNo.setText(bean.getEconNo());
        tvCreateDate.setText(bean.getCheckDate());
        businessScope.setText(bean.getScope());
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes shareholders, the list behind shareholderAdapter. The tapped row
        // therefore supplies the id that is passed along with the company uuid.
        Intent intent = new Intent(this, ShareHolderActivity.class);
        intent.putExtra("uuid", companyUuid);
        intent.putExtra("id", shareholders.get(position).getId());
        startActivity(intent);
    }

    /**
     * Builds the JSON body for the basic-info request; for example, buildIdParams("abc") gives
     * {"id":"abc"}.
     */
    public String buildIdParams(String id) {
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("id", id);
        return jsonObject.toString();
    }
    /**
     * Builds the JSON body for the paged list requests; for example, buildPageParams("abc", 20, 1)
     * gives {"icinfoId":"abc","pageSize":20,"pageNumber":1}. The two ints are written as JSON
     * numbers, not as strings.
     */
    public String buildPageParams(String icinfoId, int pageSize, int pageNumber) {
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        return jsonObject.toString();
    }

}
