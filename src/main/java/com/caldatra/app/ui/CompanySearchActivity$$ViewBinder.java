/*
 * Binds CompanySearchActivity's back field to the ImageView with id back_icon and clears it on
 * unbind. The lookup fails when that id is missing or the view is not an ImageView, and unbind can
 * run only once per binding.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class CompanySearchActivity$$ViewBinder<T extends CompanySearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CompanySearchBinding<>(target, finder, source);
  }

  /** @hide */
  protected static class CompanySearchBinding<T extends CompanySearchActivity> implements Unbinder {
    protected T target;

    protected CompanySearchBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;

      this.target = null;
    }
  }
}
