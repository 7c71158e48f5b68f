/*
 * Offers three grids of search filters for SeniorSearchActivity: which field to search, company
 * age range and registered capital range. initData fills a label list per grid, wraps each in a
 * RegionAdapter and attaches a click listener. Each listener maps the tapped position to fixed
 * values through arrays that line up with the label lists, and pushes them to the host activity by
 * casting getActivity() to SeniorSearchActivity.
 */
package com.caldatra.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.RegionAdapter;
import com.caldatra.app.ui.SeniorSearchActivity;
import com.caldatra.app.util.ToastUtil;

import java.util.ArrayList;

public class MoreSearchFragment extends BaseFragment {

    @BindView(R.id.nomatter_region)
    GridView nomatterRegion;
    @BindView(R.id.finish_year)
    GridView finishYear;
    @BindView(R.id.register_finance)
    GridView registerFinance;

    private ArrayList<String> companyInfoItems;//搜索字段
    private ArrayList<String> foundYearItems;//成立年份
    private ArrayList<String> financeItems;//注册资金

    private RegionAdapter companyInfoAdapter;
    private RegionAdapter foundYearAdapter;
    private RegionAdapter financeAdapter;
    /**
     * Set only by the search-field grid's listener; the other two listeners declare locals of the
     * same name and leave this field untouched.
     */
    private String selectedKey;//选中的搜索字段


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_search;
    }

    @Override
    protected void initData() {
        // This calls setAdapter and setOnItemClickListener on the bound grids, so the views must
        // already be bound when it runs, or the first setAdapter throws NullPointerException.
        super.initData();
        companyInfoItems = new ArrayList<>();
        companyInfoItems.add("公司名称");
        companyInfoItems.add("股东");
        companyInfoItems.add("法人");
        companyInfoItems.add("经营范围");
        companyInfoItems.add("联系方式");
        companyInfoItems.add("网址");

        foundYearItems = new ArrayList<>();
        foundYearItems.add("成立0-1年");
        foundYearItems.add("成立1-2年");
        foundYearItems.add("成立2-3年");
        foundYearItems.add("成立3-4年");
        foundYearItems.add("成立4-5年");
        foundYearItems.add("成立5-8年");
        foundYearItems.add("成立8-10年");
        foundYearItems.add("成立10-15年");
        foundYearItems.add("成立15年以上");

        financeItems = new ArrayList<>();
        financeItems.add("0-100万");
        financeItems.add("100-200万");
        financeItems.add("200-500万");
        financeItems.add("500-1000万");
        financeItems.add("1000万以上");

        // List order fixes the grid positions, which the listeners below use as indexes into their
        // value arrays.
        companyInfoAdapter = new RegionAdapter(getActivity(), companyInfoItems);
        nomatterRegion.setAdapter(companyInfoAdapter);

        foundYearAdapter = new RegionAdapter(getActivity(), foundYearItems);
        finishYear.setAdapter(foundYearAdapter);

        financeAdapter = new RegionAdapter(getActivity(), financeItems);
        registerFinance.setAdapter(financeAdapter);

        nomatterRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexed by the tapped position, so it must keep the order and length (six) of
                // companyInfoItems; for example position 2 yields "oper".
                String[] searchFields = new String[]{"name", "parter", "oper", "scope", "phone", "web"};
                // The key is kept in selectedKey and also passed to the activity; the cast fails
                // with ClassCastException if the host is any other activity.
                selectedKey = searchFields[position];

                ToastUtil.showToast(getActivity(), searchFields[position] + "dsfsdfsddfsdffsfsfdsfsfdffd");
                ((SeniorSearchActivity) getActivity()).setSearchField(selectedKey);

            }
        });

        finishYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Start and end bounds pair up by position: item i covers startYears[i] to
                // endYears[i]. For example, position 5 gives 5 to 8 years. Both arrays must
                // match foundYearItems in length and order. The last item sends 100 as the end
                // value for its open-ended range.
                String[] startYears = new String[]{"0", "1", "2", "3", "4", "5", "8", "10", "15"};
                String[] endYears = new String[]{"1", "2", "3", "4", "5", "8", "10", "15", "100"};
                // This local hides the field, so picking a year range does not change the stored
                // search field.
                String selectedKey = foundYearItems.get(position);

                ((SeniorSearchActivity) getActivity()).setStartYear(startYears[position]);
                ToastUtil.showToast(getActivity(), startYears[position] + "dsfsdfsddfsdffsfsfdsfsfdffd");
                ((SeniorSearchActivity) getActivity()).setEndYear(endYears[position]);

            }
        });
        registerFinance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lower and upper capital bounds pair up by position like the year arrays:
                // position 2 sends 200 and 500, and the last item sends 50000 as the upper value
                // for its open range. Both arrays must match the five entries of financeItems.
                String[] minCapitals = new String[]{"0", "100", "200", "500", "1000"};
                String[] maxCapitals = new String[]{"100", "200", "500", "1000", "50000"};
                String selectedKey = financeItems.get(position);

                ((SeniorSearchActivity) getActivity()).setMinCapital(minCapitals[position]);
                ToastUtil.showToast(getActivity(), maxCapitals[position] + "我是傻逼");
                ((SeniorSearchActivity) getActivity()).setMaxCapital(maxCapitals[position]);

            }
        });

    }
}
