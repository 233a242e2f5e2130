/*
 * Looks up the popup's close image, grid and two text views in source and assigns them to
 * ApplyForLianmaiPopu's fields. Click handling for these views is set up in the popup's
 * constructor, not here.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class ApplyForLianmaiPopu_ViewBinding implements Unbinder {
  private ApplyForLianmaiPopu target;

  @UiThread
  public ApplyForLianmaiPopu_ViewBinding(ApplyForLianmaiPopu target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_mic_list, "field 'rlvList'", RecyclerView.class);
    target.tvJixuliao = Utils.findRequiredViewAsType(source, R.id.tv_jixuliao, "field 'tvJixuliao'", TextView.class);
    target.tvendpk = Utils.findRequiredViewAsType(source, R.id.tv_end_pk, "field 'tvendpk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForLianmaiPopu target = this.target;
    // unbind may run once; it nulls every bound field so the popup no longer holds the views, and
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvList = null;
    target.tvJixuliao = null;
    target.tvendpk = null;
  }
}
