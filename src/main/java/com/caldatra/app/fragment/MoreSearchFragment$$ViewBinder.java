/*
 * Binds MoreSearchFragment's three GridView fields to the nomatter_region, finish_year and
 * register_finance views of its layout and returns an Unbinder that undoes it. bind only builds a
 * Binding, whose constructor does all three lookups; unbind nulls the three fields and its own
 * target, so a second unbind call throws IllegalStateException.
 */
package com.caldatra.app.fragment;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class MoreSearchFragment$$ViewBinder<T extends MoreSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends MoreSearchFragment> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws, naming the field in its message, if the id is absent or the view
            // is not a GridView.
            target.nomatterRegion = finder.findRequiredViewAsType(source, R.id.nomatter_region, "field 'nomatterRegion'", GridView.class);
            target.finishYear = finder.findRequiredViewAsType(source, R.id.finish_year, "field 'finishYear'", GridView.class);
            target.registerFinance = finder.findRequiredViewAsType(source, R.id.register_finance, "field 'registerFinance'", GridView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.nomatterRegion = null;
            target.finishYear = null;
            target.registerFinance = null;

            this.target = null;
        }
    }
}
