/*
 * Copies AudinceMorePop's close and report views into its fields from a source view and nulls them
 * again in unbind; the one-argument constructor searches the popup itself.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class AudinceMorePop_ViewBinding implements Unbinder {
  private AudinceMorePop target;

  public AudinceMorePop_ViewBinding(AudinceMorePop target) {
    this(target, target);
  }

  public AudinceMorePop_ViewBinding(AudinceMorePop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view there is not of
    // the given class.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.lyReport = Utils.findRequiredViewAsType(source, R.id.lyReport, "field 'lyReport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AudinceMorePop target = this.target;
    // Unbinding a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.lyReport = null;
  }
}
