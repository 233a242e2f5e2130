/*
 * Loads the list of video types from the server and, once it arrives, builds one tab per type,
 * each with its own MoreTypeLiveVideoFragment. The pager shows nothing until the request succeeds.
 * On failure the message is shown as a toast and no tabs are created.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.bean.VideoTypeBean;
import com.ixvera.matchmakernet.ui.home.fragment.MoreTypeLiveVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多视频：每个视频分类一个标签页
 */
public class MoreTypeLiveVideoActivity extends BaseTitleActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Both lists grow in step, one name and one fragment per type, and are never cleared, so
     * initTabs is meant to run once per activity instance.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected String getActionBarTitle() {
        return "更多直播";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_type_live_video;
    }

    @Override
    protected void initViewsAndEvents() {
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6502f1fcda254"))
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                List<VideoTypeBean> list = JSONUtils.jsonString2Beans(s, VideoTypeBean.class);
                // A null parse result leaves the pager without an adapter.
                if (list != null) {
                    initTabs(list);
                }
            }

            @Override
            public void onFail(int i, String s) {
                toast(s);
            }
        });
    }

    private void initTabs(List<VideoTypeBean> list) {
        for (VideoTypeBean typeBean : list) {
            mTabNames.add(typeBean.getName());
            MoreTypeLiveVideoFragment fragment = new MoreTypeLiveVideoFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its type id under "typeId" in its arguments, and also the
            // whole bean through setBean.
            bundle.putString("typeId", typeBean.getId());
            fragment.setArguments(bundle);
            fragment.setBean(typeBean);
            mFragmentList.add(fragment);
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        // The limit is at least 1, so an empty list still yields a valid value; with 4 types it is
        // 4 and every tab stays loaded.
        vpContent.setOffscreenPageLimit(Math.max(1, list.size()));
        xTablayout.setupWithViewPager(vpContent);
    }
}
