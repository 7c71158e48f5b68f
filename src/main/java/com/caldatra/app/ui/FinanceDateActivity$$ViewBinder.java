/*
 * Binds the three tables' ListViews and their titleView headers into FinanceDateActivity, pairing
 * each list with its header by id; unbind nulls all six fields and then the target.
 */
package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.titleView;

public class FinanceDateActivity$$ViewBinder<T extends FinanceDateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FinanceDateUnbinder<>(target, finder, source);
    }

    protected static class FinanceDateUnbinder<T extends FinanceDateActivity> implements Unbinder {
        protected T target;

        /**
         * Created once per bind, so the lookups run in this constructor and the unbinder keeps the
         * target only to clear it later.
         */
        protected FinanceDateUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // These are required, type-checked lookups, so a missing id or a view of another class
            // fails at bind time and names the field. Ids do not always match field names
            // (finance_debt_lv fills financeLv), so match them by id.
            target.profitLv = finder.findRequiredViewAsType(source, R.id.profit_lv, "field 'profitLv'", ListView.class);
            target.financeLv = finder.findRequiredViewAsType(source, R.id.finance_debt_lv, "field 'financeLv'", ListView.class);
            target.cacheLv = finder.findRequiredViewAsType(source, R.id.cache_table_lv, "field 'cacheLv'", ListView.class);
            // The three headers are the views FinanceDateActivity registers as click targets, and
            // their ids drive its onClick switch.
            target.profitTableTv = finder.findRequiredViewAsType(source, R.id.profit_table_tv, "field 'profitTableTv'", titleView.class);
            target.financeDebtTv = finder.findRequiredViewAsType(source, R.id.finance_debt_tv, "field 'financeDebtTv'", titleView.class);
            target.cacheTableTv = finder.findRequiredViewAsType(source, R.id.cache_table_tv, "field 'cacheTableTv'", titleView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, since target is null after the first call; fields are
            // cleared through the local copy before the reference itself is dropped.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.profitLv = null;
            target.financeLv = null;
            target.cacheLv = null;
            target.profitTableTv = null;
            target.financeDebtTv = null;
            target.cacheTableTv = null;

            this.target = null;
        }
    }
}
