/*
 * Shows one company's annual report for a chosen year as six collapsible sections, with four
 * requests filling its text views and shareholder list. initViews stores the year from the intent,
 * and initData reads the company id, attaches the shareholder adapter and starts the basic, asset,
 * website and shareholder requests. initEvents makes each section title toggle its body. Every
 * request body is a JSON string from buildIdParams or buildPageParams, and each parser override
 * either toasts a message or writes parsed rows into its views. The year and id fields are shared
 * by the title, the requests and the parameter builders.
 */
package com.caldatra.app.ui;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.AnnShaInvestAllBean;
import com.caldatra.app.bean.AnnalAssertBean;
import com.caldatra.app.bean.AnnalBasicBean;
import com.caldatra.app.bean.AnnualWebBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.ToastUtil;
import com.caldatra.app.util.ListViewUtil;
import com.caldatra.app.widget.titleView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Request;

/**
 * 年报信息
 */

public class YearReportActivity extends BaseActivity implements View.OnClickListener {

    //企业信息
    private String titleText;
    /**
     * Set in initViews from the "submitYear" extra. It feeds the title and is sent as submitYear in
     * the website and shareholder queries.
     */
    private String reportYear;
    /**
     * Company id from the "uuid" extra. It is sent as "id" to the basic and asset queries and as
     * "icinfoId" to the website and shareholder queries.
     */
    private String uuid;
    /**
     * Title row whose clicks toggle enterpriseInformationLl and whose arrow icon reflects that
     * body's state.
     */
    @BindView(R.id.enterprise_information)
    titleView enterpriseInformation;
    @BindView(R.id.enterprise_information_ll)
    LinearLayout enterpriseInformationLl;

    //股东信息
    private GenericAdapter<AnnShaInvestAllBean.DataBean> shareHolderAdapter;
    /**
     * Backing rows for shareHolderAdapter, created in initData; the shareholder callback only ever
     * appends to it.
     */
    private ArrayList<AnnShaInvestAllBean.DataBean> shareHolderList;
    @BindView(R.id.tv_shareholder_information)
    titleView shareHolderInformation;
    @BindView(R.id.share_list)
    ListView shareHolderLv;

    //网站信息
    @BindView(R.id.tv_website_information)
    titleView websiteInformation;
    @BindView(R.id.website_information_ll)
    LinearLayout websiteInformationLl;

    //股东变更
    @BindView(R.id.tv_shareholder_transfer)
    titleView shareHolderTransfer;
    @BindView(R.id.shareholder_transfer_ll)
    LinearLayout shareHolderTransferLl;

    //对外投资信息
    @BindView(R.id.tv_invest_information)
    titleView investInformation;
    @BindView(R.id.invest_information_ll)
    LinearLayout investInformationLl;

    //对外提供保证担保信息
    @BindView(R.id.tv_provide_gurantee)
    titleView provideGuarantee;
    @BindView(R.id.provide_gurantee_ll)
    LinearLayout provideGuaranteeLl;

