/*
 * Wires the four announcement text views of StockDetailActivity to their layout ids through Butter
 * Knife and clears them again. bind creates a ViewUnbinder whose constructor looks up each view in
 * source and stores it in the target's field, and unbind later nulls those fields and drops the
 * target.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class StockDetailActivity$$ViewBinder<T extends StockDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends StockDetailActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type fails here, and the quoted
      // text names the field in that error.
      target.stockName = finder.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
      target.announceTitle = finder.findRequiredViewAsType(source, R.id.announce_title, "field 'announceTitle'", TextView.class);
      target.announceContent = finder.findRequiredViewAsType(source, R.id.announce_content, "field 'announceContent'", TextView.class);
      target.announceDate = finder.findRequiredViewAsType(source, R.id.announce_date, "field 'announceDate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stockName = null;
      target.announceTitle = null;
      target.announceContent = null;
      target.announceDate = null;

      this.target = null;
    }
  }
}
