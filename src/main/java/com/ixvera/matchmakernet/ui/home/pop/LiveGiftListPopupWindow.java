/*
 * Shows a bottom-sheet style popup where a user pages through a gift list, picks one gift, and
 * either sends it or opens recharge through a listener. The constructor inflates the layout, wires
 * the two buttons, builds one grid page per eight gifts in a ViewPager with a dot indicator, and
 * fetches the balance text asynchronously. The gift beans are shared by every page adapter, so
 * their select flags are the single record of which gift is chosen. Showing the popup dims the
 * host activity window and dismissing it restores full opacity.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.adapter.GiftGridViewAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.GiftViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.MyDiamondBean;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.widget.ActiveLiveGridView;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.utile.DensityUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述：礼物列表弹窗
 */
public class LiveGiftListPopupWindow extends PopupWindow {
    ViewPager vpContent;
    LinearLayout llytDot;
    TextView tvSend;
    TextView tvGold;
    private RoundedImageView riv_header_ownner;
    private RoundedImageView riv_wheat_bit_1;
    private RoundedImageView riv_wheat_bit_2;
    private SwitchButton sbMessageSwitch;
    private View mView;
    private LayoutInflater mInflater;
    View selectDotView;
    View noSelectDotView;
    /**
     * Set in setGiftData and read by setOvalLayout, so the dots must be built after the pages are
     * counted.
     */
    private int pageCount;                            //页码数量

    private List<SystemGiftBean> mGiftCategoryInfoBeanList;

    /**
     * Holds one adapter per page, so a selection change can refresh every page, including ones not
     * on screen.
     */
    private GiftGridViewAdapter[] arr;
    MyDiamondBean myDiamondBean;
    /**
     * GirdView适配器
     */
    private GiftGridViewAdapter mGridAdapter;
    private GiftViewPagerAdapter viewPagerAdapter;
    /**
     * 每页显示的礼物数量
     */
    private int pageSize = 8;
    /**
     * 容纳gridview的容器
     */
    private List<View> mPagerList;
    /**
     * Index of the dot drawn as selected; onPageSelected shrinks this dot before enlarging the new
     * one.
     */
    private int curIndex = 0;// 记录上一次点的位置
    private Activity mContext;
    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Null until a grid item is clicked; setGiftData resets it to null when pages are rebuilt.
     */
    private SystemGiftBean mCurrentSelectModel=null;

    /**
     * Send passes the chosen gift, while charge is fired by the balance text.
     */
    public interface OnButtonClickListener {
        void OnClickCharge();
        /**
         *选中礼物  VP中的礼物Model
         */
        void OnClickSelectGiftInfo(SystemGiftBean model);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }


    /**
     * The list is kept by reference and its beans have their select flags changed in place.
     */
    public LiveGiftListPopupWindow(Activity context, List<SystemGiftBean> giftCategoryInfoBeanList) {
        super(context);
        this.mContext = context;
        this.mGiftCategoryInfoBeanList=giftCategoryInfoBeanList;
        init();
    }

    /**
     * Views are looked up before setGiftData and getMyBalance run, because both write to them.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_select_liwu, null);
        vpContent = (ViewPager) mView.findViewById(R.id.vp_content);
        llytDot = mView.findViewById(R.id.llyt_dot);
        tvSend = mView.findViewById(R.id.tv_send);
        tvGold = mView.findViewById(R.id.tv_gold);


        riv_header_ownner = mView.findViewById(R.id.riv_header_ownner);
        riv_wheat_bit_1 = mView.findViewById(R.id.riv_wheat_bit_1);
        riv_wheat_bit_2 = mView.findViewById(R.id.riv_wheat_bit_2);
        sbMessageSwitch = (SwitchButton) mView.findViewById(R.id.sb_message_switch);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send does nothing beyond a prompt until a gift has been picked from a grid.
                if (mCurrentSelectModel==null){
                    ToastUtil.show(mContext,"请选择礼物");
                    return;
                }
                mOnButtonClickListener.OnClickSelectGiftInfo(mCurrentSelectModel);
            }
        });
        tvGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnButtonClickListener.OnClickCharge();
            }
        });

        // Focusable plus outside touch and a non-null background let a tap outside or the back key
        // close the popup.
        this.setFocusable(true);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setGiftData();
        getMyBalance();
    }

    private void getMyBalance() {
        ProRequest.get(mContext)
                .setUrl(BaseAppConfig.SERVICE_PATH + "5cc45274d6be9")
                .build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        // The response field is rounded by ArithUtils.saveSecond and shown inside
                        // the recharge button text.
                        String strMoney = JSONUtils.getNoteJson(res, "withdraw_money");
                        tvGold.setText("充值：" + ArithUtils.saveSecond(strMoney )+ "＞");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(mContext, msg);
                    }
                });
    }
    /**
     * The cast to int drops the fraction, so a user_money of "12.9" gives 12.
     */
    public int getCurrentMoney(){
        return (int)Double.parseDouble(myDiamondBean.getUser_money());
    }




