/*
 * One-to-one chat screen that layers the app's own actions on top of the IM chat UI. onCreateView
 * reads the chat info and two ids from the arguments, wires the title bar, and asks MinePresenter
 * for the peer's profile; that profile becomes mCircleListBean, which drives the personal card,
 * the report and block actions, and the personal-page link. String events on EventBus start the
 * gift flow or the photo flow. Gifts go getType, then getTypeSuccess, then the popup, then submit,
 * then submitSuccess, which sends a custom gift message. Photos go through a VIP check, then the
 * camera or album, then onActivityResult, which sends an image message.
 */
package com.ixvera.matchmakernet.ui.message.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.presenter.GiftPresenter;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.pop.CallPhonePop;
import com.ixvera.matchmakernet.ui.home.pop.LiveGiftListPopupWindow;
import com.ixvera.matchmakernet.ui.home.pop.ReportPopup;
import com.ixvera.matchmakernet.ui.message.bean.ServicePhoneBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelBlackPopup;
import com.ixvera.matchmakernet.ui.mine.popup.SelectPhotoPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.BlackNamePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.widget.PhotoUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CircleListBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.util.KeyboardUtils;

/**
 * Each presenter is built with this fragment as its listener and reports back through the matching
 * override below.
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment implements BlackNamePresenter.IOperateBlack,
        MinePresenter.IMemberInfo, GiftPresenter.IGetType, GiftPresenter.ISubmit {

    private static final String TAG = TUIC2CChatFragment.class.getSimpleName();
    private ChatInfo chatInfo;
    /**
     * From the "userid" argument; used as the target of the profile lookup and of gift submission.
     */
    private String userId;
    /**
     * From the "chatid" argument; used only for the IM SDK nickname lookup in initView.
     */
    private String mChatId;
    /**
     * Injected through setPresenter; initView hands it to chatView and calls setChatInfo on it
     * without a null check, so it must be set before the view is created.
     */
    private C2CChatPresenter presenter;
    private IUIKitCallback mCallback;
    private int mType = 1;
    private Timer timer;
    /**
     * Null until getInfoSuccess runs. While it is null, the report, block and personal-page
     * actions do nothing. In is_black, the value 1 is treated as blocked and any other value as
     * not blocked.
     */
    private CircleListBean mCircleListBean;
    private BlackNamePresenter mOperatePresenter;

    MinePresenter minePresenter;
    private MinePresenter mMinePresenter;
    private Dialog mDialog;
    private GiftPresenter mGiftPresenter;
    /**
     * Kept separate from mGiftPresenter so that gift-list results reach getTypeSuccess and submit
     * results reach submitSuccess.
     */
    private GiftPresenter mSendPresenter;
    /**
     * Last gift chosen in the popup, read by submitSuccess to build the gift message and
     * animation.
     */
    private SystemGiftBean mGiftInfoBean;
    private SVGAParser parser;

    /**
     * Passed to the album picker as the current selection and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Shared with the gift popup and refilled in place on each successful gift-type fetch.
     */
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // baseView comes from the superclass and is returned on every path, including both early
        // exits when arguments or chatInfo are missing; in those cases no listeners or presenters
        // are set up.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        userId = bundle.getString("userid");
        mChatId = bundle.getString("chatid");

        if (chatInfo == null) {
            return baseView;
        }

        // initView runs before the presenters exist. Its click listeners read mMinePresenter and
        // mOperatePresenter only when clicked, by which point both are set.
        initView();
        mOperatePresenter = new BlackNamePresenter(getActivity(), this);
        mMinePresenter = new MinePresenter(getActivity(), this);
        // On success this builds mCircleListBean in getInfoSuccess; on failure getInfoFail closes
        // the activity.
        mMinePresenter.getInfo(userId);
        mGiftPresenter = new GiftPresenter((Context) getActivity(), (GiftPresenter.IGetType) this);
        mSendPresenter = new GiftPresenter((Context) getActivity(), (GiftPresenter.ISubmit) this);
        // The non-VIP dialog is built once here and reused by every photo selection.
        initDialog();
        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();

        ChatInfo info = getChatInfo();

        // The phone icon fetches the service number; getServiceCallSuccess then opens the call
        // popup.
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打客服电话
                mMinePresenter.getServicePhoneInfo();
            }
        });

        // 举报、拉黑
        titleBar.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportPop();
            }
        });

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish so subscribers can refresh the conversation list; the same
                // event is also posted when the chat opens.
                EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
                getActivity().finish();
            }
        });

        // chatView and the injected presenter both get the same ChatInfo from getChatInfo.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(info);
        chatView.setChatInfo(info);
        List<String> identifierList = new ArrayList<>();
        identifierList.add(mChatId);
        // Looks up the peer by mChatId. Only the first returned entry's nickname replaces the
        // title; an empty result or an error leaves the title unchanged and just logs the error.
        V2TIMManager.getInstance().getUsersInfo(identifierList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("获取失败", desc + "");
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos.size() > 0) {
                    titleBar.getMiddleTitle().setText(v2TIMUserFullInfos.get(0).getNickName());
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
        titleBar.setRightIcon(R.mipmap.img_phone_call);
    }

    private void showCallPop(String servicePhone) {
        KeyboardUtils.close(getActivity());
        CallPhonePop callPhonePop = new CallPhonePop(getActivity(), servicePhone);
        callPhonePop.setPopupGravity(Gravity.BOTTOM);
        callPhonePop.showPopupWindow();
    }

    private void showReportPop() {
        KeyboardUtils.close(getActivity());
        // No popup opens until the profile has loaded. ReportPopup also receives the current
        // is_black value.
        if (mCircleListBean != null) {
            ReportPopup reportPopup = new ReportPopup(getActivity(), new ReportPopup.OnSelectValueListener() {
                @Override
                public void onSelect(int index) {

                    // Index 0 reports the peer. Index 1 toggles the block: when is_black is 1 it
                    // calls operateBlack with 2 directly; otherwise it first asks for confirmation
                    // in showSelectPop, which calls it with 1.
                    if (index == 0) {
                        if (mCircleListBean != null) {
                            Goto.goReport(getActivity(), "", mCircleListBean.getUser_id() + "");

                        }
                    } else if (1 == index) {

                        if (1 == mCircleListBean.getIs_black()) {
                            //已拉黑，取拉黑
                            mOperatePresenter.operateBlack(String.valueOf(mCircleListBean.getUser_id()), 2);
                        } else {
                            //未拉黑
                            showSelectPop();
                        }
                    }
                }
            }, mCircleListBean.getIs_black());

            reportPopup.setPopupGravity(Gravity.BOTTOM);
            reportPopup.showPopupWindow();
        }
    }

    private void showSelectPop() {
        // Only choice 0 in the confirmation popup blocks the peer; any other choice closes without
        // a request.
        CancelBlackPopup selectPopupWindow = new CancelBlackPopup(getActivity(), new CancelBlackPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int index) {
                if (0 == index) {
                    if (mCircleListBean != null) {

                        mOperatePresenter.operateBlack(String.valueOf(mCircleListBean.getUser_id()), 1);

                    }
                }

            }
        }, "拉黑后将无法收到对方私信，确认要拉黑ta吗?");

        selectPopupWindow.setPopupGravity(Gravity.BOTTOM);
        selectPopupWindow.showPopupWindow();
    }

    /**
     * The host must call this before the view is created, because initView uses the presenter
     * straight away.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    /**
     * Because it subscribes to Object, EventBus delivers events of every type here. Anything that
     * is not a TUIMessageBean fails the cast, and the exception is swallowed. A valid message bean
     * is sent into this chat through chatView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        try {
            TUIMessageBean messageBean = (TUIMessageBean) o;
            if (messageBean != null) {
                chatView.sendMessage(messageBean, false);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Handles string commands: "CHAT_SEND_GIFT" loads the gift list first, "CHAT_SEND_PIC" opens
     * the photo chooser, and "GO_PERSONAL_PAGE" opens the peer's page once the profile has loaded.
     * Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(String messageId) {
        if ("CHAT_SEND_GIFT".equals(messageId)) {
            mGiftPresenter.getType();
        } else if ("CHAT_SEND_PIC".equals(messageId)) {
            showSelectPhotoPop();
        }else if ("GO_PERSONAL_PAGE".equals(messageId)){
            if (mCircleListBean != null) {
                //对方的个人页
                Goto.goPersonalPage(getActivity(), mCircleListBean.getUser_id() + "");
            }
        }
    }

    /**
     * 礼物展示dialog
     */
    private void showGiftPop() {
        LiveGiftListPopupWindow giftWindow = new LiveGiftListPopupWindow(getActivity(), mGiftBeans);
        LiveGiftListPopupWindow.OnButtonClickListener listener = new LiveGiftListPopupWindow.OnButtonClickListener() {

            @Override
            public void OnClickSelectGiftInfo(SystemGiftBean bean) {
                // submit receives the peer's userId and the gift id as a string; the bean is
                // stored so submitSuccess can use it once the request returns.
                giftWindow.dismiss();
                mSendPresenter.submit(userId, bean.getId() + "", 0, "");
                mGiftInfoBean = bean;

            }

            @Override
            public void OnClickCharge() {
                giftWindow.dismiss();
                Goto.goCharge(getActivity());
            }
        };
        giftWindow.setOnButtonClickListener(listener);
        // Anchored to the bottom of this fragment's root view.
        giftWindow.showAtLocation(baseView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * 显示底部选择相片
     */
    private void showSelectPhotoPop() {
        SelectPhotoPopup selectPhotoPopup = new SelectPhotoPopup(getActivity(), new SelectPhotoPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int index) {
                // A VIP value of 0 blocks both the camera and the album and shows the upgrade
                // dialog instead, and only if that dialog exists and is not already showing. Any
                // other value goes straight to the picker.
                if (AppApplication.getInstance().userInfo.getVip() == 0) {
                    if (mDialog != null && !mDialog.isShowing()) {
                        mDialog.show();
                    }
                } else {
                    //0是相机
                    if (index == 0) {
                        // Request code 101 is the camera and 102 is the album (images only);
                        // onActivityResult handles both the same way.
                        PictureSelectorTools.goTakePhotosActivity(getActivity(), 101);
                    } else {
                        PictureSelectorTools.goPhotoAlbumActivity(getActivity(),
                                SelectMimeType.ofImage(), 1, 1, mSelectList, 102);
                    }
                }
            }
        });

        selectPhotoPopup.setPopupGravity(Gravity.BOTTOM);
        selectPhotoPopup.showPopupWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored. For either request code, only the first selected
        // item is sent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        // PhotoUtils returns a local path, which is wrapped as a file Uri for the
                        // image message.
                        String path = PhotoUtils.selectPhotoShow(getActivity(), mSelectList.get(0));
                        TUIMessageBean messageBean = ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(path)));
                        // If the input layout has no message handler, the picked image is not
                        // sent.
                        if (chatView.getInputLayout().getMessageHandler() != null) {
                            chatView.getInputLayout().getMessageHandler().sendMessage(messageBean);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void operateBlackSuccess(BaseResponseBean baseResponseBean) {
        // Flips the cached state after the server confirms: 1 becomes 2, and anything else becomes
        // 1, so the next choice in the report popup sends the opposite operation. mCircleListBean
        // is non-null here, because the block actions are reachable only after it has loaded.
        if (1 == mCircleListBean.getIs_black()) {
            //已拉黑，改取消拉黑
            mCircleListBean.setIs_black(2);
        } else {
            //未拉黑，改拉黑
            mCircleListBean.setIs_black(1);
        }
    }

    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean) {
        // Copies the profile into a CircleListBean and keeps it for the report, block and
        // personal-page actions. It then passes the bean to the adapter as the personal card and
        // redraws the whole list.
        if (null != mineInfoBean) {
            MessageAdapter adapter = (MessageAdapter) chatView.getMessageLayout().getAdapter();
            CircleListBean item = new CircleListBean();
            item.setHead_img(mineInfoBean.getHead_img());
            item.setUser_nickname(mineInfoBean.getUser_nickname());
            item.setSex(mineInfoBean.getSex());
            item.setAge(mineInfoBean.getAge());
            item.setPosition(mineInfoBean.getPosition());
            item.setHeight(mineInfoBean.getHeight());
            item.setCity(mineInfoBean.getCity());
            item.setPlace_province(mineInfoBean.getPlace_province());
            item.setUser_id(mineInfoBean.getId());
            item.setIs_black(mineInfoBean.getIs_black());
            mCircleListBean = item;
            adapter.setPersonalCard(getActivity(), item);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getInfoFail(String message) {

        // A failed profile load ends the chat: the message is shown as a toast and the host
        // activity finishes.
        ToastUtil.show(getActivity(), message);
        getActivity().finish();
    }

    @Override
    public void submitSuccess(BaseResponseBean baseResponseBean) {
        // A null response does nothing. Otherwise the server message is shown as a toast. If a
        // gift was chosen, a gift message is sent into the chat and the gift's images URL is
        // parsed as an SVGA animation; a malformed URL or a parse error is ignored.
        if (null != baseResponseBean) {
            ToastUtil.show(getActivity(), baseResponseBean.getMessage() + "");
            if (mGiftInfoBean != null) {
                sendGiftMessage(mGiftInfoBean);
                parser = new SVGAParser(getActivity());
                try {
                    parser.parse(new URL(mGiftInfoBean.getImages()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            extracted(svgaVideoEntity);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    System.out.print(true);
                }

            }
        }
    }

    /**
     * Puts white text on the animation's "banner" key and pairs it with the parsed entity in an
     * SVGADrawable.
     */
    private void extracted(SVGAVideoEntity svgaVideoEntity) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        String name = "Pony";
        String toName = "Kitty";
        String giftName = "flowers";
        dynamicEntity.setDynamicText(name + " send " + toName + " " + giftName + ".", textPaint, "banner");

        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
    }

    /**
     * 自定义消息样式礼物显示
     *
     * @param giftInfoBean
     */
    private void sendGiftMessage(SystemGiftBean giftInfoBean) {
        // The gift bean is serialised with fastjson and nested as a string under the "gift" key.
        // "gift" is also passed as the builder's second argument and, as bytes, as its third. The
        // message goes out through chatView like the event-bus messages above.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("gift", com.alibaba.fastjson.JSONObject.toJSONString(giftInfoBean));
            TUIMessageBean messageVideo = ChatMessageBuilder.buildCustomMessage(jsonObject.toString(), "gift", "gift".getBytes());

            chatView.sendMessage(messageVideo, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //礼物回调
    @Override
    public void getTypeSuccess(List<SystemGiftBean> systemGiftBeans) {
        // A null or empty list keeps the previous gifts and opens no popup. Otherwise the shared
        // list is replaced in place before the popup is shown.
        if (systemGiftBeans != null && systemGiftBeans.size() > 0) {
            mGiftBeans.clear();
            mGiftBeans.addAll(systemGiftBeans);
            showGiftPop();
        }
    }

    /**
     * Receives String events without acting on them; command strings are handled in
     * MessageEventBus.
     */
    @Subscribe
    public void onEventMainThread(String giftName) {

    }

    /**
     * vip提示方框
     */
    private void initDialog() {
        // Centre dialog from dialog_home_chat_novip. The give-up button only dismisses it; the
        // open-VIP button dismisses it and opens the member centre.
        mDialog = DialogUtils.getInstance().getCenterDialog(getActivity(), R.layout.dialog_home_chat_novip);
        View tvGiveup = mDialog.findViewById(R.id.tv_giveup);
        tvGiveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        View tvOpenvip = mDialog.findViewById(R.id.tv_openvip);
        tvOpenvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Goto.goMemberCenter(getActivity(), 0, "");
            }
        });
    }

    @Override
    public void getServiceCallSuccess(ServicePhoneBean servicePhoneBean) {
        // A null response shows nothing; otherwise the phone number goes to the bottom call popup.
        if (servicePhoneBean == null) return;
        showCallPop(servicePhoneBean.getPhone());
    }
}
