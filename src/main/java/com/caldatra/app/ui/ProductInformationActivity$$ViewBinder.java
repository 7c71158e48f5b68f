/*
 * Connects ProductInformationActivity's two lists and their two titleView headers to its fields,
 * and clears them again in unbind.
 */
package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.titleView;

public class ProductInformationActivity$$ViewBinder<T extends ProductInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ProductInformationBinder<>(target, finder, source);
  }

  protected static class ProductInformationBinder<T extends ProductInformationActivity> implements Unbinder {
    protected T target;

    protected ProductInformationBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productLv = finder.findRequiredViewAsType(source, R.id.product_lv, "field 'productLv'", ListView.class);
      // The headers are looked up as titleView, so the layout must use that widget at these ids,
      // or binding fails with an error naming the field.
      target.productTv = finder.findRequiredViewAsType(source, R.id.product_tv, "field 'productTv'", titleView.class);
      target.topManagerLv = finder.findRequiredViewAsType(source, R.id.top_manager_lv, "field 'topManagerLv'", ListView.class);
      target.topManagerTv = finder.findRequiredViewAsType(source, R.id.top_manager_tv, "field 'topManagerTv'", titleView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since the target is nulled at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productLv = null;
      target.productTv = null;
      target.topManagerLv = null;
      target.topManagerTv = null;

      // Dropping target as well keeps this binder from holding on to the activity after unbind.
      this.target = null;
    }
  }
}
