/*
 * Binds the pull-to-refresh container and the list inside it into ExcutedPersonActivity; unbind
 * nulls both fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class ExcutedPersonActivity$$ViewBinder<T extends ExcutedPersonActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // bind does no lookups itself; the unbinder's constructor does them all as it is built.
        return new ExcutedPersonUnbinder<>(target, finder, source);
    }

    protected static class ExcutedPersonUnbinder<T extends ExcutedPersonActivity> implements Unbinder {
        protected T target;

        protected ExcutedPersonUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Both lookups are required and type-checked against the custom widget classes, so a
            // layout that uses a plain ListView for internet_list fails here and names
            // internetList.
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
            target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.refreshLayout = null;
            target.internetList = null;

            this.target = null;
        }
    }
}
