/*
 * Shows one user's profile card from a HomeBottomCardBean.DataDTO and lets the viewer follow, chat
 * with, or open that user. onCreate reads the DTO back from the arguments, initViewsAndEvents
 * fills the views and installs the click listeners, and onRefresh later rebinds the same views to
 * another DTO. The listeners read the dataDTO field at click time, so a rebind also redirects
 * them. When the viewer is logged in, their own profile is fetched into mineInfoBean, which
 * onGetRoomDetai checks before opening a live room in state 2. A follow tap updates the DTO and
 * the button at once, then the presenter sends the request and operateSuccess posts a refresh
 * event.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.utils.ClickUtils;
import com.bumptech.glide.Glide;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ScreenUtils;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's callback so that operateSuccess runs after a follow request finishes.
 */
public class GalleryCarFragment extends BaseFragment implements FocusAndGuardPresenter.IOperate {

    /**
     * View fields are filled by GalleryCarFragment_ViewBinding from the inflated layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_auth_yes)
    TextView ivAuthYes;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_auth_no)
    TextView ivAuthNo;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_card_img)
    LinearLayout llCardImg;
    /**
     * The user this card shows. It stays null when no arguments were given, and every click
     * listener reads it at click time.
     */
    private HomeBottomCardBean.DataDTO dataDTO;
    /**
     * The viewer's own profile. It is null until onGetInfo succeeds and stays null when the viewer
     * is not logged in.
     */
    private MineInfoBean mineInfoBean;
    /**
     * Created in initViewsAndEvents before the follow listener is installed.
     */
    private FocusAndGuardPresenter mOperatePresenter;

