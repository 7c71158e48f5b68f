/*
 * ButterKnife binding for AtlasActivity: the unbinder's constructor fetches the required web view
 * by id into the activity's webView field, and unbind clears that field and the target, throwing
 * IllegalStateException if already unbound.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class AtlasActivity$$ViewBinder<T extends AtlasActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AtlasViewUnbinder<>(target, finder, source);
  }

  protected static class AtlasViewUnbinder<T extends AtlasActivity> implements Unbinder {
    protected T target;

    protected AtlasViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;

      this.target = null;
    }
  }
}
