/*
 * Binds the four annotated views of ModifyNickNameActivity, including the title text view, to
 * their fields; bind hands back a ModifyNickNameViewBinding whose unbind later nulls the same four
 * fields and drops its target reference.
 */
package com.caldatra.app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ModifyNickNameActivity$$ViewBinder<T extends ModifyNickNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ModifyNickNameViewBinding<>(target, finder, source);
  }

  protected static class ModifyNickNameViewBinding<T extends ModifyNickNameActivity> implements Unbinder {
    protected T target;

    /**
     * The lookups are required and typed: a missing id or a view of the wrong class fails during
     * binding, and the error is reported with the quoted field name.
     */
    protected ModifyNickNameViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.titleTV = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
      target.nicknameEt = finder.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
      target.submitBtn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Clearing twice throws, because the first unbind sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLeftIcon = null;
      target.titleTV = null;
      target.nicknameEt = null;
      target.submitBtn = null;

      this.target = null;
    }
  }
}
