/*
 * Renders live-room chat rows from MessageBean items. Each row's layout holds a normal text
 * container, a gift container and a tips container, and convert shows at most one of them by item
 * type. Text and gift rows read an attached instant-messaging message, entry and exit rows use the
 * bean's own nickname and avatar, and the system notice uses fixed text.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.MessageBean;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.utile.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends CommonQuickAdapter<MessageBean> {

  public MessageAdapter() {
    super(R.layout.live_messageadapter);
  }

  @Override
  protected void convert(BaseViewHolder helper, MessageBean item) {
    // All three containers are hidden first because row views are recycled; without this, a holder
    // last used for a gift row would keep its gift container visible. Types with no case below
    // leave the row blank.
    LinearLayout lyNormal = helper.getView(R.id.lyNormal);
    lyNormal.setVisibility(View.GONE);
    LinearLayout lyGift = helper.getView(R.id.live_gift);
    lyGift.setVisibility(View.GONE);
    LinearLayout lyTips = helper.getView(R.id.lyTips);
    lyTips.setVisibility(View.GONE);

    // 1 文本消息，2 礼物，3 进入房间，4 离开房间，5 系统通知
    switch (item.getItemType()) {
      case 1:
        lyNormal.setVisibility(View.VISIBLE);
        if (item != null && item.getMessageBean() != null) {
          if (item.getMessageBean().getV2TIMMessage().getTextElem() != null) {
            // The nickname gets a trailing tab to separate it from the message text.
            helper.setText(
                    R.id.tv_content,
                    item.getMessageBean().getV2TIMMessage().getTextElem().getText().toString())
                    .setTextColor(R.id.tv_content, Color.parseColor("#ffffffff"))
                    .setTextColor(R.id.tv_nickname, Color.parseColor("#47AFFF"))
                    .setText(
                            R.id.tv_nickname, item.getMessageBean().getV2TIMMessage().getNickName() + "\t");
          }
          RoundedImageView riv_header = helper.getView(R.id.riv_header);
          // The avatar comes from the nested MessageBean's face URL and is loaded through the
          // preview library's ImageLoader.
          ImageLoader.getLoader()
                  .loadAvatar(
                          getContext(), item.getMessageBean().getFaceUrl(), riv_header);
        }
        break;
      case 2:
        lyGift.setVisibility(View.VISIBLE);
        if (item != null && item.getV2TIMMessage() != null) {
          if (item.getV2TIMMessage().getCustomElem() != null) {
            // The custom element's bytes are decoded with the platform default charset and parsed
            // as JSON. Its "info" field holds more JSON text, so it is parsed a second time. For
            // example,
            // {"name":"sender","info":"{\"name\":\"rose\",\"count\":\"3\",\"image\":\"u\"}"} gives
            // the nickname "sender", the gift text "打赏了rose" and "x 3". Without a count, the row
            // shows "x 1".
            byte[] custumemtBean = item.getV2TIMMessage().getCustomElem().getData();
            String smsgCon = new String(custumemtBean);
            JSONObject jsonObject;
            try {
              jsonObject = new JSONObject(smsgCon);
              String info = jsonObject.getString("info");
              JSONObject object = new JSONObject(info);
              String name = jsonObject.getString("name");
              String geftName = object.getString("name");
              String count = object.optString("count", "1");
              String image = object.getString("image");
              // The colour -1 is the int form of 0xFFFFFFFF, which is opaque white.
              helper.setText(R.id.tv_user_nickname, name + "\t")
                      .setText(R.id.tv_gift_name, "打赏了" + geftName)
                      .setText(R.id.tv_send_gift_number, "x " + count)
                      .setTextColor(R.id.tv_gift_name, -1);
              ImageLoaderUtils.display(
                      getContext(), helper.getView(R.id.iv_img_gift), image);
            } catch (JSONException e) {
              // getString throws JSONException when name, info or image is missing, so a bad
              // payload hides the gift container instead of showing a half-filled row.
              lyGift.setVisibility(View.GONE);
              e.printStackTrace();
            }
          }
          // The avatar is loaded whether or not a custom element was present or parsed.
          RoundedImageView riv_header = helper.getView(R.id.riv_header);
          ImageLoader.getLoader()
                  .loadAvatar(
                          getContext(), item.getMessageBean().getFaceUrl(), riv_header);
        }
        break;
      case 3:
        lyNormal.setVisibility(View.VISIBLE);
        if (item != null) {
          // Entry and exit rows take their nickname and avatar from the bean's own fields, and
          // both draw the name and the text in the same orange.
          helper.setText(R.id.tv_content, "来了")
                  .setTextColor(R.id.tv_content, Color.parseColor("#FF8E00"))
                  .setTextColor(R.id.tv_nickname, Color.parseColor("#FF8E00"))
                  .setText(R.id.tv_nickname, item.getNickname() + "\t");
          RoundedImageView riv_header = helper.getView(R.id.riv_header);
          ImageLoader.getLoader()
                  .loadAvatar(
                          getContext(), item.getFaceurl(), riv_header);
        }
        break;
      case 4:
        lyNormal.setVisibility(View.VISIBLE);
        if (item != null) {
          helper.setText(R.id.tv_content, "离开了房间")
                  .setTextColor(R.id.tv_content, Color.parseColor("#FF8E00"))
                  .setTextColor(R.id.tv_nickname, Color.parseColor("#FF8E00"))
                  .setText(R.id.tv_nickname, item.getNickname() + "\t");
          RoundedImageView riv_header = helper.getView(R.id.riv_header);
          ImageLoader.getLoader()
                  .loadAvatar(
                          getContext(), item.getFaceurl(), riv_header);
        }
        break;

      case 5:
        lyTips.setVisibility(View.VISIBLE);
        if (item != null) {
          // getContext() is cast to Activity, so the list must live in an Activity context or
          // binding a notice throws ClassCastException. Both text arguments receive the same
          // notice.
          DrawableTextView tv_content = lyTips.findViewById(R.id.tv_content);
          String contult_Normal =
                  "系统通知： 您已进入直播时段，为维护良好的征婚交友环境，请遵守《直播用户准则》。官方对直播内容进行24小时巡查，直播过程中严禁出现包含政治,抽烟酗酒.低俗色情或诋毁谩骂等内容，将根据情节进行处罚或者封号处理。为了您的人身财产安全，不要与他人发生私下金钱交易。";
          String consult_Content_Normal = "系统通知： 您已进入直播时段，为维护良好的征婚交友环境，请遵守《直播用户准则》。官方对直播内容进行24小时巡查，直播过程中严禁出现包含政治,抽烟酗酒.低俗色情或诋毁谩骂等内容，将根据情节进行处罚或者封号处理。为了您的人身财产安全，不要与他人发生私下金钱交易。";
          tv_content.setTitle(
                  (Activity) getContext(),
                  Color.parseColor("#FF8E00"),
                  contult_Normal,
                  consult_Content_Normal);
        }
        break;
    }
  }
}
