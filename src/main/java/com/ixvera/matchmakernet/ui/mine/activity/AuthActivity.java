/*
 * Collects a real-name identity verification request (name, ID-card number and three ID-card
 * photos) and shows the review result returned by the server. initViewsAndEvents either opens the
 * blank form at once or asks for the saved verification detail. onGetAuthDetailSuccess then fills
 * both the editable form and the read-only result panel, and chooses which of them is visible.
 * Tapping a photo slot opens a single-image picker; onActivityResult uploads the picked image
 * using the OSS signature fetched at startup and stores the returned URL in the field that submit
 * checks. A successful submit requests the detail again, so the screen moves on to the result
 * view.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.app.Activity;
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
import com.ixvera.matchmakernet.ui.mine.bean.AuthDetailBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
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
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One AuthPresenter instance is created for each of its two callback interfaces, so each presenter
 * reports only to the callback it was built with.
 */
public class AuthActivity extends BaseTitleActivity implements AuthPresenter.IAuth, AccountPresenter.IGetVerifyCode
, AuthPresenter.IGetAuthDetail, OSSPresenter.IGetSign {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_person)
    RoundedImageView ivPerson;
    @BindView(R.id.iv_country)
    RoundedImageView ivCountry;
    @BindView(R.id.iv_hand)
    RoundedImageView ivHand;
    @BindView(R.id.tvPhoneCall)
    TextView tvPhoneCall;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.ll_auth_success)
    LinearLayout llAuthSuccess;
    @BindView(R.id.ll_reauth)
    LinearLayout llReauth;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reauth_ing)
    LinearLayout ll_reauth_ing;
    @BindView(R.id.iv_hand_hold)
    RoundedImageView iv_hand_hold;
    @BindView(R.id.iv_hand_front)
    RoundedImageView iv_hand_front;
    @BindView(R.id.iv_hand_back)
    RoundedImageView iv_hand_back;


    /**
     * Sends the verification form; its success arrives in authSuccess.
     */
    private AuthPresenter mAuthPresenter;
    private AccountPresenter mGetVerifyCodePresenter;
    /**
     * Bound to the IGetAuthDetail callback and used for the status query both at start and after
     * each successful submit.
     */
    private AuthPresenter mAuthDetailPresenter;
    private OSSPresenter mOSSPresenter;

    /**
     * Read from the launching intent's "status" extra, defaulting to 0; -1 skips the detail query,
     * and 2 adds the is_reset flag when submitting.
     */
    private int mStatus;
    /**
     * Trimmed input text, captured afresh on each submit before validation.
     */
    private String mName;
    private String mPhone;
    private String mCode;
    private String mCardNumber;
    /**
     * Remote URLs of the hand-held, front and reverse ID photos. They are set by a successful
     * upload or seeded from the server detail, and submit refuses to send while any of them is
     * empty.
     */
    private String mIdHand;
    private String mIdCountry;
    private String mIdPerson;

    /**
     * Passed to the picker as the current selection and replaced by the picker's returned list in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectPerson = new ArrayList<>();
    private List<LocalMedia> mSelectCountry = new ArrayList<>();
    private List<LocalMedia> mSelectCountryHold = new ArrayList<>();

    /**
     * Upload signature from getSignSuccess; it stays null until that callback runs, and uploads
     * use whatever value it holds at that moment.
     */
    private OssSignBean mSignBean;
    private TimerUtil mTimerUtil;
    /**
     * Latest server detail; the three preview taps read their image URLs from it.
     */
    AuthDetailBean info;
    List<String> previewImglist=new ArrayList<>();

    @Override
    protected String getActionBarTitle() {
        return "身份认证";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // With the default 0 the detail is still requested, and no reset flag is sent.
        mStatus = intent.getIntExtra("status", 0);
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, this);
        // The countdown drives the get-code label itself; it starts only when a code request
        // succeeds.
        mTimerUtil = new TimerUtil(tvCode);
        // The casts pick which callback interface each presenter is given, because this activity
        // implements both.
        mAuthPresenter = new AuthPresenter(mActivity, (AuthPresenter.IAuth) this);
        mAuthDetailPresenter = new AuthPresenter(mActivity, (AuthPresenter.IGetAuthDetail) this);
        // Only -1 shows the empty form without a server call; for any other value the detail
        // callback decides which panel is shown.
        if (-1 == mStatus) {
            scrollview.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);
        } else {
            mAuthDetailPresenter.authStatus("1");
        }

        mOSSPresenter = new OSSPresenter(mActivity, this);
        // Requested up front so the signature is normally in place before the user picks a photo.
        mOSSPresenter.onGetOssSign();
    }

    @OnClick({ R.id.tv_code, R.id.tv_submit, R.id.iv_country,
            R.id.iv_person, R.id.iv_hand,
            R.id.iv_hand_front,
            R.id.iv_hand_back,
            R.id.iv_hand_hold,
            R.id.tv_reauth, R.id.tv_back, R.id.lyPhone})
    public void onClick(View view) {
        // Preview taps open the stored remote image from info. Photo-slot taps open the picker
        // with a request code that onActivityResult maps to one URL field: 101 for front, 102 for
        // reverse, 103 for hand-held.
        switch (view.getId()) {
            case R.id.iv_hand_hold:
                BaseGoto.toImagePreviewActivity(this,info.getIdcard_hand());

                break;
            case R.id.iv_hand_front:
                BaseGoto.toImagePreviewActivity(this,info.getIdcard_front());

                break;
            case R.id.iv_hand_back:
                BaseGoto.toImagePreviewActivity(this,info.getIdcard_reverse());

                break;
            case R.id.lyPhone:
                // Dials the number shown in the result panel, which onGetAuthDetailSuccess fills
                // from the service phone.
                Util.toCall(this,tvPhoneCall.getText().toString());
                break;
            case R.id.tv_code:
                getVerify();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_reauth:
                // Switches back to the form only; the fields keep the values filled from the last
                // detail, so the user can replace just the parts that need changing.
                scrollview.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
                break;
            case R.id.iv_country://身份证正面照
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(),
                        1, 1, mSelectCountry, 101);
                break;
            case R.id.iv_hand://手持身份证照片
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(),
                        1, 1, mSelectCountryHold, 103);
                break;
            case R.id.iv_person://身份证反面照
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(),
                        1, 1, mSelectPerson, 102);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // Requests a code tied to the current user's id; the label countdown starts only in the
        // success callback.
        mGetVerifyCodePresenter.getVerifyCode("", 6, userInfo.getId(), "");
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        if (mTimerUtil != null) {
            mTimerUtil.timers();
        }
        String code = JSONUtils.getNoteJson(bean.getData(), "code");
        if (!StringUtils.isEmpty(code)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null) {
            // Stops the countdown so it no longer updates the label after the screen is gone.
            mTimerUtil.onDestroy();
        }
    }

    /**
     * 提交申请
     */
    private void submit() {
        // Checks run in a fixed order: name, card number present, card number format, hand-held
        // photo, front photo, reverse photo. The first failure shows a toast and returns, so only
        // one message appears at a time.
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

        // Front and reverse URLs come from mIdCountry and mIdPerson respectively, matching the
        // request codes 101 and 102.
        HashMap<String, Object> map = new HashMap<>();
        //*idcard_no
        map.put("idcard_no", mCardNumber);
        map.put("name", mName);
        //*idcard_front
        map.put("idcard_front", mIdCountry);
        //*idcard_reverse
        map.put("idcard_reverse", mIdPerson);
        map.put("idcard_hand", mIdHand);
        map.put("auth_type", "1");
        // The flag depends only on the status the activity was opened with, not on the status
        // later loaded from the server.
        if (2 == mStatus) {
            map.put("is_reset", 1);
        }
        // The result comes back in authSuccess, which refreshes the detail.
        mAuthPresenter.auth(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so any earlier URL for that slot is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //身份证正面
                    mSelectCountry = PictureSelector.obtainSelectorList(data);
                    if (mSelectCountry != null && mSelectCountry.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectCountry.get(0), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String url) {
                                if (!StringUtils.isEmpty(url)) {
                                    mIdCountry = url;
                                    ImageLoaderUtils.display(mActivity, ivCountry, mIdCountry);
                                }
                            }

                            @Override
                            public void successList(List<String> urls) {

                            }
                        });
                    }
                    break;
                case 102:
                    //身份证反面
                    mSelectPerson = PictureSelector.obtainSelectorList(data);
                    if (mSelectPerson != null && mSelectPerson.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectPerson.get(0),
                                mSignBean, new IOssCallBack() {
                                    @Override
                                    public void success(String url) {
                                        if (!StringUtils.isEmpty(url)) {
                                            mIdPerson = url;
                                            ImageLoaderUtils.display(mActivity, ivPerson, mIdPerson);
                                        }
                                    }

                                    @Override
                                    public void successList(List<String> urls) {

                                    }
                                });
                    }
                    break;
                case 103:
                    // Same flow again, for the hand-held slot, which is what mIdHand holds.
                    mSelectCountryHold = PictureSelector.obtainSelectorList(data);
                    if (mSelectCountryHold != null && mSelectCountryHold.size() > 0) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectCountryHold.get(0),
                                mSignBean, new IOssCallBack() {
                                    @Override
                                    public void success(String url) {
                                        if (!StringUtils.isEmpty(url)) {
                                            mIdHand = url;
                                            ImageLoaderUtils.display(mActivity, ivHand, mIdHand);
                                        }
                                    }

                                    @Override
                                    public void successList(List<String> urls) {

                                    }
                                });
                    }
                    break;
            }
        }
    }

    @Override
    public void authSuccess(BaseResponseBean bean) {
        // Hides all three result sub-panels and sets the success icon, then reloads the detail so
        // onGetAuthDetailSuccess chooses the panel from the new status. Status 2 replaces the icon
        // with the error icon; the other states keep this one.
        ll_reauth_ing.setVisibility(View.GONE);
        llAuthSuccess.setVisibility(View.GONE);
        llReauth.setVisibility(View.GONE);
        ivResult.setImageResource(R.mipmap.ic_cancellation_success);
        mAuthDetailPresenter.authStatus("1");
    }

    @Override
    public void onGetAuthDetailSuccess(AuthDetailBean info) {
        // Assigned before the null check, so a null result clears the value the preview taps
        // depend on.
        this.info=info;
        if (info!=null) {
            etName.setText(info.getName());
            edtPhone.setText(info.getMobile());
            etCardNumber.setText(info.getIdcard_no());
            // Seeding the URL fields from the server lets a resubmission without new photos pass
            // submit's checks and resend the stored images.
            mIdCountry= info.getIdcard_front();
            mIdPerson = info.getIdcard_reverse();
            mIdHand= info.getIdcard_hand();
            ImageLoaderUtils.display(mActivity, ivHand, info.getIdcard_hand(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivCountry, info.getIdcard_front(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, ivPerson, info.getIdcard_reverse(), R.mipmap.ic_default_wide);

            ImageLoaderUtils.display(mActivity, iv_hand_hold, info.getIdcard_hand(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_hand_front, info.getIdcard_front(), R.mipmap.ic_default_wide);
            ImageLoaderUtils.display(mActivity, iv_hand_back, info.getIdcard_reverse(), R.mipmap.ic_default_wide);

            tvName.setText(info.getName());
            tvPhoneCall.setText(info.getService_phone());
            tvCardNumber.setText(info.getIdcard_no());
            // The reason is shown after the failure-reason prefix whatever the status; it is only
            // visible when the reauth panel is.
            tvReason.setText("失败原因：" + info.getReason());
            // All three sub-panels are reset before branching, so only the panel chosen by the
            // branch ends up visible.
            ll_reauth_ing.setVisibility(View.GONE);
            llAuthSuccess.setVisibility(View.GONE);
            llReauth.setVisibility(View.GONE);
            // Example: status 2 hides the form, shows the result area with the reauth panel, error
            // icon and failure note; tapping tv_reauth then returns to the prefilled form.
            if (-1 == info.getStatus()) {//未认证
                scrollview.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
            } else if (info.getStatus() == 0){//审核中
                tvNote.setText("资料已经上传");
                scrollview.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                ll_reauth_ing.setVisibility(View.VISIBLE);
            } else if (1 == info.getStatus()) {//已认证
                scrollview.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                llAuthSuccess.setVisibility(View.VISIBLE);
            } else if (2 == info.getStatus()) {//未通过
                scrollview.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                llAuthSuccess.setVisibility(View.GONE);
                llReauth.setVisibility(View.VISIBLE);
                ivResult.setImageResource(R.mipmap.ic_auth_error);
                tvNote.setText("审核失败");
            } else {//审核中
                scrollview.setVisibility(View.GONE);
                llAuthSuccess.setVisibility(View.GONE);
                llReauth.setVisibility(View.GONE);
                ll_reauth_ing.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getSignSuccess(OssSignBean signBean) {
        // A null signature is ignored, so an earlier one is kept.
        if (signBean != null) {
            mSignBean = signBean;
        }
    }
}
