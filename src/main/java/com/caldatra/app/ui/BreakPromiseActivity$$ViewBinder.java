/*
 * Binds the two list views of BreakPromiseActivity: the constructor looks up refresh_layout and
 * internet_list in the given source through the Finder and stores them in the activity's fields,
 * and unbind later sets those fields back to null. Each binder can be unbound once; a second
 * unbind throws because target is already cleared.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class BreakPromiseActivity$$ViewBinder<T extends BreakPromiseActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new BreakPromiseBinder<>(target, finder, source);
    }

    /**
     * Holds the activity from construction until unbind; a null target is what marks the bindings
     * as cleared.
     */
    protected static class BreakPromiseBinder<T extends BreakPromiseActivity> implements Unbinder {
        protected T target;

        protected BreakPromiseBinder(T target, Finder finder, Object source) {
            this.target = target;

            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
            target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.refreshLayout = null;
            target.internetList = null;

            this.target = null;
        }
    }
}
