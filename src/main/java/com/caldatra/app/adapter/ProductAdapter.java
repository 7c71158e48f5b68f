/*
 * Lists ProductListBean entries as single-text rows inflated from item_product, showing each fund
 * name. A ProductViewHolder kept in the row's tag carries the text view across recycling.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.ProductListBean;

import java.util.List;

/**
 * 产品列表adapter
 */
public class ProductAdapter extends BaseAdapter {

    private List<ProductListBean> products;
    private LayoutInflater inflater;

    /**
     * Holds the caller's list by reference; it must be non-null because getCount reads its size
     * without a check.
     */
    public ProductAdapter(Context context, List<ProductListBean> products) {
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder viewHolder;
        // Inflating and finding the text view happen only for a new row; a recycled row returns
        // the same holder from its tag, so binding below just overwrites the text.
        if (convertView == null) {
            viewHolder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.item_product, null);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.produtct_tontent_tv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }
        // 获取数据
        ProductListBean bean = products.get(position);
        viewHolder.contentTv.setText(bean.getFundName());
        return convertView;
    }

    public static class ProductViewHolder {
        public TextView contentTv;
    }
}
