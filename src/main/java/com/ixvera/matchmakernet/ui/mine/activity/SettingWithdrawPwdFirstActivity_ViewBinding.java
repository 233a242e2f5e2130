/*
 * Generated ButterKnife binder for SettingWithdrawPwdFirstActivity. It fills the step labels, the
 * phone label and the password input from the layout, and on unbind sets each field back to null.
 * No click listeners are installed, so unbind only has fields to clear.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.PasswordInputView;

public class SettingWithdrawPwdFirstActivity_ViewBinding implements Unbinder {
  private SettingWithdrawPwdFirstActivity target;

  public SettingWithdrawPwdFirstActivity_ViewBinding(SettingWithdrawPwdFirstActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawPwdFirstActivity_ViewBinding(SettingWithdrawPwdFirstActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different type.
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
    SettingWithdrawPwdFirstActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint1 = null;
    target.tvLine1 = null;
    target.tvPoint2 = null;
    target.tvLine2 = null;
    target.tvPoint3 = null;
    target.tvPhone = null;
    target.pivView = null;
  }
}
