/*
 * Shows the summary screen after a live broadcast ends and offers exit, detail, back and continue
 * actions. getIntentData keeps a room logo id and a JSON message. initViewsAndEvents sets the
 * request headers and fills the avatar, nickname, gift total and duration from that message.
 * onClick parses the message again to pass the gift count to the room's gift ranking.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.common.Goto;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.NetSetting;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveEndsActivity extends BaseActivity {
  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.center_title)
  TextView centerTitle;
  @BindView(R.id.right_title)
  TextView rightTitle;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.llyt_title)
  LinearLayout llytTitle;
  @BindView(R.id.riv_header)
  RoundedImageView rivHeader;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_receve_money)
  TextView tvReceveMoney;
  @BindView(R.id.tv_live_duration)
  TextView tvLiveDuration;
  @BindView(R.id.tv_detail)
  TextView tvDetail;
  @BindView(R.id.tv_exeist)
  TextView tvExeist;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.iv_continue_live)
  TextView ivContinueLive;
  /**
   * Raw JSON text from the "message" extra. It is null when the extra is absent, and then the
   * summary views keep their layout defaults.
   */
  private String data;
  /**
   * Passed unchanged as the room argument when the gift ranking is opened.
   */
  private String mRoomLogoId;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_live_ends;
  }

  @Override
  protected void getIntentData(Intent intent) {
    mRoomLogoId = intent.getStringExtra("room_logo_id");
    data = intent.getStringExtra("message");
  }

  @Override
  protected int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  protected void initViewsAndEvents() {
    // Puts BaseRequestInfo's headers on the NetSetting singleton, so they apply to later requests
    // through it, not only to this screen's.
    NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mActivity).getHeaders(true));
    if (data != null) {
      try {
        JSONObject jsonObject = new JSONObject(data);
        // getString throws if a key is absent. All four reads come before any view is set, so one
        // absent key leaves every summary view unfilled.
        String duration = jsonObject.getString("duration");
        String num = jsonObject.getString("num");
        String head_img = jsonObject.getString("head_img");
        String user_nickname = jsonObject.getString("user_nickname");
        ImageLoaderUtils.display(mActivity, rivHeader, head_img, R.mipmap.ic_default_header);
        tvNickname.setText(user_nickname);
        // The count is inserted between two fixed labels exactly as sent, with no number
        // formatting. For num "120" the text reads 收到礼物 120金币.
        tvReceveMoney.setText("收到礼物 " + num + "金币");
        tvLiveDuration.setText(duration);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @OnClick({R.id.tv_exeist, R.id.tv_detail, R.id.rl_back, R.id.iv_continue_live, R.id.tv_receve_money})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_exeist:
        // Closes open CreateRoomActivity instances as well as this screen.
        ActivityUtils.finishActivity(CreateRoomActivity.class);
        finish();
        break;
      // The detail text and the gift total both open the same ranking.
      case R.id.tv_detail:// 详情
      case R.id.tv_receve_money:
        String num = "";
        try {
          if (data != null) {
            JSONObject jsonObject = new JSONObject(data);
            // optString returns "" when num is absent, so the ranking receives an empty count
            // instead of failing. Unparsable JSON also leaves num as "".
            num = jsonObject.optString("num");
          }
        } catch (JSONException e) {
          // As in initViewsAndEvents, a message that fails to parse here is only logged.
          e.printStackTrace();
        }
        Goto.goLiveRoomRankGiftTopActivity(mActivity, mRoomLogoId, "", num);
        break;
      case R.id.rl_back:
        finish();
        break;
      case R.id.iv_continue_live:
        // Posts the plain String "CONTINUE_LIVE" on the default EventBus before finishing. Only
        // subscribers to String events receive it.
        EventBus.getDefault().post("CONTINUE_LIVE");
        finish();
        break;
      default:
        break;
    }
  }
}
