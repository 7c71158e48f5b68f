/*
 * Connects a YearReportActivity to its layout through Butter Knife. bind creates an InnerUnbinder,
 * whose constructor looks up each view id used by the activity's @BindView fields in the given
 * source and assigns the view to the matching field. Its unbind later sets every one of those
 * fields back to null. The unbinder keeps the target between the two calls, and unbinding works
 * only once.
 */
package com.caldatra.app.ui;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldatra.app.R;

/**
 * T is bounded by YearReportActivity so the writes below reach its package-private view fields
 * directly, without a cast.
 */
public class YearReportActivity$$ViewBinder<T extends com.caldatra.app.ui.YearReportActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * The constructor does all the binding and unbind undoes it, so one instance covers exactly one
   * bind and unbind cycle.
   */
  protected static class InnerUnbinder<T extends com.caldatra.app.ui.YearReportActivity>
      implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * Each of the 28 lookups is required: findRequiredViewAsType fails with an exception naming
     * the given field when the id is absent from source or the view is not of the requested class.
     * Fields are assigned in order, so such a failure leaves only the earlier ones set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description names the activity field for error messages, which is why it can
      // differ from the id, as with companyAddress bound to R.id.compant_address.
      target.enterpriseInformation = finder.findRequiredViewAsType(source, R.id.enterprise_information, "field 'enterpriseInformation'", com.caldatra.app.widget.titleView.class);
      target.enterpriseInformationLl = finder.findRequiredViewAsType(source, R.id.enterprise_information_ll, "field 'enterpriseInformationLl'", LinearLayout.class);
      target.shareHolderInformation = finder.findRequiredViewAsType(source, R.id.tv_shareholder_information, "field 'shareHolderInformation'", com.caldatra.app.widget.titleView.class);
      target.shareHolderLv = finder.findRequiredViewAsType(source, R.id.share_list, "field 'shareHolderLv'", ListView.class);
      target.websiteInformation = finder.findRequiredViewAsType(source, R.id.tv_website_information, "field 'websiteInformation'", com.caldatra.app.widget.titleView.class);
      target.websiteInformationLl = finder.findRequiredViewAsType(source, R.id.website_information_ll, "field 'websiteInformationLl'", LinearLayout.class);
      target.shareHolderTransfer = finder.findRequiredViewAsType(source, R.id.tv_shareholder_transfer, "field 'shareHolderTransfer'", com.caldatra.app.widget.titleView.class);
      target.shareHolderTransferLl = finder.findRequiredViewAsType(source, R.id.shareholder_transfer_ll, "field 'shareHolderTransferLl'", LinearLayout.class);
      target.investInformation = finder.findRequiredViewAsType(source, R.id.tv_invest_information, "field 'investInformation'", com.caldatra.app.widget.titleView.class);
      target.investInformationLl = finder.findRequiredViewAsType(source, R.id.invest_information_ll, "field 'investInformationLl'", LinearLayout.class);
      target.provideGuarantee = finder.findRequiredViewAsType(source, R.id.tv_provide_gurantee, "field 'provideGuarantee'", com.caldatra.app.widget.titleView.class);
      target.provideGuaranteeLl = finder.findRequiredViewAsType(source, R.id.provide_gurantee_ll, "field 'provideGuaranteeLl'", LinearLayout.class);
      target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
      target.econno = finder.findRequiredViewAsType(source, R.id.econno, "field 'econno'", TextView.class);
      target.comptel = finder.findRequiredViewAsType(source, R.id.comptel, "field 'comptel'", TextView.class);
      target.companyAddress = finder.findRequiredViewAsType(source, R.id.compant_address, "field 'companyAddress'", TextView.class);
      target.workNumber = finder.findRequiredViewAsType(source, R.id.work_number, "field 'workNumber'", TextView.class);
      target.totalAsset = finder.findRequiredViewAsType(source, R.id.total_assets, "field 'totalAsset'", TextView.class);
      target.totalEquity = finder.findRequiredViewAsType(source, R.id.total_equity, "field 'totalEquity'", TextView.class);
      target.totalRevenue = finder.findRequiredViewAsType(source, R.id.total_revenue, "field 'totalRevenue'", TextView.class);
      target.totalProfit = finder.findRequiredViewAsType(source, R.id.total_profit, "field 'totalProfit'", TextView.class);
      target.master = finder.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
      target.netMargin = finder.findRequiredViewAsType(source, R.id.net_margin, "field 'netMargin'", TextView.class);
      target.payTaxes = finder.findRequiredViewAsType(source, R.id.pay_taxes_capi, "field 'payTaxes'", TextView.class);
      target.liabilities = finder.findRequiredViewAsType(source, R.id.liabilities_capi, "field 'liabilities'", TextView.class);
      target.typeTv = finder.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
      target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
      target.websiteTv = finder.findRequiredViewAsType(source, R.id.website_tv, "field 'websiteTv'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and all the writes below use one reference.
      T target = this.target;
      // A second unbind call fails here instead of writing into a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field makes the activity drop its references to the layout's views. This list
      // must match the constructor's so that no bound view is left behind.
      target.enterpriseInformation = null;
      target.enterpriseInformationLl = null;
      target.shareHolderInformation = null;
      target.shareHolderLv = null;
      target.websiteInformation = null;
      target.websiteInformationLl = null;
      target.shareHolderTransfer = null;
      target.shareHolderTransferLl = null;
      target.investInformation = null;
      target.investInformationLl = null;
      target.provideGuarantee = null;
      target.provideGuaranteeLl = null;
      target.companyName = null;
      target.econno = null;
      target.comptel = null;
      target.companyAddress = null;
      target.workNumber = null;
      target.totalAsset = null;
      target.totalEquity = null;
      target.totalRevenue = null;
      target.totalProfit = null;
      target.master = null;
      target.netMargin = null;
      target.payTaxes = null;
      target.liabilities = null;
      target.typeTv = null;
      target.nameTv = null;
      target.websiteTv = null;

      // Cleared last, after the fields, so the guard above trips on any later call.
      this.target = null;
    }
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor; the caller keeps the returned Unbinder to clear the
    // fields later.
    return new InnerUnbinder<>(target, finder, source);
  }
}
