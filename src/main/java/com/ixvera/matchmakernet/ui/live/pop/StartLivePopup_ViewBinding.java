/*
 * Attaches debounced click listeners to eight StartLivePopup views, all calling the popup's
 * onClick, and keeps each view so unbind can detach it. The one-argument constructor uses the
 * popup as source. It binds no fields and covers fewer views than the popup's own onCreate. Where
 * both set a listener on the same view, the one set last handles clicks.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class StartLivePopup_ViewBinding implements Unbinder {
  private StartLivePopup target;

  /**
   * Each of these fields holds one listened view so unbind can remove its listener.
   */
  private View view7f0a05ed;

  private View view7f0a05de;

  private View view7f0a05d9;

  private View view7f0a05cd;

  private View view7f0a0828;

  private View view7f0a032a;

  private View view7f0a0340;

  private View view7f0a06b0;

  public StartLivePopup_ViewBinding(StartLivePopup target) {
    this(target, target);
  }

  public StartLivePopup_ViewBinding(final StartLivePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_select_city, "method 'onClick'");
    view7f0a05ed = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after an earlier one, and this gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_normal, "method 'onClick'");
    view7f0a05de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_matchmaker, "method 'onClick'");
    view7f0a05d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guider, "method 'onClick'");
    view7f0a05cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    view7f0a0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "method 'onClick'");
    view7f0a0340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_view, "method 'onClick'");
    view7f0a06b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartLivePopup target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops these views from calling back into the popup after unbind.
    view7f0a05ed.setOnClickListener(null);
    view7f0a05ed = null;
    view7f0a05de.setOnClickListener(null);
    view7f0a05de = null;
    view7f0a05d9.setOnClickListener(null);
    view7f0a05d9 = null;
    view7f0a05cd.setOnClickListener(null);
    view7f0a05cd = null;
    view7f0a0828.setOnClickListener(null);
    view7f0a0828 = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a0340.setOnClickListener(null);
    view7f0a0340 = null;
    view7f0a06b0.setOnClickListener(null);
    view7f0a06b0 = null;
  }
}
