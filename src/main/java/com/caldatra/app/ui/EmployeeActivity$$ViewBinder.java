package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class EmployeeActivity$$ViewBinder<T extends EmployeeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new EmployeeActivityBinding<>(target, finder, source);
  }

  protected static class EmployeeActivityBinding<T extends EmployeeActivity> implements Unbinder {
    protected T target;

    protected EmployeeActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookup: the activity_copy_right layout that EmployeeActivity uses must hold a
      // ListView under this id.
      target.copyRightLv = finder.findRequiredViewAsType(source, R.id.copy_right_lv, "field 'copyRightLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.copyRightLv = null;

      this.target = null;
    }
  }
}
