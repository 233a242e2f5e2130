/*
 * Binds MessageVisitorFragment's seven views by id, sends clicks on ll_go_open to its onClick
 * method, and undoes both on unbind. The clicked view is also kept in llGoOpenView, so unbind can
 * detach its listener after the fragment's fields are nulled. A required view that is missing or
 * of the wrong type makes the constructor throw.
 */
package com.ixvera.matchmakernet.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageVisitorFragment_ViewBinding implements Unbinder {
  private MessageVisitorFragment target;

  /**
   * Holds the ll_go_open view apart from target.llGoOpen so its listener can still be removed
   * after target's fields are cleared.
   */
  private View llGoOpenView;

  public MessageVisitorFragment_ViewBinding(final MessageVisitorFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvGoOpen = Utils.findRequiredViewAsType(source, R.id.tv_go_open, "field 'tvGoOpen'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_go_open, "field 'llGoOpen' and method 'onClick'");
    target.llGoOpen = Utils.castView(view, R.id.ll_go_open, "field 'llGoOpen'", LinearLayout.class);
    llGoOpenView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one another, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rlOpenNo = Utils.findRequiredViewAsType(source, R.id.rl_open_no, "field 'rlOpenNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageVisitorFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
    target.tvGoOpen = null;
    target.llGoOpen = null;
    target.rlOpenNo = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    llGoOpenView.setOnClickListener(null);
    llGoOpenView = null;
  }
}
