/*
 * Connects CircleFragment's annotated fields to views in its layout and sends taps on the publish
 * text to onClick; unbind undoes both. The constructor looks up each id in source and assigns it
 * to the matching field, and a required lookup throws if the id is missing or the view has the
 * wrong type. unbind sets target to null first, so a second call throws IllegalStateException.
 */
package com.ixvera.matchmakernet.ui.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.google.android.material.tabs.TabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View tvPublishView;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tabLayout = null;
    target.tvPublish = null;
    target.rlTitle = null;
    target.viewpager = null;

    // The listener is removed as well, so the view no longer holds a reference back to the
    // fragment.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
