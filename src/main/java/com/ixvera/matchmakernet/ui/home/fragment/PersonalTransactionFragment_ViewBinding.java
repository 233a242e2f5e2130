/*
 * Binds the XTabLayout and ViewPager of a PersonalTransactionFragment from its inflated layout and
 * nulls both on unbind. Utils.findRequiredViewAsType throws if either id is missing or has another
 * view type.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.matchmakernet.R;

public class PersonalTransactionFragment_ViewBinding implements Unbinder {
  private PersonalTransactionFragment target;

  public PersonalTransactionFragment_ViewBinding(PersonalTransactionFragment target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalTransactionFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.vpContent = null;
  }
}
