/*
 * Binds the five @BindView fields of GuardListActivity from a root view, which is the window's
 * decor view by default, and unbind() sets them all back to null. No click listeners are attached,
 * so unbinding only clears fields. Each lookup throws if its id is missing or its view has another
 * type, and unbind() throws if it is called a second time.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuardListActivity_ViewBinding implements Unbinder {
  private GuardListActivity target;

  @UiThread
  public GuardListActivity_ViewBinding(GuardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuardListActivity_ViewBinding(GuardListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when its view is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardListActivity target = this.target;
    // Nulling target marks the binding as used up, so a repeat unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
