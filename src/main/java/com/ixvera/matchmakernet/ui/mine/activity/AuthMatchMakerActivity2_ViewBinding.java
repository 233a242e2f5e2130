/*
 * Connects AuthMatchMakerActivity2's layout to its one view field and click handler: the ivHand
 * view is stored in the activity and, like tv_submit, gets a debouncing listener that calls
 * target.onClick. unbind, allowed once, nulls the field and detaches both listeners.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.matchmakernet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AuthMatchMakerActivity2_ViewBinding implements Unbinder {
  private AuthMatchMakerActivity2 target;

  private View view2131363776;

  private View view2131363770;

  public AuthMatchMakerActivity2_ViewBinding(AuthMatchMakerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthMatchMakerActivity2_ViewBinding(final AuthMatchMakerActivity2 target, View source) {
    this.target = target;

    View view;
    // ivHand is looked up under the id R.id.ivHand; a missing id or non-RoundedImageView view
    // throws during construction.
    view = Utils.findRequiredView(source, R.id.ivHand, "field 'ivHand' and method 'onClick'");
    target.ivHand = Utils.castView(view, R.id.ivHand, "field 'ivHand'", RoundedImageView.class);
    view2131363776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit has no activity field; its View is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131363770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be reset after this.target is cleared; calling unbind twice
    // throws.
    AuthMatchMakerActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHand = null;

    view2131363776.setOnClickListener(null);
    view2131363776 = null;
    view2131363770.setOnClickListener(null);
    view2131363770 = null;
  }
}
