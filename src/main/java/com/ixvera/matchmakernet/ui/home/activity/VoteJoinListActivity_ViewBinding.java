/*
 * Binds VoteJoinListActivity's three view fields by id, and unbind nulls them again. unbind may
 * run only once per binding.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteJoinListActivity_ViewBinding implements Unbinder {
  private VoteJoinListActivity target;

  @UiThread
  public VoteJoinListActivity_ViewBinding(VoteJoinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteJoinListActivity_ViewBinding(VoteJoinListActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or its view does not have the expected type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteJoinListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
