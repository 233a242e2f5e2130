/*
 * Lets the user bind a WeChat (type 1) or Alipay (type 2) collection account by entering an SMS
 * code, a payment QR image and a real name. Setup labels the screen from the intent's type,
 * fetches any existing binding unless in withdraw mode, and requests an OSS signature up front.
 * Presenter callbacks fill the form, start the code countdown and close the screen on success. On
 * submit, an already-remote QR URL is sent as is, while a freshly picked local image is first
 * uploaded with the stored signature and the returned URL is bound.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.bean.BindAccountBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AccountPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.BindPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.TimerUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindActivity extends BaseTitleActivity implements AccountPresenter.IGetVerifyCode,
        BindPresenter.IBind, BindPresenter.IGetBind, AccountPresenter.IVerifyCode, OSSPresenter.IGetSign {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Each presenter is built with a different callback interface, so this activity gets separate
     * instances for requesting a code, checking a code, binding and loading the current binding.
     */
    private AccountPresenter mGetVerifyCodePresenter;
    private AccountPresenter mVerifyCodePresenter;
    private BindPresenter mBindPresenter;
    private BindPresenter mGetBindPresenter;

    /**
     * When true, initViewsAndEvents skips loading the existing binding, so the form starts empty.
     */
    private boolean mIsWithdraw;//是否是提现

    /**
     * Filled only from onActivityResult for request code 101; submit uploads its first entry when
     * the chosen image is local.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<String> mPathList = new ArrayList<>();
    /**
     * 1 selects the WeChat labels and 2 the Alipay labels in initData; it is also sent as
     * account_type and compared with the loaded binding's type.
     */
    private int mType;
    private TimerUtil mTimerUtil;
    /**
     * URL of the QR image from the existing binding; stays empty unless getBindSuccess found one,
     * and is reused on submit when the image was not replaced.
     */
    private String mQrcode = "";
    private List<String> mUploadImage = new ArrayList<>();//已选择的图片
    /**
     * Stays null until getSignSuccess delivers a non-null signature; the upload in submit passes
     * whatever value it holds at that moment.
     */
    private OssSignBean mSignBean;//oss签名
    private OSSPresenter mOSSPresenter;

    @Override
    protected String getActionBarTitle() {
        return "账号绑定";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 0 when absent, which matches neither case in initData, so the default labels
        // are kept.
        mType = getIntent().getIntExtra("type", 0);
        mIsWithdraw = getIntent().getBooleanExtra("isWithdraw", false);
    }

    @Override
    protected void initPUserInfo() {
        // Refreshes the account manager's user info before the base class sets up userInfo, which
        // initData and the click handlers read.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Pan mode shifts the window instead of resizing it, keeping the form layout fixed while
        // the keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initData runs first because it reads mType, set earlier by getIntentData, and creates
        // the timer used by the verify-code callback.
        initData();
        mGetVerifyCodePresenter = new AccountPresenter((Context) mActivity, (AccountPresenter.IGetVerifyCode) this);
        mVerifyCodePresenter = new AccountPresenter((Context) mActivity, (AccountPresenter.IVerifyCode) this);
        mBindPresenter = new BindPresenter((Context) mActivity, (BindPresenter.IBind) this);
        mGetBindPresenter = new BindPresenter((Context) mActivity, (BindPresenter.IGetBind) this);
        if (!mIsWithdraw) {
            mGetBindPresenter.getBind(mType);
        }
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The signature is requested now so it is ready before the user submits a local image.
        mOSSPresenter.onGetOssSign();
    }

    /**
     * 初始化
     */
    private void initData() {
        switch (mType) {
            case 1:
                actionBar.setCenterText("微信");
                tvCodeTitle.setText("第二步：上传微信收款二维码");
                tvNameTitle.setText("第三步：填写微信真实姓名");
                break;
            case 2:
                actionBar.setCenterText("支付宝");
                tvCodeTitle.setText("第二步：上传支付宝收款二维码");
                tvNameTitle.setText("第三步：填写支付宝真实姓名");
                break;
        }
        // Masks the middle of the mobile number: an 11-digit number keeps its first 3 and last 4
        // digits around "****".
        tvPhoneNumber.setText(userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(7));
        ivSelect.setCamera(false);
        // 101 must match the request code checked in onActivityResult so picked images reach
        // mSelectList.
        ivSelect.setRequestCode(101);
        mTimerUtil = new TimerUtil(tvCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker view gets the result first to update its own thumbnails; this class
        // separately keeps the LocalMedia list needed for upload.
        ivSelect.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            mSelectList = PictureSelector.obtainSelectorList(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick through the generated
        // BindActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The 7 here is the same value sent as "type" in getParams.
                mGetVerifyCodePresenter.getVerifyCode(userInfo.getMobile(), 7, userInfo.getUser_id(), "");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in order code, image, name; the first empty one shows its toast and stops the
        // submit.
        mPathList.clear();
        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
            toast("请输入验证码");
            return;
        }
        mUploadImage.clear();
        // The picker reports network URLs shown via setNetworkList as well as local paths, so this
        // list mixes both kinds.
        mUploadImage.addAll(ivSelect.getSelectsImageList());
        if (mUploadImage == null || mUploadImage.size() == 0) {
            toast("请上传收款二维码");
            return;
        }
        if (StringUtils.isEmpty(edtName.getText().toString().trim())) {
            toast("请输入真实姓名");
            return;
        }

        // Only the first image decides: a path not starting with "http" is a new local pick and
        // must be uploaded; otherwise the stored mQrcode is bound.
        boolean isSensitiveImage = false;
        if (mUploadImage != null && mUploadImage.size() > 0) {
            String s = mUploadImage.get(0);
            if (!StringUtils.isEmpty(s)) {
                if (!s.startsWith("http")) {
                    isSensitiveImage = true;
                }
            }
        }
        if (!isSensitiveImage) {
            mBindPresenter.bind(getParams(mQrcode));
        } else {
            if (mUploadImage != null && mUploadImage.size() > 0) {
                // Uploads the first picked LocalMedia with the signature loaded at startup; bind
                // runs only after the callback returns a non-empty URL, so an empty result sends
                // nothing.
                OssUtils.getInstance(this).uploadPic(mActivity, mSelectList.get(0), mSignBean, new IOssCallBack() {
                    @Override
                    public void success(String url) {
                        if (!StringUtils.isEmpty(url)) {
                            mBindPresenter.bind(getParams(url));
                        }
                    }

                    @Override
                    public void successList(List<String> urlList) {

                    }

                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null) {
            // Stops the countdown so it no longer drives tvCode after the screen is gone.
            mTimerUtil.onDestroy();
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean responseBeen) {
        // Starts the resend countdown, then fills the code box when the response data carries a
        // "code" field.
        mTimerUtil.timers();
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(responseBeen.getData(), "code"))){
            edtCode.setText(JSONUtils.getNoteJson(responseBeen.getData(), "code"));
        }

    }

    @Override
    public void verifyCodeSuccess(BaseResponseBean responseBeen) {

    }

    @Override
    public void getBindSuccess(BindAccountBean bindAccountBean) {
        // Applied only when the stored account type equals this screen's type as a string, e.g.
        // mType 2 matches "2"; a binding for the other platform is ignored.
        if (bindAccountBean != null && String.valueOf(mType).equals(bindAccountBean.getAccount_type())) {
            edtName.setText(bindAccountBean.getTrue_name());
            if (!StringUtils.isEmpty(bindAccountBean.getQrcode())) {
                List<String> imageList = new ArrayList<>();
                imageList.add(bindAccountBean.getQrcode());
                ivSelect.setNetworkList(imageList);
                // Remembering the URL lets submit rebind with the existing image when the user
                // leaves it unchanged.
                mQrcode = bindAccountBean.getQrcode();
            }
        }
    }

    @Override
    public void getBindError(String error) {
        toast(error);
    }

    @Override
    public void bindSuccess(BaseResponseBean baseResponseBean) {
        // A successful bind closes the screen; no local state is reset.
        finish();
    }

    /**
     * 绑定需要的参数
     */
    private HashMap<String, Object> getParams(String url) {
        // Builds the bind request from the trimmed form fields, the account mobile and the given
        // image URL.
        HashMap<String, Object> param = new HashMap<>();
        param.put("true_name", edtName.getText().toString().trim());
        param.put("mobile", userInfo.getMobile());
        param.put("qrcode", url);
        param.put("account_type", mType);
        param.put("code", edtCode.getText().toString().trim());
        // The same type value used when requesting the verification code.
        param.put("type", 7);
        return param;
    }

    @Override
    public void getSignSuccess(OssSignBean ossSignBean) {
        if (ossSignBean != null) {
            this.mSignBean = ossSignBean;
        }
    }
}
