/*
 * Hosts the anchor's go-live screen as two pages in a ViewPager2: page 0 holds LiveNewFragment
 * (video) and page 1 holds LiveVoiceNewFragment (voice). Both fragments are built with the state
 * string taken from the launching intent. A TabLayoutMediator links one tab to each page and gives
 * every tab a custom view from item_tab_main. The tab listener enlarges, bolds and marks the
 * selected label. Swiping is disabled, so pages change only through tab taps, and activity results
 * are forwarded to both fragments.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.live.adapter.LiveViewPagerAdapter;
import com.ixvera.matchmakernet.ui.live.fragment.LiveNewFragment;
import com.ixvera.matchmakernet.ui.live.fragment.LiveVoiceNewFragment;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 说明：主播开播
 */
public class NewLiveAnchorActivity extends BaseActivity {
    /**
     * These four views are assigned by NewLiveAnchorActivity_ViewBinding from the same ids, which
     * must exist in activity_new_live_anchor.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager2)
    ViewPager2 vpPager2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sb_view)
    View sbView;
    private LiveViewPagerAdapter viewPagerAdapter;
    /**
     * Starts as "" but is replaced by getStringExtra, which yields null when the intent has no
     * "state" extra.
     */
    private String mState = "";
    /**
     * Both fragment references are kept so onActivityResult can forward results to them. They stay
     * null until onInit runs.
     */
    private LiveNewFragment liveNewFragment;
    private LiveVoiceNewFragment liveVoiceNewFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_live_anchor;
    }
    @Override
    protected void getIntentData(Intent intent) {
        mState = intent.getStringExtra("state");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height so content starts below the transparent
        // status bar chosen in getStatusBarColor.
        sbView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // onInit runs before onMonitor, so the listener is not yet registered when attach()
        // creates the tabs. That is why onConfigureTab styles the initial tab itself.
        onInit();
        onMonitor();
    }

    private void onMonitor() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Assumes every tab has the custom view set in onConfigureTab; a tab without one
                // would give null here.
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tv_name);
                ImageView ivIcon = customView.findViewById(R.id.iv_icon);

                onSelectName(tvName,ivIcon);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tv_name);
                ImageView ivIcon = customView.findViewById(R.id.iv_icon);

                onunSelectName(tvName,ivIcon);

            }

            // Reselecting a tab changes nothing, because its selected styling is already applied.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Turns off swipe paging, so the current page changes only when a tab is tapped.
        vpPager2.setUserInputEnabled(false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



    }

    /**
     * The colour stays white in both states, so only size (16sp here against 20sp), fake bold and
     * the icon mark selection. INVISIBLE keeps the icon's space so the label does not shift.
     */
    private void onunSelectName(TextView tvName,ImageView ivIcon) {
        tvName.setTextColor(Color.parseColor("#FFFFFF"));
        tvName.setTextSize(16);
        tvName.getPaint().setFakeBoldText(false);
        ivIcon.setVisibility(View.INVISIBLE);
    }

    private void onSelectName(TextView tvName,ImageView ivIcon) {
        tvName.setTextColor(Color.parseColor("#FFFFFF"));
        tvName.setTextSize(20);
        tvName.getPaint().setFakeBoldText(true);
        ivIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The first argument is "0" for video and "1" for voice, matching each fragment's page index.
     * The adapter receives both fragments and the state.
     */
    private void onInit() {
        //视频直播间
        liveNewFragment= LiveNewFragment.newInstance("0",mState);
        //语音直播间
        liveVoiceNewFragment= LiveVoiceNewFragment.newInstance("1",mState);
        viewPagerAdapter = new LiveViewPagerAdapter(mActivity,mState,liveNewFragment, liveVoiceNewFragment);
        vpPager2.setAdapter(viewPagerAdapter);
        // The mediator creates one tab per adapter item and calls onConfigureTab for each
        // position. attach() runs this now and links tab clicks to page changes.
        new TabLayoutMediator(tabLayout, vpPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_tab_main, null, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);

                // Position 0 is drawn in the selected style because the pager starts on page 0 and
                // no listener has fired yet. Any other position gets the unselected style (icon
                // hidden, 16sp, normal weight).
                if (position==0){
                    ivIcon.setVisibility(View.VISIBLE);
                }else {
                    ivIcon.setVisibility(View.INVISIBLE);
                }

                if (position==0){
                    //视频直播间
                    tvName.setText("视频");

                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvName.setTextSize(20);
                    tvName.getPaint().setFakeBoldText(true);
                }else {
                    //语音直播间
                    tvName.setText("语音");

                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                    tvName.setTextSize(16);
                    tvName.getPaint().setFakeBoldText(false);

                }

                tab.setCustomView(view);

            }
        }).attach();
    }

    /**
     * Every result goes to both fragments whatever the request code, so each fragment must ignore
     * codes it did not start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        liveNewFragment.onActivityResult(requestCode, resultCode, data);
        liveVoiceNewFragment.onActivityResult(requestCode, resultCode, data);

    }
}
