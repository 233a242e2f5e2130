/*
 * Binds AnchorInfoPopuwindow's view fields and click handlers to an inflated layout, and undoes
 * that binding. The constructor looks up each id in the source view, casts it to the field's type
 * and stores it on the target; the two clickable views also get a debouncing listener that calls
 * target.onClick. unbind clears the target's fields and both listeners, and it may run only once.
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

public class AnchorInfoPopuwindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private AnchorInfoPopuwindow target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields are cleared.
   */
  private View lianmaiView;
  private View followView;

  public AnchorInfoPopuwindow_ViewBinding(AnchorInfoPopuwindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or holds the wrong view
    // type; the quoted text names the field in that error message.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowedNum = Utils.findRequiredViewAsType(source, R.id.tv_followed_num, "field 'tvFollowedNum'", TextView.class);
    target.tvGuardNum = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
    // The connect view is found once, cast into the field, and kept in lianmaiView so its listener
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_lianmai, "field 'tvLianmai' and method 'onClick'");
    target.tvLianmai = Utils.castView(view, R.id.tv_lianmai, "field 'tvLianmai'", TextView.class);
    lianmaiView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once; the view is passed on so
    // onClick can switch on its id.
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
    // Lookup order does not matter here; tvAnchorId is simply bound last.
    target.tvAnchorId = Utils.findRequiredViewAsType(source, R.id.tv_anchor_id, "field 'tvAnchorId'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorInfoPopuwindow target = this.target;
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

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // popup.
    lianmaiView.setOnClickListener(null);
    lianmaiView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
