/*
 * Binds the views of a BuyVipPopup and later clears them. The constructor finds each view by id in
 * the source view and stores it, cast to the expected type, on the popup's fields. Seven clickable
 * views get a debouncing listener that forwards every click to the popup's onClick: the month,
 * quarter and year rows, the two payment rows, tvOpen and imgClose. Each clickable view is also
 * kept in a field of this binder so unbind can detach its listener. unbind may run once per
 * binder; a second call throws.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class BuyVipPopup_ViewBinding implements Unbinder {
  private BuyVipPopup target;

  /**
   * Holds the rl_month view so unbind can remove its click listener after the popup's own field
   * has been nulled; the other view fields below do the same for their views.
   */
  private View view7f0a05dc;

  private View view7f0a05e9;

  private View view7f0a0603;

  private View view7f0a05c2;

  private View view7f0a0602;

  private View view7f0a0828;

  private View view7f0a02d0;

  /**
   * Each group looks up a price text, a selection image and the row that holds them. Because these
   * lookups are required, a layout missing any of these ids fails here rather than later in the
   * popup.
   */
  public BuyVipPopup_ViewBinding(final BuyVipPopup target, View source) {
    this.target = target;

    View view;
    target.tvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tvMoneyMonth'", TextView.class);
    target.ivSelectMonth = Utils.findRequiredViewAsType(source, R.id.iv_select_month, "field 'ivSelectMonth'", ImageView.class);
    // The view is fetched untyped first because it is used twice: cast onto the popup's field, and
    // stored as a plain View for listener cleanup. The description names both the field and the
    // method so a lookup error reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onClick'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    view7f0a05dc = view;
    // The debouncing listener drops a repeat tap that lands before the previous click has been
    // handled, so quick double taps on a plan reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMoneyQuarter = Utils.findRequiredViewAsType(source, R.id.tv_money_quarter, "field 'tvMoneyQuarter'", TextView.class);
    target.ivSelectQuarter = Utils.findRequiredViewAsType(source, R.id.iv_select_quarter, "field 'ivSelectQuarter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_quarter, "field 'rlQuarter' and method 'onClick'");
    target.rlQuarter = Utils.castView(view, R.id.rl_quarter, "field 'rlQuarter'", RelativeLayout.class);
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.ivSelectYear = Utils.findRequiredViewAsType(source, R.id.iv_select_year, "field 'ivSelectYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two payment rows are wired the same way as the plan rows, and their clicks also reach
    // the single onClick, which must tell them apart by the clicked view.
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view7f0a05c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWxpay = Utils.findRequiredViewAsType(source, R.id.tv_wxpay, "field 'tvWxpay'", TextView.class);
    target.ivSelectWxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wxpay, "field 'ivSelectWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    view7f0a0602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvOpen has no matching selection image and is bound on its own, but its click goes to the
    // same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0a0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every field this binder set on the popup and detaches all seven listeners, so the views
   * no longer reach the popup through them.
   */
  @Override
  public void unbind() {
    BuyVipPopup target = this.target;
    // A null target means unbind has already run; the throw stops a second call from touching view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyMonth = null;
    target.ivSelectMonth = null;
    target.rlMonth = null;
    target.tvMoneyQuarter = null;
    target.ivSelectQuarter = null;
    target.rlQuarter = null;
    target.tvMoneyYear = null;
    target.ivSelectYear = null;
    target.rlYear = null;
    target.tvAlipay = null;
    target.ivSelectAlipay = null;
    target.rlAlipay = null;
    target.tvWxpay = null;
    target.ivSelectWxpay = null;
    target.rlWxpay = null;
    target.tvOpen = null;
    target.imgClose = null;

    // The listeners capture the popup, so removing them is what stops the views from keeping it
    // reachable once the popup is discarded.
    view7f0a05dc.setOnClickListener(null);
    view7f0a05dc = null;
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a05c2.setOnClickListener(null);
    view7f0a05c2 = null;
    view7f0a0602.setOnClickListener(null);
    view7f0a0602 = null;
    view7f0a0828.setOnClickListener(null);
    view7f0a0828 = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
  }
}
