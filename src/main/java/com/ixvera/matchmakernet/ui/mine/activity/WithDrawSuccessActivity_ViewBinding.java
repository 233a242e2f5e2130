/*
 * Binds the method and amount text views of WithDrawSuccessActivity by id, failing if either one
 * is absent or of another type, and clears both fields on unbind.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class WithDrawSuccessActivity_ViewBinding implements Unbinder {
  private WithDrawSuccessActivity target;

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target, View source) {
    this.target = target;

    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStyle = null;
    target.tvMoney = null;
  }
}
