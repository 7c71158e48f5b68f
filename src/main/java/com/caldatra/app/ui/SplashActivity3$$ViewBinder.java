/*
 * Binds SplashActivity3's indicator and pager fields to views in the given source, and nulls both
 * on unbind, which throws if called twice.
 */
package com.caldatra.app.ui;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.util.Xcircleindicator;

public class SplashActivity3$$ViewBinder<T extends com.caldatra.app.ui.SplashActivity3>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends com.caldatra.app.ui.SplashActivity3>
            implements Unbinder {
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            // The ids are capitalized like the view classes they hold, R.id.Xcircleindicator and
            // R.id.ViewPager, and both lookups are required.
            target.mXcircleindicator = finder.findRequiredViewAsType(source, R.id.Xcircleindicator, "field 'mXcircleindicator'", Xcircleindicator.class);
            target.mPager = finder.findRequiredViewAsType(source, R.id.ViewPager, "field 'mPager'", ViewPager.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mXcircleindicator = null;
            target.mPager = null;

            this.target = null;
        }
    }
}