    /**
     * The DTO travels in the arguments Bundle under "data", so onCreate can read it back again
     * when the system recreates the fragment.
     */
    public static GalleryCarFragment newInstance(HomeBottomCardBean.DataDTO dataDTO) {
        Bundle args = new Bundle();
        args.putSerializable("data", dataDTO);
        GalleryCarFragment fragment = new GalleryCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, dataDTO stays null and initViewsAndEvents skips all binding.
        if (getArguments() != null) {
            dataDTO = (HomeBottomCardBean.DataDTO) getArguments().getSerializable("data");

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gallerycard;
    }

    /**
     * Posts the logged-in user's id and parses the reply into mineInfoBean. A null reply leaves
     * the field unchanged, and a failure only shows the message. The call is asynchronous, so
     * mineInfoBean can still be null when the avatar is tapped.
     */
    private void onGetInfo() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5c78c4772da97"))
                .addParam("user_id", userInfo.id)
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        if (null != data) {
                            mineInfoBean = JSONUtils.jsonString2Bean(data, MineInfoBean.class);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Nothing is deferred: all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {


    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Stretches the card area to the full screen height, so each card fills one screen.
        llCardImg.getLayoutParams().height = ScreenUtils.getScreenHeight(mActivity);
        // The viewer's profile is only requested when isLogin(true) returns true.
        if(isLogin(true)){
            onGetInfo();
        }
        // Must exist before the follow listener below can call operate.
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, this);
        if (null != dataDTO) {

            initFollow(dataDTO);
            if (1 == dataDTO.getLive_status()) {
                ivLiving.setVisibility(View.VISIBLE);
            } else {
                ivLiving.setVisibility(View.INVISIBLE);
            }
            if (1 == dataDTO.getIs_cret()) {
                ivAuthYes.setVisibility(View.VISIBLE);
                ivAuthNo.setVisibility(View.GONE);
            } else {
                ivAuthYes.setVisibility(View.GONE);
                ivAuthNo.setVisibility(View.VISIBLE);
            }

            // The VIP badge follows the viewer's userInfo, not the card's dataDTO.
            if (userInfo.getVip() == 0) {
                ivVipLevel.setVisibility(View.GONE);
            } else {
                ivVipLevel.setVisibility(View.VISIBLE);
            }
            Glide.with(mActivity).load(dataDTO.getHead_img()).into(ivAvatar);
            tvName.setText(dataDTO.getUser_nickname());
            tvAge.setText("年龄:" + dataDTO.getAge());
            tvAddress.setText("籍贯:" + dataDTO.getPlace_province());
            tvNote.setText(dataDTO.getAutograph());
            if (StringUtils.isEmpty(dataDTO.getPlace_province())) {
                tvInfo.setText(dataDTO.getAge()
                        + "岁 · "
                        + dataDTO.getPosition() + " · " + dataDTO.getHeight() + "cm");
            }
            if (StringUtils.isEmpty(dataDTO.getAge())) {
                tvInfo.setText(dataDTO.getAge()
                        + "岁 · "
                        + dataDTO.getPosition() + " · " + dataDTO.getHeight() + "cm");
            }
            // Joins province, age, position and height with " · ". The replace collapses the gap
            // left by an empty part in the middle. For example, an empty position gives "P · 25岁 ·
            // · 170cm", which becomes "P · 25岁 · 170cm".
            tvInfo.setText((dataDTO.getPlace_province() + " · " + dataDTO.getAge()
                    + "岁 · "
                    + dataDTO.getPosition() + " · " + dataDTO.getHeight() + "cm").replace(" ·  · ", " · "));

            tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the card's id with the viewer's id, so a user cannot chat with
                    // their own card.
                    if (dataDTO.getId().equals(userInfo.id)) {
                        toast("不能和自己聊天");
                    } else {
                        // The first argument is a fixed prefix joined to the user id. The second
                        // is the bare id.
                        Goto.startChatActivityC2C("meirenwang" + dataDTO.getId(), dataDTO.getId());
                    }
                }
            });
            tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataDTO.getId().equals(userInfo.id)) {
                        toast("不能关注自己");
                    } else {
                        // An is_follow of 1 flips to 2, and any other value flips to 1. The new
                        // value is also sent to the presenter as a string.
                        if (1 == dataDTO.getIs_follow()) {
                            dataDTO.setIs_follow(2);
                            mOperatePresenter.operate(dataDTO.getId(), "2");
                        } else {
                            dataDTO.setIs_follow(1);
                            mOperatePresenter.operate(dataDTO.getId(), "1");
                        }
                        // Redraws the button right away from the updated DTO, without waiting for
                        // the request to return.
                        initFollow(dataDTO);
                    }
                }
            });
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A live user (status 1) opens their room, and isFastClick drops repeated
                    // taps. Integer.parseInt throws NumberFormatException when the id is not
                    // numeric. Any other user opens their personal page.
                    if (1 == dataDTO.getLive_status()) {
                        if (!ClickUtils.isFastClick())
                            onGetRoomDetai(dataDTO.getRoom_id() + "", Integer.parseInt(dataDTO.getId()));
                    } else {
                        Goto.goPersonalPage(mActivity, dataDTO.getId());
                    }
                }
            });
            // The online row is shown only when is_online is 1.
            if (1 == dataDTO.getIs_online()) {
                llOnline.setVisibility(View.VISIBLE);
            } else {
                llOnline.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the room by id, then opens TCAudiencActivity with the room id and user id as
     * strings, the room state, the count of users in the room list, and the whole room bean.
     */
    private void onGetRoomDetai(String roomId, int toUserId) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", roomId)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        RoomDetaiBean roomDetaiBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                        // State 2 requires the viewer's profile first. If the profile is missing,
                        // it is only re-fetched, so the user must tap again. If the sex is unset
                        // (0), a dialog offers to open profile editing. Only a set sex opens the
                        // room.
                        if (2 == roomDetaiBean.getState()) {
                            if (mineInfoBean == null) {
                                // The profile has not loaded: it is asked for again.
                                if (isLogin(true)) {
                                    onGetInfo();
                                }
                            } else if (mineInfoBean.getSex() == 0) {
                                new XPopup.Builder(mActivity)
                                        .asConfirm("提示", "您还未设置性别", "取消", "去设置", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                Goto.goMineInfo(mActivity);
                                            }
                                        }, null, true)
                                        .show();
                            } else {
                                Intent intent = new Intent(mActivity, TCAudiencActivity.class);
                                intent.putExtra("room_id", roomId + "");
                                intent.putExtra("user_id", toUserId + "");
                                intent.putExtra("state", roomDetaiBean.getState());
                                // getUser_list must not be null here, or size() throws.
                                intent.putExtra("size", roomDetaiBean.getUser_list().size());
                                intent.putExtra("data", roomDetaiBean);
                                GalleryCarFragment.this.startActivity(intent);
                            }
                        } else {
                            // Any state other than 2 opens the room with no profile check.
                            Intent intent = new Intent(mActivity, TCAudiencActivity.class);
                            intent.putExtra("room_id", roomId + "");
                            intent.putExtra("user_id", toUserId + "");
                            intent.putExtra("state", roomDetaiBean.getState());
                            intent.putExtra("size", roomDetaiBean.getUser_list().size());
                            intent.putExtra("data", roomDetaiBean);
                            GalleryCarFragment.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }


    /**
     * An is_follow of 1 shows the followed label in pink text on an outlined shape. Any other
     * value shows the follow prompt in white on a gradient.
     */
    private void initFollow(HomeBottomCardBean.DataDTO mData) {
        if (1 == mData.getIs_follow()) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(mActivity.getResources().getColor(R.color.color_FF5792));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
        } else {
            tvFocus.setText("关注ta");
            tvFocus.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvFocus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
        }
    }

    @Override
    public void operateSuccess(BaseResponseBean responseBean) {
        // Posts a plain string event, so subscribers must compare against exactly this spelling to
        // refresh.
        EventBus.getDefault().post("REFRESH_FOlOWW");
    }

    /**
     * Rebinds an existing card to new data without recreating the fragment. It also replaces
     * dataDTO so the click listeners use the new user. Online state here sets the tvOnline text
     * and shows llOnline for an online user.
     */
    public void onRefresh(HomeBottomCardBean.DataDTO mData) {
        dataDTO = mData;
        initFollow(mData);
        // Applies the same live, verification and VIP visibility rules as initViewsAndEvents.
        if (1 == mData.getLive_status()) {
            ivLiving.setVisibility(View.VISIBLE);
        } else {
            ivLiving.setVisibility(View.INVISIBLE);
        }
        if (1 == mData.getIs_cret()) {
            ivAuthYes.setVisibility(View.VISIBLE);
            ivAuthNo.setVisibility(View.GONE);
        } else {
            ivAuthYes.setVisibility(View.GONE);
            ivAuthNo.setVisibility(View.VISIBLE);
        }
        if (1 == mData.getIs_online()) {
            llOnline.setVisibility(View.VISIBLE);
            tvOnline.setText("在线");
        } else {
            tvOnline.setText("不在线");
        }
        if (userInfo.getVip() == 0) {
            ivVipLevel.setVisibility(View.GONE);
        } else {
            ivVipLevel.setVisibility(View.VISIBLE);
        }
        Glide.with(mActivity).load(mData.getHead_img()).into(ivAvatar);
        tvName.setText(mData.getUser_nickname());
        if (userInfo.getVip() == 0) {
            ivVipLevel.setVisibility(View.GONE);
        } else {
            ivVipLevel.setVisibility(View.VISIBLE);
        }
        tvAge.setText("年龄:" + mData.getAge());
        tvAddress.setText("籍贯:" + mData.getPlace_province());
        tvNote.setText(mData.getAutograph());
        // Here the parts are joined without the " ·  · " collapsing that initViewsAndEvents
        // applies.
        tvInfo.setText(mData.getPlace_province() + " · " + mData.getAge()
                + "岁 · "
                + mData.getPosition() + " · " + mData.getHeight() + "cm");
    }
}
