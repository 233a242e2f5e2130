/*
 * Shows three guide pages, built as GuidePageFragment instances 0, 1 and 2, in a ViewPager under a
 * transparent status bar.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.MainViewPagerAdapter;
import com.ixvera.matchmakernet.ui.home.fragment.GuidePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：三张引导图，最后一页点击后进入登录
 */
public class GuidePageActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each fragment gets its page index. The pager's offscreen limit equals the page count,
        // here 3, so all guide pages stay alive while swiping instead of being recreated.
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(new GuidePageFragment(i));
        }
        ViewPager vpGuide = findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vpGuide.setOffscreenPageLimit(fragments.size());
    }
}
