/*
 * Screen for composing and publishing a post made of text, images or video, and an optional nearby
 * place. Media picked through the picture selector (request codes 188 and 102) is uploaded with
 * OssUtils using the sign fetched at start. The returned URLs in mUrls drive both the grid's
 * UploadBean tiles and the "image" field that the publish click sends. mType, mUrls, mSelectList
 * and the adapter data are kept in step, because deleting a tile removes the same index from each.
 * A one-shot AMap fix, started once permission is granted, feeds a nearby POI search when the
 * location view is tapped. The popup's choice sets mPosition and the location text that publish
 * then reads.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.home.adapter.PublishDynamiticAdapter;
import com.ixvera.matchmakernet.ui.home.bean.UploadBean;
import com.ixvera.matchmakernet.ui.home.pop.PublishDynamiticPopup;
import com.ixvera.matchmakernet.ui.home.pop.PublishPopup;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

public class PublicDynamiticActivity extends BaseActivity implements CirclePresenter.IOperate, OSSPresenter.IGetSign, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private PublishDynamiticAdapter mPublishDynamiticAdapter;
    private CirclePresenter mCirclePresenter;
    /**
     * Last picked media; it is passed back to the image picker as the preselection, and its
     * indices line up with mUrls once all uploads finish.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Uploaded URLs in display order; publish joins them with commas into "image", and an empty
     * list means the post has no media.
     */
    private List<String> mUrls = new ArrayList<>();
    private OSSPresenter mOSSPresenter;
    /**
     * Upload sign delivered by getSignSuccess; it is null until that callback arrives.
     */
    private OssSignBean mSignBean;
    /**
     * Set back to 0 once all media is deleted. Sent as "type" when publishing.
     */
    private int mType;//1-图文 2-视频
    /**
     * List handed to the adapter: type 1 is an image tile, 2 a video tile and 0 the trailing empty
     * "add" tile.
     */
    private List<UploadBean> uploadBeans = new ArrayList<UploadBean>();

    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //定位回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            //系统返回码
            if (location != null) {
                // Only a zero error code is kept; the city is updated only when non-empty, so a
                // fix without a city keeps the previous mCity for doSearch.
                if (location.getErrorCode() == 0) {
                    mapLocation = location;
                    //获取定位信息  控制显示内容
                    if(!StringUtils.isEmpty(mapLocation.getCity())){
                        mCity = location.getCity();
                    }

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Null until the first successful fix; until then the location click does nothing and publish
     * omits latitude and longitude.
     */
    private AMapLocation mapLocation;
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiSearch mPoiSearch;// POI搜索
    private PoiResult poiResult; //POI返回的结果
    /**
     * Reset to 1 by the keyword search and never advanced in this class.
     */
    private int mPage = 1;//设置查询页码
    /**
     * Reused between searches; after results arrive, index 0 always holds a blank PoiItem, so
     * popup position 0 means "hide location".
     */
    private List<PoiItem> poiItems = new ArrayList<PoiItem>();
    private PublishDynamiticPopup mPopup;
    /**
     * Popup index chosen by the user; 0 makes publish send state "0" and an empty address.
     */
    private int mPosition;
    private String mCity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_public_dynamitic;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The permission request starts before the presenters are built; the fix itself arrives
        // later through mLocationListener.
        location();
        mCirclePresenter = new CirclePresenter(mActivity, this);
        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The sign is requested immediately so that it is normally in place before the user picks
        // media to upload.
        mOSSPresenter.onGetOssSign();
        initView();
    }

    private void initView() {
        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parents from intercepting the gesture, so the text box can scroll its own
                // content.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
        mPublishDynamiticAdapter = new PublishDynamiticAdapter();
        rlvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rlvList.setAdapter(mPublishDynamiticAdapter);
        mPublishDynamiticAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<UploadBean> list_select = adapter.getData();
                switch (view.getId()) {
                    case R.id.riv_picture:
                        // Only the empty tile (type 0) opens the chooser; tapping an uploaded tile
                        // does nothing.
                        if (list_select.get(position).getType() == 0) {
                            KeyboardUtils.close(mActivity);
                            PublishPopup addPopup = new PublishPopup(mActivity, new PublishPopup.OnSelectValueListener() {
                                @Override
                                public void onSelect(int type) {
                                    // mType is set before the picker opens; if the pick is
                                    // cancelled, onActivityResult restores it from the uploaded
                                    // tiles.
                                    if (type == 0) {
                                        //视频
                                        mType = 2;
                                        PictureSelectorTools.goVideoAlbumFragment(mActivity, 102);
                                    } else if (type == 1) {
                                        //图片
                                        mType = 1;
                                        // Passing mSelectList preselects earlier picks, so a new
                                        // pick returns the full set, up to 9, under request code
                                        // 188.
                                        PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 9, 1, mSelectList, 188);
                                    }
                                }
                            });
                            addPopup.setPopupGravity(Gravity.BOTTOM);
                            addPopup.showPopupWindow();
                        }
                        break;
                    case R.id.iv_delete_icon:
                        // For images, the same index is removed from the adapter, mSelectList and
                        // mUrls. Example: nine images and no empty tile; deleting index 2 leaves
                        // eight image tiles whose last has type 1, so an empty tile is appended.
                        // With three images plus the empty tile, the last item is already type 0
                        // and nothing is added.
                        if (1 == mType) {
                            adapter.remove(position);
                            mSelectList.remove(position);
                            mUrls.remove(position);
                            int size = adapter.getData().size();
                            if (((UploadBean) adapter.getData().get(size - 1)).getType() != 0) {
                                adapter.getData().add(new UploadBean("", 0));
                            }
                            adapter.notifyDataSetChanged();
                            if (mUrls.isEmpty()) {
                                mType = 0;
                            }
                        } else if (2 == mType) {
                            mSelectList.clear();
                            mUrls.clear();
                            adapter.remove(position);
                            adapter.getData().add(new UploadBean("", 0));
                            adapter.notifyDataSetChanged();
                            mType = 0;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 选择图片或视频的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On success both lists are cleared first, so the new result replaces the grid instead of
        // appending to it.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            uploadBeans.clear();
            mUrls.clear();
            if (requestCode == 188) {
                mType = 1;
                mSelectList = PictureSelector.obtainSelectorList(intent);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // All images are uploaded in one call; the URL list comes back through
                    // successList.
                    OssUtils.getInstanceList(mActivity, mSignBean, mSelectList).uploadPics(mActivity, new IOssCallBack() {
                        @Override
                        public void success(String url) {

                        }

                        @Override
                        public void successList(List<String> url) {
                            mUrls.addAll(url);
                            for (int i = 0; i < mUrls.size(); i++) {
                                uploadBeans.add(new UploadBean(mUrls.get(i), 1));
                            }
                            // The grid is shown only when the upload count matches the selection.
                            // Example: 4 images give 4 URLs and 4 tiles, plus the empty tile,
                            // making 5 because 4 < 9.
                            if (mUrls.size() == mSelectList.size()) {
                                mPublishDynamiticAdapter.setNewInstance(uploadBeans);
                                if (uploadBeans.size() < 9) {
                                    uploadBeans.add(new UploadBean("", 0));
                                    // The empty tile is added after setNewInstance, so the adapter
                                    // must be told to redraw.
                                    mPublishDynamiticAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            } else if (requestCode == 102) {
                //视频
                if (mSelectList != null) {
                    mSelectList.clear();
                }
                mType = 2;
                mSelectList = PictureSelector.obtainSelectorList(intent);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // Each video is uploaded on its own; every success appends a URL and a tile
                    // and resets the adapter, so the grid grows as uploads finish. No empty tile
                    // is added here.
                    for (int i = 0; i < mSelectList.size(); i++) {
                        OssUtils.getInstance(this).uploadPic(mActivity, mSelectList.get(i), mSignBean, new IOssCallBack() {
                            @Override
                            public void success(String url) {
                                mUrls.add(url);
                                uploadBeans.add(new UploadBean(url, 2));
                                mPublishDynamiticAdapter.setList(uploadBeans);
                                mPublishDynamiticAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void successList(List<String> url) {

                            }
                        });

                    }
                }
            }
        } else if (requestCode == 188 || requestCode == 102) {
            // A cancelled pick keeps the type of the media already uploaded.
            mType = mUrls.isEmpty() ? 0 : ((UploadBean) mPublishDynamiticAdapter.getData().get(0)).getType();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_publish, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                leaveHint();
                break;
            case R.id.tv_publish://发布
                // Both the text and the location label must be non-empty; the label is filled by
                // choosing an entry in the POI popup.
                if (StringUtils.isEmpty(edtContent.getText().toString().trim())) {
                    toast("请输入发布内容");
                    return;
                }
                if (StringUtils.isEmpty(tvLocation.getText().toString().trim())) {
                    toast("请选择您的位置");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", mType);
                map.put("image", String.join(",", mUrls));
                // State follows the popup choice: index 0 sends "0" and an empty address; any
                // other index sends "1" with the chosen title.
                map.put("state", mPosition == 0 ? "0" : "1");//0-不显示位置 1-所在位置
                map.put("content", edtContent.getText().toString().trim());
                if (mPosition == 0) {
                    map.put("address", "");
                } else {
                    // Coordinates are included only when a fix exists; the address is sent either
                    // way.
                    if (mapLocation != null) {
                        map.put("latitude", mapLocation.getLatitude());//纬度
                        map.put("longitude", mapLocation.getLongitude());//经度
                    }
                    map.put("address", tvLocation.getText().toString().trim());
                }

                if (mType == 2 && mUrls.size() > 0) {
                    // The cover image is the first video URL with an image-processing query
                    // appended.
                    map.put("video_img", mUrls.get(0) + "?x-oss-process=video/snapshot,t_1000,m_fast");
                }
                // On success the presenter calls operateSuccess, which closes this screen.
                mCirclePresenter.publishDynamitic(map);
                break;
            case R.id.tv_location://我的位置
                // Without a fix the tap is ignored.
                if (mapLocation != null) {
                    doSearch(new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()));
                }
                break;
        }
    }

    private void showPop(List<PoiItem> list) {
        // A new popup is built each time; while one is showing, onPoiSearched refreshes it through
        // upDate instead.
        mPopup = new PublishDynamiticPopup(mActivity, list, new PublishDynamiticPopup.OnSelectValueListener() {
            @Override
            public void onSelect(List<PoiItem> list, int posit) {
                mPosition = posit;
                if(posit == 0){
                    tvLocation.setText("不显示位置");
                }else {
                    if(list != null && list.size() > 0){
                        // posit indexes the list that includes the blank entry at 0, so any other
                        // index is a real PoiItem.
                        tvLocation.setText(list.get(posit).getTitle());
                    }
                }
            }

            @Override
            public void search(String s) {
                // A keyword search replaces mQuery, and its results refresh this popup if it is
                // still open.
                doKeyWordSearch(s);
            }
        });
        mPopup.setPopupGravity(Gravity.BOTTOM);
        mPopup.showPopupWindow();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of closing; returning false consumes nothing further
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leaveHint();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void leaveHint() {
        // Only leftClick finishes the activity; rightClick leaves the editor open.
        showTwoDialog("", "确认要放弃发布吗?", "放弃", "继续编辑", new QuickActivity.IDialogListener() {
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
    public void operateSuccess(BaseResponseBean bean) {
        // Listeners subscribed to this string learn of the new post before the screen closes.
        EventBus.getDefault().post("EB_PULISH_DYNAMITIC_SUCCESS");
        finish();
    }

    @Override
    public void getSignSuccess(OssSignBean mSignBean) {
        // A null sign is ignored and any earlier sign is kept.
        if (mSignBean != null) {
            this.mSignBean = mSignBean;
        }
    }

    /**
     * 定位
     */
    private void location(){
        // Both location permissions are requested, and the fix starts only when all of them are
        // granted; a permanent denial opens the XXPermissions settings screen.
        XXPermissions.with(mActivity).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if(all){
                    extractedMap();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if(never){
                    XXPermissions.startPermissionActivity(mActivity,permissions);
                }
            }
        });
    }

    private void extractedMap() {
        try {
            // The privacy flags are set before the client is built; if construction throws, the
            // catch logs it and mLocationClient stays null.
            MapsInitializer.updatePrivacyShow(mActivity,true,true);
            MapsInitializer.updatePrivacyAgree(mActivity,true);
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // 高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //启动定位
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping first ends any earlier request before the one-shot fix starts.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The client exists only after permission was granted and initialisation succeeded, hence
        // the null check.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            // Releases the client's resources before the activity is torn down.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void doSearch(LatLng latLng) {
        // An empty keyword and type in mCity, bounded around the point, lists all nearby POIs; the
        // page size of 1000 asks for as many as possible in one page.
        mQuery = new PoiSearch.Query("", "", mCity);
        mQuery.setPageSize(1000);
        mQuery.setPageNum(mPage);
        try {
            // 构造 PoiSearch 对象,并设置监听
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);// 设置监听
            if (latLng != null) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));// 设置以当前定位位置1000米范围内检索
            }
            mPoiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据关键字搜索
    private void doKeyWordSearch(String keyWord) {
        mPage = 1;
        // There is no bound here, so the keyword is searched across mCity rather than around the
        // fix.
        mQuery = new PoiSearch.Query(keyWord, "", mCity);
        mQuery.setPageSize(1000);
        mQuery.setPageNum(mPage);
        try {
            // 根据关键字检索
            mPoiSearch = new PoiSearch(mActivity, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            mPoiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Only code 1000 is processed; any other code is shown as a raw number.
        if (resultCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results whose query is not the current mQuery come from a replaced search and
                // are dropped.
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    poiResult = result;
                    poiItems.clear();
                    poiItems.addAll(poiResult.getPois());// 取得第一页的poiitem数据
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        // The blank entry at 0 is the "hide location" choice that showPop and
                        // publish both treat specially.
                        poiItems.add(0,new PoiItem("",null,"",""));
                        if(mPopup != null && mPopup.isShowing()){
                            mPopup.upDate(poiItems);
                        }else {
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
            toast(resultCode + "");
        }
    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        // One line per suggested city, with its name, area code and code, is joined into a single
        // toast.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        toast(infomation);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


}
