/*
 * Connects MoreTypeLiveVideoFragment's annotated fields to views in the inflated layout, and
 * unbind sets them back to null. No click listeners are bound.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreTypeLiveVideoFragment_ViewBinding implements Unbinder {
  private MoreTypeLiveVideoFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or the
   * view has the wrong type.
   */
  public MoreTypeLiveVideoFragment_ViewBinding(MoreTypeLiveVideoFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreTypeLiveVideoFragment target = this.target;
    // A second call to unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
