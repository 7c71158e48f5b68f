/*
 * Shows three financial tables, each a ListView under a titleView header that folds it open or
 * shut. initData creates the six backing lists, registers the headers as click targets and starts
 * the three loads one after another without waiting. Each response callback fills only its own
 * title and data lists and then sets a fresh adapter on its own ListView, so the callbacks can
 * arrive in any order.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.DateRangeAdapter;
import com.caldatra.app.adapter.DatePairAdapter;
import com.caldatra.app.adapter.FinanceDateAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.callback.BenefitParser;
import com.caldatra.app.callback.DebtParser;
import com.caldatra.app.bean.BenefitBean;
import com.caldatra.app.bean.DebtBean;
import com.caldatra.app.util.ListViewUtil;
import com.caldatra.app.widget.titleView;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class FinanceDateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.profit_lv)
    ListView profitLv;
    @BindView(R.id.finance_debt_lv)
    ListView financeLv;
    @BindView(R.id.cache_table_lv)
    ListView cacheLv;

    @BindView(R.id.profit_table_tv)
    titleView profitTableTv;
    @BindView(R.id.finance_debt_tv)
    titleView financeDebtTv;
    @BindView(R.id.cache_table_tv)
    titleView cacheTableTv;

    /**
     * Titles and values are parallel lists handed together to each adapter; the profit pair is
     * built from the response of the debt URL parsed by DebtParser.
     */
    private List<String> profitTitles;
    private List<String> profitData;
    private FinanceDateAdapter profitAdapter;

    private ArrayList<String> financeTitles;
    private ArrayList<String> financeData;
    private DateRangeAdapter financeAdapter;


    /**
     * The cache pair comes from the cash URL and is parsed by BenefitParser, the same parser the
     * finance table uses.
     */
    private ArrayList<String> cacheTitles;
    private ArrayList<String> cacheData;
    private DatePairAdapter cacheAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_date;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_finance_data);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // The lists are created before any load starts, because the callbacks clear and refill
        // them rather than creating new ones.
        profitTitles = new ArrayList<>();
        profitData = new ArrayList<>();

        financeTitles = new ArrayList<>();
        financeData = new ArrayList<>();

        cacheTitles = new ArrayList<>();
        cacheData = new ArrayList<>();

        profitTableTv.setOnClickListener(this);
        financeDebtTv.setOnClickListener(this);
        cacheTableTv.setOnClickListener(this);


        loadProfitTable();
        loadFinanceTable();
        loadCacheTable();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClick(View v) {
        // Each header toggles only its own list: a shown list is set GONE with the closed arrow,
        // and any other is set VISIBLE with the open arrow. isShown also reports false when an
        // ancestor is hidden, so a list inside a hidden parent is treated as closed.
        switch (v.getId()) {

            case R.id.profit_table_tv:
                if (profitLv.isShown()) {
                    profitTableTv.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    profitLv.setVisibility(View.GONE);
                } else {
                    profitTableTv.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    profitLv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.finance_debt_tv:
                if (financeLv.isShown()) {
                    financeDebtTv.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    financeLv.setVisibility(View.GONE);
                } else {
                    financeDebtTv.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    financeLv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cache_table_tv:
                if (cacheLv.isShown()) {
                    cacheTableTv.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    cacheLv.setVisibility(View.GONE);
                } else {
                    cacheTableTv.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    cacheLv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    //网络加载财务数据
    //利润表
    private void loadProfitTable() {
        d.a(ApiUrls.getInstance().getDebtUrl())
                .a(this)
                .b(new DebtParser() {
                    @Override
                    public void a(DebtBean bean) {
                        // Both lists are cleared before the null check, so a null bean empties
                        // them, yet the adapter is rebuilt only for a non-null bean.
                        profitData.clear();
                        profitTitles.clear();
                        if (bean != null) {
                            for (int i = 0; i < bean.getReport().size(); i++) {
                                // Only the first cell of each report row is kept, e.g. rows
                                // [[a,b],[c,d]] yield profitData [a,c]; a row with no cells
                                // throws.
                                profitData.add(bean.getReport().get(i).get(0));
                            }
                            for (int i = 0; i < bean.getTitle().size(); i++) {
                                // Only index 44 is dropped: 46 titles become 45, the titles after
                                // it shift up one place, and lists of 44 or fewer titles are
                                // copied whole.
                                if (i != 44) {//去掉list长度的冗余
                                    // String.valueOf turns each title, whatever its type, into
                                    // text; a null becomes "null".
                                    profitTitles.add(String.valueOf(bean.getTitle().get(i)));
                                }
                            }
                            profitAdapter = new FinanceDateAdapter(getApplicationContext(), profitTitles, profitData);
                            profitLv.setAdapter(profitAdapter);
                            ListViewUtil.setListViewHeightByChildren(profitLv);//解决listview高度冲突问题
                        }
                    }
                });
    }

    //盈利表
    private void loadFinanceTable() {
        d.a(ApiUrls.getInstance().getBenefitUrl())
                .a(this)
                .b(new BenefitParser() {
                    @Override
                    public void a(BenefitBean bean) {
                        // Unlike the profit table, a null bean keeps the previous rows, and the
                        // adapter below is rebuilt in both cases.
                        if (bean != null) {
                            financeTitles.clear();
                            financeData.clear();
                            for (int i = 0; i < bean.getReport().size(); i++) {
                                // The first cell of each row again; titles are added whole here,
                                // with no index skipped.
                                financeData.add(bean.getReport().get(i).get(0));
                            }
                            financeTitles.addAll(bean.getTitle());
                        }
                        financeAdapter = new DateRangeAdapter(getApplicationContext(), financeTitles, financeData);
                        financeLv.setAdapter(financeAdapter);
                        ListViewUtil.setListViewHeightByChildren(financeLv);
                    }
                });
    }

    //现金流量表
    private void loadCacheTable() {
        d.a(ApiUrls.getInstance().getCashUrl())
                .a(this)
                .b(new BenefitParser() {
                    @Override
                    public void a(BenefitBean bean) {
                        // Same flow as loadFinanceTable, with the cash URL and DatePairAdapter in
                        // place of DateRangeAdapter.
                        if (bean != null) {
                            cacheTitles.clear();
                            cacheData.clear();
                            for (int i = 0; i < bean.getReport().size(); i++) {
                                cacheData.add(bean.getReport().get(i).get(0));
                            }
                            cacheTitles.addAll(bean.getTitle());
                        }
                        cacheAdapter = new DatePairAdapter(getApplicationContext(), cacheTitles, cacheData);
                        cacheLv.setAdapter(cacheAdapter);
                        ListViewUtil.setListViewHeightByChildren(cacheLv);
                    }
                });

    }
}
