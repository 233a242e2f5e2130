/*
 * Butter Knife binding for LiveChildFragment. It looks up the fragment's three view fields by id
 * in the inflated layout, fails at bind time if a required view is missing or of another type, and
 * nulls the fields on unbind.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChildFragment_ViewBinding implements Unbinder {
  private LiveChildFragment target;

  public LiveChildFragment_ViewBinding(LiveChildFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rlvList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveChildFragment target = this.target;
    // Unbinding is allowed once. The first call clears target, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvList = null;
    target.emptyLayout = null;
  }
}
