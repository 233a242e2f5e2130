/*
 * Shows a waiting popup with two user avatars and one button that cancels an invitation by sending
 * a custom instant message to one user. The constructor loads both avatars, wires the cancel
 * button and turns off every way of closing the popup by touching outside it. Pressing cancel
 * builds a small JSON payload and sends it through the IM message manager. The popup closes from
 * the send's success callback, and an error is shown as a toast.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.R;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import razerdp.basepopup.BasePopupWindow;

public class WaitForPkPopu extends BasePopupWindow {

    @BindView(R.id.tv_cancel_invitation)
    TextView tvCancelInvitation;
    @BindView(R.id.riv_user_one)
    RoundedImageView rivUserOne;
    @BindView(R.id.riv_user_two)
    RoundedImageView rivUserTwo;
    private Context context;
    /**
     * Used twice: as the user_id value inside the cancel payload, and, with a fixed prefix in
     * front, as the IM receiver ID.
     */
    private String user_id;
    private String pk_id;

    public WaitForPkPopu(Context context, String avatarTwo, String avatarOne, String user_id,String pk_id) {
        super(context);
        this.user_id = user_id;
        this.context = context;
        this.pk_id = pk_id;


        // The constructor takes avatarTwo before avatarOne, and each goes to its matching image
        // view, so swapping the call arguments swaps the pictures.
        ImageLoaderUtils.display(context, rivUserOne, avatarOne);
        ImageLoaderUtils.display(context, rivUserTwo, avatarTwo);


        tvCancelInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed once the cancel message is delivered; a failed send is
                // reported and the popup stays open.
                onSendCanelInvite();
            }
        });

        // With all three off, a touch outside neither passes through nor closes the popup; in this
        // class, dismiss is called only after a successful cancel send.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setAllowDismissWhenTouchOutside(false);
    }

    private void onSendCanelInvite() {
        JSONObject json = new JSONObject();
        // The type value is the string "19", not a number, so a receiver comparing it must read it
        // as text.
        json.put("type", "19");
        json.put("user_id", user_id);

        String msg = json.toString();
        // The custom message body is the JSON text encoded with the platform's default charset.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msg.getBytes());
        // Both flags are false, so the message counts toward the receiver's unread total and can
        // appear as the conversation's last message.
        v2TIMMessage.setExcludedFromUnreadCount(false);
        v2TIMMessage.setExcludedFromLastMessage(false);
        // A null groupID makes this a one-to-one message, and onlineUserOnly false lets it be kept
        // for a receiver who is offline; no offline push info is attached.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, "meirenwang" + user_id, null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        dismiss();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the three annotated fields. The constructor reads those
        // fields as soon as super(context) returns.
        View contentView = createPopupById(R.layout.popu_wait_for_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
