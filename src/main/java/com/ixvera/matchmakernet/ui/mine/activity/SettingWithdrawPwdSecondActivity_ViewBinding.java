/*
 * Binds SettingWithdrawPwdSecondActivity's fields. The constructor looks up each id under a root
 * view, casts the view to the field's type and assigns it straight into the activity's
 * package-visible fields. unbind later clears those references, and it may run only once per
 * binding.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.PasswordInputView;

public class SettingWithdrawPwdSecondActivity_ViewBinding implements Unbinder {
  private SettingWithdrawPwdSecondActivity target;

  public SettingWithdrawPwdSecondActivity_ViewBinding(
      SettingWithdrawPwdSecondActivity target) {
    // With no root given, the activity's decor view is used, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawPwdSecondActivity_ViewBinding(
      SettingWithdrawPwdSecondActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, and the quoted text names the
    // field in that error.
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point3, "field 'tvPoint3'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.piv_view, "field 'pivView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    SettingWithdrawPwdSecondActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the binder from holding the activity's views after unbinding.
    target.tvPoint1 = null;
    target.tvLine1 = null;
    target.tvPoint2 = null;
    target.tvLine2 = null;
    target.tvPoint3 = null;
    target.tvPhone = null;
    target.pivView = null;
  }
}
