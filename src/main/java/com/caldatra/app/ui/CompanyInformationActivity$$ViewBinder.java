/*
 * Binds CompanyInformationActivity's annotated fields to views found through ButterKnife's Finder,
 * and later releases them. bind creates one CompanyInformationBinding per call. Its constructor
 * looks up every view, stores each in the activity's field, and gives four header views a click
 * listener that forwards to the activity's onClick. The binding keeps its own references to those
 * four headers so that unbind can detach their listeners after it clears the activity's fields.
 * unbind works once per binding, because it nulls its target at the end and a second call fails.
 */
package com.caldatra.app.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.MyListView;

public class CompanyInformationActivity$$ViewBinder<T extends CompanyInformationActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder undoes exactly the bindings made by this call.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CompanyInformationBinding<>(target, finder, source);
  }

  /** @hide */
  protected static class CompanyInformationBinding<T extends CompanyInformationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on this header view; the other three View
     * fields below do the same for their headers.
     */
    private View industryInfoView;

    private View mainPersonView;

    private View shareholderPersonView;

    private View changeInfoView;

    protected CompanyInformationBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the given description if the id is absent or the view is
      // not the requested class. A layout missing any of these ids therefore makes construction
      // fail rather than leaving a null field in the activity.
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // Clickable headers are looked up untyped first, so the same View can be cast into the
      // field, remembered for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.tv_industry_info, "field 'tvIndustryInfo' and method 'onClick'");
      target.tvIndustryInfo = finder.castView(view, R.id.tv_industry_info, "field 'tvIndustryInfo'");
      industryInfoView = view;
      // DebouncingOnClickListener passes a click on to doClick but drops repeat clicks that arrive
      // before it resets, so near-simultaneous taps do not toggle the section twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four headers call the same onClick, which tells them apart by view id.
          target.onClick(p0);
        }
      });
      target.tvOpername = finder.findRequiredViewAsType(source, R.id.tv_opername, "field 'tvOpername'", TextView.class);
      target.tvRegisterCapital = finder.findRequiredViewAsType(source, R.id.tv_register_capital, "field 'tvRegisterCapital'", TextView.class);
      target.tvStartDate = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
      target.tvCreateDate = finder.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
      target.tvCompanyStatus = finder.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
      target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
      target.tvRegistNo = finder.findRequiredViewAsType(source, R.id.tv_regist_no, "field 'tvRegistNo'", TextView.class);
      target.tvCompanyType = finder.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
      target.tvCompanyNumber = finder.findRequiredViewAsType(source, R.id.company_contact_number, "field 'tvCompanyNumber'", TextView.class);
      target.tvCompanyEmail = finder.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tvCompanyEmail'", TextView.class);
      target.tvEconName = finder.findRequiredViewAsType(source, R.id.tv_econ_name, "field 'tvEconName'", TextView.class);
      target.tvBelongOrg = finder.findRequiredViewAsType(source, R.id.tv_belong_org, "field 'tvBelongOrg'", TextView.class);
      target.tvUnifiedNo = finder.findRequiredViewAsType(source, R.id.tv_unified_no, "field 'tvUnifiedNo'", TextView.class);
      target.tvCompAddress = finder.findRequiredViewAsType(source, R.id.tv_comp_address, "field 'tvCompAddress'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.belongTo = finder.findRequiredViewAsType(source, R.id.tv_belong_to, "field 'belongTo'", TextView.class);
      target.businessScope = finder.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'businessScope'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_main_person, "field 'tvMainPerson' and method 'onClick'");
      target.tvMainPerson = finder.castView(view, R.id.tv_main_person, "field 'tvMainPerson'");
      mainPersonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mainPersonList = finder.findRequiredViewAsType(source, R.id.main_person_list, "field 'mainPersonList'", MyListView.class);
      view = finder.findRequiredView(source, R.id.tv_shareholder_person, "field 'tvShareholderPerson' and method 'onClick'");
      target.tvShareholderPerson = finder.castView(view, R.id.tv_shareholder_person, "field 'tvShareholderPerson'");
      shareholderPersonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.shareholderPersonList = finder.findRequiredViewAsType(source, R.id.shareholder_person_list, "field 'shareholderPersonList'", MyListView.class);
      view = finder.findRequiredView(source, R.id.tv_change_info, "field 'tvChangeInfo' and method 'onClick'");
      target.tvChangeInfo = finder.castView(view, R.id.tv_change_info, "field 'tvChangeInfo'");
      changeInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.changeInfoList = finder.findRequiredViewAsType(source, R.id.change_info_list, "field 'changeInfoList'", MyListView.class);
      target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ScrollView.class);
      target.gongshangArea = finder.findRequiredViewAsType(source, R.id.gongshang_area, "field 'gongshangArea'", LinearLayout.class);
      // No type is requested here, so a view of any class with this id is accepted.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same binding fails here instead of working on fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled, so the activity no longer holds these views
      // after unbinding.
      target.titleTv = null;
      target.toolbar = null;
      target.tvIndustryInfo = null;
      target.tvOpername = null;
      target.tvRegisterCapital = null;
      target.tvStartDate = null;
      target.tvCreateDate = null;
      target.tvCompanyStatus = null;
      target.tvEndDate = null;
      target.tvRegistNo = null;
      target.tvCompanyType = null;
      target.tvCompanyNumber = null;
      target.tvCompanyEmail = null;
      target.tvEconName = null;
      target.tvBelongOrg = null;
      target.tvUnifiedNo = null;
      target.tvCompAddress = null;
      target.tvAddress = null;
      target.belongTo = null;
      target.businessScope = null;
      target.tvMainPerson = null;
      target.mainPersonList = null;
      target.tvShareholderPerson = null;
      target.shareholderPersonList = null;
      target.tvChangeInfo = null;
      target.changeInfoList = null;
      target.rootView = null;
      target.gongshangArea = null;
      target.view = null;

      // Listeners are removed through the saved views because the activity's fields were nulled
      // above and can no longer reach them.
      industryInfoView.setOnClickListener(null);
      industryInfoView = null;
      mainPersonView.setOnClickListener(null);
      mainPersonView = null;
      shareholderPersonView.setOnClickListener(null);
      shareholderPersonView = null;
      changeInfoView.setOnClickListener(null);
      changeInfoView = null;

      // Cleared last, so the guard above fires on any later call.
      this.target = null;
    }
  }
}
