package com.ixvera.matchmakernet;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.matchmakernet.ui.MainActivity;
import com.ixvera.matchmakernet.ui.home.activity.GuidePageActivity;
import com.ixvera.matchmakernet.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import java.util.List;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (A1): the app launches from the manifest's launcher: consent and guide on the first run, then log-in or the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A1: the first run asks for consent, shows the guide, then the log-in; a later start goes straight to the log-in. */
    @Test
    public void firstRunConsentGuideThenLogin() {
        Activity first = AppRun.launch();
        assertTrue(first instanceof MainActivity);
        assertTrue(AppRun.screen().contains("同意"));
        AppRun.click("同意");
        Activity guide = AppRun.next(first);
        assertTrue(guide instanceof GuidePageActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        pages.setCurrentItem(2);
        AppRun.idle();
        List<Fragment> fragments = ((FragmentActivity) guide).getSupportFragmentManager().getFragments();
        fragments.get(0).getView().findViewById(R.id.iv_guide).performClick();
        AppRun.idle();
        assertNull(shadowOf(guide).peekNextStartedActivity());
        fragments.get(2).getView().findViewById(R.id.iv_guide).performClick();
        assertTrue(AppRun.next(guide) instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        Activity later = AppRun.launch();
        assertTrue(later.isFinishing());
        assertTrue(AppRun.next(later) instanceof LoginActivity);
    }

    @Test
    public void savedUserGoesStraightToTheTabs() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        System.out.println("screen: " + main.getClass().getSimpleName() + " " + AppRun.screen());
        assertTrue(AppRun.screen().containsAll(java.util.Arrays.asList("首页", "直播", "圈子", "消息", "我的")));
    }
}
