/*
 * Shows one company's home page for the "uuid" extra. initData asks for the home data. Its reply
 * fills the header, sets the follow button, builds one tappable row per record screen with its
 * count, and moves the company to the end of the browse history. Following needs a logged-in user;
 * otherwise the button opens LoginActivity for a result, and a successful login reloads the whole
 * page. Follow and unfollow go by the user's phone, and the button stays disabled while such a
 * request is pending.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.RequestCodes;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.bean.AttentionBean;
import com.caldatra.app.bean.HomePageBean;
import com.caldatra.app.callback.AttentionParser;
import com.caldatra.app.callback.HomePageParser;
import com.caldatra.app.util.PreferenceHelper;
import com.caldatra.app.util.ToastUtil;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Request;

/**
 * 企业主页: the company home for the "uuid" extra. Loads home.do, shows the header and one entry
 * per record screen with its count, follows or unfollows the company for the logged-in user, and
 * records the visit in the browse history.
 */
public class EnterpriseIndexActivity extends BaseActivity {

    /**
     * Comes from the starting intent and keys every request, record screen and history entry.
     */
    private String uuid;
    /**
     * Null until showHeader runs. Rows get their listeners in the same reply, so every screen
     * intent already carries the value.
     */
    private String province;
    /** Whether the logged-in user follows this company (home.do's attentionStatus 1). */
    private boolean attention;

