/*
 * Connects the anchor blacklist popup's annotated view fields to views in its inflated layout, and
 * disconnects them on unbind.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlacklistAncherPopuwindow_ViewBinding implements Unbinder {
  private BlacklistAncherPopuwindow target;

  @UiThread
  public BlacklistAncherPopuwindow_ViewBinding(BlacklistAncherPopuwindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted field name goes into the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistAncherPopuwindow target = this.target;
    // target is cleared before the fields, so a second unbind fails fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to its views.
    target.ivClose = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
