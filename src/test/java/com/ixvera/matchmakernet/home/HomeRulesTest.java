/*
 * Robolectric tests that check the home tab's guard rules, each against a fresh backend. They
 * cover the membership offer before the assistant, the real-name check before publishing, refused
 * votes and empty comments, delete offered only on one's own post, and paging by ten. Each test
 * signs a user in, opens a screen directly through start or from the launcher, and then asserts on
 * toasts, on the next launched intent and on rows left in backend.store. Because setUp and
 * tearDown give every test its own backend, the asserted table sizes count only the seeded rows
 * plus what the test adds.
 */
package com.ixvera.matchmakernet.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.AppRun;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.activity.PersonalVoteDetailActivity;
import com.ixvera.matchmakernet.ui.home.activity.TransactionActivity;
import com.ixvera.matchmakernet.ui.home.activity.UploadTransactionActivity;
import com.ixvera.matchmakernet.ui.home.activity.VoteJoinListActivity;
import com.ixvera.matchmakernet.ui.mine.activity.AuthActivity;
import com.ixvera.matchmakernet.ui.mine.activity.MemberCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the home jobs rest on: VIP only, real name only, one vote per award while open, own posts only, paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class HomeRulesTest {
    /**
     * Replaced in setUp and stopped in tearDown; tests read and seed its store directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Signs in before the activity starts, so its first requests go out as that user; the intent
     * comes from to, which already names the class.
     */
    private Activity start(String user, Intent intent) {
        AppRun.signIn(backend, user);
        return AppRun.start(intent.setClassName(AppRun.context(), intent.getComponent().getClassName()));
    }

    private static Intent to(Class<?> cls) {
        return new Intent(AppRun.context(), cls);
    }

    @Test
    public void nonVipIsOfferedMembershipInsteadOfTheAssistant() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        // A known feed item marks the home tab as loaded before the entry is tapped.
        AppRun.idleUntil(() -> AppRun.screen().contains("周末一起去爬山"));
        Screens.click(main.findViewById(R.id.rl_friends));
        AppRun.idleUntil(() -> AppRun.screen().contains("开通会员"));
        AppRun.click("开通会员");
        // started checks that the next launch from main targets the membership center rather than
        // the assistant.
        HomeServicesTest.started(main, MemberCenterActivity.class);
    }

    @Test
    public void publishingTradeInfoNeedsRealNameThenAType() {
        Activity trade = start("1", to(TransactionActivity.class));
        AppRun.click("发布");
        AppRun.idleUntil(() -> AppRun.screen().contains("您尚未完成实名认证，是否前去认证?"));
        AppRun.click("确定");
        // The default of -1 makes a missing status extra fail; the confirm button must pass 0.
        assertEquals(0, HomeServicesTest.started(trade, AuthActivity.class).getIntExtra("status", -1));

        // User 2 gets past the real-name check to the form, but publishing without a type is
        // refused by a toast, so trade_posts still holds two rows.
        start("2", to(UploadTransactionActivity.class));
        AppRun.click("发布");
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.store.table("trade_posts").size());
    }

    @Test
    public void votesCountOncePerAwardAndOnlyWhileTheContestIsOpen() {
        // User 103 has already voted for this award on entry 1, and status 1 marks the contest as
        // open.
        Activity entry = start("103", to(PersonalVoteDetailActivity.class).putExtra("id", "1").putExtra("status", "1"));
        AppRun.idleUntil(() -> AppRun.screen().contains("最佳默契奖  投票  1"));
        // rowOf climbs from the award text to its list row, so the row's own click handler runs.
        Screens.click(Screens.rowOf(AppRun.find("最佳默契奖  投票  1")));
        AppRun.idleUntil(() -> "您已投过票".equals(ShadowToast.getTextOfLatestToast()));
        // An empty comment is refused with a toast, and nothing is sent.
        AppRun.click("发送");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        // Contest 2 has status 2, for which a vote tap only shows the ended toast.
        Activity ended = start("1", to(VoteJoinListActivity.class).putExtra("id", "2").putExtra("status", "2"));
        AppRun.idleUntil(() -> Screens.text(ended.findViewById(R.id.rlv_list), "最美合影奖  投票  1") != null);
        Screens.click(Screens.text(ended.findViewById(R.id.rlv_list), "最美合影奖  投票  1"));
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        // Expecting 2 tickets and 1 comment leaves no room for anything from the refused taps
        // above.
        assertEquals(2, backend.store.table("vote_tickets").size());
        assertEquals(1, backend.store.table("vote_comments").size());
    }

    @Test
    public void onlyTheOwnTradePostCanBeDeleted() {
        Activity trade = start("101", to(TransactionActivity.class));
        AppRun.idleUntil(() -> AppRun.screen().contains("二手物品"));
        AppRun.click("二手物品");
        // Fragment 1 is the page for the tab tapped above; page waits until the manager holds at
        // least two fragments.
        View own = page(trade, 1);
        AppRun.idleUntil(() -> Screens.text(own, "林晓") != null);
        Screens.clickIn(own, "林晓", R.id.img_more);
        AppRun.click("删除");
        AppRun.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Post 2 belongs to user 101, so the delete is accepted and its row is gone.
        assertNull(backend.store.find("trade_posts", "id", "2"));

        // Page 0 lists another user's post, whose more button offers report instead of delete.
        View other = page(trade, 0);
        Screens.clickIn(other, "陈默", R.id.img_more);
        assertTrue(AppRun.screen().contains("举报"));
    }

    @Test
    public void tradeListLoadsTheNextPageOfTen() {
        // Adds eleven copies of post 1, with ids 3 to 13, so that the first page's list has more
        // than ten rows.
        for (int i = 3; i <= 13; i++) {
            // clone keeps post 1's other fields, so every copy shares its category; only id and
            // content change.
            JSONObject post = (JSONObject) backend.store.find("trade_posts", "id", "1").clone();
            post.put("id", String.valueOf(i));
            post.put("content", "房源" + i);
            backend.store.table("trade_posts").add(post);
        }
        Activity trade = start("1", to(TransactionActivity.class));
        RecyclerView first = (RecyclerView) page(trade, 0).findViewById(R.id.rlv_list);
        AppRun.idleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 10);
        // Scrolls to the tenth loaded row, so the pull-up starts from the end of the list.
        first.scrollToPosition(9);
        AppRun.idle();
        Screens.pullUp(page(trade, 0).findViewById(R.id.refresh_layout));
        // The count grows from 10 to 12 once the next page arrives.
        AppRun.idleUntil(() -> first.getAdapter().getItemCount() == 12);
    }

    /**
     * Returns the view of the fragment at index, after waiting until the activity's manager holds
     * more than index fragments; calling get earlier would throw.
     */
    private static View page(Activity a, int index) {
        AppRun.idleUntil(() -> ((FragmentActivity) a).getSupportFragmentManager().getFragments().size() > index);
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(index).getView();
    }
}
