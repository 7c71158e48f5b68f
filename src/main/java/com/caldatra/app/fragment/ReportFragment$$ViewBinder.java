/*
 * Wires the views of a ReportFragment layout into the fragment's fields and later clears them.
 * bind hands the work to a nested unbinder whose constructor looks up every view at once. The
 * unbinder keeps the target until unbind, which may be called only once.
 */
package com.caldatra.app.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ReportFragmentUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment between binding and unbinding; a null target means the bindings have
   * already been cleared.
   */
  protected static class ReportFragmentUnbinder<T extends ReportFragment> implements Unbinder {
    protected T target;

    protected ReportFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing from source or the view is not of the given class,
      // and the quoted field name goes into that failure's message. All nine fields are filled
      // before the constructor returns.
      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.title_ll = finder.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
      target.titleTV = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
      target.reportDemand = finder.findRequiredViewAsType(source, R.id.report_demand, "field 'reportDemand'", EditText.class);
      target.reportLinkman = finder.findRequiredViewAsType(source, R.id.report_linkman, "field 'reportLinkman'", EditText.class);
      target.reportDuty = finder.findRequiredViewAsType(source, R.id.report_duty, "field 'reportDuty'", EditText.class);
      target.reportTelephone = finder.findRequiredViewAsType(source, R.id.report_telephone, "field 'reportTelephone'", EditText.class);
      target.reportEmail = finder.findRequiredViewAsType(source, R.id.report_email, "field 'reportEmail'", EditText.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLeftIcon = null;
      target.title_ll = null;
      target.titleTV = null;
      target.reportDemand = null;
      target.reportLinkman = null;
      target.reportDuty = null;
      target.reportTelephone = null;
      target.reportEmail = null;
      target.content = null;

      this.target = null;
    }
  }
}
