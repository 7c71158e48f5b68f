/*
 * Butter Knife binder that fills the view fields of a ShixinActivity from a source object by
 * resource id, and later clears them. bind hands the work to a ViewUnbinder, whose constructor
 * does every lookup at once. The returned Unbinder keeps the target until unbind nulls each bound
 * field and drops its own reference. After that, a second unbind call throws.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.EditTextWithDelete;
import com.caldatra.app.widget.FlowTagView;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class ShixinActivity$$ViewBinder<T extends ShixinActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the view lookups run inside this constructor, so the target's fields are already set
        // when bind returns.
        return new ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends ShixinActivity> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source) {
            // The target is stored first so that unbind can reach the same instance later.
            this.target = target;

            // The quoted text names the field in Butter Knife's error if the id is missing or has
            // another view type. Because that error is an exception, the first failed lookup
            // leaves every later field unset.
            target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
            target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
            target.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
            target.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
            target.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
            target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
            target.zhuanliSearchList = finder.findRequiredViewAsType(source, R.id.zhuanli_search_list, "field 'zhuanliSearchList'", PullableListView.class);
            target.progressLl = finder.findRequiredViewAsType(source, R.id.progress_wheel_ll, "field 'progressLl'", LinearLayout.class);
            target.courtNumber = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtNumber'", TextView.class);
            // The id R.id.title feeds the field titleLl; the id and the field name differ on
            // purpose here.
            target.titleLl = finder.findRequiredViewAsType(source, R.id.title, "field 'titleLl'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means this unbinder has already run, so a repeated call fails loudly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tagGroup = null;
            target.searchLv = null;
            target.topLl = null;
            target.recentlySearchLl = null;
            target.cleanIv = null;
            target.edtSearch = null;
            target.refreshLayout = null;
            target.zhuanliSearchList = null;
            target.progressLl = null;
            target.courtNumber = null;
            target.titleLl = null;

            // Dropping the reference lets the activity be freed, and it arms the repeat check
            // above.
            this.target = null;
        }
    }
}
