/*
 * Fills GuardPopup's three view fields from the inflated layout and routes taps on iv_cancle to
 * its onClick. It throws if any id is missing or has the wrong type. unbind clears those fields
 * and the click listener, and throws if called twice.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class GuardPopup_ViewBinding implements Unbinder {
  private GuardPopup target;

  /**
   * Kept so that unbind can detach the click listener from the close icon.
   */
  private View ivCancleView;

  public GuardPopup_ViewBinding(final GuardPopup target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onClick'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    ivCancleView = view;
    // The debounced listener ignores a repeat tap that arrives before it is re-enabled, so a
    // double tap does not trigger dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuardPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.ivCancle = null;
    target.rlvList = null;

    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
  }
}
