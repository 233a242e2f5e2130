/*
 * Connects ConfirmPopu to its layout. Both TextViews are found by id in the source view, stored in
 * the popup's fields and given click listeners that call the popup's onClick. The found views are
 * also kept in this object because unbind needs them to clear those listeners. unbind then leaves
 * the popup's view fields null, so they must not be used afterwards.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class ConfirmPopu_ViewBinding implements Unbinder {
  private ConfirmPopu target;

  private View view7f0a0762;

  private View view7f0a0774;

  public ConfirmPopu_ViewBinding(ConfirmPopu target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each lookup, while the fields below keep each found view
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cansel, "field 'tvCansel' and method 'onClick'");
    target.tvCansel = Utils.castView(view, R.id.tv_cansel, "field 'tvCansel'", TextView.class);
    view7f0a0762 = view;
    // Each tap is forwarded to the popup's single onClick, which switches on the view id to tell
    // the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a0774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPopu target = this.target;
    // Guards against a double unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCansel = null;
    target.tvConfirm = null;

    view7f0a0762.setOnClickListener(null);
    view7f0a0762 = null;
    view7f0a0774.setOnClickListener(null);
    view7f0a0774 = null;
  }
}
