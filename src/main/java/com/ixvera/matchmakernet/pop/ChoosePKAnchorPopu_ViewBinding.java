/*
 * Binds ChoosePKAnchorPopu's views from its inflated layout, wires the close icon to its onClick
 * method, and undoes both on unbind.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoosePKAnchorPopu_ViewBinding implements Unbinder {
  private ChoosePKAnchorPopu target;

  /**
   * Holds the close view so unbind can remove the click listener attached to it.
   */
  private View view7f0a032a;

  @UiThread
  public ChoosePKAnchorPopu_ViewBinding(ChoosePKAnchorPopu target, View source) {
    this.target = target;

    View view;
    // The close view is looked up once and serves both the ivClose field and the click listener;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a032a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on close reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePKAnchorPopu target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvList = null;
    target.srf_layout = null;
    target.empty_layout = null;
    target.et_search = null;

    // Removing the listener stops the close view from reaching the popup after unbind.
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
  }
}
