/*
 * Connects PersonalPageDynamiticFragment's three view fields to views found under a root view, and
 * clears them again on unbind. The constructor needs the inflated layout as source, and unbind may
 * run only once.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class PersonalPageDynamiticFragment_ViewBinding implements Unbinder {
  private PersonalPageDynamiticFragment target;

  public PersonalPageDynamiticFragment_ViewBinding(PersonalPageDynamiticFragment target,
      View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is moved into a local and the field nulled before clearing, so a second unbind
    // reaches the null check and throws instead of clearing twice.
    PersonalPageDynamiticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvList = null;
  }
}
