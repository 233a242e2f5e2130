/*
 * Fills and clears MacthPop's three TextView fields for ButterKnife; findRequiredViewAsType fails
 * with the field's name if a view id is missing or has another type.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class MacthPop_ViewBinding implements Unbinder {
  private MacthPop target;

  /**
   * The popup serves as its own source view, matching ButterKnife.bind(this) in MacthPop.onCreate.
   */
  public MacthPop_ViewBinding(MacthPop target) {
    this(target, target);
  }

  public MacthPop_ViewBinding(MacthPop target, View source) {
    this.target = target;

    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.tv_macth = Utils.findRequiredViewAsType(source, R.id.tv_macth, "field 'tv_macth'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MacthPop target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list = null;
    target.tv_macth = null;
    target.tvCancel = null;
  }
}
