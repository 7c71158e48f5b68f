/*
 * Binds a GonggaoAdapter.ViewHolder to its row. bind returns a GonggaoHolderBinding that looks up
 * the image view and two text views by id and stores them in the holder's fields. unbind clears
 * those fields and the binding's own target so the row views can be released.
 */
package com.caldatra.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class GonggaoAdapter$ViewHolder$$ViewBinder<T extends GonggaoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new GonggaoHolderBinding<>(target, finder, source);
  }

  protected static class GonggaoHolderBinding<T extends GonggaoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected GonggaoHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another type, and the quoted field
      // name goes into that error message.
      target.gonggaoImg = finder.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
      target.gonggaoTitle = finder.findRequiredViewAsType(source, R.id.gonggao_title, "field 'gonggaoTitle'", TextView.class);
      target.gonggaoTime = finder.findRequiredViewAsType(source, R.id.gonggao_time, "field 'gonggaoTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gonggaoImg = null;
      target.gonggaoTitle = null;
      target.gonggaoTime = null;

      this.target = null;
    }
  }
}
