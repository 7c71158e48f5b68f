/*
 * Binds PatentDetailActivity's ten text views to their fields: name, applicant, numbers, dates,
 * inventor, type, category and details. The same PatentDetailViewBinding clears them again on
 * unbind.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class PatentDetailActivity$$ViewBinder<T extends PatentDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new PatentDetailViewBinding<>(target, finder, source);
  }

  protected static class PatentDetailViewBinding<T extends PatentDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the ten lookups is required and typed as TextView; a layout without one of these
     * ids, or with another view class there, fails at bind time, naming the field in the message.
     */
    protected PatentDetailViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.brandName = finder.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandName'", TextView.class);
      target.applyPerson = finder.findRequiredViewAsType(source, R.id.apply_person_tv, "field 'applyPerson'", TextView.class);
      target.applyNumber = finder.findRequiredViewAsType(source, R.id.apply_number_tv, "field 'applyNumber'", TextView.class);
      target.applyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'applyTime'", TextView.class);
      target.accredit = finder.findRequiredViewAsType(source, R.id.accredit_tv, "field 'accredit'", TextView.class);
      target.accreditTime = finder.findRequiredViewAsType(source, R.id.tv_accredit_time, "field 'accreditTime'", TextView.class);
      target.developerTv = finder.findRequiredViewAsType(source, R.id.developer_tv, "field 'developerTv'", TextView.class);
      target.patentType = finder.findRequiredViewAsType(source, R.id.patent_type_tv, "field 'patentType'", TextView.class);
      target.category = finder.findRequiredViewAsType(source, R.id.category_tv, "field 'category'", TextView.class);
      target.detailInformation = finder.findRequiredViewAsType(source, R.id.detail_information_tv, "field 'detailInformation'", TextView.class);
    }

    /**
     * unbind mirrors the constructor field for field, so adding a bound view means adding its null
     * assignment here too.
     */
    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.brandName = null;
      target.applyPerson = null;
      target.applyNumber = null;
      target.applyTime = null;
      target.accredit = null;
      target.accreditTime = null;
      target.developerTv = null;
      target.patentType = null;
      target.category = null;
      target.detailInformation = null;

      // Dropping target ends this binding's reference to the activity.
      this.target = null;
    }
  }
}
