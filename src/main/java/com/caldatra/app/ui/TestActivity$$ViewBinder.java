/*
 * Binds TestActivity's one Button field to the view test_btn through the finder, and clears it
 * again on unbind.
 */
package com.caldatra.app.ui;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TestActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; the target is cleared at the end, so a second unbind throws
   * IllegalStateException.
   */
  protected static class TestActivityBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    protected TestActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTestBtn = finder.findRequiredViewAsType(source, R.id.test_btn, "field 'mTestBtn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTestBtn = null;

      this.target = null;
    }
  }
}
