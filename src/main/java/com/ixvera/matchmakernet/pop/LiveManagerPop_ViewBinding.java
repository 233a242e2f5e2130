/*
 * Binds LiveManagerPop's five TextView fields to views found by id and nulls them again in unbind.
 * With the one-argument constructor, the popup itself is the view that is searched. Each lookup
 * throws if its id is missing or if the view is not a TextView, so all five ids must be present.
 * No listeners are set here, and unbind throws if it is called a second time.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class LiveManagerPop_ViewBinding implements Unbinder {
  private LiveManagerPop target;

  public LiveManagerPop_ViewBinding(LiveManagerPop target) {
    this(target, target);
  }

  public LiveManagerPop_ViewBinding(LiveManagerPop target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvProhibition = Utils.findRequiredViewAsType(source, R.id.tv_prohibition, "field 'tvProhibition'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveManagerPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvBlock = null;
    target.tvRemove = null;
    target.tvProhibition = null;
    target.tvInvite = null;
  }
}
