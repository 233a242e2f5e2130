/*
 * Connects RealPersonAuthenticationActivity's layout to its fields and click handler. The
 * constructor looks up the title and avatar views and routes clicks on the back, confirm and
 * change-header views to onClickView. It keeps those three views so unbind can detach their
 * listeners. The one-argument constructor searches from the window's decor view, so the activity's
 * content view must already be set.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RealPersonAuthenticationActivity_ViewBinding implements Unbinder {
  private RealPersonAuthenticationActivity target;

  private View imgBackView;

  private View tvConfirmView;

  private View tvChangeHeaderView;

  public RealPersonAuthenticationActivity_ViewBinding(
      RealPersonAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealPersonAuthenticationActivity_ViewBinding(
      final RealPersonAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when the id is missing or has the wrong type, and the string
    // names the field or method in that failure.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. All three
    // views call one onClickView that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickView'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_header, "method 'onClickView'");
    tvChangeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealPersonAuthenticationActivity target = this.target;
    // A second unbind throws. Setting target to null first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.rivHeader = null;

    // Removing each listener drops its reference to the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvChangeHeaderView.setOnClickListener(null);
    tvChangeHeaderView = null;
  }
}
