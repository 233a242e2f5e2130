/*
 * Robolectric tests for the home tab: banners, short videos, the recommended, street-corner and
 * following pages, the filter screen and search. setUp gives each test a fresh backend, signs in
 * as user 1, launches the main screen and finds its HomeFragment. page then looks up that
 * fragment's child pages by class, so a test never depends on a page's position in the pager.
 * Every launch is checked through started, which takes main's next launched intent, so launches
 * must be checked in the order they happen.
 */
package com.ixvera.matchmakernet.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.matchmakernet.AppRun;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.HomeFragment;
import com.ixvera.matchmakernet.ui.home.activity.MoreLiveVideoActivity;
import com.ixvera.matchmakernet.ui.home.activity.MoreTypeLiveVideoActivity;
import com.ixvera.matchmakernet.ui.home.activity.OffLineDetActivity;
import com.ixvera.matchmakernet.ui.home.activity.PersonalPageActivity;
import com.ixvera.matchmakernet.ui.home.activity.SearchActivity;
import com.ixvera.matchmakernet.ui.home.activity.SelectActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.fragment.HomeFocusFragment;
import com.ixvera.matchmakernet.ui.home.fragment.HomeRecommendListFragment;
import com.ixvera.matchmakernet.ui.home.fragment.HomeStreetCornerFragment;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.live.activity.TCAudiencActivity;
import com.previewlibrary.GPVideoPlayerActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.LiveApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (B1-B5): banners, short videos, the recommended, street-corner and following lists, filter and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeTabTest {
    private BackendServer backend;
    private Activity main;
    /**
     * Looked up once in setUp; child fails setup if the main screen holds no HomeFragment.
     */
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
        // Signing in before launch makes the first home requests go out as user 1.
        AppRun.signIn(backend, "1");
        main = AppRun.launch();
        home = child((FragmentActivity) main, HomeFragment.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void b1_bannersOpenTheirTargets() {
        Banner banner = main.findViewById(R.id.bannar);
        // getRealCount counts the banners themselves; four are expected before any is clicked.
        AppRun.idleUntil(() -> banner.getRealCount() == 4);
        clickBanner(banner, 0);
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Only the first banner opens an article screen; it is taken with AppRun.next rather than
        // started.
        Activity article = AppRun.next(main);
        assertTrue(AppRun.screen().contains("详情"));
        // The web view is reached by position, as the second child of the first view under the
        // content root.
        ViewGroup page = (ViewGroup) ((ViewGroup) article.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf((WebView) page.getChildAt(1)).getLastLoadDataWithBaseURL().data.contains("交友安全须知"));

        clickBanner(banner, 1);
        // Banners 1 to 3 each launch a screen with an id extra, and each click is checked right
        // away, so started always sees that click's launch.
        assertEquals("1", started(VoteDetailActivity.class).getStringExtra("id"));
        clickBanner(banner, 2);
        assertEquals("1", started(OffLineDetActivity.class).getStringExtra("id"));
        clickBanner(banner, 3);
        assertEquals("1001", started(MatchmakerAudienceActivity.class).getStringExtra("room_id"));
    }

    @Test
    public void b2_shortVideosPlayAndListByType() {
        AppRun.idleUntil(() -> AppRun.screen().contains("周末一起去爬山"));
        // The click goes to the title's parent, the video item, which launches the player with
        // that video's url extra.
        Screens.click((View) Screens.text(home.getView(), "周末一起去爬山").getParent());
        assertEquals("https://media.example.com/video/4.mp4", started(GPVideoPlayerActivity.class).getStringExtra("url"));

        AppRun.click("才艺");
        // The type tab passes type_id 2, and the typed list then holds exactly one video.
        Intent typed = started(MoreLiveVideoActivity.class);
        assertEquals("2", typed.getStringExtra("type_id"));
        View videos = AppRun.start(typed).findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> Screens.text(videos, "吉他弹唱《小幸运》") != null);
        assertEquals(1, ((RecyclerView) videos).getAdapter().getItemCount());

        Screens.click(home.getView().findViewById(R.id.tv_more_live));
        Activity more = AppRun.start(started(MoreTypeLiveVideoActivity.class));
        View tabs = more.findViewById(R.id.xTablayout);
        // The tab strip and the pager of the more-videos screen are checked separately: a video
        // title in the pager and a type name in the tabs.
        AppRun.idleUntil(() -> Screens.text(more.findViewById(R.id.vp_content), "异地恋怎么维系") != null);
        assertNotNull(Screens.text(tabs, "生活"));
    }

    @Test
    public void b3_recommendedUsersOpenRoomOrProfile() {
        View list = page(HomeRecommendListFragment.class).getView();
        AppRun.idleUntil(() -> Screens.text(list, "晓月") != null);
        // The host's row opens the audience room; its room-number text marks the room as loaded.
        Screens.click(Screens.row(list, "李红娘"));
        AppRun.start(started(TCAudiencActivity.class));
        AppRun.idleUntil(() -> AppRun.screen().contains("房间号：1001"));
        Screens.click(Screens.row(list, "晓月"));   // live in a normal room, which this list doesn't open
        // started takes the launch from this second tap, which carries user 4's id.
        assertEquals("4", started(PersonalPageActivity.class).getStringExtra("userid"));
    }

    @Test
    public void b4_followFromStreetCornerAndUnfollowFromFollowing() {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 1 is the street-corner page; tab 2 below is the following page.
        Screens.click(tabs.getTabAt(1).view);
        View corner = page(HomeStreetCornerFragment.class).getView();
        AppRun.idleUntil(() -> Screens.text(corner, "陈默") != null);
        Screens.clickIn(corner, "阿杰", R.id.tv_focus);
        // LiveApi.follows reads the store, so the condition holds once the follow has been saved.
        AppRun.idleUntil(() -> LiveApi.follows(backend.store, "1", "2"));

        Screens.click(tabs.getTabAt(2).view);
        View following = page(HomeFocusFragment.class).getView();
        Screens.clickIn(following, "陈默", R.id.tv_cancel_focus);
        // Unfollowing from this page asks for confirmation first.
        AppRun.click("确定");
        // Waiting on both names shows the following list reloaded: the unfollowed user leaves and
        // the newly followed one appears.
        AppRun.idleUntil(() -> Screens.text(following, "陈默") == null && Screens.text(following, "阿杰") != null);
        assertFalse(LiveApi.follows(backend.store, "1", "102"));
        assertTrue(LiveApi.follows(backend.store, "1", "2"));
    }

    @Test
    public void b5_filterAndSearchTheStreetCorner() {
        View corner = page(HomeStreetCornerFragment.class).getView();
        AppRun.idleUntil(() -> Screens.text(corner, "林晓") != null);
        Screens.click(corner.findViewById(R.id.img_selector));
        Activity select = AppRun.start(started(SelectActivity.class));
        Screens.click(select.findViewById(R.id.ll_marrige));
        AppRun.click("确定");
        // The wheel picker is confirmed without moving it, and the label then reads 离异.
        assertEquals("离异", ((android.widget.TextView) select.findViewById(R.id.tv_marrige)).getText().toString());
        Screens.click(select.findViewById(R.id.tv_sure));
        // tv_sure closes the filter screen, and the street-corner list reloads, dropping users
        // with another marriage status.
        assertTrue(select.isFinishing());
        AppRun.idleUntil(() -> Screens.text(corner, "林晓") == null);
        assertNotNull(Screens.text(corner, "王芳"));
        Screens.click(corner.findViewById(R.id.img_selector));   // 重置 then 确定: everyone again
        Activity again = AppRun.start(started(SelectActivity.class));
        Screens.click(again.findViewById(R.id.ll_marrige));
        AppRun.click("确定");
        // Reset clears the choice just confirmed, so the next tv_sure applies no marriage filter
        // and the full list returns.
        Screens.click(again.findViewById(R.id.tv_reset));
        Screens.click(again.findViewById(R.id.tv_sure));
        AppRun.idleUntil(() -> Screens.text(corner, "林晓") != null);

        AppRun.click("搜索");
        Activity search = AppRun.start(started(SearchActivity.class));
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("陈");
        Screens.click(search.findViewById(R.id.tv_search));
        View results = search.findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> Screens.text(results, "陈默") != null);
        // Searching for a single character gives one row.
        assertEquals(1, ((RecyclerView) results).getAdapter().getItemCount());
    }

    /**
     * Banner indexes sit one position ahead in the adapter, so index n is clicked at position n +
     * 1. setCurrentItem without smooth scroll and then idle make that page bound, so its view
     * holder exists. The first child of a ViewPager2 is its inner RecyclerView.
     */
    private void clickBanner(Banner banner, int index) {
        banner.setCurrentItem(index + 1, false);
        AppRun.idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Screens.click(pages.findViewHolderForAdapterPosition(index + 1).itemView);
    }

    /**
     * Checks launches from main through HomeServicesTest.started.
     */
    private Intent started(Class<?> cls) {
        return HomeServicesTest.started(main, cls);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> cls) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** B3: the live badge is the host's room being live; the page of a user without an address (王磊) opens. */
    @Test
    public void b3_liveBadgeAndAPageWithoutAddress() {
        View list = page(HomeRecommendListFragment.class).getView();
        AppRun.idleUntil(() -> Screens.text(list, "李红娘") != null);
        // Visibility is read only within the host's row, so another row's badge cannot satisfy the
        // check.
        assertEquals(View.VISIBLE, Screens.row(list, "李红娘").findViewById(R.id.imgLive).getVisibility());
        View corner = page(HomeStreetCornerFragment.class).getView();
        // The user without an address is opened from the street-corner page; the age text with its
        // separator shows that the personal page rendered.
        Screens.clickIn(corner, "王磊", R.id.ll_item);
        AppRun.start(started(PersonalPageActivity.class));
        AppRun.idleUntil(() -> AppRun.screen().contains("31岁 · "));
    }
}
