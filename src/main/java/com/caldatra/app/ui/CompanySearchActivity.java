/*
 * Runs a search screen that picks which fragment is visible in its content area by mode as the
 * search text changes. initViews finds the search field and the fragment manager, initData adds
 * the starting fragment, and initEvents attaches a text listener and the back icon's click
 * handler. initData and initEvents both rely on the fields that initViews sets. showFragment hides
 * whatever fragments exist, then shows or adds the one for the requested mode, all in one
 * transaction.
 */
package com.caldatra.app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.fragment.CompanyQueryBeginFragment;
import com.caldatra.app.widget.EditTextWithDelete;

public class CompanySearchActivity extends BaseActivity implements View.OnClickListener{
    private EditTextWithDelete searchEdit;
    @BindView(R.id.back_icon)
    ImageView back;
    /* 显示哪个Fragment */
    private FragmentManager fragmentManager;
    private Fragment defaultFragment;
    private Fragment resultFragment;
    /**
     * Mode values for showFragment: 0 selects the starting fragment and 1 the result fragment.
     */
    private static final int MODE_DEFAULT=0;
    private static final int MODE_RESULT=1;

    @Override
    public void initViews() {
        searchEdit=(EditTextWithDelete)findViewById(R.id.edt_search);
        fragmentManager=getSupportFragmentManager();
    }

    @Override
    public void initData() {
        defaultFragment=new CompanyQueryBeginFragment();
        // The fragment is added here, so the showFragment call that follows finds defaultFragment
        // non-null and only shows it instead of adding a second copy.
        fragmentManager.beginTransaction().add(R.id.search_content_layout,defaultFragment).commit();
        showFragment(MODE_DEFAULT);
    }

    @Override
    public void initEvents() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than one character selects result mode, and empty text selects
                // default mode. A single character changes nothing, so typing "a" keeps the
                // current fragment while "ab" switches.
                if(searchEdit.getText().toString().length()>1){
                    showFragment(MODE_RESULT);
                }else if(searchEdit.getText().toString().length()==0){
                    showFragment(MODE_DEFAULT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        back.setOnClickListener(this);
    }

    private void showFragment(int mode) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Everything that exists is hidden first, so after commit only the fragment chosen below
        // can be visible.
        hideFragments(transaction);
        switch (mode) {
            case MODE_DEFAULT:
                // The fragment is created and added only when missing; otherwise the existing
                // instance is shown again and keeps its state.
                if (defaultFragment == null) {
                    defaultFragment = new CompanyQueryBeginFragment();
                    transaction.add(R.id.search_content_layout, defaultFragment);
                } else {
                    transaction.show(defaultFragment);
                }
                break;
            case MODE_RESULT:
                if (resultFragment == null) {
                    if("shesu".equals(getIntent().getStringExtra("sousuo"))){
                    }else if("zhuanli".equals(getIntent().getStringExtra("sousuo"))){
                    }else if("shangbiao".equals(getIntent().getStringExtra("sousuo"))){
                    }
                    if (resultFragment != null) transaction.add(R.id.search_content_layout, resultFragment);
                } else {
                    transaction.show(resultFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (defaultFragment != null) {
            transaction.hide(defaultFragment);
        }
        if (resultFragment != null) {
            transaction.hide(resultFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_search;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Only the back icon registers this listener, so any click that reaches here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
