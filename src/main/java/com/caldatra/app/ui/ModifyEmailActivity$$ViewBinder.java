/*
 * Binds the three annotated views of ModifyEmailActivity to their fields and clears them again:
 * bind creates a ModifyEmailViewBinding that looks each view up by id in the source, and its
 * unbind nulls the same fields.
 */
package com.caldatra.app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ModifyEmailActivity$$ViewBinder<T extends ModifyEmailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ModifyEmailViewBinding<>(target, finder, source);
  }

  protected static class ModifyEmailViewBinding<T extends ModifyEmailActivity> implements Unbinder {
    protected T target;

    protected ModifyEmailViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed. A layout that lacks one of these ids, or holds a view
      // of another class there, fails here, and the quoted field name is used in that failure's
      // message.
      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.emailET = finder.findRequiredViewAsType(source, R.id.modify_email_et, "field 'emailET'", EditText.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLeftIcon = null;
      target.emailET = null;
      target.btnSubmit = null;

      this.target = null;
    }
  }
}
