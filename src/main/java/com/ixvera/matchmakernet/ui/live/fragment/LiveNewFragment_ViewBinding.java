/*
 * Connects a LiveNewFragment to the views of its layout. The constructor looks up each view by
 * resource id, casts it and stores it in the fragment's fields. It gives eight of those views a
 * click listener that forwards every click to the fragment's single onClick method. Those eight
 * views are also kept here, so that unbind can null the fragment's fields and then detach the
 * listeners; unbind works once per binding and throws on a second call.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared by unbind, which treats a null value
   * as proof that unbinding already happened.
   */
  private LiveNewFragment target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can still remove its
   * listener after the fragment's own field has been nulled.
   */
  private View ivLiveCoverView;

  private View ivShowIconView;

  private View tvCameraSwitchView;

  private View tvCameraBeautyView;

  private View tvUserRegistrationAgreementView;

  private View llytAgreeView;

  private View tvStartLiveView;

  private View rlSelectCityView;

  /**
   * source is the root view to search. Every lookup is required, so a layout lacking any of these
   * ids, or holding a view of an incompatible class, makes the constructor throw instead of
   * leaving a field null.
   */
  public LiveNewFragment_ViewBinding(final LiveNewFragment target, View source) {
    this.target = target;

    View view;
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    // Clickable views are fetched as a plain View first, so one reference can be cast for the
    // fragment field, kept for unbind and given a listener; the description string names both the
    // field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onClick'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    ivLiveCoverView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once. Every listener passes the tapped view, so onClick must tell the
    // eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_icon, "field 'ivShowIcon' and method 'onClick'");
    target.ivShowIcon = Utils.castView(view, R.id.iv_show_icon, "field 'ivShowIcon'", ImageView.class);
    ivShowIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_switch, "field 'tvCameraSwitch' and method 'onClick'");
    target.tvCameraSwitch = Utils.castView(view, R.id.tv_camera_switch, "field 'tvCameraSwitch'", TextView.class);
    tvCameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_beauty, "field 'tvCameraBeauty' and method 'onClick'");
    target.tvCameraBeauty = Utils.castView(view, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
    tvCameraBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReadySetting = Utils.findRequiredViewAsType(source, R.id.ll_ready_setting, "field 'llReadySetting'", LinearLayout.class);
    target.ivArgument = Utils.findRequiredViewAsType(source, R.id.iv_argument, "field 'ivArgument'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement' and method 'onClick'");
    target.tvUserRegistrationAgreement = Utils.castView(view, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement'", TextView.class);
    tvUserRegistrationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onClick'");
    target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    llytAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'onClick'");
    target.tvStartLive = Utils.castView(view, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    tvStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sbView is bound as a plain View with no cast, so any view class at this id is accepted.
    target.sbView = Utils.findRequiredView(source, R.id.sb_view, "field 'sbView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlSelectLocation = Utils.findRequiredViewAsType(source, R.id.rl_select_location, "field 'rlSelectLocation'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_city, "field 'rlSelectCity' and method 'onClick'");
    target.rlSelectCity = Utils.castView(view, R.id.rl_select_city, "field 'rlSelectCity'", RelativeLayout.class);
    rlSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCoins = Utils.findRequiredViewAsType(source, R.id.et_coins, "field 'etCoins'", EditText.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    // Cast to LinearLayout, so the view at this id must be a LinearLayout or a subclass of it, or
    // binding throws.
    target.rlSelectConis = Utils.findRequiredViewAsType(source, R.id.rl_select_conis, "field 'rlSelectConis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before cleanup, so a second unbind hits
    // the null check and throws rather than clearing twice.
    LiveNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer refers to the old view tree, and any fragment
    // code that reads these fields after unbind sees null.
    target.liveCloudViewMain = null;
    target.tvRoomName = null;
    target.etRoomName = null;
    target.ivLiveCover = null;
    target.rlTitle = null;
    target.ivShowIcon = null;
    target.tvCameraSwitch = null;
    target.tvCameraBeauty = null;
    target.llReadySetting = null;
    target.ivArgument = null;
    target.tvAgree = null;
    target.tvUserRegistrationAgreement = null;
    target.llytAgree = null;
    target.tvStartLive = null;
    target.sbView = null;
    target.tabLayout = null;
    target.llTitle = null;
    target.rlSelectLocation = null;
    target.tvCity = null;
    target.rlSelectCity = null;
    target.tvTips = null;
    target.etCoins = null;
    target.tvCoins = null;
    target.rlSelectConis = null;

    // Listeners are removed through the views kept here, because the fragment's fields are already
    // null. Each listener captures the fragment, so detaching it also drops that reference from
    // the view.
    ivLiveCoverView.setOnClickListener(null);
    ivLiveCoverView = null;
    ivShowIconView.setOnClickListener(null);
    ivShowIconView = null;
    tvCameraSwitchView.setOnClickListener(null);
    tvCameraSwitchView = null;
    tvCameraBeautyView.setOnClickListener(null);
    tvCameraBeautyView = null;
    tvUserRegistrationAgreementView.setOnClickListener(null);
    tvUserRegistrationAgreementView = null;
    llytAgreeView.setOnClickListener(null);
    llytAgreeView = null;
    tvStartLiveView.setOnClickListener(null);
    tvStartLiveView = null;
    rlSelectCityView.setOnClickListener(null);
    rlSelectCityView = null;
  }
}
