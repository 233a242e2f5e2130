/*
 * Binds GiftChargePopup's fields to views looked up by id in the inflated layout and routes clicks
 * on the two payment rows and tv_open to its onClick. The constructor fills each field and fails
 * with an exception if a required view is missing or has the wrong type. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind may run only once; it nulls
 * every bound field on the popup and drops the click listeners.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class GiftChargePopup_ViewBinding implements Unbinder {
  private GiftChargePopup target;

  /**
   * Held only so that unbind can remove the click listener set below; the same applies to the two
   * fields after it.
   */
  private View rlAlipayView;

  private View rlWxpayView;

  private View tvOpenView;

  public GiftChargePopup_ViewBinding(final GiftChargePopup target, View source) {
    this.target = target;

    View view;
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.rlvGift = Utils.findRequiredViewAsType(source, R.id.rlv_gift, "field 'rlvGift'", RecyclerView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables it, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWxpay = Utils.findRequiredViewAsType(source, R.id.tv_wxpay, "field 'tvWxpay'", TextView.class);
    target.ivSelectWxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wxpay, "field 'ivSelectWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftChargePopup target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGold = null;
    target.rlvGift = null;
    target.tvAlipay = null;
    target.ivSelectAlipay = null;
    target.rlAlipay = null;
    target.tvWxpay = null;
    target.ivSelectWxpay = null;
    target.rlWxpay = null;
    target.tvOpen = null;

    // Removing the listeners stops the views from holding the popup through the anonymous click
    // handlers.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
