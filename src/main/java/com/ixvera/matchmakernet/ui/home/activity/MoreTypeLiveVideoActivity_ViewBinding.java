/*
 * Binds MoreTypeLiveVideoActivity's tab layout and pager fields from a root view. There are no
 * click handlers, so unbind only clears the two fields.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;

public class MoreTypeLiveVideoActivity_ViewBinding implements Unbinder {
  private MoreTypeLiveVideoActivity target;

  /**
   * Uses the decor view as the root, so the layout must already be set or the required lookups
   * throw.
   */
  public MoreTypeLiveVideoActivity_ViewBinding(MoreTypeLiveVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreTypeLiveVideoActivity_ViewBinding(MoreTypeLiveVideoActivity target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreTypeLiveVideoActivity target = this.target;
    // Repeating unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpContent = null;
  }
}
