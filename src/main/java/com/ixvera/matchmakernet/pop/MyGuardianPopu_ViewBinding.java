/*
 * ButterKnife binding for MyGuardianPopu: the constructor assigns ivClose and rlvList from the
 * inflated view, and unbind clears them and may run only once.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class MyGuardianPopu_ViewBinding implements Unbinder {
  private MyGuardianPopu target;

  public MyGuardianPopu_ViewBinding(MyGuardianPopu target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, with the quoted field description
    // in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGuardianPopu target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvList = null;
  }
}
