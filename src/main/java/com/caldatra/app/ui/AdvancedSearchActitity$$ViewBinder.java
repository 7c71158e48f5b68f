/*
 * ButterKnife binding for AdvancedSearchActitity: the unbinder's constructor looks up the
 * drop-down menu and the filter text view by id, requiring each to exist with the expected type,
 * and assigns them to the activity's fields. unbind nulls both fields and its target, and a second
 * call throws IllegalStateException.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.dropdownmenu.DropDownMenu;

public class AdvancedSearchActitity$$ViewBinder<T extends AdvancedSearchActitity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AdvancedSearchViewUnbinder<>(target, finder, source);
  }

  protected static class AdvancedSearchViewUnbinder<T extends AdvancedSearchActitity> implements Unbinder {
    protected T target;

    protected AdvancedSearchViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.dropDownMenu = finder.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
      target.mFilterContentView = finder.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.dropDownMenu = null;
      target.mFilterContentView = null;

      // Clearing the target is what marks this unbinder as already used.
      this.target = null;
    }
  }
}
