/*
 * Manages two lists for a live room, "JinYan" and "Black", shown as two pages of a ViewPager whose
 * headers show each list's total. The room id read from the intent goes into both child fragments
 * and into the count requests. initViewsAndEvents builds the pages, selects the first one and
 * fetches both totals. Header taps and page swipes both route through initButon to restyle the
 * headers, and a "REFRESH_MANAGE_LIST" string event fetches both totals again.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.live.adapter.VpManAdapter;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.live.fragment.LiveRoomManagerChildFragment;
import com.ixvera.matchmakernet.widget.NoAnimationViewPager;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间禁言与黑名单管理
 */
public class LiveRoomManagerActivity extends BaseTitleActivity {
    @BindView(R.id.lyJinYan)
    LinearLayout lyJinYan;
    @BindView(R.id.tvJinYan)
    TextView tvJinYan;
    @BindView(R.id.tvJinYanCounts)
    TextView tvJinYanCounts;
    @BindView(R.id.imgJinYan)
    ImageView imgJinYan;
    @BindView(R.id.lyBlack)
    LinearLayout lyBlack;
    @BindView(R.id.tvBlack)
    TextView tvBlack;
    @BindView(R.id.tvBlackCounts)
    TextView tvBlackCounts;
    @BindView(R.id.imgBlack)
    ImageView imgBlack;
    @BindView(R.id.mViewpager)
    NoAnimationViewPager mViewpager;
    /**
     * Room id from the "roomId" extra; it is copied into each fragment's arguments and every count
     * request, so it has to be read before initFragment runs.
     */
    private String mRoomId;

    /**
     * Pages in order: index 0 is the JinYan list and index 1 is the Black list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_liveroommanager;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mRoomId = intent.getStringExtra("roomId");
    }

    @Override
    protected void initViewsAndEvents() {
        initFragment();
    }

    private void initFragment() {
        for (int i = 0; i < 2; i++) {
            LiveRoomManagerChildFragment fragment = new LiveRoomManagerChildFragment();
            Bundle bundle = new Bundle();
            // Page 0 gets type "2" and page 1 gets type "1", matching onGetData, where type 2
            // fills the JinYan count and type 1 fills the Black count.
            bundle.putString("type", i == 0 ? "2" : "1");
            bundle.putString("roomId", mRoomId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        VpManAdapter vpManAdapter = new VpManAdapter(fragmentManager, fragmentList);
        mViewpager.setAdapter(vpManAdapter);
        Pagerchage_Listener pagerchage_listener = new Pagerchage_Listener();
        mViewpager.addOnPageChangeListener(pagerchage_listener);
        // A limit equal to the page count (2) keeps both fragments alive when the user switches
        // tabs.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        mViewpager.setCurrentItem(0);
        // Selecting item 0 while it is already current does not trigger onPageSelected, so the
        // first header is styled here directly.
        initButon(tvJinYan, imgJinYan);
        // Loads both totals once at start-up; each request updates only its own header.
        onGetData(1);
        onGetData(2);
    }

    @OnClick({R.id.lyBlack, R.id.lyJinYan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyJinYan:
                // A header tap switches pages only when that page is not already current;
                // onPageSelected then restyles the headers.
                if (mViewpager.getCurrentItem() != 0) {
                    mViewpager.setCurrentItem(0);
                }
                break;
            case R.id.lyBlack:
                if (mViewpager.getCurrentItem() != 1) {
                    mViewpager.setCurrentItem(1);
                }
                break;
        }
    }

    class Pagerchage_Listener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the header style in step with swipes as well as with header taps.
            switch (position) {
                case 0:
                    initButon(tvJinYan, imgJinYan);
                    break;

                case 1:
                    initButon(tvBlack, imgBlack);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 初始化Button
     **/
    private void initButon(TextView textView, ImageView Img) {
        // Resets both headers to normal text and hidden indicator images first, so exactly one
        // header ends up highlighted.
        tvJinYan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvJinYanCounts.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        imgJinYan.setVisibility(View.INVISIBLE);
        tvBlack.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBlackCounts.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        imgBlack.setVisibility(View.INVISIBLE);

        //设置选中时样式
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Img.setVisibility(View.VISIBLE);
    }

    private void onGetData(int type) {
        // Requests page 1 with ten rows of the chosen list only to read its total, with no loading
        // dialog.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6361ed954004f"))
                .addParam("room_id", mRoomId)
                .addParam("page", 1)
                .addParam("list_rows", 10)
                .addParam("type", type)
                .setLoading(false)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (data != null) {
                    OnlineUserBean onlineUserBean = JSONUtils.jsonString2Bean(data, OnlineUserBean.class);

                    if (onlineUserBean != null && onlineUserBean.getData() != null) {
                        if (type == 1) {
                            // Writes the total in parentheses, e.g. a total of 7 becomes "(7)".
                            tvBlackCounts.setText("(" + onlineUserBean.getTotal() + ")");
                        } else {
                            tvJinYanCounts.setText("(" + onlineUserBean.getTotal() + ")");
                        }
                    }
                }
            }

            // Failures are ignored, so the header keeps its previous count.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String result) {
        super.onEventMainThread(result);
        // Both totals are fetched again because the event does not say which list changed.
        if (result.equals("REFRESH_MANAGE_LIST")) {
            onGetData(1);
            onGetData(2);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "管理";
    }
}
