/*
 * Binds LiveVoiceNewFragment's fields to the views in its layout and wires its click handler. The
 * constructor looks up each view by id, checks its type, and assigns it to the matching fragment
 * field. For the five clickable views it attaches a debouncing listener that forwards to the
 * fragment's onClick, and keeps a reference to each. unbind must run at most once: it clears the
 * fragment fields, detaches those listeners and drops the references.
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

public class LiveVoiceNewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveVoiceNewFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the same goes for the four view
   * fields below.
   */
  private View ivLiveCoverView;

  private View ivShowIconView;

  private View rlSelectCityView;

  private View llytAgreeView;

  private View tvStartLiveView;

  /**
   * Every lookup is a required one: if an id is missing from the layout or has the wrong type,
   * binding fails with an error naming the field. The description strings exist only for those
   * messages.
   */
  public LiveVoiceNewFragment_ViewBinding(LiveVoiceNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both its field assignment and a listener.
    View view;
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", ImageView.class);
    target.sbView = Utils.findRequiredView(source, R.id.sb_view, "field 'sbView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onClick'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    ivLiveCoverView = view;
    // The debouncing listener ignores a tap that comes right on the heels of another, so a quick
    // double tap does not run onClick twice, for example starting the room twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are assigned directly with a typed lookup.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_icon, "field 'ivShowIcon' and method 'onClick'");
    target.ivShowIcon = Utils.castView(view, R.id.iv_show_icon, "field 'ivShowIcon'", ImageView.class);
    ivShowIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_city, "field 'rlSelectCity' and method 'onClick'");
    target.rlSelectCity = Utils.castView(view, R.id.rl_select_city, "field 'rlSelectCity'", RelativeLayout.class);
    rlSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCoins = Utils.findRequiredViewAsType(source, R.id.et_coins, "field 'etCoins'", EditText.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.rlSelectConis = Utils.findRequiredViewAsType(source, R.id.rl_select_conis, "field 'rlSelectConis'", LinearLayout.class);
    target.tvCameraSwitch = Utils.findRequiredViewAsType(source, R.id.tv_camera_switch, "field 'tvCameraSwitch'", TextView.class);
    target.tvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
    target.llReadySetting = Utils.findRequiredViewAsType(source, R.id.ll_ready_setting, "field 'llReadySetting'", LinearLayout.class);
    target.ivArgument = Utils.findRequiredViewAsType(source, R.id.iv_argument, "field 'ivArgument'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvUserRegistrationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onClick'");
    target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    llytAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The start button is bound last, and its listener calls the same onClick as the others;
    // onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'onClick'");
    target.tvStartLive = Utils.castView(view, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    tvStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveVoiceNewFragment target = this.target;
    // A second call throws because target is already null, so cleanup never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails right away instead of clearing fields again.
    this.target = null;

    // Nulls every bound field so the fragment holds no views once they are unbound.
    target.liveCloudViewMain = null;
    target.sbView = null;
    target.tabLayout = null;
    target.llTitle = null;
    target.tvRoomName = null;
    target.etRoomName = null;
    target.ivLiveCover = null;
    target.rlTitle = null;
    target.ivShowIcon = null;
    target.tvCity = null;
    target.rlSelectCity = null;
    target.tvTips = null;
    target.etCoins = null;
    target.tvCoins = null;
    target.rlSelectConis = null;
    target.tvCameraSwitch = null;
    target.tvCameraBeauty = null;
    target.llReadySetting = null;
    target.ivArgument = null;
    target.tvAgree = null;
    target.tvUserRegistrationAgreement = null;
    target.llytAgree = null;
    target.tvStartLive = null;

    // Removes each listener so the views stop holding the anonymous listeners, which refer back to
    // the fragment through target.
    ivLiveCoverView.setOnClickListener(null);
    ivLiveCoverView = null;
    ivShowIconView.setOnClickListener(null);
    ivShowIconView = null;
    rlSelectCityView.setOnClickListener(null);
    rlSelectCityView = null;
    llytAgreeView.setOnClickListener(null);
    llytAgreeView = null;
    tvStartLiveView.setOnClickListener(null);
    tvStartLiveView = null;
  }
}
