/*
 * Looks up the six views of OutRoomInviteActivity from a root view and stores them in its fields,
 * attaching no click listeners. Unbind nulls those fields again and throws if it is called twice.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutRoomInviteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private OutRoomInviteActivity target;

  @UiThread
  public OutRoomInviteActivity_ViewBinding(OutRoomInviteActivity target) {
    // Searches from the window's decor view, so it must run after the activity's layout is set, or
    // a missing required id makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutRoomInviteActivity_ViewBinding(OutRoomInviteActivity target, View source) {
    this.target = target;

    // Each lookup finds the view and checks its type, so a layout that holds another class under
    // one of these ids fails here rather than at first use.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutRoomInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.editContent = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
