/*
 * Connects BindSelectActivity's icons and rows to its fields by resource id, in the shape
 * ButterKnife generates. The two rows get debouncing listeners that call the activity's onClick;
 * unbind clears every field and listener and can run only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class BindSelectActivity_ViewBinding implements Unbinder {
  private BindSelectActivity target;

  /**
   * Held so unbind can detach the listener from the Alipay row view.
   */
  private View rlAlipayView;

  private View rlWxpayView;

  public BindSelectActivity_ViewBinding(BindSelectActivity target) {
    // Looks views up under the window's decor view, the root of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BindSelectActivity_ViewBinding(final BindSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivAlipaySelector = Utils.findRequiredViewAsType(source, R.id.iv_alipay_selector, "field 'ivAlipaySelector'", ImageView.class);
    // The row is looked up as a plain View first so the listener can be attached before casting it
    // to the field type.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    // Rapid repeat taps are dropped by the debouncing listener, preventing two form screens from
    // opening.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    target.ivWxpaySelector = Utils.findRequiredViewAsType(source, R.id.iv_wxpay_selector, "field 'ivWxpaySelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindSelectActivity target = this.target;
    // Guards against a second unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlipay = null;
    target.ivAlipaySelector = null;
    target.rlAlipay = null;
    target.ivWxpay = null;
    target.ivWxpaySelector = null;
    target.rlWxpay = null;

    // Removing listeners breaks the path from views back to the activity.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
  }
}
