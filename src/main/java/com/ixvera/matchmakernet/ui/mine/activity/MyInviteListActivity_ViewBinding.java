/*
 * Fills all seventeen @BindView fields of MyInviteListActivity (twelve statistic texts and titles,
 * the llFirst row, and the empty view, list and refresh layout) from a source view, and sets each
 * back to null in unbind. findRequiredViewAsType fails when a view is missing or has the wrong
 * class, so the layout must hold every id with the class listed. Binding happens on the UI thread,
 * as the annotations require.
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

public class MyInviteListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private MyInviteListActivity target;

  @UiThread
  public MyInviteListActivity_ViewBinding(MyInviteListActivity target) {
    // Uses the window's decor view as the source, so the whole activity window is searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteListActivity_ViewBinding(MyInviteListActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the failure message if the id is
    // missing or has the wrong type.
    target.tvTodaynumTitle = Utils.findRequiredViewAsType(source, R.id.tv_todaynum_title, "field 'tvTodaynumTitle'", TextView.class);
    target.tvTodaynum = Utils.findRequiredViewAsType(source, R.id.tv_todaynum, "field 'tvTodaynum'", TextView.class);
    target.tvWeeknumTitle = Utils.findRequiredViewAsType(source, R.id.tv_weeknum_title, "field 'tvWeeknumTitle'", TextView.class);
    target.tvWeeknum = Utils.findRequiredViewAsType(source, R.id.tv_weeknum, "field 'tvWeeknum'", TextView.class);
    target.tvTotalnumTitle = Utils.findRequiredViewAsType(source, R.id.tv_totalnum_title, "field 'tvTotalnumTitle'", TextView.class);
    target.tvTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_totalnum, "field 'tvTotalnum'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.tvTodaycoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_todaycoin_title, "field 'tvTodaycoinTitle'", TextView.class);
    target.tvTodaycoin = Utils.findRequiredViewAsType(source, R.id.tv_todaycoin, "field 'tvTodaycoin'", TextView.class);
    target.tvWeekcoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_weekcoin_title, "field 'tvWeekcoinTitle'", TextView.class);
    target.tvWeekcoin = Utils.findRequiredViewAsType(source, R.id.tv_weekcoin, "field 'tvWeekcoin'", TextView.class);
    target.tvTotalcoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_totalcoin_title, "field 'tvTotalcoinTitle'", TextView.class);
    target.tvTotalcoin = Utils.findRequiredViewAsType(source, R.id.tv_totalcoin, "field 'tvTotalcoin'", TextView.class);
    // Binds the same empty-view, list and refresh-layout fields that the list callbacks in
    // MyInviteListActivity use.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteListActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer holds the views after unbinding.
    // Any use of these fields after unbind finds null.
    target.tvTodaynumTitle = null;
    target.tvTodaynum = null;
    target.tvWeeknumTitle = null;
    target.tvWeeknum = null;
    target.tvTotalnumTitle = null;
    target.tvTotalnum = null;
    target.llFirst = null;
    target.tvTodaycoinTitle = null;
    target.tvTodaycoin = null;
    target.tvWeekcoinTitle = null;
    target.tvWeekcoin = null;
    target.tvTotalcoinTitle = null;
    target.tvTotalcoin = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
