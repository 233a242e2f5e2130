/*
 * Binds the three views of WaitForPkPopu from an inflated view tree by ID and clears them again on
 * unbind. Each lookup is required, so a missing ID or a view of the wrong class throws at bind
 * time instead of leaving a null field.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WaitForPkPopu_ViewBinding implements Unbinder {
  private WaitForPkPopu target;

  public WaitForPkPopu_ViewBinding(WaitForPkPopu target, View source) {
    this.target = target;

    target.tvCancelInvitation = Utils.findRequiredViewAsType(source, R.id.tv_cancel_invitation, "field 'tvCancelInvitation'", TextView.class);
    target.rivUserOne = Utils.findRequiredViewAsType(source, R.id.riv_user_one, "field 'rivUserOne'", RoundedImageView.class);
    target.rivUserTwo = Utils.findRequiredViewAsType(source, R.id.riv_user_two, "field 'rivUserTwo'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    WaitForPkPopu target = this.target;
    // Clearing target first makes unbind a one-time operation: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelInvitation = null;
    target.rivUserOne = null;
    target.rivUserTwo = null;
  }
}
