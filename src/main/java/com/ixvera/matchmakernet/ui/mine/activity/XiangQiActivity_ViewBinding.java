/*
 * Binds XiangQiActivity's email view, copy button and WebView by id and clears them on unbind.
 * Each lookup is required, so a missing id or a view of the wrong type fails during binding.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class XiangQiActivity_ViewBinding implements Unbinder {
  private XiangQiActivity target;

  public XiangQiActivity_ViewBinding(XiangQiActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XiangQiActivity_ViewBinding(XiangQiActivity target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    XiangQiActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvCopy = null;
    target.web = null;
  }
}
