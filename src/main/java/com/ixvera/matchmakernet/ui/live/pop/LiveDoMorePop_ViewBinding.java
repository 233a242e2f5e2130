/*
 * Fills LiveDoMorePop's eight view fields from a source view and nulls them in unbind; the
 * one-argument constructor searches the popup itself. Only views are bound here, because click
 * handling is set up in the popup's own onCreate.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class LiveDoMorePop_ViewBinding implements Unbinder {
  private LiveDoMorePop target;

  public LiveDoMorePop_ViewBinding(LiveDoMorePop target) {
    this(target, target);
  }

  public LiveDoMorePop_ViewBinding(LiveDoMorePop target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found has another class, so
    // the layout must contain all eight ids.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.lyMic = Utils.findRequiredViewAsType(source, R.id.lyMic, "field 'lyMic'", LinearLayout.class);
    target.img_mic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'img_mic'", ImageView.class);
    target.img_camera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'img_camera'", ImageView.class);
    target.img_trans = Utils.findRequiredViewAsType(source, R.id.img_trans, "field 'img_trans'", ImageView.class);
    target.lyCamer = Utils.findRequiredViewAsType(source, R.id.lyCamer, "field 'lyCamer'", LinearLayout.class);
    target.lyTrans = Utils.findRequiredViewAsType(source, R.id.lyTrans, "field 'lyTrans'", LinearLayout.class);
    target.lyManager = Utils.findRequiredViewAsType(source, R.id.lyManager, "field 'lyManager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveDoMorePop target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these popup fields meets null until they are bound again.
    target.rlClose = null;
    target.lyMic = null;
    target.img_mic = null;
    target.img_camera = null;
    target.img_trans = null;
    target.lyCamer = null;
    target.lyTrans = null;
    target.lyManager = null;
  }
}
