/*
 * Connects LogisticsActivity's annotated view fields to the views in its layout and clears them
 * again. Building it looks up each id under the given root view and stores the cast view in the
 * matching field. unbind nulls those fields and may be called only once.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // With no root given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, and the quoted
    // field name is used in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.rlvLogistics = Utils.findRequiredViewAsType(source, R.id.rlv_logistics, "field 'rlvLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind is refused, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvOrderNumber = null;
    target.tvCompany = null;
    target.tvLogisticsNumber = null;
    target.rlvLogistics = null;
  }
}
