/*
 * Binds ComAllBelowPop's delete view and routes its debounced clicks to the no-argument onClick;
 * unbind detaches them and may run once.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class ComAllBelowPop_ViewBinding implements Unbinder {
  private ComAllBelowPop target;

  private View tvDelteView;

  public ComAllBelowPop_ViewBinding(ComAllBelowPop target, View source) {
    this.target = target;

    View view;
    // Throws if tv_delte is missing from the layout or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_delte, "field 'tvDelte' and method 'onClick'");
    target.tvDelte = Utils.castView(view, R.id.tv_delte, "field 'tvDelte'", TextView.class);
    tvDelteView = view;
    // The tapped view is not passed on because onClick takes no argument; taps repeated before the
    // debounce resets are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ComAllBelowPop target = this.target;
    // Rejects a second unbind since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelte = null;

    // Clearing the listener drops the view's reference back to the popup.
    tvDelteView.setOnClickListener(null);
    tvDelteView = null;
  }
}
