/*
 * Fills the five @BindView fields of MyFoucusListActivity by looking up each id in a source view,
 * and clears them again in unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, so the layout must contain all five ids with these classes.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFoucusListActivity_ViewBinding implements Unbinder {
  private MyFoucusListActivity target;

  @UiThread
  public MyFoucusListActivity_ViewBinding(MyFoucusListActivity target) {
    // Uses the window's decor view as the source, so all views in the activity's window are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFoucusListActivity_ViewBinding(MyFoucusListActivity target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.lyNoFans = Utils.findRequiredViewAsType(source, R.id.lyNoFans, "field 'lyNoFans'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFoucusListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.lyNoFans = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
