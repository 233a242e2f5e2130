/*
 * Connects LiveFragment to its inflated layout. The constructor looks up each bound view by id,
 * casts it into the fragment's field and attaches a debouncing click listener that forwards to
 * onClick for the seven clickable ids. It keeps those clickable views so that unbind can detach
 * them. unbind clears the fragment's view fields and the listeners, and throws if it is called a
 * second time.
 */
package com.ixvera.matchmakernet.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.NoAnimationViewPager;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the start button and the three list
   * buttons have no field on the fragment.
   */
  private View llRecommendView;
  private View llStarView;
  private View llCityView;
  private View lyOpenLiveView;
  private View tvLiveListView;
  private View tvLiveListMatchmakerView;
  private View tvLiveListTutorView;

  /**
   * Each findRequiredView call throws when the id is missing from source, with the quoted text
   * naming the field or method, so a layout that lacks a bound id fails at binding time.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onClick'");
    target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", RelativeLayout.class);
    llRecommendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tab or the
    // start button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'll_star' and method 'onClick'");
    target.ll_star = Utils.castView(view, R.id.ll_star, "field 'll_star'", RelativeLayout.class);
    llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", RelativeLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", NoAnimationViewPager.class);
    // Clickable-only views: bound for onClick but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ly_open_live, "method 'onClick'");
    lyOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_list, "method 'onClick'");
    tvLiveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_list_matchmaker, "method 'onClick'");
    tvLiveListMatchmakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_list_tutor, "method 'onClick'");
    tvLiveListTutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and detaching the listeners stops the fragment and the views
    // from holding references to each other after the view is gone.
    target.rlTitle = null;
    target.ll_recommend = null;
    target.iv_recommend = null;
    target.tv_recommend = null;
    target.ll_star = null;
    target.iv_star = null;
    target.tv_star = null;
    target.ll_city = null;
    target.iv_city = null;
    target.tv_city = null;
    target.mViewpager = null;

    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    lyOpenLiveView.setOnClickListener(null);
    lyOpenLiveView = null;
    tvLiveListView.setOnClickListener(null);
    tvLiveListView = null;
    tvLiveListMatchmakerView.setOnClickListener(null);
    tvLiveListMatchmakerView = null;
    tvLiveListTutorView.setOnClickListener(null);
    tvLiveListTutorView = null;
  }
}
