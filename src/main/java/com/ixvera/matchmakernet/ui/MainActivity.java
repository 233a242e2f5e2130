/*
 * Launch container that gates the app in order: a consent popup until the user accepts once, then
 * the guide page until its flag is set, then the login screen while no user is stored, and only
 * then the IM login and the five-tab pager. Both flags are ints in SPUtils where 1 means done;
 * only the consent flag is written here. Tabs are plain TextViews whose clicks switch the pager
 * without animation and recolour every tab.
 */
package com.ixvera.matchmakernet.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.framwork.utils.SPUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.Constants;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.pop.WornPopup;
import com.ixvera.matchmakernet.ui.circle.CircleFragment;
import com.ixvera.matchmakernet.ui.home.HomeFragment;
import com.ixvera.matchmakernet.ui.home.adapter.MainViewPagerAdapter;
import com.ixvera.matchmakernet.ui.live.LiveFragment;
import com.ixvera.matchmakernet.ui.message.MessageFragment;
import com.ixvera.matchmakernet.ui.mine.MineFragment;
import com.ixvera.matchmakernet.utils.MessageUtis;
import com.ixvera.matchmakernet.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页容器：首次启动隐私弹窗 → 引导页 → 登录 → 五个标签页
 */
public class MainActivity extends BaseActivity {
    /**
     * TAB_NAMES and TAB_IDS are parallel arrays and must keep the same length and order as the
     * fragments added in initTabs.
     */
    private static final String[] TAB_NAMES = {"首页", "直播", "圈子", "消息", "我的"};

    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_live, R.id.tv_tab_circle, R.id.tv_tab_message, R.id.tv_tab_mine};

    private NoScrollViewPager vpMain;
    private final List<TextView> tabViews = new ArrayList<>();
    private WornPopup mWornPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // equals is false for any other value or type, including the default 0, so the popup keeps
        // appearing until submit stores 1.
        if (Integer.valueOf(1).equals(SPUtils.getInstance().get(mActivity, "agreeYes", 0))) {
            goOn();
            return;
        }
        mWornPopup = new WornPopup(mActivity, new WornPopup.OnWornCallback() {
            @Override
            public void cancel() {
                mWornPopup.dismiss();
                // Declining closes the activity without storing the flag, so the popup shows again
                // on the next launch.
                finish();
            }

            @Override
            public void submit() {
                SPUtils.getInstance().put(mActivity, "agreeYes", 1);
                mWornPopup.dismiss();
                goOn();
            }
        });
        mWornPopup.setTitle("");
        mWornPopup.setButton("不同意", "同意");
        // Posted so the popup is shown after the decor view is attached and has a window token,
        // which it lacks during onCreate; isFinishing guards against the activity having been
        // finished before the post runs.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mWornPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    private void goOn() {
        // The guide and login branches finish this activity, so backing out of those screens does
        // not return to an empty container.
        if (!Integer.valueOf(1).equals(SPUtils.getInstance().get(mActivity, "guidYes", 0))) {
            Goto.goGuidePage(mActivity);
            finish();
        } else if (AccountManger.getInstance(mActivity).getUserInfo() == null) {
            Goto.goLogin(mActivity);
            finish();
        } else {
            // IM/TRTC log-in (the rooms and the chats need it), then the message listener
            UserInfo user = AccountManger.getInstance(mActivity).getUserInfo();
            // The callback ignores code and msg, so the profile, the message listener and the
            // refresh event run whatever the login result. Example: a user whose id is "123" logs
            // in as TENCENTID_PREFIX followed by "123".
            mApplication.getLiveRoom().login(0, Constants.TENCENTID_PREFIX + user.id, "", (code, msg) -> {
                mApplication.getLiveRoom().setSelfProfile(user.user_nickname, user.head_img, null);
                MessageUtis.getInstance().onAddMessageLisner();
                EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
            });
            // Tabs are built at once without waiting for the login callback, so the fragments can
            // start before the IM login completes.
            initTabs();
        }
    }

    private void initTabs() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(LiveFragment.getInstance());
        fragments.add(CircleFragment.getInstance());
        fragments.add(MessageFragment.getInstance());
        fragments.add(MineFragment.getInstance());
        vpMain = findViewById(R.id.vp_main);
        vpMain.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied into a final local because the click listener needs the value of this
            // iteration, not the loop variable.
            final int index = i;
            tabViews.add((TextView) findViewById(TAB_IDS[i]));
            tabViews.get(i).setText(TAB_NAMES[i]);
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        // false turns off the page animation; the loop then marks exactly one tab selected in
        // colorTheme and leaves the rest in color_999999.
        vpMain.setCurrentItem(index, false);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
            tabViews.get(i).setTextColor(ContextCompat.getColor(mActivity, i == index ? R.color.colorTheme : R.color.color_999999));
        }
    }
}
