/*
 * Connects the upload screen's layout to its fields and click handler. The constructor looks up
 * each required view by id and stores it on the activity; the four clickable views also get a
 * debouncing listener that forwards to the activity's onClick. unbind clears those fields, removes
 * the listeners, and can run only once.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.example.framwork.widget.CustomerClearEditText;

public class UploadTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UploadTransactionActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View tvCancelView;
  private View tvUploadView;
  private View llTypeView;
  private View tvLocationDistanceView;

  public UploadTransactionActivity_ViewBinding(UploadTransactionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTransactionActivity_ViewBinding(final UploadTransactionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap cannot
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click binding are looked up and cast in one step and not kept for unbinding.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", CustomerClearEditText.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_distance, "field 'tvLocationDistance' and method 'onClick'");
    target.tvLocationDistance = Utils.castView(view, R.id.tv_location_distance, "field 'tvLocationDistance'", TextView.class);
    tvLocationDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadTransactionActivity target = this.target;
    // A second call fails here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvUpload = null;
    target.tvType = null;
    target.llType = null;
    target.editContent = null;
    target.editPrice = null;
    target.editPhone = null;
    target.rlvList = null;
    target.tvLocationDistance = null;

    // Detaches each bound click listener before dropping the reference to its view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvLocationDistanceView.setOnClickListener(null);
    tvLocationDistanceView = null;
  }
}
