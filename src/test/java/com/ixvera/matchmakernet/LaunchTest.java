/*
 * Robolectric tests that drive the app from its launcher against a backend started before each
 * test and stopped after it. They follow a first run through consent, the guide and the log-in,
 * then a second launch; a launch with a signed-in user, which must show the five tab labels; and
 * recreates of the guide, the tab host and the assistant screen. The helper shown counts the
 * visible views whose text contains a string.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.matchmakernet.ui.MainActivity;
import com.ixvera.matchmakernet.ui.home.activity.GuidePageActivity;
import com.ixvera.matchmakernet.ui.home.activity.MakeFriendsActivity;
import com.ixvera.matchmakernet.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (A1): the app launches from the manifest's launcher: consent and guide on the first run, then log-in or the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server, which the tests then hand to AppRun.signIn.
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so the server started in setUp is stopped
        // even when an assertion fails.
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
        // Jump to the third page (index 2); a tap on page 0's image must then start nothing, and
        // only the tap on the last page's image leads on.
        pages.setCurrentItem(2);
        AppRun.idle();
        List<Fragment> fragments = ((FragmentActivity) guide).getSupportFragmentManager().getFragments();
        fragments.get(0).getView().findViewById(R.id.iv_guide).performClick();
        AppRun.idle();
        assertNull(shadowOf(guide).peekNextStartedActivity());
        fragments.get(2).getView().findViewById(R.id.iv_guide).performClick();
        assertTrue(AppRun.next(guide) instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        // A second launch in the same test must skip consent and guide: the main screen finishes
        // at once and starts the log-in.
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

    /** A1: after the host recreates a screen (a rotation), its pages come back working: the guide's last page, the assistant's list and the tabs. */
    @Test
    public void pagesSurviveARecreate() {
        // setup() takes the guide through create, start and resume, and recreate() destroys and
        // rebuilds it, so the fragments read next are the restored ones.
        ActivityController<GuidePageActivity> guide = Robolectric.buildActivity(GuidePageActivity.class).setup().recreate();
        List<Fragment> pages = guide.get().getSupportFragmentManager().getFragments();
        pages.get(pages.size() - 1).getView().findViewById(R.id.iv_guide).performClick();
        assertTrue(AppRun.next(guide.get()) instanceof LoginActivity);

        AppRun.signIn(backend, "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The Mine tab is selected before the recreate, so the rebuilt screen must bring back that
        // tab, with the wallet entry shown exactly once.
        main.get().findViewById(R.id.tv_tab_mine).performClick();
        AppRun.settle();
        main.recreate();
        AppRun.settle();
        assertEquals(1, shown(main.get(), "我的钱包"));
        // Home, Mine, Home: afterwards the assistant entry is visible once and the Mine page's
        // wallet is hidden, so no stale page stays visible over the selected one.
        for (int tab : new int[]{R.id.tv_tab_home, R.id.tv_tab_mine, R.id.tv_tab_home}) {
            main.get().findViewById(tab).performClick();
            AppRun.settle();
        }
        assertEquals(1, shown(main.get(), "交友助手"));
        assertEquals(0, shown(main.get(), "我的钱包"));

        AppRun.signIn(backend, "2");
        Intent marriage = new Intent(AppRun.context(), MakeFriendsActivity.class).putExtra("type", "2");
        ActivityController<MakeFriendsActivity> friends = Robolectric.buildActivity(MakeFriendsActivity.class, marriage).setup();
        AppRun.idleUntil(() -> shown(friends.get(), "李红娘") == 1);
        // The visible texts before the recreate; the rebuilt screen must come back to this same
        // list.
        List<String> rows = AppRun.screen();
        friends.recreate();
        AppRun.idleUntil(() -> AppRun.screen().equals(rows));
    }

    /**
     * findViewsWithText collects every view under the decor view whose text contains the string,
     * ignoring case, including views on hidden pages. removeIf then drops those whose isShown is
     * false. A wallet label in a hidden tab is found but not counted, so a count of 1 means one
     * visible copy.
     */
    private static int shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return found.size();
    }
}
