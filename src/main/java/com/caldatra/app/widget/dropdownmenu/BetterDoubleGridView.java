/*
 * Shows three lists of choices in a four-column grid, with each group's title across a full row.
 * The setters store the lists and the listener and return this for chaining, and build hands the
 * lists to the adapter. Because build reads the lists, they must be set before it is called. Each
 * tapped choice comes back to onClick, which keeps a single checked choice per group and records
 * the pick in SearchConditions.
 */
package com.caldatra.app.widget.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.caldatra.app.adapter.MultiTypeRecyclerAdapter;
import com.caldatra.app.listener.ResultListener;
import com.caldatra.app.util.SearchConditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of three titled groups of choices (top, middle, bottom). A pick checks that choice,
 * unchecks the group's others, records it in {@link SearchConditions} and reports to the result
 * listener.
 */
public class BetterDoubleGridView extends LinearLayout implements View.OnClickListener {

    /**
     * Choices take one of these four columns; titles take all four.
     */
    private static final int SPAN_COUNT = 4;

    private final RecyclerView recyclerView;
    private List<String> topData = new ArrayList<>();
    private List<String> middleData = new ArrayList<>();
    private List<String> bottomData = new ArrayList<>();
    private ResultListener resultListener;
    /**
     * This holds the checked choice of each group: 0 for top, 1 for middle, 2 for bottom.
     */
    private final FilterCheckedTextView[] checked = new FilterCheckedTextView[3];

    public BetterDoubleGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BetterDoubleGridView setTopData(List<String> data) {
        topData = data;
        return this;
    }

    public BetterDoubleGridView setMiddleData(List<String> data) {
        middleData = data;
        return this;
    }

    public BetterDoubleGridView setBottomData(List<String> data) {
        bottomData = data;
        return this;
    }

    public BetterDoubleGridView setResultListener(ResultListener listener) {
        resultListener = listener;
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Lays the groups out, each title over a whole row, and returns this view. */
    public View build() {
        final MultiTypeRecyclerAdapter adapter =
                new MultiTypeRecyclerAdapter(getContext(), topData, middleData, bottomData, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Views of type 0 are the titles and fill a row; every other item takes one
                // column.
                return adapter.getItemViewType(position) == 0 ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** A choice was tapped; its tag is its text. */
    @Override
    public void onClick(View v) {
        FilterCheckedTextView view = (FilterCheckedTextView) v;
        String text = (String) v.getTag();
        // The group is found by looking the text up: middle is checked first, then bottom, else
        // top. A text in both middle and bottom counts as middle, and a text found in neither
        // counts as top.
        int group = middleData.contains(text) ? 1 : bottomData.contains(text) ? 2 : 0;
        if (checked[group] != null) {
            // Only the earlier pick in the same group is unchecked; the other groups keep theirs.
            checked[group].setChecked(false);
        }
        view.setChecked(true);
        checked[group] = view;

        SearchConditions.getInstance().selectedText = text;
        // The page goes back to 1 so results for the new pick load from the start.
        SearchConditions.getInstance().page = 1;
        if (resultListener != null) {
            // The listener always gets 0 and two empty strings; the picked text reaches it only
            // through SearchConditions.
            resultListener.onResult(0, "", "");
        }
    }
}
