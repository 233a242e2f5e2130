/*
 * Binds ReportActivity's type list, picture selector and submit button, and sends submit clicks,
 * debounced, to its no-argument onClick. unbind clears the three fields and then detaches the
 * listener; a second call to unbind throws IllegalStateException.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvSubmitView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three views are required; a missing id or a wrong view class throws with the quoted field
   * description.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.ivSelect = null;
    target.tvSubmit = null;

    // The listener captures target, so it is removed to stop the button from keeping the activity
    // reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
