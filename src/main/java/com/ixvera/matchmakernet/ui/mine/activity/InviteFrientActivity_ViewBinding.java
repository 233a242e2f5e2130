/*
 * Binds the code text, the copy, share and bind buttons, and the invite-code EditText of an
 * InviteFrientActivity. Clicks on all three buttons go to its single onClick, which tells them
 * apart by id. Each button is also kept in its own field so unbind can remove its listener.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class InviteFrientActivity_ViewBinding implements Unbinder {
  private InviteFrientActivity target;

  private View viewTvCopy;
  private View viewTvShare;
  private View viewTvBind;

  public InviteFrientActivity_ViewBinding(InviteFrientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public InviteFrientActivity_ViewBinding(final InviteFrientActivity target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on bind sends one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The EditText has no click binding, so it needs no kept view field.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFrientActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvCopy = null;
    target.tvShare = null;
    target.etInviteCode = null;
    target.tvBind = null;

    // Listeners are removed after the activity fields are cleared; these kept fields are what
    // still reach the buttons at this point.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
