/*
 * Wires the views of EmotionalOpenLiveRoomActivity's layout into that activity's fields, sends
 * clicks on four of them to its onClick, and undoes all of it on unbind. The two-argument
 * constructor looks up every view by id under a given root view. The one-argument form uses the
 * activity window's decor view as that root. The four views that get click listeners are also kept
 * in this class's own fields. That lets unbind, which may run only once, detach those listeners
 * after clearing the activity's fields.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.view.EmotionTCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EmotionalOpenLiveRoomActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is also how a second
     * unbind call is detected.
     */
    private EmotionalOpenLiveRoomActivity target;

    /**
     * Kept only so unbind can remove the click listener attached to the back view. The other three
     * View fields below do the same for their views.
     */
    private View ivLivingBackView;
    private View tvSendMessageView;
    private View tvLivingGiftView;
    private View ivOnWheatView;

    public EmotionalOpenLiveRoomActivity_ViewBinding(EmotionalOpenLiveRoomActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // form is called; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EmotionalOpenLiveRoomActivity_ViewBinding(final EmotionalOpenLiveRoomActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing under source. A layout lacking any of these ids therefore fails here rather than
        // later with a null field. The AsType variants also throw when the view found is not of
        // the stated class.
        target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
        target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLivingLook = Utils.findRequiredViewAsType(source, R.id.tv_living_look, "field 'tvLivingLook'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
        target.ivLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
        // Fetched as a plain View first, so one reference can be cast into the activity's field
        // and also kept here for attaching and later detaching the listener.
        ivLivingBackView = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
        target.ivLivingBack = Utils.castView(ivLivingBackView, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);

        // The debouncing listener drops a click that arrives before the reset posted after the
        // previous click has run, so a fast double tap calls onClick once. All four listeners
        // forward to the same onClick, which tells them apart by the view passed in.
        ivLivingBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
        target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);

        // The main video view must be the SDK's TXCloudVideoView and the audience view must be an
        // EmotionTCVideoView; any other class in the layout makes the typed lookup throw at bind
        // time.
        target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
        target.liveCloudAudience = Utils.findRequiredViewAsType(source, R.id.live_cloud_audience, "field 'liveCloudAudience'", EmotionTCVideoView.class);

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SVGAImageView.class);
        target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);

        // Same pattern as the back view: the View is kept for unbind, cast into the field, and
        // given a debounced listener that forwards to onClick.
        tvSendMessageView = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
        target.tvSendMessage = Utils.castView(tvSendMessageView, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);

        tvSendMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvLivingUserList = Utils.findRequiredViewAsType(source, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
        target.ivLivingLike = Utils.findRequiredViewAsType(source, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);

        tvLivingGiftView = Utils.findRequiredView(source, R.id.tv_living_gift, "field 'tvLivingGift' and method 'onClick'");
        target.tvLivingGift = Utils.castView(tvLivingGiftView, R.id.tv_living_gift, "field 'tvLivingGift'", ImageView.class);

        tvLivingGiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ivOnWheatView = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
        target.ivOnWheat = Utils.castView(ivOnWheatView, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);

        ivOnWheatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvApplyForWheat = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_wheat, "field 'tvApplyForWheat'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing this.target. The field clears below still
        // reach the activity, while any later unbind call sees null and throws.
        EmotionalOpenLiveRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHight = null;
        target.rivHeader = null;
        target.tvName = null;
        target.tvLivingLook = null;
        target.rlTitle = null;
        target.ivHeart = null;
        target.rlList = null;
        target.tvOnlineNum = null;
        target.ivArrow = null;
        target.llOnlineNum = null;
        target.ivLivingReport = null;
        target.ivLivingBack = null;
        target.rlLivingTitle = null;
        target.tvLivingRoom = null;
        target.liveCloudViewMain = null;
        target.liveCloudAudience = null;
        target.llContent = null;
        target.llGiftContainer = null;
        target.ivImg = null;
        target.rlvChatList = null;
        target.tvSendMessage = null;
        target.tvLivingUserList = null;
        target.ivLivingLike = null;
        target.tvLivingGift = null;
        target.ivOnWheat = null;
        target.llBottom = null;
        target.tvApplyForWheat = null;
        target.rlRootView = null;

        // Listeners are removed because each anonymous listener captures the activity, and views
        // that outlive the binding would otherwise keep it reachable.
        ivLivingBackView.setOnClickListener(null);
        ivLivingBackView = null;
        tvSendMessageView.setOnClickListener(null);
        tvSendMessageView = null;
        tvLivingGiftView.setOnClickListener(null);
        tvLivingGiftView = null;
        ivOnWheatView.setOnClickListener(null);
        ivOnWheatView = null;
    }
}
