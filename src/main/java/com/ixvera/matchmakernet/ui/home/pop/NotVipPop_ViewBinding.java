/*
 * Connects NotVipPop to its layout: the constructor looks up the tv_cancel and tv_open_vip views,
 * stores them in the target's fields and routes their clicks to target.onClick through debouncing
 * listeners. The views are also kept here so that unbind can detach the listeners and clear every
 * reference.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;

public class NotVipPop_ViewBinding implements Unbinder {
  private NotVipPop target;

  /**
   * The view bound to tv_cancel, kept only so unbind can remove its listener.
   */
  private View view2131364184;

  private View view2131364361;

  public NotVipPop_ViewBinding(final NotVipPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131364184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onClick'");
    target.tv_open_vip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    view2131364361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotVipPop target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_open_vip = null;

    view2131364184.setOnClickListener(null);
    view2131364184 = null;
    view2131364361.setOnClickListener(null);
    view2131364361 = null;
  }
}
