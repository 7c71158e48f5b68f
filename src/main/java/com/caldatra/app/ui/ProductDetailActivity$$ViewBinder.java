/*
 * Connects the fourteen text views of ProductDetailActivity's layout to its fields and disconnects
 * them again: bind returns a new binder, its constructor looks each view up in source by id, and
 * unbind nulls those fields and drops the target. The fields must be visible within the package,
 * since this class assigns them directly.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the target until unbind is called.
    return new ProductDetailBinder<>(target, finder, source);
  }

  protected static class ProductDetailBinder<T extends ProductDetailActivity> implements Unbinder {
    protected T target;

    protected ProductDetailBinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field if the id is missing from source
      // or the view isn't a TextView, so a layout change that drops one of these ids stops binding
      // here.
      target.companyNameTv = finder.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
      target.fundNameTv = finder.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", TextView.class);
      target.fundTypeTv = finder.findRequiredViewAsType(source, R.id.fund_type_tv, "field 'fundTypeTv'", TextView.class);
      target.fundNumberTv = finder.findRequiredViewAsType(source, R.id.fund_number_tv, "field 'fundNumberTv'", TextView.class);
      target.finishTimeTv = finder.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'finishTimeTv'", TextView.class);
      target.recordTimeTv = finder.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTv'", TextView.class);
      target.fundRecordTv = finder.findRequiredViewAsType(source, R.id.fund_record_tv, "field 'fundRecordTv'", TextView.class);
      target.fundManagerTv = finder.findRequiredViewAsType(source, R.id.fund_manager_tv, "field 'fundManagerTv'", TextView.class);
      target.managerTypeTv = finder.findRequiredViewAsType(source, R.id.manager_type_tv, "field 'managerTypeTv'", TextView.class);
      target.moneyTypeTv = finder.findRequiredViewAsType(source, R.id.money_type_tv, "field 'moneyTypeTv'", TextView.class);
      target.managerNameTv = finder.findRequiredViewAsType(source, R.id.manager_name_tv, "field 'managerNameTv'", TextView.class);
      target.investRangeTv = finder.findRequiredViewAsType(source, R.id.invest_range_tv, "field 'investRangeTv'", TextView.class);
      target.operateStateTv = finder.findRequiredViewAsType(source, R.id.operate_state_tv, "field 'operateStateTv'", TextView.class);
      target.finalInformationTv = finder.findRequiredViewAsType(source, R.id.final_information_tv, "field 'finalInformationTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; target becomes null only at the end of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field lets the activity drop its references to the views once they are no
      // longer in use.
      target.companyNameTv = null;
      target.fundNameTv = null;
      target.fundTypeTv = null;
      target.fundNumberTv = null;
      target.finishTimeTv = null;
      target.recordTimeTv = null;
      target.fundRecordTv = null;
      target.fundManagerTv = null;
      target.managerTypeTv = null;
      target.moneyTypeTv = null;
      target.managerNameTv = null;
      target.investRangeTv = null;
      target.operateStateTv = null;
      target.finalInformationTv = null;

      // Marks this binder as used, so a repeat call hits the check above.
      this.target = null;
    }
  }
}
