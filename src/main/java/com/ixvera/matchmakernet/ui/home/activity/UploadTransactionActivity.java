/*
 * Publishes a trade listing built from a category, description, price, contact number, up to nine
 * uploaded images and an optional nearby place. At start-up it asks for location permission, runs
 * a one-shot AMap fix that fills the city and coordinates, and fetches the OSS sign that image
 * uploads use. Picking photos replaces the whole image set: they are uploaded, and the grid is
 * rebuilt from the returned URLs. Tapping the location row runs a POI search around the fix, and
 * the popup's keyword box re-runs the search in the same city. The submit click validates the
 * fields, sends one map to the circle presenter, and finishes on success.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.home.adapter.PublishDynamiticAdapter;
import com.ixvera.matchmakernet.ui.home.bean.SelectListBean;
import com.ixvera.matchmakernet.ui.home.bean.TransactionTypeBean;
import com.ixvera.matchmakernet.ui.home.bean.UploadBean;
import com.ixvera.matchmakernet.ui.home.pop.PublishDynamiticPopup;
import com.ixvera.matchmakernet.ui.home.pop.UploadTypePopup;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.widget.CustomerClearEditText;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 发布交易
 */

public class UploadTransactionActivity extends BaseActivity implements CirclePresenter.IOperate, OSSPresenter.IGetSign, PoiSearch.OnPoiSearchListener, HomePresenter.IList {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_transaction;
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_phone)
    CustomerClearEditText editPhone;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_location_distance)
    TextView tvLocationDistance;
    /**
     * Rebuilt on every successful category fetch rather than reused.
     */
    private UploadTypePopup popup;

    //上传相关
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Remote URLs in upload order, later joined with commas into the "images" field.
     */
    private List<String> mUrls = new ArrayList<>();
    /**
     * Grid data: type 1 cells hold an uploaded URL, and a type 0 cell is the add-photo slot.
     */
    private List<UploadBean> uploadBeans = new ArrayList<>();
    private PublishDynamiticAdapter mPublishDynamiticAdapter;
    /**
     * Stays null until getSignSuccess delivers a non-null sign, and is passed to OssUtils for
     * every upload.
     */
    private OssSignBean mSignBean;
    private OSSPresenter mOSSPresenter;
    //获取地址位置
    public AMapLocationClient mLocationClient = null;
    //设置定位的一些参数
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last error-free fix; while it is null, the location row does nothing.
     */
    private AMapLocation mapLocation;
    private PoiSearch mPoiSearch;// 声明检索对象
    /**
     * Replaced by each new search so onPoiSearched can discard results from an older query.
     */
    private PoiSearch.Query mQuery;// 搜索查询条件类
    HomePresenter homePresenter;
    CirclePresenter circlePresenter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Presenters are created before onGetOssSign because the sign comes back through this
     * activity's callback.
     */
    @Override
    protected void initViewsAndEvents() {
        location();
        mOSSPresenter = new OSSPresenter(mActivity, this);
        homePresenter = new HomePresenter(this, this);
        circlePresenter = new CirclePresenter(this, this);
        mOSSPresenter.onGetOssSign();
        initView();
    }

    private void initView() {
        //解决输入框与外层滚动冲突
        editContent.setOnTouchListener((v, event) -> {
            // Stops the outer scroll container from stealing drags so the multi-line content box
            // can scroll itself; returning false lets normal touch handling continue.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        mPublishDynamiticAdapter = new PublishDynamiticAdapter();
        rlvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rlvList.setAdapter(mPublishDynamiticAdapter);

        mPublishDynamiticAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<UploadBean> datas = adapter.getData();
                switch (view.getId()) {
                    // The same index is removed from the grid, the selection and the URL list, so
                    // all three must stay index-aligned. If the last cell is then not an add slot,
                    // one is appended. For example, nine images with no slot become eight images
                    // plus a slot.
                    case R.id.iv_delete_icon://只删除了本地的
                        adapter.remove(position);
                        mSelectList.remove(position);
                        mUrls.remove(position);
                        if (((UploadBean) adapter.getData().get(adapter.getData().size() - 1)).getType() != 0) {
                            adapter.getData().add(new UploadBean("", 0));
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.riv_picture:
                        // Only the add slot opens the album picker, limited to images, with the
                        // current selection passed in so earlier picks stay checked.
                        if (datas.get(position).getType() == 0) {
                            KeyboardUtils.close(mActivity);
                            PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 9, 1, mSelectList, 102);
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_upload, R.id.ll_type, R.id.tv_location_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel shares the back key's confirmation dialog.
                leaveHint();
                break;
            case R.id.ll_type:
                // The picker popup is shown later, from getTransactionTypeSuccess.
                homePresenter.getTransactionType();
                break;
            case R.id.tv_location_distance:
                // Ignored until a location fix has been stored.
                if (mapLocation != null) {
                    doSearch(new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()));
                }
                break;
            case R.id.tv_upload:
                // Checks run in order (category, content, price, phone, location); the first empty
                // one shows a toast and stops the submit.
                if (StringUtils.isEmpty(tvType.getText().toString().trim())) {
                    toast("请选择分类");
                    return;
                }
                if (StringUtils.isEmpty(editContent.getText().toString().trim())) {
                    toast("请输入需求内容");
                    return;
                }
                if (StringUtils.isEmpty(editPrice.getText().toString().trim())) {
                    toast("请输入价格");
                    return;
                }
                if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    toast("请输入联系方式");
                    return;
                }
                if (StringUtils.isEmpty(tvLocationDistance.getText().toString().trim())) {
                    toast("请选择您的位置");
                    return;
                }
                // lat and lng stay "" if no fix with a city arrived, and an empty URL list joins
                // to "".
                HashMap<String, Object> map = new HashMap<>();
                map.put("type_id", type_id);
                map.put("content", editContent.getText().toString().trim());
                map.put("price", editPrice.getText().toString().trim());
                map.put("mobile", editPhone.getText().toString().trim());
                map.put("images", String.join(",", mUrls));
                map.put("lat", lat);
                map.put("lng", lng);
                String trim = tvLocationDistance.getText().toString().trim();
                // The popup's first row sets this text, which is sent as an empty address, so the
                // place is hidden.
                map.put("address", trim.equals("不显示位置") ? "" : trim);
                circlePresenter.publicTransInfo(map);
                break;
        }
    }

    /**
     * Category id from the popup's confirm, kept alongside the label in tvType; "" until a
     * category is chosen.
     */
    private String type_id = "";

    /**
     * 获取交易类型成功
     *
     * @param list
     */
    @Override
    public void getTransactionTypeSuccess(List<TransactionTypeBean> list) {
        // Each type becomes a popup row using its name as title and content and its numeric id as
        // a string.
        List<SelectListBean> dataList = new ArrayList<>();
        //需求字段id
        for (int i = 0; i < list.size(); i++) {
            SelectListBean bean = new SelectListBean(list.get(i).getType_name());
            bean.setContent(list.get(i).getType_name());
            bean.setId(list.get(i).getId() + "");
            dataList.add(bean);
        }
        // An empty list shows nothing; otherwise the first type's name is handed to the popup.
        if (list.size() > 0) {
            popup = new UploadTypePopup(mActivity, dataList, list.get(0).getType_name(), new UploadTypePopup.OnConfirmListener() {
                @Override
                public void onConfirm(String content, String id) {
                    type_id = id;
                    tvType.setText(content);
                }
            });
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.showPopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A new pick replaces the previous uploads rather than appending to them, which
            // matches the picker receiving the old selection as preselected.
            uploadBeans.clear();
            mUrls.clear();
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            mSelectList = result;
            if (mSelectList != null && mSelectList.size() > 0) {
                // All selected files go up together with the cached sign; only the list callback
                // is acted on.
                OssUtils.getInstanceList(mActivity, mSignBean, mSelectList).uploadPics(mActivity, new IOssCallBack() {
                    @Override
                    public void success(String url) {

                    }

                    @Override
                    public void successList(List<String> imgUrl) {
                        // uploadBeans is rebuilt from every URL so far. The grid refreshes only
                        // when the URL count equals the selection count, and a trailing add slot
                        // is added below nine. For example, four photos give five cells, and nine
                        // give nine.
                        mUrls.addAll(imgUrl);
                        for (int i = 0; i < mUrls.size(); i++) {
                            uploadBeans.add(new UploadBean(mUrls.get(i), 1));
                        }
                        if (mUrls.size() == mSelectList.size()) {
                            mPublishDynamiticAdapter.setNewInstance(uploadBeans);
                            if (uploadBeans.size() < 9) {
                                uploadBeans.add(new UploadBean("", 0));
                                mPublishDynamiticAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
            }

        }
    }


    /**
     * Kept so a later search result can refresh the open popup through upDate instead of opening a
     * second one.
     */
    private PublishDynamiticPopup mPopup;
    private int mPosition;

    /**
     * 显示地址
     */
    private void showPop(List<PoiItem> poiItems) {
        mPopup = new PublishDynamiticPopup(mActivity, poiItems, new PublishDynamiticPopup.OnSelectValueListener() {
            @Override
            public void onSelect(List<PoiItem> mList, int position) {
                mPosition = position;
                // Row 0 is the blank placeholder that onPoiSearched inserts, so choosing it means
                // the location is not shown.
                if (position == 0) {
                    tvLocationDistance.setText("不显示位置");
                } else {
                    if (mList != null && mList.size() > 0) {
                        tvLocationDistance.setText(mList.get(position).getTitle());
                    }
                }
            }

            @Override
            public void search(String string) {
                // Keyword searches are not bounded by distance, and their results flow back into
                // this popup through onPoiSearched.
                doKeyWordSearch(string);
            }
        });
        mPopup.setPopupGravity(Gravity.BOTTOM);
        mPopup.showPopupWindow();
    }


    /**
     * 点击退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is skipped so the default finish does not run; the dialog decides
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下的是返回键
            leaveHint();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出发布提示
     */
    private void leaveHint() {

        // The left button abandons the listing and closes the screen, and the right one just
        // dismisses the dialog.
        showTwoDialog("", "确认要放弃发布吗?", "放弃", "继续编辑", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public void publicTransSuccess() {
        // Broadcasts the "REFRESH_FOCUS" string through EventBus so subscribers can reload before
        // this screen closes.
        ToastUtil.show(this, "发布成功");
        EventBus.getDefault().post("REFRESH_FOCUS");
        finish();
    }

    @Override
    public void getSignSuccess(OssSignBean mSignBean) {
        // A null sign leaves any earlier one in place.
        if (mSignBean != null) {
            this.mSignBean = mSignBean;
        }
    }

    /**
     * Region for both POI searches, set only by a fix that carries a non-empty city.
     */
    private String mCity;
    private String lat = "";
    private String lng = "";

    /**
     * 定位
     */
    private void location() {
        // 动态申请权限
        XXPermissions.with(mActivity)
                // 申请单个权限
                .permission(Permission.ACCESS_FINE_LOCATION)
                // 申请多个权限
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            extractedMap();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    private void extractedMap() {
        try {
            // The privacy consent is recorded before the location client is created. Any exception
            // in this block is only printed, which can leave mLocationClient null; onPause and
            // onDestroy check for that.
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //只定位一次。
            mLocationOption.setOnceLocation(true);
            //使用最新的定位结果
            mLocationOption.setOnceLocationLatest(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a single callback and stops location at once. Error code 0 stores the fix, but the
     * city and coordinates are copied only when the city is non-empty.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mapLocation = amapLocation;
                    if (!StringUtils.isEmpty(mapLocation.getCity())) {
                        mCity = amapLocation.getCity();
                        lat = amapLocation.getLatitude() + "";
                        lng = amapLocation.getLongitude() + "";
                    }
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        //在暂停这种调用停止定位的方法
        if (null != mLocationClient) {
            // The client may still be null if permission was refused or creation failed.
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            // Releases the location client before the activity itself is torn down.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Shared with the popup; it is cleared and refilled on each accepted result, with a
     * placeholder at index 0.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiResult poiResult; // poi返回的结果
    /**
     * Page number for both searches; doKeyWordSearch resets it to 1.
     */
    private int mPage = 1;


    /**
     * 开始进行poi搜索
     *
     * @param mLatLng
     */
    private void doSearch(LatLng mLatLng) {
        String address = mCity;
        mQuery = new PoiSearch.Query("", "", address);// 第一个参数表示搜索字符串，第二个参数表示 POI 搜索类型，第三个参数表示 POI 搜索区域（空字符串代表全国）
        mQuery.setPageSize(1000);// 设置每页最多返回多少条poiItem
        mQuery.setPageNum(mPage);// 设置查第一页

        try {
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            if (mLatLng != null) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1000));// 设置周边搜索的中心点以及半径
            }
            mPoiSearch.searchPOIAsyn();// 异步搜索

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始进行poi搜索
     *
     * @param key
     */
    private void doKeyWordSearch(String key) {
        mPage = 1;
        String address = mCity;

        mQuery = new PoiSearch.Query(key, "", address);// 第一个参数表示搜索字符串，第二个参数表示 POI 搜索类型，第三个参数表示 POI 搜索区域（空字符串代表全国）
        mQuery.setPageSize(1000);// 设置每页最多返回多少条poiItem
        mQuery.setPageNum(mPage);// 设置查第一页

        try {
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            mPoiSearch.searchPOIAsyn();// 异步搜索

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    poiResult = result;
                    poiItems.clear();
                    poiItems.addAll(poiResult.getPois());// 取得poiitem数据
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索关键字提示

                    if (poiItems != null && poiItems.size() > 0) {
                        // This blank row is what the popup's position 0 maps to ("don't show
                        // location").
                        poiItems.add(0, new PoiItem("", null, "", ""));
                        if (mPopup != null && mPopup.isShowing()) {
                            mPopup.upDate(poiItems);
                        } else {
                            showPop(poiItems);
                        }
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        toast("对不起，没有搜索到相关数据！");
                    }
                }
            } else {
                toast("对不起，没有搜索到相关数据！");
            }
        } else {
            toast(rCode + "");
        }
    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one toast with a line per city giving its name, city code and adcode.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:" + cities.get(i).getCityCode() + "城市编码:" + cities.get(i).getAdCode() + "\n";
        }
        toast(infomation);

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
