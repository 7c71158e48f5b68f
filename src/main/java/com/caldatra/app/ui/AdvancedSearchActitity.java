/*
 * Advanced search screen built around a drop-down menu whose adapter gets two tab headers and this
 * activity as its ResultListener. When a choice comes back through onResult, the selected tab
 * label and the summary text are read from the shared SearchConditions singleton, and the menu is
 * closed.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.adapter.DropdownMenuAdapter;
import com.caldatra.app.listener.ResultListener;
import com.caldatra.app.util.SearchConditions;
import com.caldatra.app.widget.dropdownmenu.DropDownMenu;

public class AdvancedSearchActitity extends BaseActivity implements ResultListener {


    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    TextView mFilterContentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advancedsearch;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initDropDownMenu();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    //初始化DropDownMenu
    private void initDropDownMenu() {
        String headers[] = {"\u4e0d\u9650\u533a\u57df", "\u66f4\u591a\u7b5b\u9009"};
        dropDownMenu.setMenuAdapter(new DropdownMenuAdapter(this, headers, this));
    }

    @Override
    public void onResult(int menuPosition, String parentPosition, String childPosition) {
        // For menu position 3 the tab label is left unchanged; every other position copies the
        // selected text onto the selected tab.
        if (menuPosition != 3){
            dropDownMenu.setTabText(SearchConditions.getInstance().selectedPosition,SearchConditions.getInstance().selectedText);
        }
        dropDownMenu.close();
            mFilterContentView.setText(SearchConditions.getInstance().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton outlives this activity, so its conditions are cleared here to keep them
        // from carrying into a later search.
        SearchConditions.getInstance().clear();
    }
}
