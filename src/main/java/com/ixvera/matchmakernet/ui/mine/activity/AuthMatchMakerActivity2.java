/*
 * Second step of the matchmaker verification. It collects the matchmaker certificate photo,
 * uploads it through OssUtils and submits it with the identity fields from the first step's
 * MatchMakerAuthBean through AuthPresenter.auth. When no bean arrives in the intent, it loads the
 * existing verification record to rebuild the bean and prefill the photo. On success it posts
 * "AUTH_CLOSE" so the first step closes, then navigates on and finishes.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.AuthDetailBean;
import com.ixvera.matchmakernet.ui.mine.bean.MatchMakerAuthBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AuthPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthMatchMakerActivity2 extends BaseTitleActivity implements AuthPresenter.IAuth, AuthPresenter.IGetAuthDetail, OSSPresenter.IGetSign {

    MatchMakerAuthBean matchMakerAuthBean;
    private AuthPresenter mAuthPresenter;
    private AuthPresenter mAuthDetailPresenter;
    @BindView(R.id.ivHand)
    RoundedImageView ivHand;
    private List<LocalMedia> mSelectHold = new ArrayList<>();
    private OSSPresenter mOSSPresenter;
    private OssSignBean mSignBean;
    /**
     * Uploaded certificate URL. It starts empty so submit() refuses until an upload or the server
     * record fills it.
     */
    private String meipo="";
    private String mStatus="";
    @Override
    protected String getActionBarTitle() {
        return "媒婆认证";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authmatchmaker2;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The extras are read here rather than in getIntentData. "bean" and "mStatus" must match
        // the keys the Goto helper writes.
        matchMakerAuthBean = (MatchMakerAuthBean) getIntent().getSerializableExtra("bean");
        mStatus=getIntent().getStringExtra("mStatus");
        mAuthPresenter = new AuthPresenter((Context) mActivity, (AuthPresenter.IAuth) this);
        mAuthDetailPresenter = new AuthPresenter((Context) mActivity, (AuthPresenter.IGetAuthDetail) this);
        // A bean from the first step is trusted as is. Only without one is the record fetched,
        // with "1" when the status is "-1" and "2" otherwise.
        if (matchMakerAuthBean == null) {
            if (mStatus.equals("-1")){
                mAuthDetailPresenter.authStatus("1");
            } else{
                mAuthDetailPresenter.authStatus("2");
            }
        }
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The signature is fetched early so the certificate upload normally has it.
        mOSSPresenter.onGetOssSign();
    }


    @OnClick({R.id.ivHand, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHand://媒婆证照片
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectHold, 103);

                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    @Override
    public void getSignSuccess(OssSignBean data) {
        if (data != null) {
            mSignBean = data;
        }
    }

    /**
     * Only the certificate photo is checked. The identity fields come from the bean without
     * re-checking, and they are left out entirely if no bean exists.
     */
    private void submit() {
        if (StringUtils.isEmpty(meipo)) {
            toast("请上传媒婆证照片");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        if (matchMakerAuthBean != null) {
            params.put("name", matchMakerAuthBean.getName());
            params.put("idcard_no", matchMakerAuthBean.getIdcard_no());
            params.put("idcard_front", matchMakerAuthBean.getIdcard_front());
            params.put("idcard_reverse", matchMakerAuthBean.getIdcard_reverse());
            params.put("idcard_hand", matchMakerAuthBean.getIdcard_hand());
            params.put("auth_type", matchMakerAuthBean.getAuth_type());
            // is_reset is whatever the first step set, which happens only for status "2". A bean
            // rebuilt in onGetAuthDetailSuccess leaves it unset.
            params.put("is_reset", matchMakerAuthBean.getIs_reset());
        }
        // Sent in every case, whether or not the identity fields were added.
        params.put("woman_matchmaker", meipo);
        mAuthPresenter.auth(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The code 103 must match the one passed to the picker in onClick.
                case 103://媒婆证照片
                    mSelectHold = PictureSelector.obtainSelectorList(data);
                    if (null != mSelectHold && mSelectHold.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectHold.get(0), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String img) {
                                if (!StringUtils.isEmpty(img)) {
                                    // Set only from a non-empty upload result, so a failed upload
                                    // keeps the previous URL.
                                    meipo = img;
                                    ImageLoaderUtils.display(mActivity, ivHand, meipo);
                                }
                            }

                            @Override
                            public void successList(List<String> imgList) {

                            }
                        });
                    }
                    break;
            }
        }
    }
    @Override
    public void authSuccess(BaseResponseBean bean) {
        // The first step listens for this string and closes itself, so both screens leave the back
        // stack.
        EventBus.getDefault().post("AUTH_CLOSE");
        // Reopens the first verification screen through Goto with the certificate URL, then
        // finishes this one.
        Goto.goAuthMatchMakerActivity(mActivity,meipo);
        finish();
    }
    @Override
    public void onGetAuthDetailSuccess(AuthDetailBean data) {
        if(data!=null){
            meipo=data.getWoman_matchmaker();
            if (!TextUtils.isEmpty(data.getWoman_matchmaker()+"")){
               ImageLoaderUtils.display(mActivity, ivHand, data.getWoman_matchmaker(),R.mipmap.ic_default_wide);
            }
            // The rebuilt bean uses auth_type "2", matching the first step, and leaves is_reset
            // unset.
            matchMakerAuthBean=new MatchMakerAuthBean();
            matchMakerAuthBean.setAuth_type("2");
            matchMakerAuthBean.setIdcard_front(data.getIdcard_front());
            matchMakerAuthBean.setIdcard_hand(data.getIdcard_hand());
            matchMakerAuthBean.setIdcard_reverse(data.getIdcard_reverse());
            matchMakerAuthBean.setName(data.getName());
            matchMakerAuthBean.setIdcard_no(data.getIdcard_no());
        }
    }

}
