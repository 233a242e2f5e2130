/*
 * Binds the interest EditText and the confirm TextView of an InterestAddActivity and sends the
 * confirm view's clicks to its onClick. The confirm view is kept in viewTvSure so that unbind can
 * detach the listener after clearing the activity's fields.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class InterestAddActivity_ViewBinding implements Unbinder {
  private InterestAddActivity target;

  private View viewTvSure;

  public InterestAddActivity_ViewBinding(InterestAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestAddActivity_ViewBinding(final InterestAddActivity target, View source) {
    this.target = target;

    View view;
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'etInterest'", EditText.class);
    // One required lookup serves both the field and the click binding; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InterestAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInterest = null;
    target.tvSure = null;

    // Detaching the listener drops the view's hold on the activity, which the anonymous listener
    // captured.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
