/*
 * Generated ButterKnife binder for SettingActivity. It looks up the bound views under a root view,
 * stores them in the activity's fields, and routes clicks on twelve ids into the activity's single
 * onClick method. unbind clears those fields and removes every listener it installed.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Views that got click listeners are kept here so unbind can detach those listeners.
   */
  private View rlAccountClick ;
  private View rlBlacknameClick ;
  private View rlClearClick ;
  private View rlAboutusClick ;
  private View rlAgreementClick ;
  private View rlPrivacyClick ;
  private View tvLoginoutClick ;

  /**
   * These five views only forward clicks and have no matching field in the activity.
   */
  private View rlDingxiangClick;
  private View rlyttongzhiClick;
  private View rlytPowerClick;
  private View rlZhuxiaoClick;
  private View rlUpClick;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. findRequiredView fails with
   * the quoted description if an id is missing from the layout.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before storing it, so a layout type
    // mismatch fails here rather than at first use.
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
      rlAccountClick = view;
    // The debouncing listener ignores further clicks until a posted reset has run on the main
    // thread, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blackname, "field 'rlBlackname' and method 'onClick'");
    target.rlBlackname = Utils.castView(view, R.id.rl_blackname, "field 'rlBlackname'", RelativeLayout.class);
      rlBlacknameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
      rlClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onClick'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
      rlAboutusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onClick'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
      rlAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
      rlPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
      tvLoginoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels are display-only and get no listener.
    target.tv_clear_no = Utils.findRequiredViewAsType(source, R.id.tv_clear_no, "field 'tv_clear_no'", TextView.class);
    target.tv_update_no = Utils.findRequiredViewAsType(source, R.id.tv_update_no, "field 'tv_update_no'", TextView.class);

      // Looked up only to attach a listener, so the description mentions the method and no field.
      rlDingxiangClick = Utils.findRequiredView(source, R.id.rl_dingxiang, "method 'onClick'");
      rlDingxiangClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      rlyttongzhiClick= Utils.findRequiredView(source, R.id.rlyt_tongzhi, "method 'onClick'");
      rlyttongzhiClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      rlytPowerClick= Utils.findRequiredView(source, R.id.rlyt_power, "method 'onClick'");
      rlytPowerClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      rlZhuxiaoClick= Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'onClick'");
      rlZhuxiaoClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      rlUpClick= Utils.findRequiredView(source, R.id.rl_up, "method 'onClick'");
      rlUpClick.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.rlAccount = null;
    target.rlBlackname = null;
    target.rlClear = null;
    target.rlAboutus = null;
    target.rlAgreement = null;
    target.rlPrivacy = null;
    target.tvLoginout = null;
    target.tv_clear_no = null;
    target.tv_update_no = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the cleared activity.
    rlAccountClick.setOnClickListener(null);
    rlAccountClick = null;
    rlBlacknameClick.setOnClickListener(null);
    rlBlacknameClick = null;
    rlClearClick.setOnClickListener(null);
    rlClearClick = null;
    rlAboutusClick.setOnClickListener(null);
    rlAboutusClick = null;
    rlAgreementClick.setOnClickListener(null);
    rlAgreementClick = null;
    rlPrivacyClick.setOnClickListener(null);
    rlPrivacyClick = null;
    tvLoginoutClick.setOnClickListener(null);
    tvLoginoutClick = null;

      // Same cleanup for the click-only views, which have no activity field to null.
      rlDingxiangClick.setOnClickListener(null);
      rlDingxiangClick = null;
      rlyttongzhiClick.setOnClickListener(null);
      rlyttongzhiClick = null;
      rlytPowerClick.setOnClickListener(null);
      rlytPowerClick = null;
      rlZhuxiaoClick.setOnClickListener(null);
      rlZhuxiaoClick = null;
      rlUpClick.setOnClickListener(null);
      rlUpClick = null;
  }
}