    private ImageView logoIv;
    private TextView econNameTv;
    private TextView operNameTv;
    private TextView registCapiTv;
    private TextView startDateTv;
    private TextView econKindTv;
    private TextView lastupdateTv;
    private TextView browseCountTv;
    private TextView phoneTv;
    private TextView emailTv;
    private TextView addressTv;
    private TextView websiteTv;
    private TextView profileTv;
    /**
     * Starts in the layout's state; showAttention enables it and sets its label.
     */
    private Button attentionBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_index;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_enterprise_index);
    }

    @Override
    public void initViews() {
        uuid = getIntent().getStringExtra("uuid");
        logoIv = (ImageView) findViewById(R.id.iv_logo);
        econNameTv = (TextView) findViewById(R.id.tv_econ_name);
        operNameTv = (TextView) findViewById(R.id.tv_oper_name);
        registCapiTv = (TextView) findViewById(R.id.tv_regist_capi);
        startDateTv = (TextView) findViewById(R.id.tv_start_date);
        econKindTv = (TextView) findViewById(R.id.tv_econ_kind);
        lastupdateTv = (TextView) findViewById(R.id.tv_lastupdate);
        browseCountTv = (TextView) findViewById(R.id.tv_browse_count);
        phoneTv = (TextView) findViewById(R.id.tv_phone);
        emailTv = (TextView) findViewById(R.id.tv_email);
        addressTv = (TextView) findViewById(R.id.tv_address);
        websiteTv = (TextView) findViewById(R.id.tv_website);
        profileTv = (TextView) findViewById(R.id.tv_profile);
        attentionBtn = (Button) findViewById(R.id.btn_attention);
    }

    @Override
    public void initData() {
        d.c(ApiUrls.getInstance().getHomeUrl(uuid))
                .a(this)
                .b(new HomePageParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(EnterpriseIndexActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(HomePageBean bean) {
                        // A reply without company details shows the no-data notice and skips
                        // everything below, so the button and rows stay as laid out.
                        if (bean == null || bean.getIcinfoDetailEntity() == null) {
                            ToastUtil.showNoData(EnterpriseIndexActivity.this);
                            return;
                        }
                        showHeader(bean.getIcinfoDetailEntity());
                        // Only status 1 counts as followed; any other value shows the follow
                        // label.
                        showAttention(bean.getIcinfoDetailEntity().getAttentionStatus() == 1);
                        // Without statistics, the entry rows keep their layout text and get no
                        // listeners.
                        if (bean.getStatisticsEntity() != null) {
                            showEntries(bean.getStatisticsEntity());
                        }
                        // History is written on every successful load, including the reload after
                        // a login.
                        saveHistory(bean.getIcinfoDetailEntity().getEconName());
                    }
                });
    }

    @Override
    public void initEvents() {
        attentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the flag and the user object are needed, since toggleAttention reads the
                // user's phone.
                if (MyApplication.isLoggedIn && MyApplication.user != null) {
                    toggleAttention();
                } else {
                    ToastUtil.showToast(EnterpriseIndexActivity.this, getString(R.string.please_login));
                    // LoginActivity sets RESULT_OK after a login; no uuid is passed, so it opens
                    // no second home page.
                    startActivityForResult(new Intent(EnterpriseIndexActivity.this, LoginActivity.class), RequestCodes.REQUEST_LOGIN);
                }
            }
        });
    }

    /** After a login the page is loaded again, so the follow state is the new user's. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login leaves the page as it was.
        if (requestCode == RequestCodes.REQUEST_LOGIN && resultCode == RESULT_OK) {
            initData();
        }
    }

    private void showAttention(boolean following) {
        // attention always matches the button label, so a tap knows which request to send.
        attention = following;
        attentionBtn.setEnabled(true);
        attentionBtn.setText(following ? R.string.index_attention_remove : R.string.index_attention_add);
    }

    /** Follows the company, or unfollows it when already followed, for the user's phone. */
    private void toggleAttention() {
        String mobile = MyApplication.user.getPhone();
        // The choice is made from attention at tap time; a reply flips the state rather than
        // reading it from the server.
        String url = attention ? ApiUrls.getInstance().getRemoveAttentionUrl(mobile, uuid)
                : ApiUrls.getInstance().getAddAttentionUrl(mobile, uuid);
        // Disabled before sending so a second tap cannot send a request while one is pending; both
        // outcomes enable the button again.
        attentionBtn.setEnabled(false);
        d.c(url)
                .a(this)
                .b(new AttentionParser() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // On failure the state and label stay as they were; only the button is
                        // re-enabled.
                        attentionBtn.setEnabled(true);
                        ToastUtil.showToast(EnterpriseIndexActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(AttentionBean bean) {
                        // The bean is not read, and success simply inverts the state. After an
                        // add, attention is true, so the toast picks the added text.
                        showAttention(!attention);
                        ToastUtil.showToast(EnterpriseIndexActivity.this,
                                getString(attention ? R.string.index_attention_added : R.string.index_attention_removed));
                    }
                });
    }

    private void showHeader(HomePageBean.IcinfoDetailEntityBean info) {
        province = info.getProvice();
        // The logo loads only for a non-empty URL; otherwise the layout's image stays.
        if (!TextUtils.isEmpty(info.getLogo())) {
            Picasso.with(this).load(info.getLogo()).into(logoIv);
        }
        econNameTv.setText(info.getEconName());
        // text turns null into an empty string, so the formatted line never shows the word null.
        operNameTv.setText(getString(R.string.index_oper_name, text(info.getOperName())));
        registCapiTv.setText(getString(R.string.index_regist_capi, text(info.getRegistCapi())));
        startDateTv.setText(getString(R.string.index_start_date, text(info.getStartDate())));
        econKindTv.setText(getString(R.string.index_econ_kind, text(info.getEconKind())));
        lastupdateTv.setText(getString(R.string.index_lastupdate, text(info.getLastupdate())));
        browseCountTv.setText(getString(R.string.index_browse_count, info.getBrowseCount()));
        phoneTv.setText(getString(R.string.index_phone, text(info.getPhone())));
        emailTv.setText(getString(R.string.index_email, text(info.getEmail())));
        addressTv.setText(getString(R.string.index_address, text(info.getAddress())));
        websiteTv.setText(getString(R.string.index_website, text(info.getWebsite())));
        // String.valueOf lets a non-string profile value still show; null gives an empty view.
        profileTv.setText(info.getProfile() == null ? "" : String.valueOf(info.getProfile()));
    }

    /**
     * One line per record screen: {@code entry(R.id.entry_xxx, s.getXxxCount(), screen(XxxActivity.class));}
     * screen(...) carries "uuid" and "provice"; add other extras the screen reads with .putExtra(...).
     * A count of -1 shows no count.
     */
    private void showEntries(HomePageBean.StatisticsEntityBean s) {
        entry(R.id.entry_company_information, s.getChangeCount(), screen(CompanyInformationActivity.class));
        // The report screen also gets its count as "count".
        entry(R.id.entry_enterprise_report, s.getReporterCount(), screen(EnterpriseReport.class).putExtra("count", s.getReporterCount()));
        // -1 hides the count for screens the statistics do not cover.
        entry(R.id.entry_invest_relation, -1, screen(InvestRelationActivity.class));
        entry(R.id.entry_employee, s.getHiresCount(), screen(EmployeeActivity.class));
        // The atlas screen also gets the company id as "id".
        entry(R.id.entry_atlas, -1, screen(AtlasActivity.class).putExtra("id", uuid));
        entry(R.id.entry_patent, s.getPatentCount(), screen(PatentInformationActivity.class));
        entry(R.id.entry_brand, s.getShanBiaoCount(), screen(BrandActivity.class));
        entry(R.id.entry_copy_right, s.getRightCount(), screen(CopyRightActivity.class));
        entry(R.id.entry_internet, s.getWebCount(), screen(InternetInformationActivity.class));
        entry(R.id.entry_court_notice, s.getCourtSsCount(), screen(CourtLitigationActivity.class));
        entry(R.id.entry_court_judgement, s.getCourtPjCount(), screen(CourtJudgementActivity.class));
        entry(R.id.entry_break_promise, s.getCourtSxCount(), screen(BreakPromiseActivity.class));
        entry(R.id.entry_excuted_person, s.getCourtBzxrCount(), screen(ExcutedPersonActivity.class));
        entry(R.id.entry_bid, s.getZhaoBiaoCount(), screen(BidActivity.class));
        entry(R.id.entry_finance_record, s.getFundCount(), screen(FinanceRecordActivity.class));
        entry(R.id.entry_finance_table, s.getFinanceCount(), screen(FinanceTableActivity.class));
        entry(R.id.entry_product_information, s.getProductCount(), screen(ProductInformationActivity.class));
        entry(R.id.entry_stock_notice, s.getAnnounceCount(), screen(NewsActivity.class));
        entry(R.id.entry_certificate, s.getCertiCount(), screen(EnterpriseCertificateActivity.class));
        entry(R.id.entry_comment, -1, screen(CommentActivity.class));
    }

    /** An intent for a record screen with the company's "uuid" and "provice". */
    private Intent screen(Class<?> cls) {
        // Each call builds a new intent, so extras added for one row do not leak into another.
        return new Intent(this, cls).putExtra("uuid", uuid).putExtra("provice", province);
    }

    /** Shows the count on the entry row (its label comes from the layout) and opens the screen on a tap. */
    private void entry(int rowId, int count, final Intent intent) {
        TextView row = (TextView) findViewById(rowId);
        // The first call stores the layout label in the tag, so a reload formats the original
        // label rather than one that already has a count.
        if (row.getTag() == null) {
            row.setTag(row.getText().toString());
        }
        // Example: a row labelled Patents with count 3 is formatted by index_entry_count with
        // (Patents, 3); a count of -1 restores the bare label.
        row.setText(count < 0 ? (String) row.getTag() : getString(R.string.index_entry_count, row.getTag(), count));
        // A reload replaces the listener, so each tap opens the intent built from the latest data.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /** Puts {uuid: name} last in the browse history, which SearchActivity shows newest first. */
    private void saveHistory(String name) {
        // The list holds one single-entry map per company, keyed by uuid, with the name as the
        // value.
        ArrayList<Map<String, String>> history = PreferenceHelper.getMapList(this, "search");
        // Removing through the iterator avoids a concurrent-modification error. It drops every
        // earlier entry for this company, so repeat visits never duplicate it.
        for (Iterator<Map<String, String>> it = history.iterator(); it.hasNext(); ) {
            if (it.next().containsKey(uuid)) {
                it.remove();
            }
        }
        Map<String, String> visit = new HashMap<String, String>();
        visit.put(uuid, name);
        history.add(visit);
        // The whole list is written back under "search".
        PreferenceHelper.saveMapList(this, "search", history);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
