/*
 * Binds WithDrawActivity's radio group and amount field and routes taps on the withdraw button and
 * the rules row to its click method, undoing all of it on unbind. The listeners are ButterKnife's
 * debouncing kind, which ignores a further click that arrives before the previous one has been
 * handled, so a quick double tap yields one call.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Views whose click listeners are set here, kept so that unbind can remove those listeners
   * again.
   */
  private View view7f0a08e7;

  private View view7f0a044a;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", EditText.class);
    // Both views route to the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'click'");
    view7f0a08e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_rule, "method 'click'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPay = null;
    target.edt_money = null;

    // Removing the listeners stops later taps from reaching the activity after unbind.
    view7f0a08e7.setOnClickListener(null);
    view7f0a08e7 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
  }
}
