/*
 * Binds LiveRoomManagerActivity's header views and pager to the layout, and sends taps on both
 * header containers to its onClick. The constructor resolves each required view by id under a root
 * view. unbind clears those fields and both click listeners, and it throws if called again after
 * the bindings are cleared.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.NoAnimationViewPager;

public class LiveRoomManagerActivity_ViewBinding implements Unbinder {
  private LiveRoomManagerActivity target;

  /**
   * The two clickable headers are kept here so unbind can remove their listeners.
   */
  private View lyJinYanView;

  private View lyBlackView;

  @UiThread
  public LiveRoomManagerActivity_ViewBinding(LiveRoomManagerActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomManagerActivity_ViewBinding(final LiveRoomManagerActivity target, View source) {
    this.target = target;

    View view;
    // lyJinYan is both a field and a click source, so it is found as a View, cast to LinearLayout,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.lyJinYan, "field 'lyJinYan' and method 'onClick'");
    target.lyJinYan = Utils.castView(view, R.id.lyJinYan, "field 'lyJinYan'", LinearLayout.class);
    lyJinYanView = view;
    // Both header listeners debounce rapid taps and forward to the same onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJinYan = Utils.findRequiredViewAsType(source, R.id.tvJinYan, "field 'tvJinYan'", TextView.class);
    target.tvJinYanCounts = Utils.findRequiredViewAsType(source, R.id.tvJinYanCounts, "field 'tvJinYanCounts'", TextView.class);
    target.imgJinYan = Utils.findRequiredViewAsType(source, R.id.imgJinYan, "field 'imgJinYan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyBlack, "field 'lyBlack' and method 'onClick'");
    target.lyBlack = Utils.castView(view, R.id.lyBlack, "field 'lyBlack'", LinearLayout.class);
    lyBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tvBlack, "field 'tvBlack'", TextView.class);
    target.tvBlackCounts = Utils.findRequiredViewAsType(source, R.id.tvBlackCounts, "field 'tvBlackCounts'", TextView.class);
    target.imgBlack = Utils.findRequiredViewAsType(source, R.id.imgBlack, "field 'imgBlack'", ImageView.class);
    // The pager must be a NoAnimationViewPager, or the typed lookup fails.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", NoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomManagerActivity target = this.target;
    // Guards against a second unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyJinYan = null;
    target.tvJinYan = null;
    target.tvJinYanCounts = null;
    target.imgJinYan = null;
    target.lyBlack = null;
    target.tvBlack = null;
    target.tvBlackCounts = null;
    target.imgBlack = null;
    target.mViewpager = null;

    // Removes both listeners so the headers stop referring to the activity.
    lyJinYanView.setOnClickListener(null);
    lyJinYanView = null;
    lyBlackView.setOnClickListener(null);
    lyBlackView = null;
  }
}
