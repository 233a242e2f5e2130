package com.ixvera.matchmakernet;

import android.app.Activity;

import com.ixvera.matchmakernet.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/** The start: the app launches from the manifest's launcher, and the first run shows the privacy consent. */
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

    @Test
    public void launcherShowsFirstScreen() {
        Activity first = AppRun.launch();
        System.out.println("screen: " + first.getClass().getSimpleName() + " " + AppRun.screen());
        assertTrue(first instanceof MainActivity);
        assertTrue(AppRun.screen().contains("同意"));
    }

    @Test
    public void savedUserGoesStraightToTheTabs() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        System.out.println("screen: " + main.getClass().getSimpleName() + " " + AppRun.screen());
        assertTrue(AppRun.screen().containsAll(java.util.Arrays.asList("首页", "直播", "圈子", "消息", "我的")));
    }
}
