/*
 * Connects RankingGiftListPopu's seven annotated fields to views found by id and clears them again
 * in unbind; no click handlers are set.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingGiftListPopu_ViewBinding implements Unbinder {
  private RankingGiftListPopu target;

  /**
   * Uses the popup itself as the search root. This is the form that ButterKnife.bind(this) in
   * RankingGiftListPopu.onCreate reaches.
   */
  public RankingGiftListPopu_ViewBinding(RankingGiftListPopu target) {
    this(target, target);
  }

  public RankingGiftListPopu_ViewBinding(RankingGiftListPopu target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has a
    // different type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvOnlinList = Utils.findRequiredViewAsType(source, R.id.rlv_onlin_list, "field 'rlvOnlinList'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingGiftListPopu target = this.target;
    // A second unbind throws; the fields are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvOnlinList = null;
    target.srfLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
  }
}
