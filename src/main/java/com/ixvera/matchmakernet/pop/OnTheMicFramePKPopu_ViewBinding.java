/*
 * ButterKnife binding for OnTheMicFramePKPopu. The constructor assigns the RecyclerView, refresh
 * layout, close icon and empty layout from the inflated view. Each lookup throws if its id is
 * missing or the view has another type. unbind nulls the four fields and may run only once.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnTheMicFramePKPopu_ViewBinding implements Unbinder {
  private OnTheMicFramePKPopu target;

  public OnTheMicFramePKPopu_ViewBinding(OnTheMicFramePKPopu target, View source) {
    this.target = target;

    target.rlvMicList = Utils.findRequiredViewAsType(source, R.id.rlv_mic_list, "field 'rlvMicList'", RecyclerView.class);
    // The view in the layout must be a SmartRefreshLayout or a subclass of it, or the type check
    // throws.
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnTheMicFramePKPopu target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMicList = null;
    target.srfLayout = null;
    target.ivDelete = null;
    target.emptyLayout = null;
  }
}
