/*
 * Binds WalletActivity's views. The two balance labels are plain lookups. The six action TextViews
 * are each looked up, cast into the activity's field, given a DebouncingOnClickListener that
 * forwards to target.onClick, and kept in a private field here. Keeping them lets unbind detach
 * the listeners after clearing the activity's fields. Because of the debouncing listener, rapid
 * repeated taps are collapsed before they reach the activity's id switch.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the single allowed unbind.
   */
  private WalletActivity target;

  /**
   * The views that received click listeners, held only so unbind can remove those listeners.
   */
  private View withdrawView;
  private View rechargeView;
  private View historyView;
  private View redeemView;
  private View withdrawNoteView;
  private View backMoneyView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the field and stored for
    // unbinding.
    View view;
    target.tvGoldcoinNum = Utils.findRequiredViewAsType(source, R.id.tv_goldcoin_num, "field 'tvGoldcoinNum'", TextView.class);
    target.tvRedeemNum = Utils.findRequiredViewAsType(source, R.id.tv_redeem_num, "field 'tvRedeemNum'", TextView.class);
    // The quoted text names both the field and the click method so a lookup failure reports what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    // The clicked view is passed through, and onClick tells the actions apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Recharge is wired the same way as withdraw; all six handlers share the single onClick.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // History forwards even when no balance is loaded; the activity's null check decides.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onClick'");
    target.tvRedeem = Utils.castView(view, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
    redeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The note view's click leads to the rule request with id "63".
    view = Utils.findRequiredView(source, R.id.tv_withdraw_note, "field 'tvWithdrawNote' and method 'onClick'");
    target.tvWithdrawNote = Utils.castView(view, R.id.tv_withdraw_note, "field 'tvWithdrawNote'", TextView.class);
    withdrawNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscore name, which appears as-is in the error text.
    view = Utils.findRequiredView(source, R.id.tv_backMoney, "field 'tv_backMoney' and method 'onClick'");
    target.tv_backMoney = Utils.castView(view, R.id.tv_backMoney, "field 'tv_backMoney'", TextView.class);
    backMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing target first makes a second unbind throw before touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldcoinNum = null;
    target.tvRedeemNum = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvHistory = null;
    target.tvRedeem = null;
    target.tvWithdrawNote = null;
    target.tv_backMoney = null;

    // Detaching each listener drops its captured reference to the activity, and then the stored
    // view is released.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    redeemView.setOnClickListener(null);
    redeemView = null;
    withdrawNoteView.setOnClickListener(null);
    withdrawNoteView = null;
    backMoneyView.setOnClickListener(null);
    backMoneyView = null;
  }
}
