/*
 * Binds the copy_right_lv ListView into EnterpriseCertificateActivity through a binding object
 * that callers release through the ButterKnife Unbinder interface.
 */
package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class EnterpriseCertificateActivity$$ViewBinder<T extends EnterpriseCertificateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new EnterpriseCertificateActivityBinding<>(target, finder, source);
  }

  protected static class EnterpriseCertificateActivityBinding<T extends EnterpriseCertificateActivity> implements Unbinder {
    protected T target;

    protected EnterpriseCertificateActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.copyRightLv = finder.findRequiredViewAsType(source, R.id.copy_right_lv, "field 'copyRightLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind, the stored target is null and any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.copyRightLv = null;

      this.target = null;
    }
  }
}
