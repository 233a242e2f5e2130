/*
 * Robolectric tests of the points shop, its orders and the shipping addresses, run against a local
 * backend whose store the assertions read. Every test enters the shop as user 1 through the mine
 * tab and the wallet, as openShop does. From there confirmOrder follows a product to the order
 * screen, and inRow clicks a button inside the list row that shows a given text. Screen changes
 * are found with AppRun.next, and network answers are awaited with idleUntil before stored rows or
 * shown texts are checked. Some tests change store rows before the app starts, so the app reads
 * the changed data.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.ui.mine.activity.AddressManageActivity;
import com.ixvera.matchmakernet.ui.mine.activity.LogisticsActivity;
import com.ixvera.matchmakernet.ui.mine.activity.PointProductConfirmOrderActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RedeeemOrderDetailActivity;
import com.ixvera.matchmakernet.ui.mine.activity.RedeemSuccessActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.RedeemRecordAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points shop and orders (J1-J4), each started where the program starts it: the wallet's 兑换 from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Street address as the list rows show it; its row has address_id "1" and starts as the
     * default.
     */
    private static final String WORK = "浙江省杭州市西湖区文三路478号华星时代广场A座1203";
    /**
     * Street address of the row with address_id "3", which starts as not the default.
     */
    private static final String HOME = "浙江省杭州市拱墅区莫干山路1418号和睦新村12幢3单元401";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs user 1 in (100 points), opens the wallet from the mine tab and its points shop; waits for the goods. */
    private Activity openShop() {
        AppRun.signIn(backend, "1");
        Activity main = AppRun.launch();
        AppRun.click("我的");
        AppRun.clickId(R.id.rl_wallet);
        Activity wallet = AppRun.next(main);
        // The wallet's balance line arrives with its answer; clicking 兑换 before it might start
        // nothing.
        AppRun.idleUntil(() -> AppRun.screen().stream().anyMatch(t -> t.startsWith("可兑换人民币")));
        AppRun.click("兑换");
        Activity shop = AppRun.next(wallet);
        // A product name on screen marks that the goods list has loaded.
        AppRun.idleUntil(() -> AppRun.screen().contains("情侣香薰礼盒"));
        return shop;
    }

    /** From the shop: a product's detail, its spec popup, and the confirmed order screen once its answer is in. */
    private Activity confirmOrder(Activity shop, String product, String... specs) {
        AppRun.click(product);
        Activity detail = AppRun.next(shop);
        // The stock line marks that the product's details have loaded, and with them the specs the
        // popup offers.
        AppRun.idleUntil(() -> AppRun.screen().stream().anyMatch(t -> t.startsWith("库存：")));
        AppRun.click("立即兑换");
        // Specs are clicked in the order given; a product whose popup has nothing to choose takes
        // none.
        for (String spec : specs) {
            AppRun.click(spec);
        }
        AppRun.click("确定");
        Activity confirm = AppRun.next(detail);
        // The order screen's title is filled from its answer, so it equals the product only once
        // that answer is in.
        AppRun.idleUntil(() -> product.equals(((TextView) confirm.findViewById(R.id.tv_title)).getText().toString()));
        return confirm;
    }

    /** Clicks the view with the id in the list row that shows the text, scrolling the lists down to it. */
    private static void inRow(String text, int id) {
        // Holds the last matching view found; when several shown views carry the exact text, the
        // later one wins.
        View found = null;
        // Every shown list in every window starts at the top, so the search below covers each list
        // from its first row, however far it was scrolled before.
        for (View root : AppRun.windows()) {
            ArrayList<View> lists = new ArrayList<>();
            collectLists(root, lists);
            for (View list : lists) {
                ((RecyclerView) list).scrollToPosition(0);
            }
        }
        AppRun.idle();
        // At most 10 rounds; each one looks for the text and, if it is absent, scrolls every shown
        // list down 200 pixels, so about 2000 pixels per list are searched.
        for (int scrolls = 0; found == null && scrolls < 10; scrolls++) {
            ArrayList<View> lists = new ArrayList<>();
            for (View root : AppRun.windows()) {
                ArrayList<View> out = new ArrayList<>();
                // findViewsWithText matches parts of the text and ignores case, so the equality
                // check below keeps only views whose whole text is the one wanted.
                root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
                for (View v : out) {
                    if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                        found = v;
                    }
                }
                collectLists(root, lists);
            }
            // Lists are scrolled only while nothing is found, so a found row is not moved out of
            // view.
            for (View list : found == null ? lists : new ArrayList<View>()) {
                list.scrollBy(0, 200);
            }
            // Lets the scrolled lists bind their new rows before the next search.
            AppRun.idle();
        }
        assertTrue("no row " + text + ": " + AppRun.screen(), found != null);
        // Climbs to the list's direct child, the row's item view, so the id below is looked up in
        // the same row as the text and not in another row.
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        found.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * Depth-first walk; a shown RecyclerView is collected without looking inside it, and any other
     * view group is searched child by child.
     */
    private static void collectLists(View v, ArrayList<View> into) {
        if (v instanceof RecyclerView && v.isShown()) {
            into.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectLists(((android.view.ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JSONObject order(String sn) {
        // Orders are looked up by their order number, which the list shows after 订单编号：.
        return backend.store.find("points_orders", "order_sn", sn);
    }

    private JSONObject address(String id) {
        return backend.store.find("addresses", "address_id", id);
    }

    /**
     * The coin balance with two decimals, e.g. 100 becomes "100.00"; setScale without a rounding
     * mode throws ArithmeticException on a value with more than two decimals.
     */
    private String points() {
        return backend.store.find("users", "id", "1").getBigDecimal("coin").setScale(2).toPlainString();
    }

    /**
     * Searches the goods row's sku_list for the given sku id and returns null when none matches.
     */
    private JSONObject sku(int goods, int skuId) {
        for (Object o : backend.store.find("points_goods", "id", goods).getJSONArray("sku_list")) {
            if (((JSONObject) o).getIntValue("sku_id") == skuId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void browseTheShopAndAProduct() {
        Activity shop = openShop();
        // The shop shows the balance, names, prices in yuan and point prices for the listed goods.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("100.00", "304不锈钢保温杯", "¥59.00", "60.00", "无线蓝牙耳机", "300.00")));
        AppRun.click("情侣香薰礼盒");
        Activity detail = AppRun.next(shop);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("80.00积分", "库存：15", "我的积分：100.00")));
        assertEquals(Arrays.asList("情侣香薰礼盒", "两瓶装香薰，附赠香薰石与卡片。"), Arrays.asList(((TextView) detail.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) detail.findViewById(R.id.tv_description)).getText().toString()));
        // The product image is loaded into the view, not only the text.
        assertTrue(((ImageView) detail.findViewById(R.id.iv_img)).getDrawable() != null);
        AppRun.click("立即兑换");
        assertTrue(AppRun.screen().containsAll(Arrays.asList("香型", "玫瑰", "白茶", "容量", "100ml", "200ml")));
        AppRun.clickId(R.id.iv_add);                      // the first scent is chosen, a size not yet
        // Adding to the count is refused until every spec group has a choice.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        AppRun.click("200ml");
        // With 200ml chosen, the price, stock and chosen line change to that spec's values.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("120.00", "库存：5", "已选：玫瑰/200ml")));
        AppRun.click("白茶");
        assertTrue(AppRun.screen().containsAll(Arrays.asList("库存：0", "已选：白茶/200ml")));
        AppRun.click("确定");
        // A spec with no stock is refused, and the popup stays open on the same choice.
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.screen().contains("已选：白茶/200ml"));   // the picker stays open
    }

    @Test
    public void redeemAProductWithPointsToAPickedAddress() {
        Activity shop = openShop();
        // Only the size is clicked; the first scent is already chosen, so the order is for
        // 玫瑰/100ml.
        Activity confirm = confirmOrder(shop, "情侣香薰礼盒", "100ml");
        assertTrue(confirm instanceof PointProductConfirmOrderActivity);
        // The address line shows the default address before any pick.
        assertTrue(AppRun.screen().containsAll(Arrays.asList("确认订单", WORK, "玫瑰/100ml", "X1", "80.00")));
        AppRun.clickId(R.id.rl_address);
        // The intent is taken before AppRun.next consumes it, because receiveResult needs it to
        // match the picker's result to the request.
        Intent pickIntent = shadowOf(confirm).peekNextStartedActivity();
        Activity pick = AppRun.next(confirm);
        assertTrue(pick instanceof AddressManageActivity);
        AppRun.idleUntil(() -> AppRun.screen().contains(HOME));
        AppRun.click(HOME);
        assertTrue(pick.isFinishing());
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are handed to the order screen by hand.
        shadowOf(confirm).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRun.click("提交订单");
        AppRun.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = AppRun.next(confirm);
        assertTrue(success instanceof RedeemSuccessActivity);
        // The newest order is the last row of the table.
        JSONObject order = backend.store.table("points_orders").getJSONObject(backend.store.table("points_orders").size() - 1);
        assertTrue(AppRun.screen().contains("兑换成功，订单号：" + order.getString("order_sn")));
        // Paid status 1, 80.00 payable, the picked address with id "3" and its district, and one
        // unit of sku 201.
        assertEquals(Arrays.asList(1, "80.00", "3", "拱墅区", 201, 1), Arrays.asList(order.getIntValue("status"), order.getString("payable_money"),
                order.getJSONObject("address").getString("address_id"), order.getJSONObject("address").getString("district"),
                order.getJSONArray("goods").getJSONObject(0).getIntValue("sku_id"), order.getJSONArray("goods").getJSONObject(0).getIntValue("num")));
        // 100.00 points less the 80.00 paid leaves "20.00".
        assertEquals("20.00", points());
        assertEquals(4, sku(2, 201).getIntValue("stock"));
        // The shop's balance is reloaded from the server, so it shows the lower balance once that
        // answer is in.
        AppRun.idleUntil(() -> "20.00".equals(((TextView) shop.findViewById(R.id.tv_points)).getText().toString()));   // the shop reloads it
        AppRun.click("查看订单");
        AppRun.next(success);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("订单待发货", "余额支付", "80.00金币", HOME)));
    }

    @Test
    public void anOrderWithoutADefaultAddressTakesAPickedOne() {
        // All addresses are made non-default before the app starts, so the order screen opens with
        // no address.
        for (Object a : backend.store.table("addresses")) {
            ((JSONObject) a).put("is_default", "0");
        }
        Activity shop = openShop();
        Activity confirm = confirmOrder(shop, "情侣香薰礼盒", "100ml");
        AppRun.click("提交订单");
        // Submitting with no address is refused before any request.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        AppRun.clickId(R.id.rl_address);
        Intent pickIntent = shadowOf(confirm).peekNextStartedActivity();
        Activity pick = AppRun.next(confirm);
        AppRun.idleUntil(() -> AppRun.screen().contains(HOME));
        AppRun.click(HOME);
        shadowOf(confirm).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRun.click("提交订单");
        AppRun.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        JSONObject order = backend.store.table("points_orders").getJSONObject(backend.store.table("points_orders").size() - 1);
        // The order is made with the picked address.
        assertEquals("3", order.getJSONObject("address").getString("address_id"));
    }

    @Test
    public void tooFewPointsLeaveTheOrderUnpaid() throws Exception {
        Activity shop = openShop();
        Activity confirm = confirmOrder(shop, "无线蓝牙耳机");
        // The order count before submitting; the new order is at this index after it.
        int orders = backend.store.table("points_orders").size();
        AppRun.click("提交订单");                          // the order is made; paying it is refused (积分不足), which the app does not show
        AppRun.idleUntil(() -> backend.store.table("points_orders").size() > orders);
        // Lets the pay attempt that follows the order finish before checking that nothing changed.
        AppRun.settle();
        JSONObject order = backend.store.table("points_orders").getJSONObject(orders);
        // Status 0 means the order stays unpaid at the full 300.00.
        assertEquals(Arrays.asList(0, "300.00"), Arrays.asList(order.getIntValue("status"), order.getString("payable_money")));
        assertEquals("100.00", points());
        // The goods' stock is unchanged because the order was never paid.
        assertEquals(8, backend.store.find("points_goods", "id", 3).getIntValue("stock"));
        // No success screen is started.
        assertTrue(shadowOf(confirm).peekNextStartedActivity() == null);
    }

    @Test
    public void manageShippingAddresses() {
        Activity shop = openShop();
        AppRun.click("收货地址");
        Activity manage = AppRun.next(shop);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList(WORK, HOME, "默认地址", "设为默认")));
        AppRun.click("新增收货地址");
        type(manage, R.id.edt_name, "林建国");
        // Ten digits: the form refuses the number before any request.
        type(manage, R.id.edt_phone, "1390000111");
        AppRun.click("保存");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(manage, R.id.edt_phone, "13900001111");
        AppRun.clickId(R.id.tv_area);
        AppRun.click("确定");                             // the area wheels' first entries
        assertEquals("北京市 北京市 东城区", ((TextView) manage.findViewById(R.id.tv_area)).getText().toString());
        type(manage, R.id.edt_address, "和平里东街11号院3号楼");
        type(manage, R.id.edt_tag, "父母家");
        // The new tag is stored by the server first, and the form then reads the tag list again.
        AppRun.click("添加标签");
        AppRun.idleUntil(() -> backend.store.find("address_tags", "name", "父母家") != null);
        AppRun.settle();   // the tags are read again after the new one is stored
        // Ticking default on the new address takes default off the old one, as the assertion on
        // address "1" shows.
        AppRun.clickId(R.id.cb_default);
        AppRun.click("保存");
        AppRun.idleUntil(() -> address("4") != null);
        // The new row gets address_id "4", with the area's province and district and the new tag
        // as label.
        assertEquals(Arrays.asList("林建国", "13900001111", "北京市", "东城区", "父母家", "1", "0"), Arrays.asList(address("4").getString("name"),
                address("4").getString("mobile"), address("4").getString("province"), address("4").getString("district"),
                address("4").getString("label_name"), address("4").getString("is_default"), address("1").getString("is_default")));
        // The list row joins province, city, district and street with no spaces.
        String added = "北京市北京市东城区和平里东街11号院3号楼";
        AppRun.idleUntil(() -> AppRun.screen().contains(added));
        // The edit button in the new address's row fills the form with that address; the name
        // field marks that it has loaded.
        inRow(added, R.id.tv_edit);
        AppRun.idleUntil(() -> "林建国".equals(((EditText) manage.findViewById(R.id.edt_name)).getText().toString()));
        type(manage, R.id.edt_address, "和平里东街11号院5号楼");
        // A label chip that replaces the tag chosen before.
        AppRun.click("公司");
        AppRun.click("保存");
        AppRun.idleUntil(() -> "和平里东街11号院5号楼".equals(address("4").getString("address")));
        assertEquals("公司", address("4").getString("label_name"));
        AppRun.idleUntil(() -> AppRun.screen().contains(WORK));
        // Setting the first address as default again takes default off address "4".
        inRow(WORK, R.id.tv_select_default_address);
        AppRun.idleUntil(() -> "1".equals(address("1").getString("is_default")));
        assertEquals("0", address("4").getString("is_default"));
        AppRun.idleUntil(() -> AppRun.screen().contains("北京市北京市东城区和平里东街11号院5号楼"));
        // Delete asks for confirmation before the request goes out.
        inRow("北京市北京市东城区和平里东街11号院5号楼", R.id.tv_delete);
        AppRun.click("确定");
        AppRun.idleUntil(() -> address("4") == null);
        AppRun.idleUntil(() -> !AppRun.screen().contains("北京市北京市东城区和平里东街11号院5号楼"));
    }

    @Test
    public void trackAnOrderToItsLogisticsAndConfirmReceipt() {
        Activity shop = openShop();
        AppRun.click("兑换记录");
        Activity orders = AppRun.next(shop);
        // The list has loaded once this order number shows; another order is then picked from it.
        AppRun.idleUntil(() -> AppRun.screen().contains("订单编号：202612062108153004"));
        // The row itself opens the order's detail.
        inRow("订单编号：202611201015303001", R.id.ll_item);
        Activity detail = AppRun.next(orders);
        assertTrue(detail instanceof RedeeemOrderDetailActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("订单待收货", "卖家已发货等待买家收货", "304不锈钢保温杯", WORK, "60.00金币")));
        AppRun.click("查看物流");
        Activity logistics = AppRun.next(detail);
        assertTrue(logistics instanceof LogisticsActivity);
        AppRun.idleUntil(() -> AppRun.screen().containsAll(Arrays.asList("物流公司：顺丰速运", "物流单号：SF1402856637521", "订单号：202611201015303001",
                "2026-11-21 09:02:11\n【杭州市】快件已到达西湖区文三路营业点", "2026-11-20 18:40:05\n【深圳市】顺丰速运已收取快件")));
        AppRun.click("确认收货");
        AppRun.click("确定");
        AppRun.idleUntil(detail::isFinishing);
        // Confirming receipt sets status 3 and closes the detail.
        assertEquals(3, order("202611201015303001").getIntValue("status"));
        shop.findViewById(R.id.tv_pointsredeemrecord).performClick();   // the record again: the completed order can go
        RecyclerView all = AppRun.next(shop).findViewById(R.id.rlv_list);
        // The second record screen loads its list again, so the test waits for rows before
        // searching them.
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() > 0);
        inRow("订单编号：202611201015303001", R.id.tv_delete);
        AppRun.click("确定");
        // Deleting only marks the order with is_delete 1, and the row stays in the table.
        AppRun.idleUntil(() -> order("202611201015303001").getIntValue("is_delete") == 1);
        // The row leaves the list's data, not only the screen.
        AppRun.idleUntil(() -> ((RedeemRecordAdapter) all.getAdapter()).getData().stream()
                .noneMatch(o -> "202611201015303001".equals(o.getOrder_sn())));
    }

    @Test
    public void payCancelAndRemindFromTheOrderList() throws Exception {
        Activity shop = openShop();
        AppRun.click("兑换记录");
        AppRun.next(shop);
        AppRun.idleUntil(() -> AppRun.screen().contains("订单编号：202612062108153004"));
        // The pay button asks for confirmation before the request.
        inRow("订单编号：202612051910473003", R.id.tv_pay);
        AppRun.click("确定");
        AppRun.idleUntil(() -> order("202612051910473003").getIntValue("status") == 1);
        // Paying took 60 of the 100 points and left 40.
        assertEquals("40.00", points());
        // This order needs more points than are left, so it stays unpaid and the balance stays at
        // 40.
        inRow("订单编号：202612062108153004", R.id.tv_pay);   // 80 points wanted, 40 left: refused
        AppRun.click("确定");
        AppRun.settle();
        assertEquals(Arrays.asList(0, "40.00"), Arrays.asList(order("202612062108153004").getIntValue("status"), points()));
        inRow("订单编号：202612062108153004", R.id.tv_cancel);
        AppRun.click("确定");
        AppRun.idleUntil(() -> AppRun.screen().contains("地址填写错误"));
        AppRun.click("确定");
        // Cancelling without a reason is refused before any request.
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        AppRun.click("地址填写错误");
        AppRun.click("确定");
        AppRun.idleUntil(() -> order("202612062108153004").getIntValue("status") == -1);
        // The chosen reason is stored as its id.
        assertEquals(2, order("202612062108153004").getIntValue("return_id"));
        inRow("订单编号：202611281430213002", R.id.tv_remind);
        AppRun.idleUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reminder records a time on the order.
        assertTrue(order("202611281430213002").getString("remind_time") != null);
    }
}
