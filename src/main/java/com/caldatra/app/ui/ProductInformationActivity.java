/*
 * Shows two collapsible lists for one company, its products and its top managers, both keyed by
 * the "uuid" intent extra. initData creates each list and its adapter before firing that list's
 * request, and each callback replaces its list's contents with the response and refreshes the
 * adapter. Tapping a header toggles its list's visibility and arrow icon; tapping a product opens
 * ProductDetailActivity with that product's guid.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.ProductAdapter;
import com.caldatra.app.adapter.TopManagerAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.callback.ManagerListCallback;
import com.caldatra.app.callback.ProductListCallback;
import com.caldatra.app.bean.ManagerListBean;
import com.caldatra.app.bean.ProductListBean;
import com.caldatra.app.widget.titleView;
import com.lzy.okhttputils.c.f;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class ProductInformationActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    @BindView(R.id.product_lv)
    ListView productLv;
    @BindView(R.id.product_tv)
    titleView productTv;
    @BindView(R.id.top_manager_lv)
    ListView topManagerLv;
    @BindView(R.id.top_manager_tv)
    titleView topManagerTv;

    private ProductAdapter productAdapter;
    private TopManagerAdapter topManagerAdapter;
    /**
     * Backing lists for the adapters, changed only by the load callbacks.
     */
    private ArrayList<ProductListBean> products;
    private ArrayList<ManagerListBean> topManagers;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_product_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_product_information);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The list and adapter exist before loadProducts runs, because its callback writes to
        // both.
        products = new ArrayList<>();
        productAdapter = new ProductAdapter(getApplicationContext(), products);
        productLv.setAdapter(productAdapter);
        // Both lists are loaded for the company passed in the intent.
        loadProducts(getIntent().getStringExtra("uuid"));
        topManagers = new ArrayList<>();
        productTv.setTitleLayoutTextColor(R.color.blue_base_bg);
        topManagerAdapter = new TopManagerAdapter(getApplication(), topManagers);
        topManagerLv.setAdapter(topManagerAdapter);
        loadTopManagers(getIntent().getStringExtra("uuid"));
    }

    @Override
    public void initEvents() {
        productTv.setOnClickListener(this);
        topManagerTv.setOnClickListener(this);
        // Only the product list gets an item listener; top manager rows don't react to taps.
        productLv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both headers work the same way: a shown list is hidden and gets the closed arrow,
        // otherwise it is shown and gets the open arrow.
        switch (v.getId()) {
            case R.id.product_tv:
                // isShown also checks the ancestors, so a list inside a hidden parent counts as
                // hidden and this branch makes it visible.
                if (productLv.isShown()) {
                    productTv.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    productLv.setVisibility(View.GONE);
                } else {
                    productTv.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    productLv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.top_manager_tv:
                if (topManagerLv.isShown()) {
                    topManagerTv.setTitleLayoutArrowIv(R.mipmap.arrow_down_close);
                    topManagerLv.setVisibility(View.GONE);
                } else {
                    topManagerTv.setTitleLayoutArrowIv(R.mipmap.arrow_up_expand);
                    topManagerLv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into products, the list handed to productAdapter.
        ProductListBean bean = products.get(position);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Without a guid extra, ProductDetailActivity skips its request and leaves its layout as
        // it is.
        if (bean != null) {
            intent.putExtra("guid", bean.getGuid());
        }
        startActivity(intent);
    }

    private void loadProducts(String uuid) {
        String targetUrl = ApiUrls.getInstance().getProductListUrl(uuid);
        f requestBuilder = d.c(targetUrl).a(this);
        requestBuilder.b(new ProductListCallback() {

            @Override
            public void a(List<ProductListBean> productList) {
                // A null response keeps what was shown before; otherwise the whole list is
                // replaced, never appended to.
                if (productList != null) {
                    products.clear();
                    products.addAll(productList);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadTopManagers(String uuid) {
        String targetUrl = ApiUrls.getInstance().getProductManagerUrl(uuid);
        f requestBuilder = d.c(targetUrl).a(this);
        requestBuilder.b(new ManagerListCallback() {

            @Override
            public void a(List<ManagerListBean> managerList) {
                // Same rule as products: null leaves the list unchanged, and anything else
                // replaces it.
                if (managerList != null) {
                    topManagers.clear();
                    topManagers.addAll(managerList);
                    topManagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
