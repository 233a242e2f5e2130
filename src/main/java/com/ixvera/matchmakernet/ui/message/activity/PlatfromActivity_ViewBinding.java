/*
 * Binds the announcement list screen's refresh layout, list and empty view into the activity's
 * fields, and clears them on unbind.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatfromActivity_ViewBinding implements Unbinder {
  private PlatfromActivity target;

  @UiThread
  public PlatfromActivity_ViewBinding(PlatfromActivity target) {
    // Searches from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatfromActivity_ViewBinding(PlatfromActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatfromActivity target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.rvList = null;
    target.empty_layout = null;
  }
}
