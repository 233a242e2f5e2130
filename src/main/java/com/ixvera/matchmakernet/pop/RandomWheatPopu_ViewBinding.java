/*
 * Connects RandomWheatPopu's annotated fields to views found under a source view and routes clicks
 * on six of them to the popup's onClick. The constructor looks up each view and stores it in the
 * matching target field. For clickable views it also keeps the view in a local field and sets a
 * DebouncingOnClickListener. unbind reverses both steps. RandomWheatPopu.onCreateContentView
 * reaches this class through ButterKnife.bind, with the inflated layout as the source.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RandomWheatPopu_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private RandomWheatPopu target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the target's
   * fields are nulled.
   */
  private View ivCloseView;

  private View llFollowView;

  private View llSameCityView;

  private View llNationalView;

  private View llRandomView;

  private View tvRandomWheatView;

  /**
   * findRequiredView throws IllegalStateException, naming the field and method in its message,
   * when an id is absent from source. castView throws when the view has another type. A layout
   * missing any of these eighteen ids therefore fails here.
   */
  public RandomWheatPopu_ViewBinding(RandomWheatPopu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener uses one gate shared by all such listeners. A click that arrives
    // right after another, on any bound view, is dropped until the main thread re-enables the
    // gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSameCity = Utils.findRequiredViewAsType(source, R.id.tv_same_city, "field 'tvSameCity'", TextView.class);
    target.ivSameCity = Utils.findRequiredViewAsType(source, R.id.iv_same_city, "field 'ivSameCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_same_city, "field 'llSameCity' and method 'onClick'");
    target.llSameCity = Utils.castView(view, R.id.ll_same_city, "field 'llSameCity'", LinearLayout.class);
    llSameCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
    target.ivNational = Utils.findRequiredViewAsType(source, R.id.iv_national, "field 'ivNational'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_national, "field 'llNational' and method 'onClick'");
    target.llNational = Utils.castView(view, R.id.ll_national, "field 'llNational'", LinearLayout.class);
    llNationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRandom = Utils.findRequiredViewAsType(source, R.id.tv_random, "field 'tvRandom'", TextView.class);
    target.ivRandom = Utils.findRequiredViewAsType(source, R.id.iv_random, "field 'ivRandom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_random, "field 'llRandom' and method 'onClick'");
    target.llRandom = Utils.castView(view, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
    llRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_random_wheat is bound and listened to like the tabs; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_random_wheat, "field 'tvRandomWheat' and method 'onClick'");
    target.tvRandomWheat = Utils.castView(view, R.id.tv_random_wheat, "field 'tvRandomWheat'", TextView.class);
    tvRandomWheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored; RandomWheatPopu drives them from its own code.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_mic_list, "field 'rlvList'", RecyclerView.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    target.ivRandomImg = Utils.findRequiredViewAsType(source, R.id.iv_random_img, "field 'ivRandomImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RandomWheatPopu target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any RandomWheatPopu code that touches these views after unbind
    // gets a NullPointerException.
    target.ivClose = null;
    target.tvFollow = null;
    target.ivFollow = null;
    target.llFollow = null;
    target.tvSameCity = null;
    target.ivSameCity = null;
    target.llSameCity = null;
    target.tvNational = null;
    target.ivNational = null;
    target.llNational = null;
    target.tvRandom = null;
    target.ivRandom = null;
    target.llRandom = null;
    target.tvRandomWheat = null;
    target.rlvList = null;
    target.srf_layout = null;
    target.empty_layout = null;
    target.ivRandomImg = null;

    // Removing the listeners drops their references to the target; the view fields are then
    // released as well.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llSameCityView.setOnClickListener(null);
    llSameCityView = null;
    llNationalView.setOnClickListener(null);
    llNationalView = null;
    llRandomView.setOnClickListener(null);
    llRandomView = null;
    tvRandomWheatView.setOnClickListener(null);
    tvRandomWheatView = null;
  }
}
