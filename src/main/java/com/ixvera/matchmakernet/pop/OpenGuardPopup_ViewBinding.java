/*
 * Binds the views of an OpenGuardPopup layout to the popup's fields and sends clicks on seven of
 * them to the popup's single onClick(View) handler. The constructor looks up each view by resource
 * id in the given source view, casts it and stores it on the target. It also keeps the seven
 * clickable views in this object's own fields so that unbind can later detach their listeners.
 * unbind may be called at most once: it clears the target's fields, then removes the click
 * listeners and drops the held views.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class OpenGuardPopup_ViewBinding implements Unbinder {
  /**
   * Popup whose fields are filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OpenGuardPopup target;

  /**
   * Each view field below holds one clickable view so its listener can be removed in unbind; these
   * fields are non-null from the end of the constructor until unbind.
   */
  private View view7f0a032a;

  private View view7f0a05dc;

  private View view7f0a05e9;

  private View view7f0a0603;

  private View view7f0a05c2;

  private View view7f0a0602;

  private View view7f0a0828;

  /**
   * Every lookup is required: if the source tree lacks an id, or the view has another type,
   * ButterKnife's Utils throws an IllegalStateException whose message includes the quoted field
   * description. The layout and the popup's field types must therefore stay in step.
   */
  public OpenGuardPopup_ViewBinding(OpenGuardPopup target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field, kept
    // in a view field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a032a = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; all seven
    // clickable views forward to the same target.onClick, so telling them apart has to be done
    // from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this one get no listener and are not kept here, so unbind only
    // nulls them on the target.
    target.tvMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'tvMoneyMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onClick'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    view7f0a05dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyQuarter = Utils.findRequiredViewAsType(source, R.id.tv_money_quarter, "field 'tvMoneyQuarter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quarter, "field 'rlQuarter' and method 'onClick'");
    target.rlQuarter = Utils.castView(view, R.id.rl_quarter, "field 'rlQuarter'", RelativeLayout.class);
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    view7f0a0603 = view;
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
    view7f0a05c2 = view;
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
    view7f0a0602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0a0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardMonth = Utils.findRequiredViewAsType(source, R.id.iv_card_month, "field 'ivCardMonth'", ImageView.class);
    target.ivMothCard = Utils.findRequiredViewAsType(source, R.id.iv_moth_card, "field 'ivMothCard'", ImageView.class);
    target.ivCardQuarter = Utils.findRequiredViewAsType(source, R.id.iv_card_quarter, "field 'ivCardQuarter'", ImageView.class);
    target.ivQuarterCard = Utils.findRequiredViewAsType(source, R.id.iv_quarter_card, "field 'ivQuarterCard'", ImageView.class);
    target.ivCardYear = Utils.findRequiredViewAsType(source, R.id.iv_card_year, "field 'ivCardYear'", ImageView.class);
    target.ivYearCard = Utils.findRequiredViewAsType(source, R.id.iv_year_card, "field 'ivYearCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenGuardPopup target = this.target;
    // Setting this.target to null before anything else makes any later unbind call fail here
    // rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.ivMothCard = null;
    target.ivCardQuarter = null;
    target.ivQuarterCard = null;
    target.ivCardYear = null;
    target.ivYearCard = null;

    // Removing the listeners drops their captured reference to the target, so a view that outlives
    // the popup does not keep it reachable.
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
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
  }
}
