/*
 * Finds the tag_group view in a LatelySearchFragment's layout as a FlowTagView and stores it in
 * the fragment's tagGroup field. bind hands the work to a Binding, which keeps the target until
 * unbind clears tagGroup and drops its own reference.
 */
package com.caldatra.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.FlowTagView;

public class LatelySearchFragment$$ViewBinder<T extends LatelySearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends LatelySearchFragment> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call is rejected instead of
            // silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.tagGroup = null;

            this.target = null;
        }
    }
}
