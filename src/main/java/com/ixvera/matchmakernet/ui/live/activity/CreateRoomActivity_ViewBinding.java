/*
 * Connects a CreateRoomActivity to its layout. Five views are assigned to activity fields, and
 * each of the nine clickable views gets a debounced listener that forwards to target.click. Every
 * clickable view is also stored here so unbind can detach its listener after clearing the activity
 * fields.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  /**
   * These view references exist only so unbind can remove their listeners.
   */
  private View imgMeiyanView;

  private View imgLocationView;

  private View ivArgumentView;

  private View ivLiveCoverView;

  private View rlCloseView;

  private View userRegistrationAgreementView;

  private View photoView;

  private View llytAgreeView;

  private View tvOpenView;

  /**
   * Uses the window's decor view as the root under which every id is searched.
   */
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomActivity_ViewBinding(CreateRoomActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    View view;
    // The description names both the field and the click method because this view serves both.
    view = Utils.findRequiredView(source, R.id.imgMeiyan, "field 'imgMeiyan' and method 'click'");
    target.imgMeiyan = Utils.castView(view, R.id.imgMeiyan, "field 'imgMeiyan'", ImageView.class);
    imgMeiyanView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so click sees one tap at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLocation, "field 'imgLocation' and method 'click'");
    target.imgLocation = Utils.castView(view, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_argument, "field 'iv_argument' and method 'click'");
    target.iv_argument = Utils.castView(view, R.id.iv_argument, "field 'iv_argument'", ImageView.class);
    ivArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'iv_live_cover' and method 'click'");
    target.iv_live_cover = Utils.castView(view, R.id.iv_live_cover, "field 'iv_live_cover'", ImageView.class);
    ivLiveCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_room_name = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    // Views with no field are looked up only to register the click forwarder.
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'click'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "method 'click'");
    userRegistrationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Photo, "method 'click'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_agree, "method 'click'");
    llytAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "method 'click'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveCloudViewMain = null;
    target.imgMeiyan = null;
    target.imgLocation = null;
    target.iv_argument = null;
    target.iv_live_cover = null;
    target.et_room_name = null;

    // Removing the listeners stops the views from calling click on the activity after unbind.
    imgMeiyanView.setOnClickListener(null);
    imgMeiyanView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    ivArgumentView.setOnClickListener(null);
    ivArgumentView = null;
    ivLiveCoverView.setOnClickListener(null);
    ivLiveCoverView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    userRegistrationAgreementView.setOnClickListener(null);
    userRegistrationAgreementView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    llytAgreeView.setOnClickListener(null);
    llytAgreeView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
