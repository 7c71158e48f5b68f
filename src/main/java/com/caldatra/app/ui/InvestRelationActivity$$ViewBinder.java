/*
 * Binds the shareholder and investment ListViews of an InvestRelationActivity and clears them on
 * unbind. The investment list comes from id R.id.invest. Each lookup throws if its id is missing
 * or the view is not a ListView. A second unbind throws because target is already null.
 */
package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class InvestRelationActivity$$ViewBinder<T extends InvestRelationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends InvestRelationActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.shareholderLv = finder.findRequiredViewAsType(source, R.id.shareholder_lv, "field 'shareholderLv'", ListView.class);
      target.investLv = finder.findRequiredViewAsType(source, R.id.invest, "field 'investLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shareholderLv = null;
      target.investLv = null;

      this.target = null;
    }
  }
}
