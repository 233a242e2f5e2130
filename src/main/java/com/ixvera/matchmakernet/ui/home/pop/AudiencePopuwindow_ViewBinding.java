/*
 * Binds AudiencePopuwindow's view fields and its two button clicks to the inflated shared layout,
 * and clears them again. The constructor finds, casts and stores each view on the target, and
 * wraps the connect and follow views in debouncing listeners that forward to target.onClick.
 * unbind nulls the fields, detaches both listeners, and throws if called a second time.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AudiencePopuwindow_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private AudiencePopuwindow target;

  /**
   * Retained so the listeners can be removed in unbind after the target's fields are gone.
   */
  private View lianmaiView;
  private View followView;

  public AudiencePopuwindow_ViewBinding(AudiencePopuwindow target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view is not the expected
    // class, naming the field in the message.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowedNum = Utils.findRequiredViewAsType(source, R.id.tv_followed_num, "field 'tvFollowedNum'", TextView.class);
    target.tvGuardNum = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
    // The view found here is both stored into tvLianmai and kept locally so its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.tv_lianmai, "field 'tvLianmai' and method 'onClick'");
    target.tvLianmai = Utils.castView(view, R.id.tv_lianmai, "field 'tvLianmai'", TextView.class);
    lianmaiView = view;
    // Repeat taps before the debounce resets are dropped; the tapped view is forwarded so onClick
    // can pick the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnchorId = Utils.findRequiredViewAsType(source, R.id.tv_anchor_id, "field 'tvAnchorId'", TextView.class);
  }

  @Override
  public void unbind() {
    AudiencePopuwindow target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvSign = null;
    target.tvFollowNum = null;
    target.tvFollowedNum = null;
    target.tvGuardNum = null;
    target.tvLianmai = null;
    target.tvFollow = null;
    target.tvAnchorId = null;

    // Detaching the listeners breaks the link from the views back to the popup.
    lianmaiView.setOnClickListener(null);
    lianmaiView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
