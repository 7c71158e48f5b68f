/*
 * Supplies the panels of a drop-down filter menu. Each title is one tab; position 0 opens a
 * two-column region picker and position 1 a grid of three option groups. Choices in the region
 * picker are written into the shared SearchConditions singleton (region, subRegion, selectedText,
 * and page reset to 1) and then reported through the ResultListener with fixed arguments, so a
 * listener must read the singleton to learn what was picked. The grid panel is handed the same
 * listener through BetterDoubleGridView. Both panels are filled in code from fixed lists.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.caldatra.app.R;
import com.caldatra.app.listener.ResultListener;
import com.caldatra.app.util.CommonUtils;
import com.caldatra.app.util.DisplayUtil;
import com.caldatra.app.util.SearchConditions;
import com.caldatra.app.util.StringListHolder;
import com.caldatra.app.widget.dropdownmenu.BetterDoubleGridView;
import com.caldatra.app.widget.dropdownmenu.DoubleListView;
import com.caldatra.app.widget.dropdownmenu.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 多标题菜单测试Adapter
 */
public class DropdownMenuAdapter implements ItemProvider {
    private final Context context;
    /**
     * May be null; notifyCallback checks it before calling it.
     */
    private ResultListener callback;

    private String[] titles;


    public DropdownMenuAdapter(Context context, String[] titles,ResultListener callback) {
        this.context = context;
        this.titles = titles;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // One tab per title. The titles array must be non-null.
        return titles.length;
    }

    @Override
    public String getTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemType(int position) {
        // Every tab reports type 0.
        return 0;
    }


    @Override
    public View getItemView(int position, FrameLayout parent) {
        // Starts from the child already in parent at this index. Only positions 0 and 1 replace
        // it, building a new panel on each call. Any other position returns that existing child,
        // or null if the parent has none there.
        View item = parent.getChildAt(position);
        switch (position) {
            case 0:
                item = createRegionMenu();
                break;
            case 1:
                item = createGridMenu();
                break;
        }
        return item;
    }

    private View createRegionMenu() {
        // The left column shows each StringListHolder's text centered. The right column shows the
        // sub-entry strings with 30dp of padding on the left and 15dp top and bottom, converted to
        // pixels by DisplayUtil.dip2px, on a white background.
        DoubleListView view = new DoubleListView<StringListHolder, String>(context)
                .leftAdapter(new FilterAdapter<StringListHolder>(null, context) {
                    @Override
                    public String getItemText(StringListHolder stringListHolder) {
                        return textOf(stringListHolder);
                    }

                    public String textOf(StringListHolder item) {
                        return item.text;
                    }

                    @Override
                    protected void onViewCreated(FilterCheckedTextView view) {
                        view.setGravity(Gravity.CENTER);
                    }
                })
                .rightAdapter(new FilterAdapter<String>(null, context) {
                    @Override
                    public String getItemText(String s) {
                        return textOf(s);
                    }

                    public String textOf(String item) {
                        return item;
                    }

                    @Override
                    protected void onViewCreated(FilterCheckedTextView view) {
                        view.setPadding(DisplayUtil.dip2px(DropdownMenuAdapter.this.context,30),DisplayUtil.dip2px(DropdownMenuAdapter.this.context,15),0,DisplayUtil.dip2px(DropdownMenuAdapter.this.context,15));
                            view.setBackgroundResource(android.R.color.white);
                    }

                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<StringListHolder, String>() {
                    @Override
                    public List<String> provideRightList(StringListHolder item, int position) {
                        // A region with no sub-entries, as judged by CommonUtils.isListEmpty, is a
                        // final choice: the search conditions are set to it with an empty
                        // subRegion and page 1, and the listener is told at once. A region that
                        // has sub-entries stores nothing yet; its list goes to the right column
                        // and the choice completes in onRightItemClick.
                        List<String> items = item.items;
                        if(CommonUtils.isListEmpty(items)){
                            SearchConditions.getInstance().region = item.text;
                            SearchConditions.getInstance().subRegion = "";
                            SearchConditions.getInstance().page = 1;
                            SearchConditions.getInstance().selectedText = item.text;
                            notifyCallback();
                        }
                        return items;
                    }
                }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<StringListHolder, String>() {
                    @Override
                    public void onRightItemClick(StringListHolder item, String itemSub) {
                        // The parent region keeps its own text, while subRegion and selectedText
                        // take the clicked sub-entry. Page goes back to 1 so paging restarts.
                        SearchConditions.getInstance().region = item.text;
                        SearchConditions.getInstance().subRegion = itemSub;
                        SearchConditions.getInstance().page = 1;
                        SearchConditions.getInstance().selectedText = itemSub;
                        notifyCallback();
                    }
                });

       // Three regions are built. "10" has no sub-entries. "11" has 13 sub-entries formed by
       // appending 0 to 12 ("110" to "1112"). "12" has 3 sub-entries ("120" to "122").
       List<StringListHolder> regions = new ArrayList<>();
        StringListHolder stringListHolder = new StringListHolder();
        stringListHolder.text = "10";
        regions.add(stringListHolder);

        stringListHolder = new StringListHolder();
        stringListHolder.text = "11";
        List<String> beijingItems = new ArrayList<>();
        for(int i =0; i< 13; i++){
            beijingItems.add(stringListHolder.text + i);
        }
        stringListHolder.items = beijingItems;
        regions.add(stringListHolder);

        stringListHolder = new StringListHolder();
        stringListHolder.text = "12";
        List<String> shanghaiItems = new ArrayList<>();
        for(int i =0; i< 3; i++){
            shanghaiItems.add(stringListHolder.text + i);
        }
        stringListHolder.items = shanghaiItems;
        regions.add(stringListHolder);

        // The left list is given index 1, and the right list is filled up front with that same
        // entry's 13 sub-entries, so the two columns match when the panel first opens.
        view.setLeftList(regions,1);
        view.setRightList(regions.get(1).items,-1);
        view.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.b_c_fafafa));

        return view;
    }

    private View createGridMenu() {
        // Each of the three groups gets ten fixed strings made by appending 0 to 9 to a prefix,
        // for example "3top0" to "3top9".
        List<String> top = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            top.add("3top" + i);
        }
        List<String> middle = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            middle.add("3middle" + i);
        }
        List<String> bottom = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottom.add("3bottom" + i);
        }
        return new BetterDoubleGridView(context).setTopData(top).setMiddleData(middle).setBottomData(bottom).setResultListener(callback).build();
    }

    /**
     * The arguments are always 0 and two empty strings; the actual selection travels in
     * SearchConditions.
     */
    private void notifyCallback(){
        if(callback !=null ){
            callback.onResult(0,"","");
        }
    }

}
