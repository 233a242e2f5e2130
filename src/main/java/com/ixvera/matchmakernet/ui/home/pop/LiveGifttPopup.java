/*
 * Builds the gift-sending popup for a live room. It shows a paged grid of gifts, a row of
 * recipients (the host plus up to three seat users), the caller's coin balance and a send button.
 * The constructor stores the gift list, seat users and host avatar, then init inflates the layout,
 * wires the click handlers, pages the gifts through setGiftData and requests the balance. Gift
 * taps and seat taps only record state in mCurrentSelectModel and mMaiWei. The send tap reads
 * both, plus the count text, and hands them to OnButtonClickListener. Showing the popup dims the
 * host activity's window and dismissing it restores full opacity.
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
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.mine.bean.MoneyBean;
import com.ixvera.matchmakernet.widget.ActiveLiveGridView;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.utile.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveGifttPopup extends PopupWindow {

    private View mView;
    private LayoutInflater mInflater;
    private List<View> mPagerList;
    private Activity mContext;
    private GiftViewPagerAdapter viewPagerAdapter;
    private GiftGridViewAdapter mGridAdapter;


    private LinearLayout ll_wheat_bit_1;
    private LinearLayout ll_wheat_bit_2;
    private LinearLayout ll_wheat_bit_3;
    private RoundedImageView riv_header_ownner;
    private RoundedImageView riv_wheat_bit_1;
    private RoundedImageView riv_wheat_bit_2;
    private RoundedImageView riv_wheat_bit_3;
    private TextView tv_wheat_bit_1;
    private TextView tv_wheat_bit_2;
    private TextView tv_wheat_bit_3;
    private TextView tv_ownner;

    private LinearLayout ll_ownner;


    /**
     * Filled only by the balance callback, so it stays null until the balance request first
     * succeeds; getCurrentMoney depends on that.
     */
    MoneyBean myMoneyBean;

    ViewPager vpContent;
    LinearLayout llytDot;
    TextView tvGold;
    TextView tvSend;

    /**
     * One adapter per page, indexed by page number. Selection flags live in the shared gift list,
     * so any gift tap or page change must refresh every page through this array.
     */
    private GiftGridViewAdapter[] arr;
    /**
     * 每页显示的数量
     */
    private int pageSize = 6;

    /**
     * Page whose dot is currently drawn wide. onPageSelected shrinks this dot before widening the
     * new one, then moves this index forward.
     */
    private int curIndex = 0;
    private int pageCount;
    View noSelectDotView;
    View selectDotView;

    private SystemGiftBean mCurrentSelectModel = null;     //当前选中的礼物数据

    private TextView edCounts;
    /**
     * Chosen recipient: 0 for the host, otherwise the user id of the tapped seat. It starts at 0,
     * so sending without tapping any seat targets the host.
     */
    private int mMaiWei = 0;

    private List<SystemGiftBean> mGiftCategoryInfoBeanList;
    private List<RoomDetaiBean.UserListDTO> user_list;
    private String head_img;

    /**
     * Both the send and the gold handlers call this listener directly, so it must be set before
     * the user can tap either of them.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * All wiring and the balance request start here, so the popup is complete before it is shown.
     * user_list must be non-null, because init reads its size.
     */
    public LiveGifttPopup(Activity context, List<SystemGiftBean> data, List<RoomDetaiBean.UserListDTO> user_list, String head_img) {
        super(context);
        mContext = context;
        mGiftCategoryInfoBeanList = data;
        this.user_list = user_list;
        this.head_img = head_img;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_select_liwu, null);
        vpContent = (ViewPager) mView.findViewById(R.id.vp_content);
        llytDot = mView.findViewById(R.id.llyt_dot);
        edCounts = mView.findViewById(R.id.edCounts);
        tvSend = mView.findViewById(R.id.tv_send);
        tvGold = mView.findViewById(R.id.tv_gold);
        tv_ownner = mView.findViewById(R.id.tv_ownner);//主播
        riv_header_ownner = mView.findViewById(R.id.riv_header_ownner);//主播头像
        riv_wheat_bit_1 = mView.findViewById(R.id.riv_wheat_bit_1);//麦位1头像
        riv_wheat_bit_2 = mView.findViewById(R.id.riv_wheat_bit_2);//麦位2头像
        riv_wheat_bit_3 = mView.findViewById(R.id.riv_wheat_bit_3);//麦位3头像
        tv_wheat_bit_1 = mView.findViewById(R.id.tv_wheat_bit_1);//麦位1昵称
        tv_wheat_bit_2 = mView.findViewById(R.id.tv_wheat_bit_2);//麦位2昵称
        tv_wheat_bit_3 = mView.findViewById(R.id.tv_wheat_bit_3);//麦位3昵称


        ll_wheat_bit_1 = mView.findViewById(R.id.ll_wheat_bit_1);//麦位1
        ll_wheat_bit_2 = mView.findViewById(R.id.ll_wheat_bit_2);//麦位2
        ll_wheat_bit_3 = mView.findViewById(R.id.ll_wheat_bit_3);//麦位3
        ll_ownner = mView.findViewById(R.id.ll_ownner);//主播位置


        // With no gift chosen, this handler only shows a toast. Otherwise the trimmed count text
        // is stored on the selected gift as it is, without parsing. The gift and mMaiWei then go
        // to the listener.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentSelectModel == null) {
                    ToastUtil.show(mContext, "请选择礼物");
                    return;
                }
                mCurrentSelectModel.setCount(edCounts.getText().toString().trim());
                //将选中的礼物数据返回
                mOnButtonClickListener.OnClickSelectGiftInfo(mCurrentSelectModel, mMaiWei);
            }
        });

        // The host pill resets mMaiWei to 0 and paints the host label with the theme background
        // and white text. The three seat labels go back to a white background with dark text. Each
        // seat handler below repeats this pattern for its own label.
        ll_ownner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaiWei = 0;
                tv_ownner.setBackgroundResource(R.drawable.shape_theme_radius25);
                tv_ownner.setTextColor(Color.parseColor("#ffffff"));
                tv_wheat_bit_1.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_1.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_2.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_2.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_3.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_3.setTextColor(Color.parseColor("#333333"));
            }
        });
        ll_wheat_bit_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seat 1 maps to user_list index 0. This reads the current list, which onSetMaiwei
                // replaces. Tapping a seat with no matching entry throws
                // IndexOutOfBoundsException.
                mMaiWei = user_list.get(0).getUser_id();
                tv_ownner.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_ownner.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_1.setBackgroundResource(R.drawable.shape_theme_radius25);
                tv_wheat_bit_1.setTextColor(Color.parseColor("#ffffff"));
                tv_wheat_bit_2.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_2.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_3.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_3.setTextColor(Color.parseColor("#333333"));
            }
        });
        ll_wheat_bit_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seat 2 reads user_list index 1, under the same rule as seat 1.
                mMaiWei = user_list.get(1).getUser_id();
                tv_ownner.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_ownner.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_1.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_1.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_2.setBackgroundResource(R.drawable.shape_theme_radius25);
                tv_wheat_bit_2.setTextColor(Color.parseColor("#ffffff"));
                tv_wheat_bit_3.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_3.setTextColor(Color.parseColor("#333333"));
            }
        });
        ll_wheat_bit_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seat 3 reads user_list index 2, under the same rule as seat 1.
                mMaiWei = user_list.get(2).getUser_id();
                tv_ownner.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_ownner.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_1.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_1.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_2.setBackgroundResource(R.drawable.shape_12radius_white);
                tv_wheat_bit_2.setTextColor(Color.parseColor("#333333"));
                tv_wheat_bit_3.setBackgroundResource(R.drawable.shape_theme_radius25);
                tv_wheat_bit_3.setTextColor(Color.parseColor("#ffffff"));
            }
        });


        // Tapping the balance text asks the listener to open recharging. The popup itself does
        // nothing else here.
        tvGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnButtonClickListener.OnClickCharge();
            }
        });

        // The popup is focusable and touchable outside, and a transparent ColorDrawable(0)
        // background is set, so taps outside the window can dismiss it.
        this.setFocusable(true);
        this.setContentView(mView);
        // The width is a fixed 1200 pixels, not dp, so how much of the screen it covers depends on
        // the device's density.
        this.setWidth(1200);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));

        // Gift pages are built synchronously first. The balance arrives later through the async
        // callback, which updates tvGold.
        setGiftData();
        getMyBalance();

        // List sizes 0 to 3 each make that many seat avatars and labels visible and load the host
        // avatar. A list longer than three matches no branch, so no avatar is loaded, not even the
        // host's.
        if (user_list.size() == 0) {
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
        } else if (user_list.size() == 1) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());

        } else if (user_list.size() == 2) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            riv_wheat_bit_2.setVisibility(View.VISIBLE);
            tv_wheat_bit_2.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_2, user_list.get(1).getHead_img());
        } else if (user_list.size() == 3) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            riv_wheat_bit_2.setVisibility(View.VISIBLE);
            tv_wheat_bit_2.setVisibility(View.VISIBLE);
            riv_wheat_bit_3.setVisibility(View.VISIBLE);
            tv_wheat_bit_3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_2, user_list.get(1).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_3, user_list.get(2).getHead_img());
        }
    }

    /**
     * Runs asynchronously. tvGold and myMoneyBean change only in onSuccess. On failure the server
     * message is shown as a toast and the previously shown balance stays.
     */
    public void getMyBalance() {
        ProRequest.get(mContext).setUrl(BaseAppConfig.SERVICE_PATH + "5cc45274d6be9")
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                myMoneyBean = JSONUtils.jsonString2Bean(data, MoneyBean.class);
                // The decimal total is truncated to an int before display; for example "12.8"
                // shows as 12 followed by the arrow glyph.
                tvGold.setText((int) Double.parseDouble(myMoneyBean.getTotal_user_money()) + "＞");
            }

            @Override
            public void onFail(int code, String error) {
                ToastUtil.show(mContext, error);
            }
        });
    }

    /**
     * Truncates the same way as the display does ("12.8" gives 12). It can only be called after
     * getMyBalance has succeeded once, since myMoneyBean is null before that.
     */
    public int getCurrentMoney() {
        return (int) Double.parseDouble(myMoneyBean.getTotal_user_money());
    }

    /**
     * Clears any previous selection, then builds one grid view and one adapter per page, gives the
     * pages to the ViewPager, and adds the page dots when there is at least one page.
     */
    private void setGiftData() {
        mCurrentSelectModel = null;
        //设置ViewPager的适配器
        mInflater = LayoutInflater.from(mContext);


        // Rounds up so a partial last page still counts; for example, 13 gifts with pageSize 6
        // gives ceil(13 / 6.0) = ceil(2.17) = 3 pages. An empty list gives 0.
        pageCount = (int) Math.ceil(mGiftCategoryInfoBeanList.size() * 1.0 / pageSize);
        arr = new GiftGridViewAdapter[pageCount];
        mPagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            ActiveLiveGridView gridView = (ActiveLiveGridView) mInflater.inflate(R.layout.vp_gridview, vpContent,
                    false);
            // Every page receives the whole gift list together with its page index i. The same
            // objects are shared, so a flag changed through one page shows on all of them.
            final List<SystemGiftBean> appList = mGiftCategoryInfoBeanList;
            for (SystemGiftBean appInfo : appList) {
                appInfo.setSelect(false);
            }
            mGridAdapter = new GiftGridViewAdapter(mContext, appList, i);
            gridView.setAdapter(mGridAdapter);
            arr[i] = mGridAdapter;
            // Selection is single: every gift's flag is cleared, and the gift whose position in
            // the full list equals id becomes mCurrentSelectModel. Its flag is then flipped, which
            // after the clear leaves it selected.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < mGiftCategoryInfoBeanList.size(); i++) {
                        mGiftCategoryInfoBeanList.get(i).setSelect(false);
                        if (i == id) {
                            mCurrentSelectModel = mGiftCategoryInfoBeanList.get(i);
                            if (mCurrentSelectModel.isSelect()) {
                                mCurrentSelectModel.setSelect(false);
                            } else {
                                mCurrentSelectModel.setSelect(true);
                            }
                        }
                    }


                    // Refreshes every page's adapter and then the pager, so a highlight removed on
                    // another page disappears too.
                    for (int i = 0; i < arr.length; i++) {
                        arr[i].notifyDataSetChanged();
                    }
                    viewPagerAdapter.notifyDataSetChanged();
                }
            });

            mPagerList.add(gridView);
        }

        viewPagerAdapter = new GiftViewPagerAdapter(mPagerList, mContext);

        vpContent.setAdapter(viewPagerAdapter);
        // With no pages there are no dots to draw. Calling setOvalLayout here would fail, because
        // llytDot.getChildAt(0) would be null.
        if (pageCount == 0) {
            return;
        }
        setOvalLayout();
    }

    /**
     * Appends one dot per page and draws the first dot wide, at 14×6 dp instead of 6×6. Children
     * are appended, so a dot's index matches its page index only while llytDot starts empty.
     */
    public void setOvalLayout() {
        for (int i = 0; i < pageCount; i++) {
            llytDot.addView(mInflater.inflate(R.layout.dot, null));
        }
        //默认显示第一页
        selectDotView = llytDot.getChildAt(0).findViewById(R.id.v_dot);
        selectDotView.setBackgroundResource(R.drawable.shape_3radies_main_color);
        ViewGroup.LayoutParams linearParams = selectDotView.getLayoutParams();
        linearParams.width = DensityUtil.dip2px(mContext, 14);// 控件的宽强制设成14
        linearParams.height = DensityUtil.dip2px(mContext, 6);// 控件的高强制设成6
        selectDotView.setLayoutParams(linearParams);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page changes also refresh every grid adapter, so the page that comes into view
                // shows the current selection.
                for (int j = 0; j < arr.length; j++) {
                    arr[j].notifyDataSetChanged();
                }
                // The dot at curIndex is returned to its 6×6 normal shape first. After that the
                // dot for page i is widened and curIndex is set to i, so at any time only one dot
                // is wide.
                noSelectDotView = llytDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                ViewGroup.LayoutParams linearParams = noSelectDotView.getLayoutParams();
                linearParams.width = DensityUtil.dip2px(mContext, 6);// 控件的宽强制设成6
                linearParams.height = DensityUtil.dip2px(mContext, 6);// 控件的高强制设成6
                noSelectDotView.setLayoutParams(linearParams);
                noSelectDotView.setBackgroundResource(R.drawable.dot_normal);
                selectDotView = llytDot.getChildAt(i).findViewById(R.id.v_dot);
                ViewGroup.LayoutParams linearParams1 = selectDotView.getLayoutParams();
                linearParams1.width = DensityUtil.dip2px(mContext, 14);// 控件的宽强制设成14
                linearParams1.height = DensityUtil.dip2px(mContext, 6);// 控件的高强制设成6

                selectDotView.setLayoutParams(linearParams1);
                selectDotView.setBackgroundResource(R.drawable.shape_3radies_main_color);
                curIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    // 重写showAtLocation
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //调用父类的方法
        super.showAtLocation(parent, gravity, x, y);
        // super is called first so the popup is on screen before the activity window behind it is
        // dimmed to 0.7 alpha.
        if (mContext != null) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 0.7f;
            mContext.getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        //调用父类的方法
        super.dismiss();
        // This restores the full alpha that showAtLocation lowered, so the screen is not left
        // dimmed after dismissal.
        if (mContext != null) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 1f;
            mContext.getWindow().setAttributes(params);
        }
    }


    /**
     * Callbacks from the host screen: one for recharging, and one that receives the chosen gift
     * with its count and the recipient id.
     */
    public interface OnButtonClickListener {
        void OnClickCharge();

        void OnClickSelectGiftInfo(SystemGiftBean item, int pos);// pos 麦位用户id，主播为0
    }

    /**
     * Only makes seat views visible and reloads avatars. It never hides seats. Click handlers use
     * the list passed in here from now on.
     */
    public void onSetMaiwei(List<RoomDetaiBean.UserListDTO> user_list) {
        // Stores the new list before the visibility checks, so the seat handlers read its entries
        // from then on, even for seats made visible earlier.
        this.user_list = user_list;

        if (user_list.size() == 0) {
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
        } else if (user_list.size() == 1) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());

        } else if (user_list.size() == 2) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            riv_wheat_bit_2.setVisibility(View.VISIBLE);
            tv_wheat_bit_2.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_2, user_list.get(1).getHead_img());
        } else if (user_list.size() == 3) {
            riv_wheat_bit_1.setVisibility(View.VISIBLE);
            tv_wheat_bit_1.setVisibility(View.VISIBLE);
            riv_wheat_bit_2.setVisibility(View.VISIBLE);
            tv_wheat_bit_2.setVisibility(View.VISIBLE);
            riv_wheat_bit_3.setVisibility(View.VISIBLE);
            tv_wheat_bit_3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mContext, riv_header_ownner, head_img);
            ImageLoaderUtils.display(mContext, riv_wheat_bit_1, user_list.get(0).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_2, user_list.get(1).getHead_img());
            ImageLoaderUtils.display(mContext, riv_wheat_bit_3, user_list.get(2).getHead_img());
        }

    }
}
