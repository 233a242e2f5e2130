/*
 * Wires the comment-message screen's four views from its layout into the activity's fields, and
 * clears them again on unbind.
 */
package com.ixvera.matchmakernet.ui.message.activity;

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

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  @UiThread
  public CommentMessageActivity_ViewBinding(CommentMessageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMessageActivity_ViewBinding(CommentMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageActivity target = this.target;
    // A second unbind throws, since the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
