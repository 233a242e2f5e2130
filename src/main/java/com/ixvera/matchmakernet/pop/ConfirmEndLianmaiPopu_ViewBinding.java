/*
 * Wires a ConfirmEndLianmaiPopu to its inflated views. The constructor looks up the cancel and
 * confirm TextViews in the source view, stores them in the popup's fields, and gives each a
 * debouncing click listener that forwards to the popup's onClick. The two views are also kept here
 * so that unbind can strip their listeners. unbind may run only once, and afterwards the popup's
 * view fields are null.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class ConfirmEndLianmaiPopu_ViewBinding implements Unbinder {
  private ConfirmEndLianmaiPopu target;

  private View view7f0a0762;

  private View view7f0a0774;

  public ConfirmEndLianmaiPopu_ViewBinding(ConfirmEndLianmaiPopu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into the message, so a layout lacking either id fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_cansel, "field 'tvCansel' and method 'onClick'");
    target.tvCansel = Utils.castView(view, R.id.tv_cansel, "field 'tvCansel'", TextView.class);
    // Kept only so that unbind can remove this view's listener later.
    view7f0a0762 = view;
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
    ConfirmEndLianmaiPopu target = this.target;
    // A second unbind call reaches this throw, because the first call cleared target.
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
