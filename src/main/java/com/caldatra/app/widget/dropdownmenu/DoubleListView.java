package com.caldatra.app.widget.dropdownmenu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldatra.app.adapter.FilterAdapter;
import com.caldatra.app.util.CommonUtils;

import java.util.List;

/**
 * Two lists side by side: a pick on the left asks for its sub-list, which the right list then
 * shows; a pick on the right reports the left item together with the right one.
 */
public class DoubleListView<L, R> extends LinearLayout implements AdapterView.OnItemClickListener {

    private final ListView leftListView;
    private final ListView rightListView;
    private FilterAdapter<L> leftAdapter;
    private FilterAdapter<R> rightAdapter;
    private OnLeftItemClickListener<L, R> onLeftItemClickListener;
    private OnRightItemClickListener<L, R> onRightItemClickListener;
    private L leftSelected;

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftListView = newList(context);
        rightListView = newList(context);
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private ListView newList(Context context) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(null);
        list.setOnItemClickListener(this);
        return list;
    }

    public DoubleListView<L, R> leftAdapter(FilterAdapter<L> adapter) {
        leftAdapter = adapter;
        leftListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(FilterAdapter<R> adapter) {
        rightAdapter = adapter;
        rightListView.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        onLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        onRightItemClickListener = listener;
        return this;
    }

    /** Fills the left list; checkedPosition (or -1 for none) is the entry shown as picked. */
    public void setLeftList(List<L> list, int checkedPosition) {
        leftAdapter.setItems(list);
        leftSelected = checkedPosition >= 0 ? list.get(checkedPosition) : null;
        check(leftListView, checkedPosition);
    }

    /** Fills the right list, hidden while there is nothing in it. */
    public void setRightList(List<R> list, int checkedPosition) {
        rightAdapter.setItems(list);
        rightListView.setVisibility(CommonUtils.isListEmpty(list) ? GONE : VISIBLE);
        check(rightListView, checkedPosition);
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public ListView getRightListView() {
        return rightListView;
    }

    private static void check(ListView list, int position) {
        list.clearChoices();
        if (position >= 0) {
            list.setItemChecked(position, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == leftListView) {
            leftSelected = leftAdapter.getItem(position);
            List<R> rightList = onLeftItemClickListener == null
                    ? null : onLeftItemClickListener.provideRightList(leftSelected, position);
            setRightList(rightList, -1);
        } else if (onRightItemClickListener != null) {
            onRightItemClickListener.onRightItemClick(leftSelected, rightAdapter.getItem(position));
        }
    }

    public interface OnLeftItemClickListener<L, R> {
        /** The sub-list of the picked left item; null or empty when the pick stands by itself. */
        List<R> provideRightList(L item, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L item, R itemSub);
    }
}
