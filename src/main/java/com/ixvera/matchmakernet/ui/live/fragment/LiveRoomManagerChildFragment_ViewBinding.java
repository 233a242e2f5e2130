/*
 * Binds LiveRoomManagerChildFragment's refresh layout, list and empty-state view by resource id,
 * and throws if any of them is missing or of an incompatible class. unbind nulls those three
 * fields and throws if called a second time. No click listeners are set here, so the fragment
 * wires its own events.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomManagerChildFragment_ViewBinding implements Unbinder {
  private LiveRoomManagerChildFragment target;

  public LiveRoomManagerChildFragment_ViewBinding(LiveRoomManagerChildFragment target,
      View source) {
    this.target = target;

    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomManagerChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.rvList = null;
    target.emptyLayout = null;
  }
}
