/*
 * Fills the five annotated view fields of LiveRoomRankGiftTopActivity by resource ID, and unbind
 * clears them again. Each lookup uses findRequiredViewAsType, so a missing view or one of the
 * wrong type fails at bind time instead of leaving a null field.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomRankGiftTopActivity_ViewBinding implements Unbinder {
  private LiveRoomRankGiftTopActivity target;

  /**
   * Searches the whole window through the decor view, so setContentView must run before binding.
   */
  public LiveRoomRankGiftTopActivity_ViewBinding(LiveRoomRankGiftTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomRankGiftTopActivity_ViewBinding(LiveRoomRankGiftTopActivity target, View view) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.llTopAll = Utils.findRequiredViewAsType(view, R.id.ll_top_all, "field 'llTopAll'", LinearLayout.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(view, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.rlvOnlinList = Utils.findRequiredViewAsType(view, R.id.rlv_onlin_list, "field 'rlvOnlinList'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(view, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomRankGiftTopActivity target = this.target;
    // Unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.llTopAll = null;
    target.tvAllNumber = null;
    target.rlvOnlinList = null;
    target.srfLayout = null;
  }
}
