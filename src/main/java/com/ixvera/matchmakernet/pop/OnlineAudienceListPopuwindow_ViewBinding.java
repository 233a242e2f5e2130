/*
 * Binds and clears the view fields of OnlineAudienceListPopuwindow for ButterKnife. The
 * constructor looks up each of the seven views by id in the given source view and assigns it to
 * the popup, and unbind sets all of them back to null.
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

public class OnlineAudienceListPopuwindow_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private OnlineAudienceListPopuwindow target;

  public OnlineAudienceListPopuwindow_ViewBinding(OnlineAudienceListPopuwindow target, View source) {
    this.target = target;

    // The lookup fails when the id is missing from source or the view is not of the given class,
    // and the quoted field name is used in that error.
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
    OnlineAudienceListPopuwindow target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call sees the cleared
    // state.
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
