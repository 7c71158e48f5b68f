/*
 * Binds the six TextViews of ShareHolderActivity for Butter Knife. bind creates a
 * ShareHolderActivityBinding, whose constructor looks up each view by id in source and assigns it
 * to the matching activity field. unbind sets those fields to null and clears its own reference to
 * the activity.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ShareHolderActivity$$ViewBinder<T extends com.caldatra.app.ui.ShareHolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShareHolderActivityBinding<>(target, finder, source);
  }

  protected static class ShareHolderActivityBinding<T extends com.caldatra.app.ui.ShareHolderActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call fails if the id is missing or the view is not a TextView,
     * and it names the quoted field in the error.
     */
    protected ShareHolderActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.financeTimeTv = finder.findRequiredViewAsType(source, R.id.finance_time_tv, "field 'financeTimeTv'", TextView.class);
      target.payFinanceTv = finder.findRequiredViewAsType(source, R.id.pay_finance_tv, "field 'payFinanceTv'", TextView.class);
      target.actualTimeTv = finder.findRequiredViewAsType(source, R.id.actual_time_tv, "field 'actualTimeTv'", TextView.class);
      target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
      target.financeStyle = finder.findRequiredViewAsType(source, R.id.finance_style, "field 'financeStyle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A binding can be cleared only once: after the first unbind, target is null and a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.financeTimeTv = null;
      target.payFinanceTv = null;
      target.actualTimeTv = null;
      target.nameTv = null;
      target.financeStyle = null;

      this.target = null;
    }
  }
}
