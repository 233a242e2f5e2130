/*
 * Wires the no-data text, empty-state layout, RecyclerView and SmartRefreshLayout of a
 * RecommendUserFragment to its inflated view, and releases them on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing or mismatched id fails in the constructor rather than as a
 * later NullPointerException in the fragment.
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

public class RecommendUserFragment_ViewBinding implements Unbinder {
  private RecommendUserFragment target;

  public RecommendUserFragment_ViewBinding(RecommendUserFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own target before the fields makes any repeat unbind hit the check
    // above and throw.
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
