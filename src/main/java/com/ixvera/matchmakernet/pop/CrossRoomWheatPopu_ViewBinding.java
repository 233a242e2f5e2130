/*
 * Fills CrossRoomWheatPopu's two TextView fields by id and clears them again in unbind. The
 * one-argument constructor searches the popup itself, which matches ButterKnife.bind(this) in the
 * popup. No click listeners are set here, so unbind only has the fields to clear, and a second
 * unbind throws.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class CrossRoomWheatPopu_ViewBinding implements Unbinder {
  private CrossRoomWheatPopu target;

  public CrossRoomWheatPopu_ViewBinding(CrossRoomWheatPopu target) {
    this(target, target);
  }

  public CrossRoomWheatPopu_ViewBinding(CrossRoomWheatPopu target, View source) {
    this.target = target;

    target.tvCansel = Utils.findRequiredViewAsType(source, R.id.tv_cansel, "field 'tvCansel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CrossRoomWheatPopu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCansel = null;
    target.tvConfirm = null;
  }
}
