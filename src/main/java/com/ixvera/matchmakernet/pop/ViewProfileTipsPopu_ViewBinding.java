/*
 * Connects ViewProfileTipsPopu's four view fields to the views with matching ids in its inflated
 * layout, and unbind clears them again. A second unbind throws instead of clearing twice.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.DrawableTextView;

public class ViewProfileTipsPopu_ViewBinding implements Unbinder {
  private ViewProfileTipsPopu target;

  @UiThread
  public ViewProfileTipsPopu_ViewBinding(ViewProfileTipsPopu target, View source) {
    this.target = target;

    target.dtvTips = Utils.findRequiredViewAsType(source, R.id.dtv_tips, "field 'dtvTips'", DrawableTextView.class);
    target.tvGiveup = Utils.findRequiredViewAsType(source, R.id.tv_giveup, "field 'tvGiveup'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewProfileTipsPopu target = this.target;
    // The target is cleared before its fields, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTips = null;
    target.tvGiveup = null;
    target.tvPay = null;
    target.ivClose = null;
  }
}
