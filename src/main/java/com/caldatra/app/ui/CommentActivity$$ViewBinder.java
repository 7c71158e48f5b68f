/*
 * Binds the five views of CommentActivity: the constructor finds commentEdit, commentLinear,
 * commentButton, refresh_layout and listview in the source through the Finder, each typed to its
 * field's class, and unbind sets all five fields back to null. A binder unbinds once; calling
 * unbind again throws IllegalStateException because target is already null.
 */
package com.caldatra.app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new CommentBinder<>(target, finder, source);
    }

    /**
     * Holds the activity between construction and unbind; clearing target is what makes a second
     * unbind fail.
     */
    protected static class CommentBinder<T extends CommentActivity> implements Unbinder {
        protected T target;

        protected CommentBinder(T target, Finder finder, Object source) {
            this.target = target;

            target.commentEdit = finder.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'",
                    EditText.class);
            target.commentLl = finder.findRequiredViewAsType(source, R.id.commentLinear, "field 'commentLl'",
                    LinearLayout.class);
            target.commentButton = finder.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'",
                    Button.class);

            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                    PullToRefreshLayout.class);
            target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'",
                    PullableListView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.commentEdit = null;
            target.commentLl = null;
            target.commentButton = null;

            target.refreshLayout = null;
            target.listview = null;

            // Cleared after the views so the binder no longer refers to the activity.
            this.target = null;
        }
    }
}
