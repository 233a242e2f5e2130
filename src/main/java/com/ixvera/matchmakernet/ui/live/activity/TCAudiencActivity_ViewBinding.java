/*
 * Binds the view fields and click handlers of a TCAudiencActivity to views looked up in a layout
 * tree, and undoes that binding on request. The constructor looks up each view by resource id,
 * casts it to the type named for it and stores it directly into the activity's fields. For
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * to the activity's single onClick method. unbind is meant to be called once after construction:
 * it nulls the activity's fields, then detaches every listener it installed. Lookup or cast
 * failures appear as exceptions during construction, not later.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.view.TCVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Implements Unbinder so the owner can hold this object and release the bindings later through
 * unbind. The object is only useful between construction and that single unbind call.
 */
public class TCAudiencActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set once in the constructor and reset to null by
     * unbind, and that null is how a later unbind knows the bindings were already cleared.
     */
    private TCAudiencActivity target;

    /**
     * References to each view that received a click listener, kept so unbind can detach the
     * listeners. The activity's own fields are cleared separately. The clickable view found by
     * R.id.iv_video has no activity field at all and is reachable only through its entry here.
     */
    private View view7f0a0899;
    private View view7f0a0353;
    private View view7f0a0351;
    private View view7f0a0354;
    private View view7f0a05a9;
    private View view7f0a0812;
    private View view7f0a07a4;
    private View view7f0a0350;
    private View view7f0a089a;
    private View view7f0a089b;
    private View view7f0a0352;
    private View view7f0a0898;
    private View view7f0a0361;
    private View view7f0a07ed;
    private View view7f0a0413;
    private View view7f0a0349;
    private View view7f0a0392;
    private View view7f0a038a;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current content. Call it after the content view is set; otherwise the required
     * lookups find nothing and throw.
     */
    public TCAudiencActivity_ViewBinding(TCAudiencActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup eagerly and in sequence. The first missing id or mismatched type
     * throws and leaves the activity with only the fields assigned before it. target is final so
     * the anonymous listeners below can capture it, which means each listener keeps the activity
     * reachable from its view until unbind removes it.
     */
    public TCAudiencActivity_ViewBinding(final TCAudiencActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks up and casts. The quoted text names the field and is
        // used only in the exception message when the id is absent or the view has another type.
        target.videoViewAnchor = Utils.findRequiredViewAsType(source, R.id.video_view_anchor, "field 'videoViewAnchor'", TXCloudVideoView.class);
        target.tvAnchorLeave = Utils.findRequiredViewAsType(source, R.id.tv_anchor_leave, "field 'tvAnchorLeave'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // No cast is applied here, so any view class with this id is accepted.
        target.viewHight = Utils.findRequiredView(source, R.id.view_hight, "field 'viewHight'");
        // Clickable views take a two-step path: an untyped lookup first, so the same View can be
        // cast into the activity's field and also kept for listener removal. The message names
        // both the field and the method because both depend on this id.
        View view = Utils.findRequiredView(source, R.id.tv_serve_the_wheat_now, "field 'tvServeTheWheatNow' and method 'onClick'");
        target.tvServeTheWheatNow = Utils.castView(view, R.id.tv_serve_the_wheat_now, "field 'tvServeTheWheatNow'", TextView.class);
        // Stored apart from the activity field so unbind can still reach this view after it has
        // nulled the activity's fields.
        view7f0a0899 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before a reset posted
        // to the main thread has run, so a fast double tap reaches onClick once. That window is
        // shared across these listeners, so two different buttons tapped in the same instant also
        // yield a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view routes to this one handler with the clicked view as its
                // argument, so the activity's onClick must tell the views apart by inspecting p0.
                // Any clickable view added here needs a matching case there.
                target.onClick(p0);
            }
        });
        // Same pattern as above. Only the id, the field name and the cast type change from one
        // clickable view to the next.
        view = Utils.findRequiredView(source, R.id.iv_living_like, "field 'ivLivingLike' and method 'onClick'");
        target.ivLivingLike = Utils.castView(view, R.id.iv_living_like, "field 'ivLivingLike'", ImageView.class);
        view7f0a0353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_living_gift, "field 'ivLivingGift' and method 'onClick'");
        target.ivLivingGift = Utils.castView(view, R.id.iv_living_gift, "field 'ivLivingGift'", ImageView.class);
        view7f0a0351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_living_report, "field 'ivLivingReport' and method 'onClick'");
        target.ivLivingReport = Utils.castView(view, R.id.iv_living_report, "field 'ivLivingReport'", ImageView.class);
        view7f0a0354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are bound in one step and get no entry in this object's
        // own fields.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_header, "field 'rivHeader' and method 'onClick'");
        target.rivHeader = Utils.castView(view, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
        view7f0a05a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view7f0a0812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_foolow, "field 'tvFoolow' and method 'onClick'");
        target.tvFoolow = Utils.castView(view, R.id.tv_foolow, "field 'tvFoolow'", TextView.class);
        view7f0a07a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_living_back, "field 'ivLivingBack' and method 'onClick'");
        target.ivLivingBack = Utils.castView(view, R.id.iv_living_back, "field 'ivLivingBack'", ImageView.class);
        view7f0a0350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lookup is driven by the id and the message by the field name; the two do not always
        // match, as later lines show.
        target.rlLivingTitle = Utils.findRequiredViewAsType(source, R.id.rl_living_title, "field 'rlLivingTitle'", RelativeLayout.class);
        target.tvLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_living_room, "field 'tvLivingRoom'", TextView.class);
        target.videoViewLinkMic2 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_2, "field 'videoViewLinkMic2'", TCVideoView.class);
        target.videoViewLinkMic3 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_3, "field 'videoViewLinkMic3'", TCVideoView.class);
        target.videoViewLinkMic4 = Utils.findRequiredViewAsType(source, R.id.video_view_link_mic_4, "field 'videoViewLinkMic4'", TCVideoView.class);
        target.llSmallVideo = Utils.findRequiredViewAsType(source, R.id.ll_small_video, "field 'llSmallVideo'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.rlvChatList = Utils.findRequiredViewAsType(source, R.id.rlv_chat_list, "field 'rlvChatList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_serve_the_wheat_now1, "field 'tvServeTheWheatNow1' and method 'onClick'");
        target.tvServeTheWheatNow1 = Utils.castView(view, R.id.tv_serve_the_wheat_now1, "field 'tvServeTheWheatNow1'", TextView.class);
        view7f0a089a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_serve_the_wheat_now2, "field 'tvServeTheWheatNow2' and method 'onClick'");
        target.tvServeTheWheatNow2 = Utils.castView(view, R.id.tv_serve_the_wheat_now2, "field 'tvServeTheWheatNow2'", TextView.class);
        view7f0a089b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // TXCloudVideoView and TCVideoView are both used for video slots. The layout's view for
        // each id must be the named class or a subclass of it, or the cast check throws here.
        target.tcvVieoMatchmaker = Utils.findRequiredViewAsType(source, R.id.tcv_vieo_matchmaker, "field 'tcvVieoMatchmaker'", TXCloudVideoView.class);
        target.tcvCloudViewLeft = Utils.findRequiredViewAsType(source, R.id.tcv_cloud_view_left, "field 'tcvCloudViewLeft'", TCVideoView.class);
        target.tcvCloudViewRight = Utils.findRequiredViewAsType(source, R.id.tcv_cloud_view_right, "field 'tcvCloudViewRight'", TCVideoView.class);
        target.llMatchmakerLiveRoom = Utils.findRequiredViewAsType(source, R.id.ll_matchmaker_live_room, "field 'llMatchmakerLiveRoom'", LinearLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.rlMatchmakerInfo = Utils.findRequiredViewAsType(source, R.id.rl_matchmaker_info, "field 'rlMatchmakerInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_living_guard, "field 'ivLivingGuard' and method 'onClick'");
        target.ivLivingGuard = Utils.castView(view, R.id.iv_living_guard, "field 'ivLivingGuard'", ImageView.class);
        view7f0a0352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onClick'");
        target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        view7f0a0898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
        target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
        // Field and id names differ here: mTimerValue is bound from R.id.timer. Renaming either
        // side means editing this line too.
        target.mTimerValue = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mTimerValue'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", SVGAImageView.class);
        target.tvGuardMessage = Utils.findRequiredViewAsType(source, R.id.tv_guard_message, "field 'tvGuardMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_on_wheat, "field 'ivOnWheat' and method 'onClick'");
        target.ivOnWheat = Utils.castView(view, R.id.iv_on_wheat, "field 'ivOnWheat'", ImageView.class);
        view7f0a0361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlWheatNow = Utils.findRequiredViewAsType(source, R.id.rl_wheat_now, "field 'rlWheatNow'", RelativeLayout.class);
        target.ivLiveOnWheat2 = Utils.findRequiredViewAsType(source, R.id.iv_live_on_wheat2, "field 'ivLiveOnWheat2'", ImageView.class);
        target.ivLiveOnWheat1 = Utils.findRequiredViewAsType(source, R.id.iv_live_on_wheat1, "field 'ivLiveOnWheat1'", ImageView.class);
        target.llTopVideo = Utils.findRequiredViewAsType(source, R.id.ll_top_video, "field 'llTopVideo'", LinearLayout.class);
        // Likewise, rlLiist is bound from R.id.rl_list. The field keeps the spelling the activity
        // code uses.
        target.rlLiist = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlLiist'", RecyclerView.class);
        target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
        target.pkVideoView01 = Utils.findRequiredViewAsType(source, R.id.pk_video_view01, "field 'pkVideoView01'", TXCloudVideoView.class);
        target.pkVideoView02 = Utils.findRequiredViewAsType(source, R.id.pk_video_view02, "field 'pkVideoView02'", TXCloudVideoView.class);
        target.ivPkIcon = Utils.findRequiredViewAsType(source, R.id.iv_pk_icon, "field 'ivPkIcon'", ImageView.class);
        target.tvHupPk = Utils.findRequiredViewAsType(source, R.id.tv_hup_pk, "field 'tvHupPk'", TextView.class);
        target.progressBarPk = Utils.findRequiredViewAsType(source, R.id.progress_bar_pk, "field 'progressBarPk'", ProgressBar.class);
        target.tvOurSideKey = Utils.findRequiredViewAsType(source, R.id.tv_our_side_key, "field 'tvOurSideKey'", TextView.class);
        target.tvOurSide = Utils.findRequiredViewAsType(source, R.id.tv_our_side, "field 'tvOurSide'", TextView.class);
        target.tvOtherSideKey = Utils.findRequiredViewAsType(source, R.id.tv_other_side_key, "field 'tvOtherSideKey'", TextView.class);
        target.tvOtherSide = Utils.findRequiredViewAsType(source, R.id.tv_other_side, "field 'tvOtherSide'", TextView.class);
        target.llPkYout = Utils.findRequiredViewAsType(source, R.id.ll_pk_yout, "field 'llPkYout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_living_user_list, "field 'tvLivingUserList' and method 'onClick'");
        // Although the field name reads like a text view, this view is cast to ImageView. The
        // layout must therefore declare an ImageView, or a subclass of it, for
        // tv_living_user_list.
        target.tvLivingUserList = Utils.castView(view, R.id.tv_living_user_list, "field 'tvLivingUserList'", ImageView.class);
        view7f0a07ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlTitle is cast to LinearLayout, not RelativeLayout, so the layout's rl_title must be a
        // LinearLayout or a subclass of it.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_online_num, "field 'llOnlineNum' and method 'onClick'");
        target.llOnlineNum = Utils.castView(view, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
        view7f0a0413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tvStarNum, "field 'tvStarNum'", TextView.class);
        target.rl_user_left = Utils.findRequiredViewAsType(source, R.id.rl_user_left, "field 'rl_user_left'", RelativeLayout.class);
        target.rl_user_right = Utils.findRequiredViewAsType(source, R.id.rl_user_right, "field 'rl_user_right'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_liveMore, "field 'iv_liveMore' and method 'onClick'");
        target.iv_liveMore = Utils.castView(view, R.id.iv_liveMore, "field 'iv_liveMore'", ImageView.class);
        view7f0a0349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'onClick'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        view7f0a0392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is bound here. No activity field receives this view, so the reference
        // kept below is its sole handle, and unbind has no activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.iv_video, "method 'onClick'");
        view7f0a038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Read into a local so the resets below still reach the activity after this.target is
        // cleared.
        TCAudiencActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field reset, so a repeated call fails at the check above instead of
        // running again.
        this.target = null;

        // After these resets, activity code that reads any of these fields sees null. Code that
        // may run after unbind, such as delayed callbacks, must check for that.
        target.videoViewAnchor = null;
        target.tvAnchorLeave = null;
        target.root = null;
        target.viewHight = null;
        target.tvServeTheWheatNow = null;
        target.ivLivingLike = null;
        target.ivLivingGift = null;
        target.ivLivingReport = null;
        target.llBottom = null;
        target.rivHeader = null;
        target.tvName = null;
        target.tvFoolow = null;
        target.ivLivingBack = null;
        target.rlLivingTitle = null;
        target.tvLivingRoom = null;
        target.videoViewLinkMic2 = null;
        target.videoViewLinkMic3 = null;
        target.videoViewLinkMic4 = null;
        target.llSmallVideo = null;
        target.rlMain = null;
        target.rlvChatList = null;
        target.tvServeTheWheatNow1 = null;
        target.tvServeTheWheatNow2 = null;
        target.tcvVieoMatchmaker = null;
        target.tcvCloudViewLeft = null;
        target.tcvCloudViewRight = null;
        target.llMatchmakerLiveRoom = null;
        target.tvAge = null;
        target.ivVip = null;
        target.tvLocation = null;
        target.tvHometown = null;
        target.rlMatchmakerInfo = null;
        target.ivLivingGuard = null;
        target.tvSendMessage = null;
        target.llBottomView = null;
        target.ivBank = null;
        target.llGiftContainer = null;
        target.mTimerValue = null;
        target.mIvImg = null;
        target.tvGuardMessage = null;
        target.ivOnWheat = null;
        target.rlWheatNow = null;
        target.ivLiveOnWheat2 = null;
        target.ivLiveOnWheat1 = null;
        target.llTopVideo = null;
        target.rlLiist = null;
        target.tvOnlineNum = null;
        target.pkVideoView01 = null;
        target.pkVideoView02 = null;
        target.ivPkIcon = null;
        target.tvHupPk = null;
        target.progressBarPk = null;
        target.tvOurSideKey = null;
        target.tvOurSide = null;
        target.tvOtherSideKey = null;
        target.tvOtherSide = null;
        target.llPkYout = null;
        target.tvLivingUserList = null;
        target.rlTitle = null;
        target.llOnlineNum = null;
        target.ivCamera = null;
        target.tvStarNum = null;
        target.rl_user_left = null;
        target.rl_user_right = null;
        target.iv_liveMore = null;
        target.iv_zan = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the captured activity. Each of these fields is assigned in the constructor, so
        // after a completed construction none is null here.
        view7f0a0899.setOnClickListener(null);
        view7f0a0899 = null;
        view7f0a0353.setOnClickListener(null);
        view7f0a0353 = null;
        view7f0a0351.setOnClickListener(null);
        view7f0a0351 = null;
        view7f0a0354.setOnClickListener(null);
        view7f0a0354 = null;
        view7f0a05a9.setOnClickListener(null);
        view7f0a05a9 = null;
        view7f0a0812.setOnClickListener(null);
        view7f0a0812 = null;
        view7f0a07a4.setOnClickListener(null);
        view7f0a07a4 = null;
        view7f0a0350.setOnClickListener(null);
        view7f0a0350 = null;
        view7f0a089a.setOnClickListener(null);
        view7f0a089a = null;
        view7f0a089b.setOnClickListener(null);
        view7f0a089b = null;
        view7f0a0352.setOnClickListener(null);
        view7f0a0352 = null;
        view7f0a0898.setOnClickListener(null);
        view7f0a0898 = null;
        view7f0a0361.setOnClickListener(null);
        view7f0a0361 = null;
        view7f0a07ed.setOnClickListener(null);
        view7f0a07ed = null;
        view7f0a0413.setOnClickListener(null);
        view7f0a0413 = null;
        view7f0a0349.setOnClickListener(null);
        view7f0a0349 = null;
        view7f0a0392.setOnClickListener(null);
        view7f0a0392 = null;
        // The view bound only for its click handler is released the same way as the others. After
        // this line the object holds no references, and a new binding needs a new instance.
        view7f0a038a.setOnClickListener(null);
        view7f0a038a = null;
    }
}
