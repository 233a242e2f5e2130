/*
 * Looks up the end-of-live screen's views by id and assigns them to the fields of
 * LiveEndsActivity. Five of those views get debouncing click listeners that all forward to the
 * activity's single onClick, which has to tell them apart by view id. Each clickable view is also
 * kept in a private field so that unbind can detach its listener after the activity's own fields
 * are cleared. The binding must be created after the activity's content is in place, and unbind
 * may run only once.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveEndsActivity_ViewBinding implements Unbinder {
  private LiveEndsActivity target;

  /**
   * Kept separately from target.rlBack so that unbind can still reach the view after it has set
   * the activity's field to null.
   */
  private View rlBackView;

  private View tvReceveMoneyView;

  private View tvDetailView;

  private View ivContinueLiveView;

  private View tvExeistView;

  @UiThread
  public LiveEndsActivity_ViewBinding(LiveEndsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndsActivity_ViewBinding(final LiveEndsActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no such
    // id, so a missing view shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLiveDuration = Utils.findRequiredViewAsType(source, R.id.tv_live_duration, "field 'tvLiveDuration'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This follows the same find, cast, keep and listen steps as rl_back; only the id and field
    // change.
    view = Utils.findRequiredView(source, R.id.tv_receve_money, "field 'tvReceveMoney' and method 'onClick'");
    target.tvReceveMoney = Utils.castView(view, R.id.tv_receve_money, "field 'tvReceveMoney'", TextView.class);
    tvReceveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_continue_live, "field 'ivContinueLive' and method 'onClick'");
    // The cast is to TextView whatever the field's name suggests, so the layout's iv_continue_live
    // must be a TextView or castView fails.
    target.ivContinueLive = Utils.castView(view, R.id.iv_continue_live, "field 'ivContinueLive'", TextView.class);
    ivContinueLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exeist, "field 'tvExeist' and method 'onClick'");
    target.tvExeist = Utils.castView(view, R.id.tv_exeist, "field 'tvExeist'", TextView.class);
    tvExeistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first means a second unbind call hits the
    // null check and throws IllegalStateException.
    LiveEndsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.rivHeader = null;
    target.tvNickname = null;
    target.tvLiveDuration = null;
    target.tvTips = null;
    target.tvReceveMoney = null;
    target.tvDetail = null;
    target.ivContinueLive = null;
    target.tvExeist = null;

    // Removing the listeners drops their captured reference to the activity, and the kept views
    // are then released as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvReceveMoneyView.setOnClickListener(null);
    tvReceveMoneyView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivContinueLiveView.setOnClickListener(null);
    ivContinueLiveView = null;
    tvExeistView.setOnClickListener(null);
    tvExeistView = null;
  }
}
