/*
 * Wires the views of a RegisterActivity into its fields and clears them again. bind returns a
 * Binding whose constructor looks up ten views by resource id in source and assigns each to the
 * matching field of target; unbind later sets those same fields to null and drops the target
 * reference, so each Binding can be unbound only once.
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
import com.caldatra.app.util.ProgressWheel;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RegisterActivity$$ViewBinder.Binding<>(target, finder, source);
  }

  protected static class Binding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup carries a description naming the field, so a missing or wrongly typed view can
      // be reported by field name; each line assigns a separate field, so their order does not
      // matter.
      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.agreementTV = finder.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTV'", TextView.class);
      target.registerPhone = finder.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhone'", EditText.class);
      target.registerValid = finder.findRequiredViewAsType(source, R.id.register_valid_et, "field 'registerValid'", EditText.class);
      target.vercodeBtn = finder.findRequiredViewAsType(source, R.id.vercode_btn, "field 'vercodeBtn'", Button.class);
      target.registerPassword = finder.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPassword'", EditText.class);
      target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
      target.registerNickname = finder.findRequiredViewAsType(source, R.id.register_nickname_et, "field 'registerNickname'", EditText.class);
      target.registerBind = finder.findRequiredViewAsType(source, R.id.tv_register_bind_tip, "field 'registerBind'", TextView.class);
      target.registerButton = finder.findRequiredViewAsType(source, R.id.register_btn, "field 'registerButton'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, which makes the binding single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLeftIcon = null;
      target.agreementTV = null;
      target.registerPhone = null;
      target.registerValid = null;
      target.vercodeBtn = null;
      target.registerPassword = null;
      target.progressWheel = null;
      target.registerNickname = null;
      target.registerBind = null;
      target.registerButton = null;

      // Clearing the reference last is what lets the null check above detect a repeated call.
      this.target = null;
    }
  }
}
