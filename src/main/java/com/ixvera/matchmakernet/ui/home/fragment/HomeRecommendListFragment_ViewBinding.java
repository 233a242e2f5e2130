/*
 * Looks up HomeRecommendListFragment's four views in the inflated layout and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendListFragment_ViewBinding implements Unbinder {
  private HomeRecommendListFragment target;

  public HomeRecommendListFragment_ViewBinding(HomeRecommendListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, at the moment the fragment binds.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
