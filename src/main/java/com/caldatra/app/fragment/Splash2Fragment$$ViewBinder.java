/*
 * Binds Splash2Fragment's splashMore to the Button with id splash_button while the holder is
 * built. bind returns the holder as the Unbinder, and unbind nulls that field and the holder's
 * target.
 */
package com.caldatra.app.fragment;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class Splash2Fragment$$ViewBinder<T extends Splash2Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Splash2ViewBinderHolder<>(target, finder, source);
  }

  protected static class Splash2ViewBinderHolder<T extends Splash2Fragment> implements Unbinder {
    protected T target;

    protected Splash2ViewBinderHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.splashMore = finder.findRequiredViewAsType(source, R.id.splash_button, "field 'splashMore'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A holder can be unbound only once; a second unbind finds target null and throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.splashMore = null;

      this.target = null;
    }
  }
}