    /**
     * Builds pages from scratch; each bean's flag is cleared so no gift starts out selected.
     */
    private void setGiftData() {
        mCurrentSelectModel=null;
        mInflater = LayoutInflater.from(mContext);

        // Rounds up so a partial last page still gets a grid, e.g. 17 gifts at 8 per page gives
        // ceil(2.125) = 3 pages; an empty list gives 0.
        pageCount = (int) Math.ceil(mGiftCategoryInfoBeanList.size() * 1.0 / pageSize);
        arr = new GiftGridViewAdapter[pageCount];
        mPagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // Passing vpContent without attaching gives the inflated grid the pager's layout
            // params while the pager adapter adds it later.
            ActiveLiveGridView gridView = (ActiveLiveGridView) mInflater.inflate(R.layout.vp_gridview, vpContent, false);
            for (SystemGiftBean m : mGiftCategoryInfoBeanList) {
                m.setSelect(false);
            }
            // Every page adapter receives the whole list plus its page index i, so the adapter
            // itself picks that page's slice.
            mGridAdapter = new GiftGridViewAdapter(mContext, mGiftCategoryInfoBeanList, i);
            gridView.setAdapter(mGridAdapter);
            arr[i] = mGridAdapter;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                        long id) {
                    // Clears every gift, then selects the one whose list index equals the row id
                    // the grid reports. That gift was cleared a moment earlier, so the check finds
                    // it unselected and selects it.
                    for (int j = 0; j < mGiftCategoryInfoBeanList.size(); j++) {
                        mGiftCategoryInfoBeanList.get(j).setSelect(false);
                        if (j == id){
                            mCurrentSelectModel=mGiftCategoryInfoBeanList.get(j);
                            if (mCurrentSelectModel.isSelect()){
                                mCurrentSelectModel.setSelect(false);
                           }else{
                                mCurrentSelectModel.setSelect(true);
                            }
                        }
                    }
                    // Other pages show the same beans, so each adapter is refreshed to drop stale
                    // highlights.
                    for (int i = 0; i < arr.length; i++) {
                        arr[i].notifyDataSetChanged();
                    }
                    // Refreshing the pager as well keeps the page views in step with the changed
                    // flags.
                    viewPagerAdapter.notifyDataSetChanged();
                }
            });
            mPagerList.add(gridView);
        }
        // The pager adapter is set even with zero pages, so the pager always has an adapter.
        viewPagerAdapter = new GiftViewPagerAdapter(mPagerList, mContext);
        vpContent.setAdapter(viewPagerAdapter);
        // With no pages there are no dots to draw, and setOvalLayout would fail looking up child
        // 0.
        if (pageCount == 0) {
            return;
        } else {
            // 礼物下面的小圆点
            setOvalLayout();
        }
    }

    /**
     * Adds one dot per page and marks the first as current, matching the pager's start on page 0.
     */
    public void setOvalLayout() {
        for (int i = 0; i < pageCount; i++) {
            // Dots are appended to llytDot without clearing it first, so this is meant to run once
            // per popup.
            llytDot.addView(mInflater.inflate(R.layout.dot, null));

        }
        // 默认显示第一页
        selectDotView = llytDot.getChildAt(0).findViewById(R.id.v_dot);
        selectDotView.setBackgroundResource(R.drawable.shape_3radies_main_color);
        ViewGroup.LayoutParams params = selectDotView.getLayoutParams();
        // The current dot is a 14 by 6 dp bar, while the others are 6 by 6 dp circles set in
        // onPageSelected.
        params.width = DensityUtil.dip2px(mContext, 14);
        params.height = DensityUtil.dip2px(mContext, 6);
        selectDotView.setLayoutParams(params);
        // On each page change the adapters are refreshed and the indicator is moved. For example,
        // going from page 0 to 1 resizes dot 0 to a 6 dp circle, widens dot 1 to a 14 dp bar, then
        // sets curIndex to 1.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 覆写该方法实现轮播效果的改变
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < arr.length; i++) {
                    arr[i].notifyDataSetChanged();
                }

                // curIndex still holds the previous page here, which is why it is updated only at
                // the end.
                noSelectDotView = llytDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                ViewGroup.LayoutParams params = noSelectDotView.getLayoutParams();
                params.width = DensityUtil.dip2px(mContext, 6);
                params.height = DensityUtil.dip2px(mContext, 6);
                noSelectDotView.setLayoutParams(params);
                noSelectDotView.setBackgroundResource(R.drawable.dot_normal);
                // 选中
                selectDotView = llytDot.getChildAt(position).findViewById(R.id.v_dot);
                ViewGroup.LayoutParams params2 = selectDotView.getLayoutParams();
                params2.width = DensityUtil.dip2px(mContext, 14);
                params2.height = DensityUtil.dip2px(mContext, 6);
                selectDotView.setLayoutParams(params2);
                selectDotView.setBackgroundResource(R.drawable.shape_3radies_main_color);
                //覆盖上一个选中
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Dims the activity behind the popup by lowering the window alpha to 0.7 once the popup is
     * shown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mContext != null) {

            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * Sets the window alpha back to 1 so the activity is no longer dimmed after the popup closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mContext != null) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 1f;
            mContext.getWindow().setAttributes(lp);
        }

    }
}
