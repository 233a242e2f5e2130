package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects VoiceOnTheMicFramePopu's list, refresh layout, close icon and empty view to the views
 * with matching ids in its inflated layout. unbind clears all four, and a second unbind throws.
 */
public class VoiceOnTheMicFramePopu_ViewBinding implements Unbinder {
  private VoiceOnTheMicFramePopu target;

  @UiThread
  public VoiceOnTheMicFramePopu_ViewBinding(VoiceOnTheMicFramePopu target, View source) {
    this.target = target;

    target.rlvMicList = Utils.findRequiredViewAsType(source, R.id.rlv_mic_list, "field 'rlvMicList'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceOnTheMicFramePopu target = this.target;
    // The target is cleared before its fields, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMicList = null;
    target.srfLayout = null;
    target.ivDelete = null;
    target.emptyLayout = null;
  }
}
