/*
 * Collects search filters (addresses, marital status, height, job, salary, house, car and an age
 * range) from popups and a range seek bar, then hands them on according to the launch mode in
 * type. In modes 0 and 1 the filter map is posted as an EventBus MessageEvent and the screen
 * closes. In mode 2 the same map, plus an invite count, age string and room id, is sent in a POST
 * request instead. Height, job, salary, house and car pickers only open for a VIP user. Height,
 * job and salary options come from the config that ConfigPresenter loads asynchronously.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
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
 * Implements ConfigPresenter.IConfig so the presenter created in initViewsAndEvents can deliver
 * the loaded option lists back through getConfigSuccess.
 */
public class SelectActivity extends BaseTitleActivity implements ConfigPresenter.IConfig {

    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_original_address)
    TextView tvOriginalAddress;
    @BindView(R.id.tv_marrige)
    TextView tvMarrige;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rsb_seekbar_age)
    RangeSeekBar rsbSeekbarAge;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_current_address)
    LinearLayout llCurrentAddress;
    @BindView(R.id.ll_original_address)
    LinearLayout llOriginalAddress;
    @BindView(R.id.ll_marrige)
    LinearLayout llMarrige;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_senor)
    LinearLayout llSenor;

    //专注或驻点 0 驻点  1 专注 2 活动
    private int type;
    /**
     * Age bounds kept as strings; they start empty, are set to "18" and "80" by setSeekbarFull
     * during setup, and then follow the seek bar.
     */
    private String mMinAge = "";
    private String mMaxAge = "";
    private String mSexType;
    /**
     * City id picked for the household-registration row; null until picked and after clear, and
     * sent as "place".
     */
    private String mPlaceCityID;
    /**
     * City id picked for the current-residence row; sent as "city_id".
     */
    private String mCityID;
    /**
     * Marital-status code built from the popup position, not from the shown text; null when
     * nothing is picked.
     */
    private String mMarrigeType;
    private String mHouseType;
    private String mCarType;
    /**
     * Stays null until getConfigSuccess receives non-null data, so the config-driven popups may
     * open empty.
     */
    private ConfigBean mConfigBean;



    @Override
    protected String getActionBarTitle() {
        // Reads type, so it gives the mode 2 title only after getIntentData has set it.
        return type == 2 ? "活动" : "筛选";
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing "type" extra falls back to 0, the mode that posts EB_STREETCORNER_SELECT.
        type = intent.getIntExtra("type", 0);
        mRoomId = intent.getStringExtra("room_id");
    }

    @Override
    protected void initPUserInfo() {
        //用户状态
        AccountManger.getInstance(mActivity).getUserInfo();
        // The account refresh is started before the base class handles the user info.
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Mode 2 hides the second label, relabels the confirm button and shows the invite-count
        // row that submit later requires.
        if (type == 2) {
            tv_label_2.setVisibility(View.GONE);
            tvSure.setText("邀请");
            ll_invite_person_number.setVisibility(View.VISIBLE);

        }
        // Config loads asynchronously, so the height, job and salary lists can still be empty when
        // the user first taps those rows.
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
        // Non-VIP users only get a background change here; the actual blocking of the VIP rows
        // happens in onClick.
        if(userInfo.getVip() == 0){
            setSenorUnclickble();
        }
        // The full range is set before the listener is attached, so tvAll and the age fields are
        // filled directly rather than through onRangeChanged.
        setSeekbarFull();
        setSeekbarAge();
        // Area tree parsed from the JSON that Util.getJson returns; showPop does nothing while
        // this list is empty.
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
    }

    private void setSenorUnclickble() {
        llSenor.setBackgroundColor(getResources().getColor(R.color.bg_color));
    }

    private void setSeekbarAge() {
        rsbSeekbarAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Float values are truncated by the int casts, e.g. 25.7 and 40.2 become "25-40"
                // on screen and "25"/"40" in the fields.
                tvAll.setText((int) leftValue + "-" + (int) rightValue);
                mMinAge = (int) leftValue + "";
                mMaxAge = (int) rightValue + "";

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    /**
     * Address, marital-status, age and reset/confirm taps work for everyone, while height, job,
     * salary, house and car taps do nothing unless getVip() is 1.
     */
    @OnClick({R.id.ll_current_address, R.id.ll_original_address, R.id.ll_marrige, R.id.ll_height, R.id.ll_job, R.id.ll_salary, R.id.ll_house, R.id.ll_car, R.id.tv_all, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_current_address:
                //现居住地
                mType = 1;
                showPop();
                break;
            case R.id.ll_original_address:
                //户籍地
                mType = 2;
                showPop();

                break;
            case R.id.ll_marrige:
                //婚姻状况
                showMarrigePopup();
                break;
            case R.id.ll_height:
                //身高
                if(userInfo.getVip() == 1){
                    showHeigutPopup();
                }

                break;
            case R.id.ll_job:
                //工作
                if(userInfo.getVip() == 1){
                    showJobPopup();
                }
                break;
            case R.id.ll_salary:
                //收入
                if(userInfo.getVip() == 1){
                    showSalaryPopup();
                }
                break;
            case R.id.ll_house:
                if(userInfo.getVip() == 1){
                    showHousePopup();
                }

                break;
            case R.id.ll_car:
                //是否拥有车辆
                if(userInfo.getVip() == 1){
                    showCarPopup();
                }

                break;
            // Tapping the range label snaps the bar back to 18–80.
            case R.id.tv_all:
                setSeekbarFull();
                break;
            case R.id.tv_reset:
                clear();
                break;
            case R.id.tv_sure:
                //搜索
                submit();
                break;

        }
    }


    /**
     * setValue may also fire onRangeChanged, which would write the same 18 and 80 again, so the
     * values stay consistent either way.
     */
    private void setSeekbarFull() {
        mMinAge = "18";
        mMaxAge = "80";
        tvAll.setText(mMinAge + "-" + mMaxAge);
        rsbSeekbarAge.setValue(18, 80);

    }


    /**
     * Height, job and salary are sent as their displayed text because no code is kept for them,
     * while marriage, house and car send the codes set by their popups. Any filter never picked
     * goes in as null or an empty string.
     */
    private void submit() {
        String current_address = tvCurrentAddress.getText().toString().trim();
        String original_address = tvOriginalAddress.getText().toString().trim();
        String marrige = tvMarrige.getText().toString().trim();
        String height = tvHeight.getText().toString().trim();
        String job = tvJob.getText().toString().trim();
        String salary = tvSalary.getText().toString().trim();
        String house = tvHouse.getText().toString().trim();
        String car = tvCar.getText().toString().trim();
        //驻点
        HashMap<String, Object> params = new HashMap<>();
        params.put("place", mPlaceCityID);
        params.put("city_id", mCityID);
        params.put("address", current_address);
        params.put("marriage", mMarrigeType);
        params.put("height", height);
        params.put("position", job);
        params.put("car_status", mCarType);
        params.put("room_status", mHouseType);
        params.put("salary", salary);
        params.put("start_age", mMinAge);
        params.put("end_age", mMaxAge);

        // A type other than 0, 1 or 2 builds the map and then does nothing with it.
        if (type == 0) {
            EventBus.getDefault().post(new MessageEvent("EB_STREETCORNER_SELECT", params));
            finish();
        } else if (type == 1) {
            //专注
            EventBus.getDefault().post(new MessageEvent("EB_FOCUS_SELECT", params));
            finish();
        } else if (type == 2) {
            //发送邀请
            if (StringUtils.isEmpty(edit_invite_person_number.getText().toString().trim())) {
                toast("请输入邀请人数");
                return;
            }
            params.put("num", edit_invite_person_number.getText().toString().trim());
            // Mode 2 also sends the range as one string, e.g. "18-80" when untouched, next to
            // start_age and end_age.
            params.put("age", mMinAge + "-" + mMaxAge);
            params.put("room_id", mRoomId);
            onNotifyZanNumber(params);
        }


    }

    /**
     * Posts the whole filter map, including the mode 2 extras, as the request body.
     */
    private void onNotifyZanNumber(HashMap<String, Object> params) {
        // On success it shows a toast and closes. On failure the screen stays open and the error
        // message is shown.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("647f1545098cf"))
                .addParams(params)
                .build().postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("已发送邀请");
                        finish();

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Resets the age range to 18–80, empties every shown value and the invite count, and nulls the
     * stored ids and codes. Height, job and salary need no field reset because submit reads them
     * from their text views.
     */
    private void clear() {
        setSeekbarFull();
        tvCurrentAddress.setText("");
        tvOriginalAddress.setText("");
        tvMarrige.setText("");
        tvHeight.setText("");
        tvSalary.setText("");
        tvJob.setText("");
        tvHouse.setText("");
        tvCar.setText("");
        edit_invite_person_number.setText("");
        mPlaceCityID = mCityID = mMarrigeType = mHouseType = mCarType = null;
    }

    @BindView(R.id.ll_invite_person_number)
    LinearLayout ll_invite_person_number;
    @BindView(R.id.edit_invite_person_number)
    EditText edit_invite_person_number;
    @BindView(R.id.tv_label_2)
    TextView tv_label_2;

    private ConfigPresenter mConfigPresenter;


    /**
     * Province list; each entry's children are its cities, and only those two levels are used.
     */
    private List<AreaBean> areaList;//地区
    /**
     * 1 means current residence; any other value is treated as household registration.
     */
    private int mType;//判断是现居地还是户籍地
    private String province;//获取省
    private String city;//获取市
    private String district;//获取区
    private AreaPop areaPop;
    private String mRoomId;

    /**
     * Does nothing while the area data is empty, so a failed parse leaves both address rows inert.
     */
    private void showPop() {
        if (Util.isEmpty(areaList)) return;
        // Created once and reused, so both address rows share one popup instance.
        if (areaPop == null) {
            areaPop = new AreaPop(mActivity, areaList, new MyOnSelectListener(), "选择位置", "1");
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
        areaPop.showPopupWindow();
    }

    /**
     * 选择地址
     */
    private class MyOnSelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int index1, int index2, int index3) {
            // Only the chosen province's child list is checked for being non-empty; index3 is
            // never used and district stays unset.
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(index1).getChild())) {
                province = areaList.get(index1).getCategoryname();
                city = areaList.get(index1).getChild().get(index2).getCategoryname();
                String address = areaList.get(index1).getCategoryname() + " " + areaList.get(index1).getChild().get(index2).getCategoryname() + " ";
                // Example: with mType 1, picking province P and city C shows "P C " with a
                // trailing space and stores C's id in mCityID; otherwise the same text and id go
                // to the registration row and mPlaceCityID.
                if (mType == 1) {
                    //现居地
                    tvCurrentAddress.setText(address);
                    mCityID = areaList.get(index1).getChild().get(index2).getId();

                } else {
                    //户籍地
                    tvOriginalAddress.setText(address);
                    mPlaceCityID = areaList.get(index1).getChild().get(index2).getId();

                }
            }
        }
    }

    @Override
    public void getConfigSuccess(ConfigBean data) {
        // A null result keeps any earlier config instead of clearing it.
        if (data != null) {
            mConfigBean = data;
        }
    }

    private void showMarrigePopup() {
        List<String> list = new ArrayList<>();
        list.add("离异");
        list.add("未婚");
        list.add("丧偶");
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvMarrige.setText(list.get(position));
                // Codes follow position, not list order: position 0 gives "1", position 1 gives
                // "0", and position 2 gives "2".
                if (position == 0) {
                    mMarrigeType = "1";
                } else if (position == 1) {
                    mMarrigeType = "0";
                } else {
                    mMarrigeType = "2";
                }

            }
        }, "婚姻状况");
        new XPopup.Builder(mActivity).asCustom(popup).show();

    }

    private void showHeigutPopup() {
        List<String> list = new ArrayList<>();
        // Without loaded config the popup opens with an empty list.
        if (mConfigBean != null) {
            list.addAll(mConfigBean.getHeight());
        }
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvHeight.setText(list.get(position));


            }
        }, "选择身高");
        new XPopup.Builder(mActivity).asCustom(popup).show();

    }

    /**
     * Same pattern as height: config job list if loaded, and only the text is stored.
     */
    private void showJobPopup() {
        List<String> list = new ArrayList<>();
        if (mConfigBean != null) {
            list.addAll(mConfigBean.getJob());
        }
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvJob.setText(list.get(position));

            }
        }, "选择职业");
        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    /**
     * Same pattern: config salary list, and the chosen text is what submit sends.
     */
    private void showSalaryPopup() {
        List<String> list = new ArrayList<>();
        if (mConfigBean != null) {
            list.addAll(mConfigBean.getSalary());
        }
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvSalary.setText(list.get(position));

            }
        }, "收入选择");
        new XPopup.Builder(mActivity).asCustom(popup).show();

    }

    private void showHousePopup() {
        List<String> list = new ArrayList<>();
        list.add("有房");
        list.add("无房");
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvHouse.setText(list.get(position));
                // The first option maps to "1" and the second to "0"; submit sends this as
                // room_status.
                if (position == 0) {
                    mHouseType = "1";
                } else {
                    mHouseType = "0";
                }
            }
        }, "住房情况");
        new XPopup.Builder(mActivity).asCustom(popup).show();
    }

    private void showCarPopup() {
        List<String> list = new ArrayList<>();
        list.add("有车");
        list.add("无车");
        SelectListPopup popup = new SelectListPopup(mActivity, list, new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int position) {
                tvCar.setText(list.get(position));
                // The first option maps to "1" and the second to "0"; submit sends this as
                // car_status.
                if (position == 0) {
                    mCarType = "1";
                } else {
                    mCarType = "0";
                }

            }
        }, "拥有车辆");
        new XPopup.Builder(mActivity).asCustom(popup).show();

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every id bound or clicked above, including the invite-count
        // views used only in mode 2.
        return R.layout.activity_select;
    }
}
