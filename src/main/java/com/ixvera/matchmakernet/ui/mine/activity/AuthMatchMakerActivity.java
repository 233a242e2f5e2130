/*
 * First step of the matchmaker verification flow. It collects a name, an ID number and three ID
 * photos, uploads each picked photo through OssUtils with the signature fetched at start-up, and
 * keeps the returned URLs. On submit it checks the inputs and passes them in a MatchMakerAuthBean
 * to AuthMatchMakerActivity2. Unless the "status" extra is "-1", it also loads the existing
 * verification record, prefills the form and shows either the form or a result panel for that
 * record's status. It closes itself on the "AUTH_CLOSE" event or on authSuccess.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.AuthDetailBean;
import com.ixvera.matchmakernet.ui.mine.bean.MatchMakerAuthBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AuthPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.TimerUtil;
import com.ixvera.matchmakernet.utils.Util;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AuthMatchMakerActivity extends BaseTitleActivity implements AuthPresenter.IAuth, AuthPresenter.IGetAuthDetail, OSSPresenter.IGetSign {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Last verification record from the server. The four preview click cases read their image URLs
     * from it.
     */
    AuthDetailBean info;
    @BindView(R.id.iv_meipo)
    RoundedImageView iv_meipo;
    @BindView(R.id.iv_country)
    RoundedImageView ivCountry;
    @BindView(R.id.iv_person)
    RoundedImageView ivPerson;
    @BindView(R.id.iv_hand)
    RoundedImageView ivHand;
    @BindView(R.id.iv_hand_hold)
    RoundedImageView iv_hand_hold;
    @BindView(R.id.iv_hand_front)
    RoundedImageView iv_hand_front;
    @BindView(R.id.iv_hand_back)
    RoundedImageView iv_hand_back;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    private AuthPresenter mAuthPresenter;
    private AuthPresenter mAuthDetailPresenter;
    /**
     * Current picker selections. Each list is handed back to the picker so the earlier pick shows
     * as selected, and onActivityResult replaces it with the new result.
     */
    private List<LocalMedia> mSelectPerson = new ArrayList<>();
    private List<LocalMedia> mSelectCountry = new ArrayList<>();
    private List<LocalMedia> mSelectHold = new ArrayList<>();
    /**
     * Uploaded photo URLs: mIdPerson holds the ID reverse side, mIdCountry the front and mIdHand
     * the hand-held photo. They are filled by an upload callback or from the server record, and
     * next() needs all three to be non-empty.
     */
    private String mIdPerson;
    private String mIdCountry;
    private String mIdHand;
    private String mName;
    private String mPhone;
    private String mCardNumber;
    private String mCode;
    private TimerUtil mTimerUtil;
    private OSSPresenter mOSSPresenter;
    /**
     * OSS upload signature kept from getSignSuccess and passed to every upload call.
     */
    private OssSignBean mSignBean;
    /**
     * Status string from the launching intent. "-1" skips loading the server record, "2" marks the
     * submission as a reset, and it is forwarded to the second step.
     */
    private String mStatus;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_auth_success)
    LinearLayout llAuthSuccess;
    @BindView(R.id.ll_reauth)
    LinearLayout llReauth;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneCall)
    TextView tvPhoneCall;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.ll_reauth_ing)
    LinearLayout ll_reauth_ing;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    MatchMakerAuthBean matchMakerAuthBean;

    @Override
    protected String getActionBarTitle() {
        return "媒婆认证";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authmatchmaker;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mStatus = intent.getStringExtra("status");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_person, R.id.lyPhone, R.id.iv_country, R.id.iv_hand, R.id.tv_submit, R.id.tv_reauth, R.id.iv_hand_front, R.id.iv_hand_back, R.id.iv_hand_hold, R.id.iv_meipo, R.id.tv_back, 2131363695
    })
    public void onClick(View view) {
        // The picker request codes 101, 102 and 103 used here must match the cases in
        // onActivityResult, or the chosen photo is never uploaded.
        switch (view.getId()) {
            case R.id.iv_country://身份证正面
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectCountry, 101);
                break;
            case R.id.iv_person://身份证反面
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectPerson, 102);
                break;
            case R.id.iv_hand://手持身份证照片
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectHold, 103);
                break;
            case R.id.lyPhone:
                // Dials whatever tvPhone shows, which onGetAuthDetailSuccess fills with the
                // service phone, not the user's own number.
                Util.toCall(this, tvPhone.getText().toString());
                break;
            case R.id.tv_submit:
                next();
                break;
            case R.id.tv_reauth:
                // Switches back to the form. onGetAuthDetailSuccess has already prefilled it, so
                // the user edits the earlier data instead of starting from blank.
                llApply.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
                break;
            case R.id.iv_hand_front:
                BaseGoto.toImagePreviewActivity(this, info.getIdcard_front());
                break;
            case R.id.iv_hand_back:
                BaseGoto.toImagePreviewActivity(this, info.getIdcard_reverse());
                break;
            case R.id.iv_hand_hold:
                BaseGoto.toImagePreviewActivity(this, info.getIdcard_hand());
                break;
            case R.id.iv_meipo:
                BaseGoto.toImagePreviewActivity(this,
                        info.getWoman_matchmaker());
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Both presenters are the same class; the cast selects which callback interface each one
        // reports to, so auth results and detail results reach separate methods.
        mAuthPresenter = new AuthPresenter((Context) mActivity, (AuthPresenter.IAuth) this);
        mAuthDetailPresenter = new AuthPresenter((Context) mActivity, (AuthPresenter.IGetAuthDetail) this);
        // The record is only fetched when a status exists; "2" is the same value next() sends as
        // auth_type.
        if (!mStatus.equals("-1")) {
            mAuthDetailPresenter.authStatus("2");
        }
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The signature is requested up front so it is normally present before the user picks a
        // photo and an upload starts.
        mOSSPresenter.onGetOssSign();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    /**
     * Checks run in a fixed order: name, ID number present, ID number format, hand-held photo,
     * front, reverse. The first failure shows a toast and stops. Phone and code are read but not
     * checked here. Only the uploaded URLs are passed on, never the local files.
     */
    private void next() {

        mName = etName.getText().toString().trim();
        mPhone = edtPhone.getText().toString().trim();
        mCode = edtCode.getText().toString().trim();
        mCardNumber = etCardNumber.getText().toString().trim();

        if (StringUtils.isEmpty(mName)) {
            toast("请填写您的真实姓名");
            return;
        }

        if (StringUtils.isEmpty(mCardNumber)) {
            toast("请填写您的身份证号");
            return;
        }
        if (!InputCheckUtil.checkIdCard(mCardNumber)) {
            toast("请输入正确的身份证号");
            return;
        }
        if (StringUtils.isEmpty(mIdHand)) {
            toast("请上传手持身份证照片");
            return;
        }

        if (StringUtils.isEmpty(mIdCountry)) {
            toast("请上传身份证正面照片");
            return;
        }

        if (StringUtils.isEmpty(mIdPerson)) {
            toast("请上传身份证反面照片");
            return;
        }

        // The bean carries only the identity part; the second step adds the certificate photo and
        // performs the actual request.
        matchMakerAuthBean = new MatchMakerAuthBean();
        matchMakerAuthBean.setIdcard_no(mCardNumber);
        matchMakerAuthBean.setName(mName);
        matchMakerAuthBean.setIdcard_front(mIdCountry);
        matchMakerAuthBean.setIdcard_reverse(mIdPerson);
        matchMakerAuthBean.setIdcard_hand(mIdHand);
        matchMakerAuthBean.setAuth_type("2");
        // For example, a user whose earlier review failed arrives with status "2", so is_reset
        // becomes "1". For any other status is_reset is left unset.
        if (mStatus.equals("2")) {
            matchMakerAuthBean.setIs_reset("1");
        }
        // mStatus + "" passes the status on as a string for the second screen to read.
        Goto.goAuthMatchMakerActivity2(this, mStatus + "", matchMakerAuthBean);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing, so any earlier URL stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://身份证正面
                    mSelectCountry = PictureSelector.obtainSelectorList(data);
                    if (null != mSelectCountry && mSelectCountry.size() > 0) {
                        // The upload runs asynchronously. The URL field and thumbnail change only
                        // when the callback returns a non-empty URL, so next() keeps rejecting
                        // until the upload finishes.
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectCountry.get(0), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String img) {
                                if (!StringUtils.isEmpty(img)) {
                                    mIdCountry = img;
                                    ImageLoaderUtils.display(mActivity, ivCountry, mIdCountry);
                                }
                            }

                            @Override
                            public void successList(List<String> imgList) {

                            }
                        });
                    }
                    break;
                case 102://身份证反面
                    mSelectPerson = PictureSelector.obtainSelectorList(data);
                    if (null != mSelectPerson && mSelectPerson.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectPerson.get(0), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String img) {
                                if (!StringUtils.isEmpty(img)) {
                                    mIdPerson = img;
                                    ImageLoaderUtils.display(mActivity, ivPerson, mIdPerson);
                                }
                            }

                            @Override
                            public void successList(List<String> imgList) {

                            }
                        });
                    }
                    break;
                case 103://手持身份证照片
                    mSelectHold = PictureSelector.obtainSelectorList(data);
                    if (null != mSelectHold && mSelectHold.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectHold.get(0), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String img) {
                                if (!StringUtils.isEmpty(img)) {
                                    mIdHand = img;
                                    ImageLoaderUtils.display(mActivity, ivHand, mIdHand);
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

    /**
     * Opens the success screen and closes this step.
     */
    @Override
    public void authSuccess(BaseResponseBean bean) {
        Goto.goAuthSuccess(mActivity);
        finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Closes this first step when the second step posts "AUTH_CLOSE" after a successful
     * submission, so going back does not return to the finished form.
     */
    @Subscribe
    public void tofinsh(String event) {
        if (event.equals("AUTH_CLOSE")) {
            finish();
        }

    }

    @Override
    public void onGetAuthDetailSuccess(AuthDetailBean data) {
        info = data;
        if (data != null) {
            etName.setText(data.getName());
            edtPhone.setText(data.getMobile());
            etCardNumber.setText(data.getIdcard_no());
            // Copying the stored URLs into the upload fields lets the user resubmit without
            // uploading the photos again.
            mIdCountry = data.getIdcard_front();
            mIdPerson = data.getIdcard_reverse();
            mIdHand = data.getIdcard_hand();
            ImageLoaderUtils.display(mActivity, ivHand, data.getIdcard_hand(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivCountry, data.getIdcard_front(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivPerson, data.getIdcard_reverse(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_hand_hold, data.getIdcard_hand(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_hand_front, data.getIdcard_front(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_hand_back, data.getIdcard_reverse(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_meipo, data.getWoman_matchmaker(), R.mipmap.ic_default_wide);
            tvName.setText(data.getName());
            tvPhone.setText(data.getService_phone());
            tvCardNumber.setText(data.getIdcard_no());
            tvReason.setText("失败原因：" + data.getReason());
            // The three sub-panels are hidden first so only the branch below decides which one
            // shows. Without this, a panel left visible from earlier would stay on screen.
            llAuthSuccess.setVisibility(View.GONE);
            ll_reauth_ing.setVisibility(View.GONE);
            llReauth.setVisibility(View.GONE);
            // -1 shows the form. 0 shows the "uploaded" note with the in-progress panel. 1 shows
            // the success panel. 2 shows the error icon, the failure note and the re-verify panel.
            if (-1 == data.getStatus()) {
                llApply.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
            } else if ((data.getStatus()) == 0) {
                tvNote.setText("资料已经上传");
                llApply.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                ll_reauth_ing.setVisibility(View.VISIBLE);
            } else if (1 == data.getStatus()) {
                llApply.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                llAuthSuccess.setVisibility(View.VISIBLE);
            } else if (2 == data.getStatus()) {
                llApply.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                llAuthSuccess.setVisibility(View.GONE);
                llReauth.setVisibility(View.VISIBLE);
                ivResult.setImageResource(R.mipmap.ic_auth_error);
                tvNote.setText("审核失败");
            } else {
                // Any other status hides the form and shows the in-progress panel, and leaves
                // llResult's visibility as it was.
                llApply.setVisibility(View.GONE);
                llAuthSuccess.setVisibility(View.GONE);
                llReauth.setVisibility(View.GONE);
                ll_reauth_ing.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getSignSuccess(OssSignBean data) {
        if (data != null) {
            mSignBean = data;
        }
    }


}
