/*
 * Binds a layout's empty-state LinearLayout and RecyclerView into the two view fields of a
 * PersonalTransactionChildFragment, and clears them again on unbind. The constructor must run
 * before unbind, and unbind may run only once per binding.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;

public class PersonalTransactionChildFragment_ViewBinding implements Unbinder {
  private PersonalTransactionChildFragment target;

  public PersonalTransactionChildFragment_ViewBinding(PersonalTransactionChildFragment target,
      View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalTransactionChildFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rlvList = null;
  }
}
