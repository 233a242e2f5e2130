/*
 * Assigns NewLiveAnchorActivity's tab layout, pager, back button and status-bar spacer from the
 * window's views, then lets unbind clear them once. Construction needs the content view already
 * set, because each id is required and a missing view or wrong type throws.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.google.android.material.tabs.TabLayout;

public class NewLiveAnchorActivity_ViewBinding implements Unbinder {
  private NewLiveAnchorActivity target;

  @UiThread
  public NewLiveAnchorActivity_ViewBinding(NewLiveAnchorActivity target) {
    // Uses the decor view as the search root; call it on the main thread after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLiveAnchorActivity_ViewBinding(NewLiveAnchorActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager2 = Utils.findRequiredViewAsType(source, R.id.vp_pager2, "field 'vpPager2'", ViewPager2.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // sbView stays a plain View, which is enough because the activity only changes its layout
    // height.
    target.sbView = Utils.findRequiredView(source, R.id.sb_view, "field 'sbView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a second unbind throw instead of nulling the fields
    // again.
    NewLiveAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpPager2 = null;
    target.ivBack = null;
    target.sbView = null;
  }
}
