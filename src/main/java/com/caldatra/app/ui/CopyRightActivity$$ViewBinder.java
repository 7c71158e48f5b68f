package com.caldatra.app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.LineTabIndicator;

public class CopyRightActivity$$ViewBinder<T extends CopyRightActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CopyRightActivityBinding<>(target, finder, source);
  }

  protected static class CopyRightActivityBinding<T extends CopyRightActivity> implements Unbinder {
    protected T target;

    protected CopyRightActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a view missing from source, or one of the wrong type, makes
      // findRequiredViewAsType fail rather than leave a null field.
      target.arrowLeft = finder.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
      target.lineTabIndicator = finder.findRequiredViewAsType(source, R.id.line_tab_indicator, "field 'lineTabIndicator'", LineTabIndicator.class);
      target.viewpagerHome = finder.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewpagerHome'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.arrowLeft = null;
      target.titleTv = null;
      target.lineTabIndicator = null;
      target.viewpagerHome = null;

      this.target = null;
    }
  }
}
