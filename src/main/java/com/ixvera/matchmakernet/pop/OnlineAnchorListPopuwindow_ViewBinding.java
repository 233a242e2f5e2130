/*
 * Binds the seven annotated views of OnlineAnchorListPopuwindow from an inflated layout and clears
 * them again. The constructor finds each id in the source view, requires that it exists with the
 * given type, and assigns it to the target's field. unbind nulls those fields and the target
 * reference, so a second unbind throws IllegalStateException.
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

public class OnlineAnchorListPopuwindow_ViewBinding implements Unbinder {
  private OnlineAnchorListPopuwindow target;

  public OnlineAnchorListPopuwindow_ViewBinding(OnlineAnchorListPopuwindow target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or has another view
    // type.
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
    OnlineAnchorListPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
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
