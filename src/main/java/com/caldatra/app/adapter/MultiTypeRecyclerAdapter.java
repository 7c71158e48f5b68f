/*
 * Backs a RecyclerView that shows three option groups as one scrolling list, each group led by a
 * title row. getItemViewType marks the three header positions. onCreateViewHolder builds a
 * TitleHolder, or a FilterItemHolder that shares the click listener. onBindViewHolder maps a flat
 * position back to its group and index. All three lists are read on every call and must be
 * non-null, and their sizes fix the layout.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldatra.app.holder.FilterItemHolder;
import com.caldatra.app.holder.TitleHolder;

import java.util.List;

/**
 * A flat list with three groups, each led by a title row. Headers sit at position 0, at
 * topItems.size() + 1, and at topItems.size() + middleItems.size() + 2. Example: with 10 top and
 * 10 middle items, the headers are at 0, 11 and 22.
 */
public class MultiTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    private List<String> topItems;
    private List<String> middleItems;
    private List<String> bottomItems;
    private View.OnClickListener clickListener;
    private Context context;

    public MultiTypeRecyclerAdapter(Context context
            , List<String> topItems
            , List<String> middleItems
            , List<String> bottomItems
            , View.OnClickListener clickListener){
        this.context = context;
        this.topItems = topItems;
        this.middleItems = middleItems;
        this.clickListener = clickListener;
        this.bottomItems = bottomItems;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == topItems.size() + 1  || position == topItems.size() + middleItems.size() + 2){
            return TYPE_HEADER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_HEADER:
                viewHolder = new TitleHolder(context, parent);
                // Holders are marked non-recyclable, so RecyclerView does not return them to its
                // pool to reuse at other positions.
                viewHolder.setIsRecyclable(false);
                break;
            case TYPE_ITEM:
                viewHolder = new FilterItemHolder(context,parent,this.clickListener);
                viewHolder.setIsRecyclable(false);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                TitleHolder titleHolder = (TitleHolder) holder;
                // These checks use the same header positions as getItemViewType. The last title is
                // the fallback for any header that is neither position 0 nor topItems.size() + 1.
                if (position == 0){
                    titleHolder.bind("不限区域");
                }else if (position == topItems.size() + 1){
                    titleHolder.bind("成立年限");
                }else {
                    titleHolder.bind("注册资本");
                }
                break;
            case TYPE_ITEM:
                FilterItemHolder itemHolder = (FilterItemHolder)holder;
                //最顶上item
                if (position < topItems.size() + 1){
                    itemHolder.bind(topItems.get(position-1));
                    //中间item
                }else if (position < topItems.size() + middleItems.size() + 2){
                    itemHolder.bind(middleItems.get(position-topItems.size()-2));
                    //最底部item
                }else {
                    itemHolder.bind(bottomItems.get(position - topItems.size() - middleItems.size() - 3));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        //主要注意注册资本的长度问题
        return topItems.size() + middleItems.size() + bottomItems.size() + 3;
    }
}
