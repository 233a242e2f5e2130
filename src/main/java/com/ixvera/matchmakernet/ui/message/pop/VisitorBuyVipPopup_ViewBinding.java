/*
 * Connects the popup's layout views to its annotated fields and routes clicks on seven of them to
 * the popup's onClick. The constructor looks up each view by id inside source, checks its type and
 * stores it in the target's field. For clickable views it also keeps the view in a local field and
 * attaches a debounced listener. unbind undoes all of this: it clears the target reference, nulls
 * every bound field on the popup and removes the listeners from the kept views, so it can succeed
 * only once per binding.
 */
package com.ixvera.matchmakernet.ui.message.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class VisitorBuyVipPopup_ViewBinding implements Unbinder {

  /**
   * Popup whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VisitorBuyVipPopup target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the popup's own
   * fields have been cleared.
   */
  private View ivCloseView;
  private View rlMonthView;
  private View rlQuarterView;
  private View rlYearView;
  private View rlAlipayView;
  private View rlWxpayView;
  private View tvOpenView;


  public VisitorBuyVipPopup_ViewBinding(VisitorBuyVipPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the text names the field and
    // method for that error message. castView then checks that the view is an ImageView before
    // assigning it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so quick double taps do not run onClick twice. All seven clickable views lead into
    // the single onClick switch on the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Views without a click handler are found and type-checked in one call. They are not kept
    // locally, because unbind has no listener to remove from them.
    target.tvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tvMoneyMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onClick'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvMoneyQuarter = Utils.findRequiredViewAsType(source, R.id.tv_money_quarter, "field 'tvMoneyQuarter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quarter, "field 'rlQuarter' and method 'onClick'");
    target.rlQuarter = Utils.castView(view, R.id.rl_quarter, "field 'rlQuarter'", RelativeLayout.class);
    rlQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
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

    // The card marker images are bound last. The popup toggles ivMothCard, ivQuarterCard and
    // ivYearCard when a card row is clicked.
    target.ivCardMonth = Utils.findRequiredViewAsType(source, R.id.iv_card_month, "field 'ivCardMonth'", ImageView.class);
    target.llMothCard = Utils.findRequiredViewAsType(source, R.id.ll_moth_card, "field 'llMothCard'", LinearLayout.class);
    target.ivMothCard = Utils.findRequiredViewAsType(source, R.id.iv_moth_card, "field 'ivMothCard'", ImageView.class);
    target.ivCardQuarter = Utils.findRequiredViewAsType(source, R.id.iv_card_quarter, "field 'ivCardQuarter'", ImageView.class);
    target.ivQuarterCard = Utils.findRequiredViewAsType(source, R.id.iv_quarter_card, "field 'ivQuarterCard'", ImageView.class);
    target.ivCardYear = Utils.findRequiredViewAsType(source, R.id.iv_card_year, "field 'ivCardYear'", ImageView.class);
    target.ivYearCard = Utils.findRequiredViewAsType(source, R.id.iv_year_card, "field 'ivYearCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisitorBuyVipPopup target = this.target;
    // A second unbind finds target already null and fails here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call, while the rest of this method
    // keeps working through the local copy.
    this.target = null;

    target.ivClose = null;
    target.tvMoneyMonth = null;
    target.rlMonth = null;
    target.tvMoneyQuarter = null;
    target.rlQuarter = null;
    target.tvMoneyYear = null;
    target.rlYear = null;
    target.tvAlipay = null;
    target.ivSelectAlipay = null;
    target.rlAlipay = null;
    target.tvWxpay = null;
    target.ivSelectWxpay = null;
    target.rlWxpay = null;
    target.tvOpen = null;
    target.ivCardMonth = null;
    target.llMothCard = null;
    target.ivMothCard = null;
    target.ivCardQuarter = null;
    target.ivQuarterCard = null;
    target.ivCardYear = null;
    target.ivYearCard = null;

    // Removing the listeners stops a late click from calling onClick on a popup whose fields are
    // now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
    rlQuarterView.setOnClickListener(null);
    rlQuarterView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