    //企业基本信息
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.econno)
    TextView econno;
    @BindView(R.id.comptel)
    TextView comptel;
    @BindView(R.id.compant_address)
    TextView companyAddress;
    @BindView(R.id.work_number)
    TextView workNumber;

    //资产状况
    @BindView(R.id.total_assets)
    TextView totalAsset;
    @BindView(R.id.total_equity)
    TextView totalEquity;
    @BindView(R.id.total_revenue)
    TextView totalRevenue;
    @BindView(R.id.total_profit)
    TextView totalProfit;
    @BindView(R.id.master)
    TextView master;
    @BindView(R.id.net_margin)
    TextView netMargin;
    @BindView(R.id.pay_taxes_capi)
    TextView payTaxes;
    @BindView(R.id.liabilities_capi)
    TextView liabilities;

    //网站
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.website_tv)
    TextView websiteTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_report;
    }

    @Override
    protected String getTitleText() {
        // Reads reportYear, which initViews assigns before the title is set. A null year
        // concatenates as the text "null", giving "null年报".
        return reportYear + "年报";
    }

    @Override
    public void initData() {
        uuid = getIntent().getExtras().getString("uuid");


        shareHolderList = new ArrayList<>();
        // Each row shows only the shareholder name. The adapter is given shareHolderList, the same
        // list the shareholder callback later appends to.
        shareHolderAdapter = new GenericAdapter<AnnShaInvestAllBean.DataBean>(this, shareHolderList, R.layout.item_share_holder) {
            @Override
            public void bindHolder(RecyclerHolder holder, AnnShaInvestAllBean.DataBean data) {
                holder.setText(R.id.share_holder_name, data.getShareholder());
            }
        };
        // Attached before the requests start, so the shareholder callback always has this adapter
        // to notify.
        shareHolderLv.setAdapter(shareHolderAdapter);

        // These four requests are independent and each callback fills only its own section, so
        // they may complete in any order.
        loadBasicInfo(uuid);
        loadAssetInfo(uuid);
        loadWebsiteInfo(uuid);
        // reportYear is whatever initViews has stored by the time initData runs, and it goes out
        // as submitYear.
        loadShareholderInfo(uuid, null, reportYear);

    }

    @Override
    public void initEvents() {
        // All six titles share this activity as their listener, and onClick tells them apart by
        // view id.
        enterpriseInformation.setOnClickListener(this);
        shareHolderInformation.setOnClickListener(this);
        websiteInformation.setOnClickListener(this);
        shareHolderTransfer.setOnClickListener(this);
        investInformation.setOnClickListener(this);
        provideGuarantee.setOnClickListener(this);


    }

    @Override
    public void initViews() {
        // A missing extra leaves reportYear null, and buildPageParams then sends submitYear as a
        // JSON null.
        reportYear = getIntent().getStringExtra("submitYear");
    }


    @Override
    public void onClick(View v) {
        // Each case flips one section. isShown() is true only when the view and all its ancestors
        // are visible. So a body whose parent is hidden counts as closed, and a click sets it
        // VISIBLE with the up arrow instead of hiding it.
        switch (v.getId()) {
            case R.id.enterprise_information://企业信息
                if (enterpriseInformationLl.isShown()) {
                    enterpriseInformation.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    enterpriseInformationLl.setVisibility(View.GONE);
                } else {
                    enterpriseInformation.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    enterpriseInformationLl.setVisibility(View.VISIBLE);
                }
                break;
            // This section toggles the ListView itself rather than a wrapping layout.
            case R.id.tv_shareholder_information://股东信息
                if (shareHolderLv.isShown()) {
                    shareHolderInformation.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    shareHolderLv.setVisibility(View.GONE);
                } else {
                    shareHolderInformation.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    shareHolderLv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_website_information://网站信息
                if (websiteInformationLl.isShown()) {
                    websiteInformation.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    websiteInformationLl.setVisibility(View.GONE);
                } else {
                    websiteInformation.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    websiteInformationLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_shareholder_transfer://股东变更
                if (shareHolderTransferLl.isShown()) {
                    shareHolderTransfer.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    shareHolderTransferLl.setVisibility(View.GONE);
                } else {
                    shareHolderTransfer.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    shareHolderTransferLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_invest_information://对外投资信息
                if (investInformationLl.isShown()) {
                    investInformation.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    investInformationLl.setVisibility(View.GONE);
                } else {
                    investInformation.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    investInformationLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_provide_gurantee://对外提供保证担保信息
                if (provideGuaranteeLl.isShown()) {
                    provideGuarantee.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    provideGuaranteeLl.setVisibility(View.GONE);
                } else {
                    provideGuarantee.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    provideGuaranteeLl.setVisibility(View.VISIBLE);
                }
                break;
            // Clicks from other views change nothing; only the six titles register this listener.
            default:
                break;
        }
    }

    //企业基本信息
    private void loadBasicInfo(String id) {

        // The body is the id-only JSON from buildIdParams, for example {"id":"42"} for id 42.
        d.c("http://api.example/icinfo/annual/queryIcinfoAnnualBasic.do")
                .a(this)
                .d(buildIdParams(id))
                .b(new RawDataParser<AnnalBasicBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // All four loaders share this message rule: the exception's text when one
                        // is passed, otherwise the fixed 请求失败 text.
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());

                    }

                    @Override
                    public void a(AnnalBasicBean data) {
                        // Only the first row of the data list is shown; an empty list leaves the
                        // basic-info views untouched.
                        if (data != null && data.getData().size() > 0) {

                            showBasicInfo(data.getData().get(0));
                        }
                    }
                });
    }

    //资产状况信息
    private void loadAssetInfo(String id) {

        d.c("http://api.example/icinfo/annual/queryIcinfoAnnualAsset.do")
                .a(this)
                .d(buildIdParams(id))
                .b(new RawDataParser<AnnalAssertBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());

                    }

                    @Override
                    public void a(AnnalAssertBean data) {
                        // As with the basic info, only row 0 is used and an empty list changes
                        // nothing.
                        if (data != null && data.getData().size() > 0) {

                            showAssetInfo(data.getData().get(0));
                        }
                    }
                });
    }

    //网站信息
    private void loadWebsiteInfo(String id) {

        // The body asks for page 1 with 20 rows, keyed by the company id and the reportYear field.
        d.c("http://api.example/icinfo/annual/queryIcinfoAnnualWeb.do")
                .a(this)
                .d(buildPageParams(id, reportYear, 20, 1))
                .b(new RawDataParser<AnnualWebBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());

                    }

                    @Override
                    public void a(AnnualWebBean data) {
                        if (data != null) {

                            // All three website fields come from row 0, and any further rows are
                            // not displayed.
                            if (data.getData().size() > 0) {
                                typeTv.setText(data.getData().get(0).getWebType());
                                nameTv.setText(data.getData().get(0).getWebName());
                                websiteTv.setText(data.getData().get(0).getWebUrl());
                            }


                        }
                    }
                });
    }

    //股东及出资信息
    private void loadShareholderInfo(String id, String tag, String submitYear) {

        // Same paging as the website query, but the year comes from the submitYear argument rather
        // than the field.
        d.c("http://api.example/icinfo/annual/queryAnnualShareholderInvest.do")
                .a(this)
                .d(buildPageParams(id, submitYear, 20, 1))
                .b(new RawDataParser<AnnShaInvestAllBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());

                    }

                    @Override
                    public void a(AnnShaInvestAllBean data) {
                        if (data != null) {

                            // Appends instead of replacing, so the list keeps every row from each
                            // response. An empty data list adds nothing but still refreshes the
                            // adapter.
                            shareHolderList.addAll(data.getData());
                            shareHolderAdapter.notifyDataSetChanged();
                            // Runs after notifyDataSetChanged so it works with the list's updated
                            // contents.
                            ListViewUtil.setListViewHeightByChildren(shareHolderLv);

                        }
                    }
                });
    }

    //显示企业基本信息
    private void showBasicInfo(AnnalBasicBean.DataBean bean) {

        // Called only from loadBasicInfo, with row 0 of a non-empty response; each getter result
        // goes straight to its text view.
        companyName.setText(bean.getCompanyName());
        econno.setText(bean.getEconNo());
        companyAddress.setText(bean.getCompAddress());
        comptel.setText(bean.getCompTel());
        workNumber.setText(bean.getWorkNum());

    }

    //显示资产状况
    private void showAssetInfo(AnnalAssertBean.DataBean bean) {
        // Called only from loadAssetInfo with row 0; each of the eight asset figures is written to
        // its own text view as the getter returns it.
        totalAsset.setText(bean.getTotalAssets());
        totalEquity.setText(bean.getTotalEquity());
        totalRevenue.setText(bean.getTotalRevenue());
        totalProfit.setText(bean.getTotalProfit());
        master.setText(bean.getMaster());
        netMargin.setText(bean.getNetMargin());
        payTaxes.setText(bean.getPayTaxesCapi());
        liabilities.setText(bean.getLiabilitiesCapi());

    }

    /**
     * Produces a one-key JSON object, for example {"id":"42"}. A null id becomes {"id":null}
     * because Gson stores a null string as JsonNull.
     */
    public String buildIdParams(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        return params.toString();
    }

    /**
     * Keys come out in insertion order. For example ("42", null, 20, 1) gives
     * {"icinfoId":"42","submitYear":null,"pageSize":20,"pageNumber":1}. Strings are quoted, the
     * two ints become JSON numbers and a null string becomes JSON null.
     */
    public String buildPageParams(String icinfoId, String submitYear, int pageSize, int pageNumber) {
        JsonObject params = new JsonObject();
        params.addProperty("icinfoId", icinfoId);
        params.addProperty("submitYear", submitYear);
        params.addProperty("pageSize", pageSize);
        params.addProperty("pageNumber", pageNumber);

        return params.toString();
    }
}
