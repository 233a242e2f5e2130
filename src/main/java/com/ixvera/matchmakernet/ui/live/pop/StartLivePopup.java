/*
 * A bottom sheet for starting a live session: the user types a name, picks one of three mode rows,
 * fills the value that mode needs, and tv_open passes everything to OnSelectValueListener.
 * onCreate looks up views, routes their clicks to onClick and hides mode rows according to
 * UserInfo. onClick maintains the shared state: state holds the mode (1 rl_normal, 2
 * rl_matchmaker, 3 rl_guider), mIsShow holds the switch value, and mProvence and mCity come from
 * the device location or the area picker. The context must be an Activity, since the header click
 * and setImage cast it.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop01;
import com.ixvera.matchmakernet.utils.Util;
import com.ixvera.matchmakernet.widget.PhotoUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class StartLivePopup extends BottomPopupView implements View.OnClickListener {

    ImageView ivClose;
    RelativeLayout rlNormal;
    RelativeLayout rlMatchmaker;
    RelativeLayout rlGuider;
    EditText etSearch;
    RoundedImageView ivHeader;
    ImageView swView;
    /**
     * Either "0" or "1", flipped by sw_view; sent as the third onSelect argument in mode 1.
     */
    private String mIsShow = "0";
    /**
     * Handed to the picture selector as the current selection when the header is tapped.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private Context mContent;
    private OnSelectValueListener listener;
    TextView tvOpen;
    /**
     * Set to 1, 2 or 3 by the last mode row tapped; it starts at 1, so tv_open with no pick uses
     * mode 1.
     */
    private int state = 1;
    private String mName;
    RelativeLayout rlSelectLat;
    RelativeLayout rlSelectCity;
    TextView tvCity;
    private UserInfo userInfo;
    private AMapLocation mapLocation;
    /**
     * Both start empty, so mode 2 with no location and no area pick sends an empty string.
     */
    private String mCity = "";
    private String mProvence = "";
    private AreaPop01 areaPop;
    private List<AreaBean> areaList;
    public EditText etCoins;
    RelativeLayout rlSelectConis;
    TextView tvCoins;
    TextView tvTips;
    private OnShowLocationLisner onShowLocationLisner;


    public StartLivePopup(Context context, OnSelectValueListener listener, UserInfo userInfo, AMapLocation mapLocation) {
        super(context);
        this.listener = listener;
        this.mContent = context;
        this.userInfo = userInfo;
        this.mapLocation = mapLocation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivClose = findViewById(R.id.iv_close);
        rlNormal = findViewById(R.id.rl_normal);
        rlMatchmaker = findViewById(R.id.rl_matchmaker);
        rlGuider = findViewById(R.id.rl_guider);
        etSearch = findViewById(R.id.et_search);
        ivHeader = findViewById(R.id.iv_header);
        swView = findViewById(R.id.sw_view);
        tvOpen = findViewById(R.id.tv_open);
        rlSelectLat = findViewById(R.id.rl_select_lat);
        rlSelectCity = findViewById(R.id.rl_select_city);
        rlSelectConis = findViewById(R.id.rl_select_conis);
        etCoins = findViewById(R.id.et_coins);
        tvCoins = findViewById(R.id.tv_coins);
        tvCity = findViewById(R.id.tv_city);

        ivClose.setOnClickListener(this);
        rlNormal.setOnClickListener(this);
        rlMatchmaker.setOnClickListener(this);
        rlGuider.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        swView.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        rlSelectLat.setOnClickListener(this);
        rlSelectCity.setOnClickListener(this);
        rlSelectConis.setOnClickListener(this);
        etCoins.setOnClickListener(this);
        tvCoins.setOnClickListener(this);
        // Only is_lover values 1 and 0 change visibility; any other value keeps the layout
        // defaults. For example, is_lover 0 with user_type 0 hides matchmaker and guider and
        // leaves only normal, while is_lover 1 with user_type 2 hides just the guider row.
        if (userInfo.getIs_lover() == 1) {
            if (1 == userInfo.getUser_type()) {
                rlGuider.setVisibility(View.VISIBLE);
            } else {
                rlGuider.setVisibility(View.GONE);
            }
        } else if (userInfo.getIs_lover() == 0) {
            if (userInfo.getUser_type() == 0) {
                rlMatchmaker.setVisibility(View.GONE);
                rlGuider.setVisibility(View.GONE);
            } else if (1 == userInfo.getUser_type()) {
                rlGuider.setVisibility(View.VISIBLE);
            }
        }
        // Parsed once per creation; if the result is an empty list, rl_select_city returns without
        // opening a picker.
        areaList = JSONUtils.parseBean(Util.getJson(mContent), new TypeToken<List<AreaBean>>() {
        }.getType());

        ImageLoaderUtils.display(mContent, ivHeader, userInfo.getHead_img());


    }

    @OnClick({R.id.tv_open, R.id.iv_close, R.id.rl_normal, R.id.rl_matchmaker, R.id.rl_guider, R.id.iv_header, R.id.sw_view, R.id.rl_select_city})
    @Override
    public void onClick(View view) {
        // Clickable views with no case here, such as et_search, et_coins, tv_coins, rl_select_lat
        // and rl_select_conis, fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_header:
                // Request code 102 tags the result delivered to the Activity; setImage then
                // displays the chosen image.
                PictureSelectorTools.goPhotoAlbumActivity((Activity) mContent, SelectMimeType.ofImage(), 1, 1, list, 102);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_normal:
                state = 1;
                selectCart();
                rlNormal.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                break;
            case R.id.rl_matchmaker:
                state = 2;
                if (mapLocation != null) {
                    String city = mapLocation.getCity(); //城市名称
                    // Cuts at the first 市, e.g. "杭州市" gives end 2 and "杭州"; a name without it
                    // stays whole. With no location, the earlier city is kept.
                    int end = city.indexOf("市");
                    if (end >= 0) {
                        city = city.substring(0, end);
                    }
                    tvCity.setText(city);
                    // mProvence is cleared here so the located city is not paired with an earlier
                    // picked province.
                    mProvence = "";
                    mCity = city;
                }
                selectCart();
                rlMatchmaker.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                break;
            case R.id.rl_guider:
                state = 3;
                selectCart();
                rlGuider.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                break;
            case R.id.tv_open:
                dismiss();
                // Read after dismiss; the fields still hold their text at this point.
                mName = etSearch.getText().toString().trim();
                // Position is always 0, and the third argument depends on the mode: mode 1 sends
                // mIsShow, mode 2 sends province and city joined with no separator (province "P"
                // and city "C" give "PC"), and mode 3 sends the coins text.
                if (listener != null) {
                    if (1 == state) {
                        listener.onSelect(0, mName, mIsShow, state, userInfo.getHead_img());
                    } else if (2 == state) {
                        listener.onSelect(0, mName, mProvence + mCity, state, userInfo.getHead_img());
                    } else if (3 == state) {
                        String coins = etCoins.getText().toString().trim();
                        listener.onSelect(0, mName, coins, state, userInfo.getHead_img());
                    }
                }
                break;
            case R.id.sw_view:
                // Both branches notify onShowLocationLisner with the new value when one is set.
                if ("0".equals(mIsShow)) {
                    mIsShow = "1";
                    swView.setImageResource(R.mipmap.ic_startlive_switch);
                    if (onShowLocationLisner != null) {
                        onShowLocationLisner.onShow(mIsShow);
                    }
                } else {
                    mIsShow = "0";
                    swView.setImageResource(R.mipmap.ic_address_selectno);
                    if (onShowLocationLisner != null) {
                        onShowLocationLisner.onShow(mIsShow);
                    }
                }
                break;
            case R.id.rl_select_city:
                if (Util.isEmpty(areaList))
                    return;
                // The picker reports indices; position selects the province and city selects
                // within that province's child list, and only these two are read.
                areaPop = new AreaPop01(mContent, areaList, new AreaPop.OnSelectListener() {
                    @Override
                    public void onSelect(int position, int city, int three_class) {
                        mProvence = areaList.get(position).getCategoryname();
                        mCity = areaList.get(position).getChild().get(city).getCategoryname();
                        tvCity.setText(mCity);
                    }
                }, "选择城市", "1");
                new XPopup.Builder(mContent).asCustom(areaPop)
                        .show();
                break;
        }
    }

    /**
     * Resets all three mode rows to the unselected background; callers highlight the chosen row
     * afterwards, so this call must come first.
     */
    private void selectCart() {
        rlNormal.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlMatchmaker.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlGuider.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_startlive;
    }


    public interface OnSelectValueListener {
        void onSelect(int position, String v, String type, int state, String image);
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public void setImage(List<LocalMedia> list) {
        // Turns the chosen media into a URI string through PhotoUtils and shows it in the header,
        // which exists only after onCreate.
        String photo = PhotoUtils.getPhotoUri((Activity) mContent, list);
        ivHeader.setImageURI(Uri.parse(photo));
    }

    public interface OnShowLocationLisner{
        void onShow(String show);
    }

    public void setOnShowLocationLisner(OnShowLocationLisner onShowLocationLisner) {
        this.onShowLocationLisner = onShowLocationLisner;
    }
}
