/*
 * Binds VoteActivity's four views by id from the given source view, or from the window's decor
 * view when the one-argument constructor is used. findRequiredViewAsType throws if an id is
 * missing or its view has another type. With no click bindings, unbind only nulls the fields, and
 * it throws IllegalStateException if called again.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields marks the bindings as cleared for any later call.
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
