/*
 * Binds the picker's three wheels and title into BirthDatePop's fields and sends taps on the
 * cancel and confirm views to its setClick. Those two views are kept only so that unbind can
 * detach their listeners. BirthDatePop calls ButterKnife.bind itself in its constructor, which
 * puts these views in place before initStart uses them.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.contrarywind.view.WheelView;

public class BirthDatePop_ViewBinding implements Unbinder {
  private BirthDatePop target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public BirthDatePop_ViewBinding(final BirthDatePop target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes findRequiredViewAsType throw, so the content
    // view passed in must contain all four.
    target.wh_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'wh_year'", WheelView.class);
    target.wh_month = Utils.findRequiredViewAsType(source, R.id.month, "field 'wh_month'", WheelView.class);
    target.wh_day = Utils.findRequiredViewAsType(source, R.id.day, "field 'wh_day'", WheelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
    tvCancelView = view;
    // The debounced listener ignores a tap that quickly follows another, so a fast double tap
    // gives one setClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthDatePop target = this.target;
    // Unbinding twice throws; after the first call every bound field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wh_year = null;
    target.wh_month = null;
    target.wh_day = null;
    target.tvTitle = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
