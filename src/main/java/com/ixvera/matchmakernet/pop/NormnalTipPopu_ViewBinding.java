/*
 * ButterKnife binding for NormnalTipPopu. It binds the three TextViews and routes clicks on
 * tv_giveup and tv_ok to target.onClick. unbind clears the fields and detaches both listeners. The
 * two clickable views are kept in fields so that unbind can remove the listeners it installed.
 */
package com.ixvera.matchmakernet.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class NormnalTipPopu_ViewBinding implements Unbinder {
  private NormnalTipPopu target;

  private View giveupClickView;

  private View okClickView;

  public NormnalTipPopu_ViewBinding(NormnalTipPopu target, View source) {
    this.target = target;

    target.dtvTips = Utils.findRequiredViewAsType(source, R.id.dtv_tips, "field 'dtvTips'", TextView.class);
    // One local is reused for both clickable views; each is stored in its own field before the
    // variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_giveup, "field 'tvGiveup' and method 'onClick'");
    target.tvGiveup = Utils.castView(view, R.id.tv_giveup, "field 'tvGiveup'", TextView.class);
    giveupClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not run onClick twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormnalTipPopu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the exception above.
    this.target = null;

    target.dtvTips = null;
    target.tvGiveup = null;
    target.tvOk = null;

    // Removing the listeners drops their references to the popup, which the anonymous classes
    // capture through target.
    giveupClickView.setOnClickListener(null);
    giveupClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
