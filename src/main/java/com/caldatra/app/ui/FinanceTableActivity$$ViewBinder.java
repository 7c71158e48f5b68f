package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

/**
 * Binds the single TextView into the field named stockCodeTv and clears it on unbind. The lookup throws
 * if R.id.text_content is missing or is not a TextView.
 */
public class FinanceTableActivity$$ViewBinder<T extends FinanceTableActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends FinanceTableActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.stockCodeTv = finder.findRequiredViewAsType(source, R.id.text_content, "field 'stockCodeTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stockCodeTv = null;

      this.target = null;
    }
  }
}
