/*
 * Binds MakeFriendsActivity's four view fields from a root view and forwards clicks on the search
 * button to its onClick. unbind clears the fields and that listener, and may run only once.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;

public class MakeFriendsActivity_ViewBinding implements Unbinder {
  private MakeFriendsActivity target;

  private View viewTvSearch;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; otherwise
   * the first required lookup throws.
   */
  public MakeFriendsActivity_ViewBinding(MakeFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeFriendsActivity_ViewBinding(final MakeFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept so that unbind can detach the listener; without that step the button would still
    // reference the activity through the anonymous listener.
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MakeFriendsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.xTablayout = null;
    target.vpContent = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
