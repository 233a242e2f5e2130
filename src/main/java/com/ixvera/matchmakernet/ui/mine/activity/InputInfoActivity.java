/*
 * Collects a user's avatar, nickname, birthday, native place, sex and marital status and submits
 * them as a profile edit. At start it loads an area list from JSON and asks OSSPresenter for an
 * upload signature. Picking a photo uploads it with that signature and keeps the returned URL.
 * Picker popups fill the text views and set province, city and mMarrigeType, which save() reads to
 * build the request map for MinePresenter. On success the stored account is marked finished and
 * the app moves to the main screen; the back key and the action bar's left button both ask before
 * leaving.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.pop.BirthDatePop;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.popup.SelectListPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.util.KeyboardUtils;

/**
 * des:完善信息
 */
public class InputInfoActivity extends BaseTitleActivity implements MinePresenter.IEditInfo, OSSPresenter.IGetSign {

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_marrige)
    TextView tvMarrige;
    @BindView(R.id.tv_gochat)
    TextView tvGochat;
    @BindView(R.id.riv_pic)
    RoundedImageView rivPic;

    /**
     * Built on the first showPop call and reused on every later call.
     */
    private AreaPop areaPop;
    /**
     * Provinces, each with a child list of cities, parsed from Util.getJson; showPop does nothing
     * while this is null or empty.
     */
    private List<AreaBean> areaList;
    /**
     * Passed to the picker as the current selection and replaced by the picker's result; only its
     * first item is uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();//选择的图片
    private OSSPresenter mOSSPresenter;
    /**
     * Set only by getSignSuccess with a non-null sign, and passed as-is to each avatar upload.
     */
    private OssSignBean mSignBean;

    private MinePresenter mEditPresenter;
    /**
     * Avatar URL from a successful upload; save() refuses to submit while it is empty.
     */
    private String mHeaderUrl;
    //省市区
    private String province;//省
    /**
     * City and province are set together by MyOnSelectListener and joined into the place value
     * that save() sends.
     */
    private String city;//市
    private String district;//区
    /**
     * Server code for the marital status chosen in showMarrigePopup; the text shown to the user is
     * kept separately in tvMarrige.
     */
    private String mMarrigeType;

    @Override
    protected void initViewsAndEvents() {
        // The anonymous TypeToken subclass keeps the generic List<AreaBean> type, so the JSON
        // array parses into AreaBean items.
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
        mEditPresenter = new MinePresenter(mActivity, this);
        // The action bar back arrow asks for confirmation instead of closing at once, the same as
        // onKeyDown.
        actionBar.getLeftRes().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The reply arrives in getSignSuccess, which stores it for the upload in onActivityResult.
        mOSSPresenter.onGetOssSign();

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_info;
    }

    @OnClick({R.id.riv_pic, R.id.tv_birthday, R.id.tv_address, R.id.tv_sex, R.id.tv_marrige, R.id.tv_gochat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_pic:
                // Opens the image picker for a single image with request code 102, which
                // onActivityResult checks for.
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectList, 102);
                break;
            case R.id.tv_birthday:
                // The soft keyboard is closed before each bottom popup opens.
                KeyboardUtils.close(this);
                KeyboardUtils.close(this);
                BirthDatePop birthDatePicker = new BirthDatePop(this, new BirthDatePop.OnClickListener() {
                    @Override
                    public void confirm(int year, int month, int day) {
                        // Parts are joined without zero padding, so year 1990, month 3 and day 5
                        // give "1990-3-5"; this text is what save() sends as birthday.
                        String birthdayStr = year + "-" + month + "-" + day;

                        tvBirthday.setText(birthdayStr);
                    }
                });
                birthDatePicker.setAdjustInputMethod(true);
                birthDatePicker.setPopupGravity(Gravity.BOTTOM);
                birthDatePicker.showPopupWindow();

                break;
            case R.id.tv_address:
                KeyboardUtils.close(this);
                showPop();
                break;
            case R.id.tv_sex:
                KeyboardUtils.close(this);

                showSelectListPopup();
                break;
            case R.id.tv_marrige:
                KeyboardUtils.close(this);
                showMarrigePopup();
                break;
            case R.id.tv_gochat:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and the current avatar stays as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                mSelectList = PictureSelector.obtainSelectorList(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // Only the first picked image is uploaded, using the signature held in
                    // mSignBean.
                    OssUtils.getInstance(this).uploadPic(mActivity, mSelectList.get(0), mSignBean, new IOssCallBack() {
                        @Override
                        public void success(String str) {
                            // An empty URL keeps the previous mHeaderUrl and image, so save()
                            // still asks for an avatar if none was set before.
                            if (!StringUtils.isEmpty(str)) {
                                mHeaderUrl = str;
                                // Shows the uploaded image cropped to a circle, with the default
                                // avatar drawable while it loads.
                                Glide.with(mActivity)
                                        .load(mHeaderUrl)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .placeholder(R.mipmap.ic_input_info_img)
                                        .into(rivPic);

                            }

                        }

                        @Override
                        public void successList(List<String> list) {

                        }
                    });


                }
            }
        }
    }

    @Override
    protected void initPUserInfo() {
        // Calls AccountManger's getUserInfo before the base class runs its own setup; the returned
        // value is not stored here.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    /**
     * Checks the fields in a fixed order (avatar, nickname, birthday, place, sex, marriage) and
     * stops with a toast at the first empty one; only when all are filled does it send the map
     * through MinePresenter.editInfo.
     */
    private void save() {
        String nickName = etNickName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        String marriage = tvMarrige.getText().toString().trim();


        if (StringUtils.isEmpty(mHeaderUrl)) {
            toast("请上传头像");
            return;
        }
        if (StringUtils.isEmpty(nickName)) {
            toast("昵称不能为空");
            return;
        }
        if (StringUtils.isEmpty(birthday)) {
            toast("请选择生日");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请选择籍贯");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(marriage)) {
            toast("请选择婚姻状况");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_nickname", nickName);
        map.put("birthday", birthday);
        map.put("place", address);
        // Any text other than "男" is sent as "2"; the sex popup offers only "男" and "女".
        map.put("sex", "男".equals(sex) ? "1" : "2");
        map.put("marriage", mMarrigeType);
        map.put("head_img", mHeaderUrl);

        // This replaces the place value put above with country, province and city, so province A
        // and city B give "中国,A,B".
        map.put("place","中国,"+province+","+city);

        // user_id is added only when the base class holds a user; the edit is sent either way.
        if (userInfo != null) {
            map.put("user_id", userInfo.getId());
        }
        mEditPresenter.editInfo(map);
    }

    private void showPop() {
        // No popup opens while the area list is null or empty.
        if (Util.isEmpty(areaList)) return;
        if (areaPop == null) {

            areaPop = new AreaPop(mActivity, areaList, new MyOnSelectListener(), "籍贯选择", "1");
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
        areaPop.showPopupWindow();
    }

    /**
     * Receives the indices picked in AreaPop and turns them into province and city names.
     */
    private class MyOnSelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int option1, int option2, int option3) {
            // 只取省和市，区不使用
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(option1).getChild())) {
                // Reached only when the chosen province has cities; option3 is not read.
                StringBuilder sb = new StringBuilder();
                province = areaList.get(option1).getCategoryname();
                city = areaList.get(option1).getChild().get(option2).getCategoryname();
                // The label is "province city " with a trailing space, which save() trims before
                // checking it.
                sb.append(areaList.get(option1).getCategoryname())
                        .append(" ").append(areaList.get(option1).getChild().get(option2).getCategoryname())
                        .append(" ");
                tvAddress.setText(sb.toString());
            }
        }
    }

    @Override
    public void editInfoSuccess(UserInfo mUserInfo) {
        // The returned user is only checked for null; the stored account is reloaded, marked
        // finished with is_finish 1 and saved back before the app leaves for the main screen.
        if (mUserInfo != null) {

            userInfo = AccountManger.getInstance(mActivity).getUserInfo();
            userInfo.setIs_finish(1);
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);


            Goto.goMain(mActivity);

            finish();

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void getSignSuccess(OssSignBean sign) {
        // A null sign is ignored, and any earlier one is kept.
        if (sign != null) {
            mSignBean = sign;
        }
    }

    private void showSelectListPopup() {
        List<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");
        SelectListPopup selectListPopup = new SelectListPopup(mActivity, options, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int index) {
                // Uses the tapped index into the local option list rather than the value passed
                // in.
                tvSex.setText(options.get(index));
            }
        }, "性别选择");
        new XPopup.Builder(mActivity)
                .asCustom(selectListPopup)
                .show();
    }

    private void showMarrigePopup() {
        List<String> options = new ArrayList<>();
        options.add("离异");
        options.add("未婚");
        options.add("丧偶");
        SelectListPopup selectListPopup = new SelectListPopup(mActivity, options, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int index) {
                tvMarrige.setText(options.get(index));
                // Maps option order to server codes: index 0 (离异) sends "1", index 1 (未婚) sends
                // "0", index 2 (丧偶) sends "2".
                if (index == 0) {
                    mMarrigeType = "1";
                } else if (index == 1) {
                    mMarrigeType = "0";
                } else {
                    mMarrigeType = "2";
                }

            }
        }, "婚姻状况");
        new XPopup.Builder(mActivity)
                .asCustom(selectListPopup)
                .show();
    }

    private void showHintDialog() {
        // leftClick closes the screen without saving; rightClick has no action, so the user stays
        // on this screen.
        showTwoDialog("", "您还没有完善资料，请尽快完善", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Only the back key's down event is consumed and replaced by the confirmation dialog;
        // every other key goes to the base handler.
        if (keyCoder == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//监听返回键
            showHintDialog();
            return true;
        } else {
            return super.onKeyDown(keyCoder, event);
        }
    }
}
