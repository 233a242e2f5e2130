/*
 * Wires BindActivity's views and its click handler by resource id, in the shape ButterKnife
 * generates. The constructor looks up each required view and stores it in the activity's fields,
 * attaching debouncing listeners that forward to onClick for the code and submit buttons. unbind
 * reverses this once, clearing every field and listener.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View tvCodeView;

  private View tvSubmitView;

  public BindActivity_ViewBinding(BindActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type fails here with the quoted field description instead of leaving
    // a null field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate code requests and
    // duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvPhoneNumber = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvCodeTitle = null;
    target.ivSelect = null;
    target.tvNameTitle = null;
    target.edtName = null;
    target.tvSubmit = null;

    // Detaching listeners drops their references to the activity so it is not kept alive through
    // its views.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
