/*
 * Collects filter criteria from popups and a range slider, then acts on them according to the
 * launch type read from the intent. The criteria are sex, an age range, current and native city,
 * and marital status, plus salary, height, job, house and car, which only VIP users can open. For
 * types 0 and 1 the criteria map is posted on EventBus under a type-specific tag and the screen
 * finishes. For type 2 the map gains invite fields and is posted to the server, and a non-empty
 * result opens the invite list. Height, job and salary options come from a config fetched
 * asynchronously at startup; address options come from local JSON parsed once in
 * initViewsAndEvents.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.bean.FriendAndMarryListBean;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.popup.SelectListPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.utils.MessageEvent;
import com.ixvera.matchmakernet.utils.Util;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ConfigPresenter.IConfig so the presenter created in initViewsAndEvents can hand the
 * fetched config back through getConfigSuccess.
 */
public class ReleaseActivityActivity extends BaseTitleActivity implements ConfigPresenter.IConfig {
    @BindView(R.id.tv_sex_no)
    TextView tv_sex_no;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_woman)
    TextView tv_sex_woman;
    @BindView(R.id.rsb_seekbar_age)
    RangeSeekBar rsbSeekbarAge;

    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_original_address)
    TextView tvOriginalAddress;
    @BindView(R.id.tv_marrige)
    TextView tvMarrige;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_current_address)
    LinearLayout llCurrentAddress;
    @BindView(R.id.ll_original_address)
    LinearLayout llOriginalAddress;
    @BindView(R.id.ll_marrige)
    LinearLayout llMarrige;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_senor)
    LinearLayout llSenor;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;
    @BindView(R.id.edit_invite_person_number)
    EditText edit_invite_person_number;
    @BindView(R.id.edit_invite_desc)
    EditText edit_invite_desc;
    @BindView(R.id.ll_invite_person_number)
    LinearLayout ll_invite_person_number;
    @BindView(R.id.tv_label_2)
    TextView tv_label_2;


    /**
     * Any value other than 0, 1 or 2 makes submit build the params and then do nothing with them.
     */
    private int type;//0 街角筛选，1 关注筛选，2 活动邀请
    /**
     * Both age bounds start empty, but setSeekbarFull sets them to "18" and "80" during
     * initViewsAndEvents, so submit never sends an empty bound.
     */
    private String mMinAge = "";
    private String mMaxAge = "";
    /**
     * Null when the launching intent has no "room_id" extra; it is sent with the invite request
     * and passed on to the invite list.
     */
    private String mRoomId = "";

    private String province;
    private String city;
    private String district;
    /**
     * Ids of the city picked for the current and the native address; null until picked or after
     * clear(), and put into the params as they are.
     */
    private String mCityID, mPlaceCityID;
    /**
     * Stays null until the config request succeeds; until then the height, job and salary popups
     * open with empty lists.
     */
    private ConfigBean mConfigBean;
    /**
     * 0 means no preference, 1 and 2 are the two sex options; only the type 2 invite request sends
     * it.
     */
    private int sex = 0;

    /**
     * mMarrigeType, mHouseType and mCarType hold the codes chosen in their popups and are null
     * until a choice is made.
     */
    private String mMarrigeType, mHouseType, mCarType, mSexType;

    /**
     * Tells the shared address-popup listener which label and id to fill, so it must be set before
     * showPop().
     */
    private int mType; // 1 当前，2 归属
    /**
     * Built lazily on first use and reused by both address rows.
     */
    private AreaPop areaPop;
    private List<AreaBean> areaList;
    private ConfigPresenter mConfigPresenter;


    @Override
    protected String getActionBarTitle() {
        // Only type 2 gets the second title; types 0, 1 and any other value get the filter title.
        return type != 2 ? "筛选" : "活动";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select;
    }

    @Override
    protected void getIntentData(Intent intent) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A missing "type" extra falls back to 0.
        type = intent.getIntExtra("type", 0);
        mRoomId = intent.getStringExtra("room_id");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {

        // Invite mode hides the second label, relabels the confirm button and shows the
        // invite-count and description inputs.
        if (type == 2) {
            tv_label_2.setVisibility(View.GONE);
            tvSure.setText("邀请");
            ll_invite.setVisibility(View.VISIBLE);
        }

        // The config arrives asynchronously through getConfigSuccess; nothing here waits for it.
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();



        // For non-VIP users this only changes the background; the actual blocking of those rows
        // happens in onClick.
        if (userInfo.getVip() == 0) { // 非vip
            setSenorUnclickble();
        }
        // Sets the 18-80 defaults before the change listener is attached, so the bounds are in
        // place even if the user never moves the slider.
        setSeekbarFull();
        setSeekbarAge();

        //解析json 用于地址选择
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
        // The sex row is shown for every type, though the chosen sex is only sent for type 2.
        ll_sex.setVisibility(View.VISIBLE);
    }

    //设置vip不可点
    private void setSenorUnclickble() {
        llSenor.setBackgroundColor(getResources().getColor(R.color.bg_color));
    }

    //设置年龄变动
    private void setSeekbarAge() {
        rsbSeekbarAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Float thumb values are truncated, not rounded: left 22.7 and right 35.9 give the
                // label "22-35" and the bounds "22" and "35".
                tvAll.setText(+(int) leftValue + "-" + (int) rightValue);
                mMinAge = "" + (int) leftValue;
                mMaxAge = "" + (int) rightValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @OnClick({R.id.ll_current_address, R.id.ll_original_address, R.id.ll_marrige, R.id.ll_salary, R.id.ll_height,
            R.id.ll_house, R.id.ll_job, R.id.ll_car, R.id.tv_reset, R.id.tv_sure, R.id.tv_all, R.id.tv_sex_no,
            R.id.tv_sex_man, R.id.tv_sex_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_current_address:
                // The row id decides which field the shared popup fills once a city is picked.
                mType = 1;
                showPop();
                break;
            case R.id.ll_original_address:
                mType = 2;
                showPop();
                break;
            case R.id.ll_marrige:
                showMarrigePopup();
                break;
            case R.id.ll_salary:
                // Salary, height, house, job and car taps are ignored silently unless the user's
                // VIP flag is exactly 1; marital status is not gated.
                if (1 == userInfo.getVip()) //vip
                    showSalaryPopup();
                break;
            case R.id.ll_height:
                if (1 == userInfo.getVip()) //vip
                    showHeigutPopup();
                break;
            case R.id.ll_house:
                if (1 == userInfo.getVip()) //vip
                    showHousePopup();
                break;
            case R.id.ll_job:
                if (1 == userInfo.getVip()) //vip
                    showJobPopup();
                break;
            case R.id.ll_car:
                if (1 == userInfo.getVip()) //vip
                    showCarPopup();
                break;
            case R.id.tv_reset:
                clear();
                break;
            case R.id.tv_sure:
                submit();
                break;
            case R.id.tv_all:
                // Tapping the range label resets the slider and both bounds to the full 18-80
                // range.
                setSeekbarFull();
                break;

            case R.id.tv_sex_man: //男
                // The three sex options act as a radio group: each tap checks its own icon and
                // unchecks the other two.
                sex = 1;
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_no);
                setDrawableLeft(R.mipmap.ic_check, tv_sex_man);
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_woman);
                break;
            case R.id.tv_sex_woman: //女
                sex = 2;
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_no);
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_man);
                setDrawableLeft(R.mipmap.ic_check, tv_sex_woman);
                break;
            case R.id.tv_sex_no: //不限
                sex = 0;
                setDrawableLeft(R.mipmap.ic_check, tv_sex_no);
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_man);
                setDrawableLeft(R.mipmap.ic_check_no, tv_sex_woman);
                break;


        }
    }


    /**
     * 设置年龄18-80
     */
    private void setSeekbarFull() {
        mMinAge = "18";
        mMaxAge = "80";
        tvAll.setText(mMinAge + "-" + mMaxAge);
        // Moves the slider thumbs so they match the strings set above.
        rsbSeekbarAge.setValue(18, 80);
    }

    /**
     * The request takes codes for place, city, marriage, car and house, but the display text for
     * height, job and salary. clear() blanks the labels, the stored codes and the age range; the
     * sex choice keeps its last value.
     */
    private void submit() {
        String city = tvCurrentAddress.getText().toString().trim();
        String original_address = tvOriginalAddress.getText().toString().trim();
        String marrige = tvMarrige.getText().toString().trim();
        String height = tvHeight.getText().toString().trim();
        String salary = tvSalary.getText().toString().trim();
        String job = tvJob.getText().toString().trim();
        String house = tvHouse.getText().toString().trim();
        String car = tvCar.getText().toString().trim();


        HashMap<String, Object> params = new HashMap<>();
        params.put("place", mPlaceCityID);
        params.put("city_id", mCityID);
        // The label text is trimmed, so a picked address shown as "ProvinceName CityName " is sent
        // without its trailing space; an unpicked one is sent as an empty string.
        params.put("address", city);
        params.put("marriage", mMarrigeType);
        params.put("height", height);
        params.put("position", job);
        params.put("car_status", mCarType);
        params.put("room_status", mHouseType);
        params.put("salary", salary);
        params.put("start_age", mMinAge);
        params.put("end_age", mMaxAge);
        // The latitude and longitude are taken from the account manager at submit time, not when
        // the screen opens.
        params.put("lat", AccountManger.getInstance(mActivity).getLat());
        params.put("lng", AccountManger.getInstance(mActivity).getlgt());


        if (type == 0) {
            // The listeners that receive this event get the same map instance built here.
            EventBus.getDefault().post(new MessageEvent(
                    "EB_STREETCORNER_SELECT", params));

            finish();
        } else if (type == 1) {
            EventBus.getDefault().post(new MessageEvent(
                    "EB_FOCUS_SELECT", params));
            finish();
        } else if (type == 2) {
            // The invite count is the only field checked; an empty count shows a toast and sends
            // nothing, while its numeric value is not validated.
            if (StringUtils.isEmpty(edit_invite_person_number.getText().toString().trim())) {
                toast("请输入邀请人数");
                return;
            }
            params.put("num", edit_invite_person_number.getText().toString().trim());
            // For an invite the age range is also sent as one string, e.g. "18-80", alongside the
            // separate start and end bounds.
            params.put("age", mMinAge + "-" + mMaxAge);
            params.put("room_id", mRoomId);
            params.put("sex", sex);
            // Unlike types 0 and 1, the screen stays open so the user can adjust the criteria and
            // invite again.
            onNotifyZanNumber(params);
        }

    }

    private void onNotifyZanNumber(HashMap<String, Object> params) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("647f1545098cf"))
                .addParams(params)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response data is parsed as a JSON array of user entries; an empty or
                        // unparseable result takes the toast branch.
                        List<FriendAndMarryListBean.DataDTO> dataDTOS = JSONUtils.jsonString2Beans(data, FriendAndMarryListBean.DataDTO.class);

                        if (dataDTOS != null && dataDTOS.size() > 0) {
                            // The invite description is read when the response arrives, not when
                            // the request was sent.
                            Goto.goLiveInviteUserList(mActivity, mRoomId, edit_invite_desc.getText().toString().trim(), dataDTOS);
                        } else {
                            toast("暂无符合条件的用户");
                        }
                    }

                    // A failed request shows the error message as a toast.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });

    }

    private void clear() {
        // Resets the age range first, then blanks the labels and codes and the invite count; the
        // invite description is left as typed.
        setSeekbarFull();
        tvCurrentAddress.setText("");
        tvOriginalAddress.setText("");
        tvMarrige.setText("");
        tvHeight.setText("");
        tvSalary.setText("");
        tvJob.setText("");
        tvHouse.setText("");
        tvCar.setText("");
        mCityID = null;
        mPlaceCityID = null;
        mMarrigeType = null;
        mHouseType = null;
        mCarType = null;
        edit_invite_person_number.setText("");
    }


    private void showPop() {
        // With no parsed area data the tap does nothing.
        if (Util.isEmpty(areaList))
            return;

        if (null == areaPop) {
            // One popup instance with one listener serves both address rows; mType, set in
            // onClick, routes the result.
            areaPop = new AreaPop(mActivity, areaList, new MyOnSelectListener(), "选择位置", "1");
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
        areaPop.showPopupWindow();
    }


    private class MyOnSelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int province, int city, int area) {
            // Only the province index is checked against an empty child list; the district index
            // is not used.
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(province).getChild())) {
                ReleaseActivityActivity.this.province = areaList.get(province).getCategoryname();
                ReleaseActivityActivity.this.city = areaList.get(province).getChild().get(city).getCategoryname();
                // Builds "ProvinceName CityName " with a trailing space, which submit trims off
                // again.
                String address = areaList.get(province).getCategoryname() + " " + areaList.get(province).getChild().get(city).getCategoryname() + " ";

                if (mType == 1) {
                    tvCurrentAddress.setText(address);
                    // mType 1 fills the current address; any other value, in practice 2, fills the
                    // native address.
                    mCityID = areaList.get(province).getChild().get(city).getId();
                } else {
                    tvOriginalAddress.setText(address);
                    mPlaceCityID = areaList.get(province).getChild().get(city).getId();
                }
            }

        }
    }

    @Override
    public void getConfigSuccess(ConfigBean data) {
        // A null config is ignored, so an earlier successful result is kept.
        if (data != null) {
            mConfigBean = data;
        }
    }


    //婚姻状况选择
    private void showMarrigePopup() {
        List<String> list = new ArrayList<>();
        list.add("离异");
        list.add("未婚");
        list.add("丧偶");

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvMarrige.setText(list.get(pos));
                // The code does not follow list order: position 0 maps to "1", position 1 to "0"
                // and position 2 to "2".
                if (pos == 0) {
                    mMarrigeType = "1";
                } else if (pos == 1) {
                    mMarrigeType = "0";
                } else {
                    mMarrigeType = "2";
                }
            }
        }, "婚姻状况");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }


    //身高选择
    private void showHeigutPopup() {
        List<String> list = new ArrayList<>();
        if (mConfigBean != null) {

            // Only the display text of the chosen entry is kept; submit sends that text, since no
            // code is stored for height, job or salary.
            list.addAll(mConfigBean.getHeight());
        }

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvHeight.setText(list.get(pos));
            }
        }, "选择身高");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    //工作选择
    private void showJobPopup() {
        List<String> list = new ArrayList<>();
        if (mConfigBean != null) {

            list.addAll(mConfigBean.getJob());
        }

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvJob.setText(list.get(pos));
            }
        }, "选择职业");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    //收入选择
    private void showSalaryPopup() {
        List<String> list = new ArrayList<>();
        if (mConfigBean != null) {

            list.addAll(mConfigBean.getSalary());
        }

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvSalary.setText(list.get(pos));
            }
        }, "收入选择");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    //住房选择
    private void showHousePopup() {
        List<String> list = new ArrayList<>();
        list.add("有房");
        list.add("无房");

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvHouse.setText(list.get(pos));
                // Position 0 is the "has" option and maps to "1"; position 1 maps to "0".
                if (pos == 0) {
                    mHouseType = "1";
                } else {
                    mHouseType = "0";
                }
            }
        }, "住房情况");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    //车选择
    private void showCarPopup() {
        List<String> list = new ArrayList<>();
        list.add("有车");
        list.add("无车");

        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String data, int pos) {
                tvCar.setText(list.get(pos));
                // Same mapping as the house popup: position 0 gives "1", position 1 gives "0".
                if (pos == 0) {
                    mCarType = "1";
                } else {
                    mCarType = "0";
                }
            }
        }, "拥有车辆");

        new XPopup.Builder(mActivity).asCustom(popup).show();
    }
}
