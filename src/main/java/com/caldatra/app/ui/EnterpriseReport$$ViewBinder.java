package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class EnterpriseReport$$ViewBinder<T extends EnterpriseReport> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ReportUnbinder<>(target, finder, source);
    }

    protected static class ReportUnbinder<T extends EnterpriseReport> implements Unbinder {
        protected T target;

        protected ReportUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A required, type-checked lookup: if copy_right_lv is absent or is not a ListView,
            // binding fails here and names the field.
            target.copyRightLv = finder.findRequiredViewAsType(source, R.id.copy_right_lv, "field 'copyRightLv'", ListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.copyRightLv = null;

            this.target = null;
        }
    }
}
