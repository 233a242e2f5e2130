/*
 * Binds ConfirmEndPkPopu to the views of its content layout. The constructor resolves tv_cansel
 * and tv_confirm from the source view, casts each one to TextView and stores it in the popup's
 * fields, and attaches listeners that pass clicks to the popup's onClick. unbind reverses this: it
 * nulls the popup's fields, removes both listeners and drops its own references. Calling it twice
 * throws.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class ConfirmEndPkPopu_ViewBinding implements Unbinder {
  private ConfirmEndPkPopu target;

  private View view7f0a0762;

  private View view7f0a0774;

  public ConfirmEndPkPopu_ViewBinding(ConfirmEndPkPopu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cansel, "field 'tvCansel' and method 'onClick'");
    // castView throws if the found view is not a TextView, so changing either widget's type in the
    // layout fails here.
    target.tvCansel = Utils.castView(view, R.id.tv_cansel, "field 'tvCansel'", TextView.class);
    view7f0a0762 = view;
    // The debouncing listener ignores a second tap that lands before the main thread re-enables
    // clicks, so a quick double tap does not run onClick twice.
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
    ConfirmEndPkPopu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvCansel = null;
    target.tvConfirm = null;

    view7f0a0762.setOnClickListener(null);
    view7f0a0762 = null;
    view7f0a0774.setOnClickListener(null);
    view7f0a0774 = null;
  }
}
