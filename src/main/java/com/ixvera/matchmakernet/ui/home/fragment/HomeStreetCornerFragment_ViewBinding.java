/*
 * Connects HomeStreetCornerFragment's annotated fields to views in the inflated layout, and sends
 * clicks on the search field and selector image to its onClick. unbind later clears those fields
 * and listeners so that the views and the fragment are no longer referenced.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each required lookup fails with an exception that names the field or method if the id is missing
 * from the layout.
 */
public class HomeStreetCornerFragment_ViewBinding implements Unbinder {
  private HomeStreetCornerFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View etSearchView;

  private View selectorView;

  public HomeStreetCornerFragment_ViewBinding(final HomeStreetCornerFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_selector, "method 'onClick'");
    selectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeStreetCornerFragment target = this.target;
    // A second call to unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // classes that point to target.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    selectorView.setOnClickListener(null);
    selectorView = null;
  }
}
