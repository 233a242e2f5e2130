/*
 * Fills the five view fields of a CancelOrderPopup from its inflated layout and nulls them again
 * on unbind. None of these views gets a listener here, so the binder keeps no view references of
 * its own.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class CancelOrderPopup_ViewBinding implements Unbinder {
  private CancelOrderPopup target;

  public CancelOrderPopup_ViewBinding(CancelOrderPopup target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails during
    // construction.
    target.rlvReason = Utils.findRequiredViewAsType(source, R.id.rlv_reason, "field 'rlvReason'", RecyclerView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderPopup target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReason = null;
    target.llPop = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
  }
}
