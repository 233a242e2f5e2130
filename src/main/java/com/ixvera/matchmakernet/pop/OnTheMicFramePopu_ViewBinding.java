/*
 * Binds the popup's four view fields from its inflated content view by resource ID and clears them
 * again on unbind. onCreateContentView creates this binding through ButterKnife.bind.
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

public class OnTheMicFramePopu_ViewBinding implements Unbinder {
  private OnTheMicFramePopu target;

  public OnTheMicFramePopu_ViewBinding(OnTheMicFramePopu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and names
    // the field in the message.
    target.rlvMicList = Utils.findRequiredViewAsType(source, R.id.rlv_mic_list, "field 'rlvMicList'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnTheMicFramePopu target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMicList = null;
    target.srfLayout = null;
    target.ivDelete = null;
    target.emptyLayout = null;
  }
}
