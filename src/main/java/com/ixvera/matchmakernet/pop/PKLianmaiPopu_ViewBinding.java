/*
 * Binds PKLianmaiPopu's three text views from a layout tree and clears them again on unbind; no
 * listeners are attached here.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class PKLianmaiPopu_ViewBinding implements Unbinder {
  private PKLianmaiPopu target;

  public PKLianmaiPopu_ViewBinding(PKLianmaiPopu target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not a TextView.
    target.tvCansel = Utils.findRequiredViewAsType(source, R.id.tv_cansel, "field 'tvCansel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PKLianmaiPopu target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCansel = null;
    target.tvConfirm = null;
    target.tvContent = null;
  }
}
