/*
 * Binds ShesuDetailActivity's webView field to the R.id.webview view in the given source and sets
 * it back to null on unbind.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ShesuDetailActivity$$ViewBinder<T extends com.caldatra.app.ui.ShesuDetailActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends com.caldatra.app.ui.ShesuDetailActivity>
            implements Unbinder {
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup, so the layout must contain a WebView with this id.
            target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        }

        /**
         * Drops the WebView reference; a second call throws because target has been cleared.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.webView = null;

            this.target = null;
        }
    }
}
