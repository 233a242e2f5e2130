/*
 * Edits the signed-in member's profile. Startup requests the stored profile, the selectable option
 * lists, an upload signature and the real-name status, each answered through a presenter callback
 * or request listener. getInfoSuccess fills the text views and seeds the code fields (mSexType,
 * mMarrigeType, mHouseType, mCarType, animType, children, mHeaderUrl). Row taps, popups and child
 * screens then overwrite those values, and submit reads them all back into one edit request.
 * Saving runs face comparison first only for real-name users who have a head image URL. A
 * successful edit posts a refresh event, stores the returned user and closes the screen.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.Constants;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.home.adapter.AdapterPersionTags;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.bean.AuthDetailBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.popup.SelectListPopup;
import com.ixvera.matchmakernet.ui.mine.popup.SelectPhotoPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.RealPersonPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.Util;
import com.ixvera.matchmakernet.widget.FlowLayoutManager;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * The five implemented callback interfaces are how the presenters hand back their results: profile
 * load, profile edit, option config, upload signature and face comparison.
 */
public class MineInfoActivity extends BaseTitleActivity implements
        OSSPresenter.IGetSign, MinePresenter.IMemberInfo, MinePresenter.IEditInfo, ConfigPresenter.IConfig, RealPersonPresenter.RealPersonView {

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_brithday)
    LinearLayout llBrithday;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_marrige)
    TextView tvMarrige;
    @BindView(R.id.tv_huji)
    TextView tv_huji;


    @BindView(R.id.ll_marrige)
    LinearLayout llMarrige;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_senor)
    LinearLayout llSenor;
    @BindView(R.id.tvPresent)
    TextView tvPresent;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tvMakeFriend)
    TextView tvMakeFriend;
    @BindView(R.id.tvMarry)
    TextView tvMarry;
    @BindView(R.id.tv_animiles)
    TextView tv_animiles;
    @BindView(R.id.tv_child)
    TextView tv_child;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.tv_interest)
    TextView tv_interest;
    @BindView(R.id.tv_mingzu)
    TextView tv_mingzu;
    @BindView(R.id.tv_nowLocation)
    TextView tv_nowLocation;
    @BindView(R.id.tv_weiget)
    TextView tv_weiget;

    @BindView(R.id.rlTag)
    RelativeLayout rlTag;
    @BindView(R.id.rvTags)
    RecyclerView rvTags;
    /**
     * The tags shown here are the working hobby list: submit joins this adapter's data, not the
     * bean's hobby string.
     */
    private AdapterPersionTags adapterPersionTags;

    /**
     * Stays null until the profile load succeeds, so the interest and signature rows check it
     * before reading from it.
     */
    private MineInfoBean mMineInfoBean;
    /**
     * mMinePresenter and mEditPresenter are separate instances; the interface cast passed to each
     * constructor decides whether it reports profile loads or edit results.
     */
    private MinePresenter mMinePresenter;
    private MinePresenter mEditPresenter;
    private OSSPresenter mOSSPresenter;
    private ConfigPresenter mConfigPresenter;
    /**
     * Parsed once from the bundled area JSON; the location popup and its listener both index into
     * this same list by province and city position.
     */
    private List<AreaBean> areaList;   //省份城市数据集合
    /**
     * Null until getConfigSuccess; the height and salary popups check for it, and the nation popup
     * reads it directly.
     */
    private ConfigBean mConfigBean;

    /**
     * Filled from the text views at the start of submit, so each holds what the screen showed at
     * the moment of saving.
     */
    private String mNickname, mSex, mBrithday, mSign, mMarrige, mHeight, mSalary, mJob,
            mHouse, mCar;
    /**
     * These hold the codes sent to the server rather than the display text: for example mSexType
     * is "1" or "2" while tvSex shows the label.
     */
    private String mHeaderUrl, mCarType, mMarrigeType, mHouseType, mSexType;

    /**
     * Built on first use and then reused by both the current-location and household rows;
     * locationType decides which view a selection fills.
     */
    AreaPop areaPop;

    /**
     * Passed to the album picker as the current selection and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    TimerTask task;
    Timer timer;
    private OSSClient mOssClient;  //oss上传文件的帮助类
    private SimpleDateFormat mFolderSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat mFileSdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    private OSSAsyncTask<PutObjectResult> mOssTask;
    /**
     * Null until the signature request succeeds; it is handed to the image upload as is.
     */
    private OssSignBean mSignBean;
    private AuthDetailBean mBean;
    private RealPersonPresenter realPersonPresenter;

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected String getActionBarTitle() {
        // Title shown in the action bar for this screen.
        return "个人信息";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mineinfo;
    }

    /**
     * On a failed load nothing is filled, so the views keep their layout defaults and
     * mMineInfoBean stays null.
     */
    @Override
    public void getInfoFail(String s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The right-hand action bar text acts as the save button.
        actionBar.setRightText("保存");
        actionBar.setRightTextColor(R.color.color_546dea);
        actionBar.getRightTxt().setOnClickListener(v -> {
            // A real-name user with an empty mHeaderUrl skips face comparison; in every other case
            // the comparison callback calls submit no matter which status it returns.
            if (userInfo.getIs_real() == 1 && !StringUtils.isEmpty(mHeaderUrl)) {//如果实名过就进行人脸对比
                realPersonPresenter.getFaceContrast(mHeaderUrl);
            } else {
                submit();
            }
        });
        // FlowLayoutManager lets the hobby tags wrap across lines.
        rvTags.setLayoutManager(new FlowLayoutManager());
        adapterPersionTags = new AdapterPersionTags();
        rvTags.setAdapter(adapterPersionTags);
        // Tapping any tag opens the interest screen with request code 40, whose result replaces
        // the tags in onActivityResult.
        adapterPersionTags.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goInterestActivity(MineInfoActivity.this, mMineInfoBean.getHobby(), 40);
            }
        });


        // Util.getJson supplies the raw area JSON, which Gson turns into the province list through
        // the generic TypeToken.
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());

        // The explicit casts pick the constructor overload, so this instance reports through
        // IMemberInfo.
        mMinePresenter = new MinePresenter((Context) mActivity, (MinePresenter.IMemberInfo) this);
        // The result arrives in getInfoSuccess, which fills the form.
        mMinePresenter.getInfo(userInfo.getUser_id());

        mOSSPresenter = new OSSPresenter(mActivity, this);
        // Fetched up front so that mSignBean is usually ready by the time a picked avatar is
        // uploaded.
        mOSSPresenter.onGetOssSign();

        mEditPresenter = new MinePresenter((Context) mActivity, (MinePresenter.IEditInfo) this);

        mConfigPresenter = new ConfigPresenter(mActivity, this);
        // The config response feeds the job, height, salary and nation lists used by the popups.
        mConfigPresenter.getConfig();

        realPersonPresenter = new RealPersonPresenter(this, this);
        // mBean stays null until the real-name status request succeeds. The nickname, sex and
        // birthday handlers apply the mBean.getStatus() lock only once that response has
        // arrived.
        onGetRealStatus();
    }

    /**
     * One handler serves every listed row; the switch dispatches on the tapped view's id.
     */
    @OnClick({R.id.ll_header, R.id.ll_nickname, R.id.ll_sex, R.id.ll_brithday, R.id.ll_sign, R.id.ll_marrige,
            R.id.ll_height, R.id.ll_salary, R.id.ll_job, R.id.ll_house, R.id.ll_car, R.id.ll_interest, R.id.ll_nowLocation,
            2131362832, R.id.ll_child, R.id.ll_edu, R.id.ll_mingzu, R.id.ll_weiget, R.id.tvMarry, R.id.tvMakeFriend, R.id.ll_huji})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_interest:
                if (mMineInfoBean != null) {
                    Goto.goInterestActivity(MineInfoActivity.this, mMineInfoBean.getHobby(), 40);
                }
                break;
            // The keyboard is closed first so it does not cover the bottom photo popup.
            case R.id.ll_header:
                KeyboardUtils.close(this);
                showSelectPhotoPop();
                break;
            case R.id.ll_nickname:
                if (mBean != null && 1 == mBean.getStatus()) {
                    toast("已实名认证，无法修改");
                    return;
                }
                Goto.goModifyNickname(mActivity, "");
                break;
            case R.id.ll_sex:
                KeyboardUtils.close(this);
                if (mBean != null && 1 == mBean.getStatus()) {
                    toast("已实名认证，无法修改");
                    return;
                }

                // Changing sex needs an extra confirmation; only the right button goes on to the
                // sex list, the left one just dismisses.
                showTwoDialog("", "修改性别平台需要审核，预计\n2-3个工作日给反馈，确认修改性别吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        showSelectListPopup();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
            // animType is "", "1", "2" or "1,2". Example: starting from "1,2", tapping this row
            // removes "1" and leaves "2"; tapping again gives "1,2" back, so the order stays "1"
            // before "2".
            case R.id.tvMakeFriend: {

                if (animType.contains("1")) {
                    tvMakeFriend.setBackgroundResource(R.drawable.shape_anim_nochose);
                    tvMakeFriend.setTextColor(0xff333333);
                    if (animType.contains("2")) {
                        animType = "2";
                    } else {
                        animType = "";
                    }
                } else {
                    tvMakeFriend.setBackgroundResource(R.drawable.shape_make_friend);
                    tvMakeFriend.setTextColor(0xff546dea);
                    if (animType.contains("2")) {
                        animType = "1,2";
                    } else {
                        animType = "1";
                    }
                }
                break;
            }
            // Mirror of the row above for "2": from "1,2" a tap leaves "1", and from "" a tap
            // gives "2".
            case R.id.tvMarry: {
                if (animType.contains("2")) {
                    tvMarry.setBackgroundResource(R.drawable.shape_anim_nochose);
                    tvMarry.setTextColor(0xff333333);
                    if (animType.contains("1")) {
                        animType = "1";
                    } else {
                        animType = "";
                    }

                } else {
                    tvMarry.setBackgroundResource(R.drawable.shape_make_friend);
                    tvMarry.setTextColor(0xff546dea);
                    if (animType.contains("1")) {
                        animType = "1,2";
                    } else {
                        animType = "2";
                    }

                }
                break;
            }
            case R.id.ll_brithday:
                KeyboardUtils.close(this);
                if (mBean != null && 1 == mBean.getStatus()) {
                    toast("已实名认证，无法修改");
                    return;
                }
                // The picked date goes straight into tvBrithday, and the zodiac view is recomputed
                // from the picked year.
                PickerUtil.getInstance().initTimePicker(this, 1, R.color.theme, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // java.util.Date counts months from 0 and years from 1900, hence the
                        // offsets. Example: 5 March 1995 gives "1995-3-5" with no zero padding,
                        // and getYear(1995) gives index (1995-1900)%12 = 11, "猪".
                        int day = date.getDate();
                        int month = date.getMonth() + 1;
                        int year = date.getYear() + 1900;
                        String value = year + "-" + month + "-" + day;
                        tvBrithday.setText(value);
                        tv_animiles.setText(getYear(year));
                    }
                }).show();
                break;
            case R.id.ll_sign:
                if (mMineInfoBean != null) {
                    Goto.goSign(mActivity, mMineInfoBean.getAutograph());
                }
                break;
            case R.id.ll_marrige:
                showProgress();
                // The picker opens after a 500 ms delay, with the progress indicator showing
                // meanwhile. TimerTask runs on the Timer's own thread, so the popup and progress
                // calls must go through runOnUiThread. Each tap replaces the task field with a new
                // instance, and all rows share one timer.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMarrigePopup();
                                hideProgress();
                            }
                        });
                    }
                };

                // The timer is created lazily and shared by all delayed rows; onDestroy cancels
                // it.
                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;
            case R.id.ll_height:
                showProgress();
                // Same delayed pattern as the marriage row; the height list is copied from config
                // when the popup is built.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showHeigutPopup();
                                hideProgress();
                            }
                        });
                    }
                };

                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;
            case R.id.ll_salary:
                showProgress();
                // Same delayed pattern; the salary list is copied from config when the popup is
                // built.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSalaryPopup();
                                hideProgress();
                            }
                        });
                    }
                };

                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;
            case R.id.ll_job:
                showProgress();
                // Same delayed pattern; the job popup reads listJops as it stands when the task
                // runs.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showJobPopup();
                                hideProgress();
                            }
                        });
                    }
                };

                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;

            case R.id.ll_house:
                showProgress();
                // Same delayed pattern for the house popup, which also sets mHouseType.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showHousePopup();
                                hideProgress();
                            }
                        });
                    }
                };

                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;

            case R.id.ll_car:
                showProgress();
                // Same delayed pattern for the car popup, which also sets mCarType.
                task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCarPopup();
                                hideProgress();
                            }
                        });
                    }
                };

                if (timer == null) timer = new Timer();
                timer.schedule(task, 500);
                break;

            case R.id.ll_nowLocation:
                // locationType must be set before the shared area popup opens: "1" routes the pick
                // to tv_nowLocation, "2" to tv_huji.
                locationType = "1";
                showCity1();
                break;
            case R.id.ll_huji:
                locationType = "2";
                showCity1();
                break;
            case R.id.ll_child:
                showChildopup();
                break;
            case R.id.ll_edu:
                showEduPopup();
                break;
            case R.id.ll_mingzu:
                showMinzuPopup();
                break;
            case R.id.ll_weiget:
                showWeightPopup();
                break;
        }
    }

    /**
     * Seeded from the profile's tag in getInfoSuccess, changed by the two toggle rows and sent as
     * "tag".
     */
    private String animType = "";

    /**
     * Index of the children choice: "0" for none, "1" for some. It is overwritten by the loaded
     * profile and sent as is.
     */
    private String children = "0";

    /**
     * 提交修改
     */
    private void submit() {

        // All values are read from the views at save time, so any edit that only changed a view's
        // text is picked up here.
        mNickname = tvNickname.getText().toString().trim();
        mSex = tvSex.getText().toString().trim();
        mBrithday = tvBrithday.getText().toString().trim();
        mSign = tvSign.getText().toString().trim();
        mMarrige = tvMarrige.getText().toString().trim();
        mHeight = tvHeight.getText().toString().trim();
        mSalary = tvSalary.getText().toString().trim();
        mJob = tvJob.getText().toString().trim();
        mHouse = tvHouse.getText().toString().trim();
        mCar = tvCar.getText().toString().trim();

        // Builds a comma list by prefixing each tag with a comma and then dropping the first
        // character. Example: tags [a, b] give ",a,b" and then "a,b"; an empty list stays "".
        String hobby = "";
        for (int i = 0; i < adapterPersionTags.getData().size(); i++) {
            hobby = hobby + "," + adapterPersionTags.getData().get(i).toString();
        }
        if (!TextUtils.isEmpty(hobby)) {
            hobby = hobby.substring(1);
        }
        // Location text is shown as "province-city" and sent comma-separated, e.g. "广东-深圳" becomes
        // "广东,深圳", the reverse of the split done when loading.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", animType);
        params.put("user_id", userInfo.getId());
        params.put("user_nickname", mNickname);
        params.put("head_img", mHeaderUrl);
        params.put("sex", mSexType);
        params.put("birthday", mBrithday);
        params.put("chinese_zodiac", tv_animiles.getText().toString());
        params.put("address", tv_nowLocation.getText().toString().replace("-", ","));
        params.put("place", tv_huji.getText().toString().replace("-", ","));
        params.put("nation", tv_mingzu.getText().toString());
        params.put("education_background", tv_edu.getText().toString());
        // Height and weight are sent as shown, including the unit, for example "170cm" and "60kg".
        params.put("height", tvHeight.getText().toString());
        params.put("weight", tv_weiget.getText().toString());
        params.put("occupation", mJob);
        // Marriage, house and car go out as codes, not labels; they keep the loaded values unless
        // their popups were used.
        params.put("marriage", mMarrigeType);
        params.put("children", children);
        params.put("salary", mSalary);
        params.put("room_status", mHouseType);
        params.put("car_status", mCarType);
        params.put("autograph", mSign);
        params.put("hobby", hobby);

        // Success comes back through editInfoSuccess, which closes the screen.
        mEditPresenter.editInfo(params);
    }

    private String locationType = "";

    /**
     * With no area data loaded the tap does nothing. The popup's title and arguments are fixed
     * when it is first created, because later calls only show the same instance.
     */
    private void showCity1() {
        //弹窗数据加载
        if (Util.isEmpty(areaList)) {
            return;
        }
        if (areaPop == null) {
            areaPop = new AreaPop(mActivity, areaList, new MyOnSelectListener(), "选择位置", "1");
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }

        areaPop.showPopupWindow();
    }

    /**
     * Receives positions into areaList; the district index is ignored and only "province-city" is
     * written.
     */
    private class MyOnSelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int province, int city, int district) {
            // Proceeds only when the chosen province has a city list, so the city lookup has
            // something to index into.
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(province).getChild())) {
                String provinceName = areaList.get(province).getCategoryname();
                String cityName = areaList.get(province).getChild().get(city).getCategoryname();
                areaList.get(province).getCategoryname();
                areaList.get(province).getChild().get(city).getCategoryname();
                if (locationType.equals("1")) {
                    tv_nowLocation.setText(provinceName + "-" + cityName);
                } else
                    tv_huji.setText(provinceName + "-" + cityName);
            }
        }
    }


    /**
     * 性别
     */
    private void showSelectListPopup() {
        // Position 0 maps to code "1" and position 1 to "2", the same codes getInfoSuccess turns
        // back into 男 and 女.
        List<String> mList = new ArrayList<>();
        mList.add("男");
        mList.add("女");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvSex.setText(position == 0 ? "男" : "女");
                        if (position == 0) {
                            mSexType = "1";
                        } else {
                            mSexType = "2";
                        }
                    }
                }));
        popupView.show();
    }

    /**
     * 民族
     */
    private void showMinzuPopup() {
        // The nation list comes straight from the config response, and the chosen text is what is
        // sent.
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mConfigBean.getNation(), new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tv_mingzu.setText(mConfigBean.getNation().get(position));
                    }
                }, "选择民族"));
        popupView.show();
    }


    /**
     * 学历
     */
    private void showEduPopup() {
        // The education label itself is what submit sends; no code is kept.
        List<String> mList = new ArrayList<>();
        mList.add("博士");
        mList.add("硕士");
        mList.add("本科");
        mList.add("大专");
        mList.add("高中");
        mList.add("中专");
        mList.add("初中");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tv_edu.setText(mList.get(position));
                    }
                }, "选择学历"));
        popupView.show();
    }

    /**
     * 体重
     */
    private void showWeightPopup() {
        // 90 entries from 40kg to 129kg: i = 0 gives "40kg" and i = 89 gives "129kg".
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < 90; i++) {
            mList.add((i + 40) + "kg");
        }
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tv_weiget.setText(mList.get(position));
                    }
                }, "选择体重"));
        popupView.show();
    }

    /**
     * 子女情况
     */
    private void showChildopup() {
        // The list position is stored as the children code, so "无子女" is "0" and "有子女" is "1",
        // matching the check in getInfoSuccess.
        List<String> mList = new ArrayList<>();
        mList.add("无子女");
        mList.add("有子女");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        children = position + "";
                        tv_child.setText(mList.get(position));
                    }
                }, "子女情况"));
        popupView.show();
    }

    /**
     * 选择头像的popup
     */
    private void showSelectPhotoPop() {
        // Position 0 takes a photo under request code 101, any other position opens the album for
        // one image under code 102; both results end up in the upload branch of onActivityResult.
        SelectPhotoPopup popup = new SelectPhotoPopup(this, new SelectPhotoPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                // From Android Q on a different permission set is requested; the granted, partial
                // and permanently denied handling is the same in both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    XXPermissions.with(mActivity)
                            .permission(Constants.PERMISSION2)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant (all is false) only shows a toast and opens
                                    // nothing.
                                    if (all) {//表示同意了权限申请
                                        //进行拍照或者打开图库
                                        if (position == 0) {
                                            PictureSelectorTools.goTakePhotosActivity(mActivity, 101);
                                        } else {
                                            PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(),
                                                    1, 1, mSelectList, 102);
                                        }
                                    } else {
                                        toast("权限申请失败，无法访问图库");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // A permanent denial opens the system permission settings
                                    // page; a plain denial does nothing.
                                    if (doNotAskAgain) {
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(mActivity, Constants.PERMISSION2);
                                    }
                                }
                            });
                } else {
                    XXPermissions.with(mActivity)
                            .permission(Constants.PERMISSION)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {//表示同意了权限申请
                                        //进行拍照或者打开图库
                                        if (position == 0) {
                                            PictureSelectorTools.goTakePhotosActivity(mActivity, 101);
                                        } else {
                                            PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(),
                                                    1, 1, mSelectList, 102);
                                        }
                                    } else {
                                        toast("权限申请失败，无法访问图库");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    if (doNotAskAgain) {
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(mActivity, Constants.PERMISSION);
                                    }
                                }
                            });
                }
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    /**
     * 婚姻状态的popup
     */
    private void showMarrigePopup() {
        // The position is the marriage code: 0 未婚, 1 离异, 2 丧偶, matching the mapping in
        // getInfoSuccess.
        List<String> mList = new ArrayList<>();
        mList.add("未婚");
        mList.add("离异");
        mList.add("丧偶");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvMarrige.setText(mList.get(position));
                        mMarrigeType = position + "";
                    }
                }, "婚姻状况"));
        popupView.show();
    }

    /**
     * 身高
     */
    private void showHeigutPopup() {
        // If config has not arrived yet the list is empty and the popup offers nothing to pick.
        List<String> mList = new ArrayList<>();
        if (mConfigBean != null) {
            mList.addAll(mConfigBean.getHeight());
        }

        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvHeight.setText(mList.get(position));
                    }
                }, "选择身高"));
        popupView.show();
    }

    /**
     * 职业
     */
    List<String> listJops = new ArrayList<>();

    private void showJobPopup() {
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, listJops, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvJob.setText(listJops.get(position));
                    }
                }, "选择职业"));
        popupView.show();
    }

    /**
     * 薪资
     */
    private void showSalaryPopup() {
        List<String> mList = new ArrayList<>();

        if (mConfigBean != null) {
            mList.addAll(mConfigBean.getSalary());
        }
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvSalary.setText(mList.get(position));
                    }
                }, "收入选择"));
        popupView.show();
    }

    /**
     * 住房状况
     */
    private void showHousePopup() {
        // Position 0 (有房) maps to code "1" and position 1 to "0", the codes getInfoSuccess checks.
        List<String> mList = new ArrayList<>();
        mList.add("有房");
        mList.add("无房");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvHouse.setText(mList.get(position));
                        if (position == 0) {
                            mHouseType = "1";
                        } else {
                            mHouseType = "0";
                        }
                    }
                }, "住房情况"));
        popupView.show();
    }

    /**
     * 拥有车辆
     */
    private void showCarPopup() {
        // Same coding as the house popup: 有车 is "1" and 无车 is "0".
        List<String> mList = new ArrayList<>();
        mList.add("有车");
        mList.add("无车");
        BasePopupView popupView = new XPopup.Builder(mActivity).asCustom(
                new SelectListPopup(mActivity, mList, new SelectListPopup.OnSelectValueListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvCar.setText(mList.get(position));
                        if (position == 0) {
                            mCarType = "1";
                        } else {
                            mCarType = "0";
                        }
                    }
                }, "拥有车辆"));
        popupView.show();
    }

    /**
     * A null result keeps any earlier signature instead of clearing it.
     */
    @Override
    public void getSignSuccess(OssSignBean result) {
        if (null != result) {
            mSignBean = result;
        }
    }

    /**
     * The refresh event is posted and the screen closed even when no user object comes back; the
     * stored account is replaced only when one does.
     */
    @Override
    public void editInfoSuccess(UserInfo result) {
        EventBus.getDefault().post("REFRESH_MINE_INFO");
        if (result != null) {
            AccountManger.getInstance(mActivity).setUserInfo(result);
        }
        finish();
    }

    /**
     * The config's job entries are appended to listJops, which the job popup reads directly.
     */
    @Override
    public void getConfigSuccess(ConfigBean result) {
        if (null != result) {
            mConfigBean = result;
            if (mConfigBean != null) {
                listJops.addAll(mConfigBean.getJob());
            }
        }
    }

    /**
     * Besides filling the views, this seeds every code field, so fields the user never touches are
     * resent with their stored values.
     */
    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean) {
        if (null != mineInfoBean) {
            mMineInfoBean = mineInfoBean;
            //设置完成度
            tvPresent.setText(mineInfoBean.getDatas_integrity() + "%");
            mProgress.setProgress(Integer.valueOf("" + mineInfoBean.getDatas_integrity()));
            // The toggle state starts from the stored tag, and each toggle row is highlighted if
            // its number appears in it.
            animType = mineInfoBean.getTag();
            if (mineInfoBean.getTag().contains("1")) {
                tvMakeFriend.setBackgroundResource(R.drawable.shape_make_friend);
                tvMakeFriend.setTextColor(0xff546dea);
            }
            if (mineInfoBean.getTag().contains("2")) {
                tvMarry.setBackgroundResource(R.drawable.shape_make_friend);
                tvMarry.setTextColor(0xff546dea);
            }
            tvNickname.setText(mineInfoBean.getUser_nickname());
            ImageLoaderUtils.display(mActivity, ivHeader, mineInfoBean.getHead_img(),
                    R.mipmap.ic_default_header, R.mipmap.ic_default_header);
            // Sex code 1 is 男, 2 is 女, and anything else shows 保密.
            if (1 == mineInfoBean.getSex()) {
                tvSex.setText("男");
            } else if (2 == mineInfoBean.getSex()) {
                tvSex.setText("女");
            } else {
                tvSex.setText("保密");
            }
            tvBrithday.setText(mineInfoBean.getBirthday() + "");
            tvJob.setText(mineInfoBean.getPosition());
            tv_animiles.setText(mineInfoBean.getChinese_zodiac());
            // Stored locations are comma-separated and shown with dashes, e.g. "广东,深圳" becomes
            // "广东-深圳".
            tv_nowLocation.setText(mineInfoBean.getAddress().replace(",", "-"));
            tv_huji.setText(mineInfoBean.getPlace().replace(",", "-"));
            tv_mingzu.setText(mineInfoBean.getNation());
            tv_edu.setText(mineInfoBean.getEducation_background());
            // An empty height leaves the text unset and shows a hint; otherwise "cm" is appended
            // only when missing, so "170" shows as "170cm".
            if (TextUtils.isEmpty(mineInfoBean.getHeight())) {
                tvHeight.setHint("未填写");
            } else
                //身高
                if (mineInfoBean.getHeight().contains("cm"))
                    tvHeight.setText(mineInfoBean.getHeight());
                else
                    tvHeight.setText(mineInfoBean.getHeight() + "cm");
            if (TextUtils.isEmpty(mineInfoBean.getWeight())) {
                tv_weiget.setHint("未填写");
            } else
                //体重
                if (mineInfoBean.getWeight().contains("kg"))
                    tv_weiget.setText(mineInfoBean.getWeight());
                else
                    tv_weiget.setText(mineInfoBean.getWeight() + "kg");
            // tvJob was already set from getPosition above; this later call with the occupation
            // value is the one that remains.
            tvJob.setText(mineInfoBean.getOccupation());
            // The raw children code is kept so an unchanged choice is sent back as received; only
            // "1" shows as having children.
            children = mineInfoBean.getChildren();
            //子女情况
            if ("1".equals(children)) {
                tv_child.setText("有子女");
            } else
                tv_child.setText("无子女");
            //收入水平
            tvSalary.setText(mineInfoBean.getSalary());

            //婚姻情况
            if ("0".equals(mineInfoBean.getMarriage())) {
                tvMarrige.setText("未婚");
            } else if ("1".equals(mineInfoBean.getMarriage())) {
                tvMarrige.setText("离异");
            } else if ("2".equals(mineInfoBean.getMarriage())) {
                tvMarrige.setText("丧偶");
            } else tvMarrige.setText("");
            if ("1".equals(mineInfoBean.getRoom_status())) {
                tvHouse.setText("有房");
            } else if ("0".equals(mineInfoBean.getRoom_status())) {
                tvHouse.setText("无房");
            } else
                tvHouse.setText("");
            if ("0".equals(mineInfoBean.getCar_status())) {
                tvCar.setText("无车");
            } else if ("1".equals(mineInfoBean.getCar_status())) {
                tvCar.setText("有车");
            } else
                tvCar.setText("");
            // The stored hobby string is split on commas into tags; with no hobbies the tag list
            // is hidden and the placeholder text shown instead.
            if (!TextUtils.isEmpty(mineInfoBean.getHobby())) {
                String[] hobbys = mineInfoBean.getHobby().split(",");
                List<String> listTag = new ArrayList<>();
                for (int i = 0; i < hobbys.length; i++) {
                    listTag.add(hobbys[i]);
                }
                adapterPersionTags.addNewData(listTag);
                rlTag.setVisibility(View.VISIBLE);
                tv_interest.setVisibility(View.GONE);
            } else {
                rlTag.setVisibility(View.GONE);
                tv_interest.setVisibility(View.VISIBLE);
            }

            tvSign.setText(mineInfoBean.getAutograph());
            // Seeding these lets submit send the stored head image and codes when their popups
            // were never used; the + "" turns numeric getters into strings.
            mHeaderUrl = mineInfoBean.getHead_img();
            mSexType = mineInfoBean.getSex() + "";
            mMarrigeType = mineInfoBean.getMarriage();
            mHouseType = mineInfoBean.getRoom_status() + "";
            mCarType = mineInfoBean.getCar_status() + "";
        }
    }

    /**
     * Only RESULT_OK results are handled; the request code picks the source: 100 signature, 103
     * nickname, 101 or 102 picked image, 40 interests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回码为 -1
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                //更改个人资料点击获取返回
                tvSign.setText(data.getStringExtra("newsign"));
            } else if (requestCode == 103) {
                tvNickname.setText(data.getStringExtra("name"));
            } else if (requestCode == 101 || requestCode == 102) {
                //图片

                mSelectList = PictureSelector.obtainSelectorList(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    OssUtils.getInstance(this).uploadPic(mActivity, mSelectList.get(0), mSignBean, new IOssCallBack() {
                        @Override
                        public void success(String url) {
                            if (!StringUtils.isEmpty(url)) {
                                mHeaderUrl = url;
                                ImageLoaderUtils.display(mActivity, ivHeader, mHeaderUrl,
                                        R.mipmap.ic_default_header, R.mipmap.ic_default_header);
                            }
                        }

                        @Override
                        public void successList(List<String> list) {

                        }
                    });
                }
            } else if (requestCode == 40) {
                //更改兴趣
                String newHeight = data.getStringExtra("choStr");
                String heights[] = newHeight.split(",");
                List<String> listTag = new ArrayList<>();
                for (int j = 0; j < heights.length; j++) {
                    listTag.add(heights[j]);
                }
                rlTag.setVisibility(View.VISIBLE);
                tv_interest.setVisibility(View.GONE);
                adapterPersionTags.addNewData(listTag);
            }
        }
    }

    /**
     * Maps a year to its zodiac animal counting from 1900 as 鼠. Example: 2000 gives (2000-1900)%12
     * = 4, "龙"; years before 1900 return "未知".
     */
    public String getYear(Integer year) {
        Integer start = 1900;
        if (year < start) {
            return "未知";
        } else {
            String[] years = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

            return years[(year - start) % 12];
        }
    }


    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the shared timer discards any popup task still waiting on its delay.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the real-name status with a loading indicator. A successful non-null body is parsed
     * into mBean; on failure only the message is shown and mBean stays null, so the nickname, sex
     * and birthday rows stay editable.
     */
    private void onGetRealStatus() {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5d6bb7f4c39ab"))
                .setLoading(true)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (data != null) {
                            mBean = JSONUtils.jsonString2Bean(data, AuthDetailBean.class);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Called after face comparison; the status value is not inspected and the profile is always
     * submitted.
     */
    @Override
    public void getFaceContrast(int status) {
        submit();
    }
}
