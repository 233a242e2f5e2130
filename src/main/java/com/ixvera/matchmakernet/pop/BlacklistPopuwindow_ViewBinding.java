/*
 * Binds the blacklist popup's view fields to views in its layout and releases them when unbound.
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

public class BlacklistPopuwindow_ViewBinding implements Unbinder {
  private BlacklistPopuwindow target;

  @UiThread
  public BlacklistPopuwindow_ViewBinding(BlacklistPopuwindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the declared type,
    // naming the field in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistPopuwindow target = this.target;
    // A second unbind call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are nulled so the popup holds no views after unbinding.
    target.ivClose = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
