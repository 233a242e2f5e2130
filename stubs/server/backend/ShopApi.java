// Part of the backend stand-in (stubs/server): the endpoints of points shop and orders (J1-J4).
// Goods are rows of "points_goods" (price in points, stock, optional specs whose value ids joined by "_" make an SKU's
// key). Points are the user's "coin", the balance the wallet shows. A points order ("points_orders", order_type 3) is
// created unpaid by CREATE_ORDER (WalletApi hands order_type 3 here) and paid from the balance by
// POINTS_ORDER_BANLANCEPAY; status 0 unpaid, 1 awaiting shipment, 2 shipped, 3 completed, -1 cancelled.
// Shipping addresses are rows of "addresses"; address tags of "address_tags" (user_id "0": everyone's).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

final class ShopApi {

    static final String POINTS_PRODUCT_LIST = "5db113922d297";
    static final String POINTS_PRODUCT_DETAIL = "5da6e7013ccbf";
    static final String SCORE_PRODUCT_CONFIRM = "5db1769fb26fd";
    static final String POINTS_ORDER_BANLANCEPAY = "5e489f45a051d";
    static final String POINTS_ORDER_LIST = "5dd519b898b4a";
    static final String SCOREORDER_DETAIL = "5d88ab98cbb1f";
    static final String CANCEL_REASON = "5ff677038962c";
    static final String CANCEL = "5ddcb385e1ccd";
    static final String REMIND = "5dd631e6d9ea8";
    static final String CONFIRM = "5dd63212b1c1b";
    static final String DELETE = "5dd6330bae65c";
    static final String DELIVERY = "5dd890cc4f3c6";
    static final String ADDRESS_LIST = "5cadcdd909c17";
    static final String ADDRESS_ADD = "5cadb304426d8";
    static final String ADDRESS_EDIT = "5cadcf462e1ad";
    static final String ADDRESS_DELETE = "5cadd0d3a0c93";
    static final String ADDRESS_DETAIL = "5cadc769e4f16";
    static final String ADDRESS_SET_DEFAULT = "5ff5902086b3a";
    static final String ADDRESS_TAG = "5ff6859e3c4fd";
    static final String ADD_TAG = "62109595421a1";

    private static int orderSeq;

    static void register(BackendServer s) {
        Store store = s.store;

        s.handle(POINTS_PRODUCT_LIST, call -> {
            JSONArray goods = store.table("points_goods");
            int rows = Math.max(call.intParam("list_rows", 10), 1);
            int from = Math.min(Math.max(call.intParam("page", 1) - 1, 0) * rows, goods.size());
            JSONArray data = new JSONArray();
            for (Object o : goods.subList(from, Math.min(from + rows, goods.size()))) {
                JSONObject g = (JSONObject) o;
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "name", "thumb", "market_price", "shop_price"}) {
                    row.put(key, g.get(key));
                }
                data.add(row);
            }
            JSONObject page = new JSONObject();
            page.put("total", goods.size());
            page.put("per_page", rows);
            page.put("current_page", call.intParam("page", 1));
            page.put("data", data);
            return page;
        });

        s.handle(POINTS_PRODUCT_DETAIL, call -> goods(store, call.require("goods_id")));

        // 确认订单：所选商品、规格与数量的价格，及收货地址（未指定时为默认地址）
        s.handle(SCORE_PRODUCT_CONFIRM, call -> {
            JSONObject user = call.login();
            JSONObject line = line(store, call.require("goods_id"), call.param("sku_id"), call.param("number"));
            String addressId = call.param("address_id");
            JSONObject address = addressId == null || addressId.isEmpty() ? defaultAddress(store, user) : address(store, user, addressId);
            JSONObject goods = new JSONObject();
            goods.put("name", line.getString("goods_name"));
            goods.put("thumb", line.getString("goods_thumb"));
            goods.put("key_name", line.getString("sku_name"));
            goods.put("shop_price", line.getString("shop_price"));
            goods.put("number", line.getString("num"));
            JSONObject data = new JSONObject();
            if (address != null) {
                data.put("address", addressBean(address));
            }
            data.put("goods", new JSONArray(java.util.Collections.singletonList(goods)));
            data.put("goods_price", WalletApi.money(total(line)));
            return data;
        });

        s.handle(POINTS_ORDER_BANLANCEPAY, call -> {
            JSONObject user = call.login();
            JSONObject order = order(store, user, call.require("order_sn"));
            if (order.getIntValue("status") != 0) {
                throw new BackendServer.Refused("订单已支付");
            }
            for (Object o : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) o;
                if (stockOf(store, line) < line.getIntValue("num")) {
                    throw new BackendServer.Refused("库存不足");
                }
            }
            BigDecimal pay = order.getBigDecimal("payable_money");
            if (WalletApi.coin(user).compareTo(pay) < 0) {
                throw new BackendServer.Refused("积分不足");
            }
            user.put("coin", WalletApi.coin(user).subtract(pay));
            for (Object o : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) o;
                JSONObject goods = store.find("points_goods", "id", line.getString("goods_id"));
                goods.put("stock", goods.getIntValue("stock") - line.getIntValue("num"));
                JSONObject sku = sku(goods, line.getString("sku_id"));
                if (sku != null) {
                    sku.put("stock", sku.getIntValue("stock") - line.getIntValue("num"));
                }
            }
            order.put("status", 1);
            order.put("pay_type", "balance");
            order.put("pay_time", now());
            return null;
        });

        // 订单列表：type all 全部，否则按状态（1 待发货，2 待收货，3 已完成，-1 已取消）；新的在前
        s.handle(POINTS_ORDER_LIST, call -> {
            JSONObject user = call.login();
            String type = call.param("type");
            JSONArray all = new JSONArray();
            JSONArray orders = store.table("points_orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject o = orders.getJSONObject(i);
                if (user.getString("id").equals(o.getString("user_id")) && o.getIntValue("is_delete") == 0
                        && (type == null || type.isEmpty() || "all".equals(type) || type.equals(o.getString("status")))) {
                    JSONObject row = new JSONObject();
                    row.put("order_sn", o.getString("order_sn"));
                    row.put("status", o.getIntValue("status"));
                    row.put("goods", o.getJSONArray("goods"));
                    all.add(row);
                }
            }
            int rows = Math.max(call.intParam("list_rows", 10), 1);
            int from = Math.min(Math.max(call.intParam("page", 1) - 1, 0) * rows, all.size());
            JSONObject page = new JSONObject();
            page.put("total", all.size());
            page.put("list", new JSONArray(all.subList(from, Math.min(from + rows, all.size()))));
            return page;
        });

        s.handle(SCOREORDER_DETAIL, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            JSONObject a = order.getJSONObject("address");
            JSONObject info = new JSONObject();
            info.put("order_sn", order.getString("order_sn"));
            info.put("label_name", a.getString("label_name"));
            info.put("receiver_name", a.getString("name"));
            info.put("receiver_mobile", a.getString("mobile"));
            info.put("province", a.getString("province"));
            info.put("city", a.getString("city"));
            info.put("district", a.getString("district"));
            info.put("receiver_address", a.getString("address"));
            JSONObject detail = new JSONObject();
            for (String key : new String[]{"order_sn", "status", "payable_money", "pay_type", "create_time", "pay_time", "cancel_time"}) {
                detail.put(key, order.get(key));
            }
            detail.put("order_type", 3);
            detail.put("order_money", order.getString("payable_money"));
            detail.put("order_info", info);
            detail.put("order_goods_list", order.getJSONArray("goods"));
            return detail;
        });

        s.handle(CANCEL_REASON, call -> {
            String type = call.require("type");
            JSONArray list = new JSONArray();
            for (Object o : store.table("cancel_reasons")) {
                if (type.equals(((JSONObject) o).getString("type"))) {
                    list.add(o);
                }
            }
            return list;
        });

        // 取消：仅待付款订单，需选取消原因
        s.handle(CANCEL, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            JSONObject reason = store.find("cancel_reasons", "id", call.param("return_id"));
            if (reason == null) {
                throw new BackendServer.Refused("请选择取消订单原因");
            }
            status(order, 0);
            order.put("status", -1);
            order.put("return_id", reason.getIntValue("id"));
            order.put("cancel_reason", reason.getString("reason"));
            order.put("cancel_time", now());
            return null;
        });

        // 提醒发货：待发货订单，记下提醒时间
        s.handle(REMIND, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            status(order, 1);
            order.put("remind_time", now());
            return null;
        });

        s.handle(CONFIRM, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            status(order, 2);
            order.put("status", 3);
            order.put("finish_time", now());
            return null;
        });

        // 删除：已完成或已取消的订单
        s.handle(DELETE, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            if (order.getIntValue("status") != 3 && order.getIntValue("status") != -1) {
                throw new BackendServer.Refused("该订单不能删除");
            }
            order.put("is_delete", 1);
            return null;
        });

        // 物流：已发货的订单
        s.handle(DELIVERY, call -> {
            JSONObject order = order(store, call.login(), call.require("order_sn"));
            if (order.getIntValue("status") != 2 && order.getIntValue("status") != 3) {
                throw new BackendServer.Refused("订单尚未发货");
            }
            JSONObject data = new JSONObject();
            data.put("order_sn", order.getString("order_sn"));
            data.put("shipping_company", order.getString("shipping_company"));
            data.put("shipping_code", order.getString("shipping_code"));
            data.put("goods_thumb", order.getJSONArray("goods").getJSONObject(0).getString("goods_thumb"));
            data.put("list", order.getJSONArray("traces"));
            return data;
        });

        // 收货地址：默认地址在前
        s.handle(ADDRESS_LIST, call -> {
            JSONObject user = call.login();
            JSONArray list = new JSONArray();
            for (Object o : store.table("addresses")) {
                JSONObject a = (JSONObject) o;
                if (user.getString("id").equals(a.getString("user_id"))) {
                    list.add("1".equals(a.getString("is_default")) ? 0 : list.size(), addressRow(a));
                }
            }
            return list;
        });

        s.handle(ADDRESS_ADD, call -> {
            JSONObject user = call.login();
            JSONObject a = new JSONObject();
            a.put("address_id", String.valueOf(nextAddressId(store)));
            a.put("user_id", user.getString("id"));
            fill(a, call);
            boolean first = defaultAddress(store, user) == null;
            store.table("addresses").add(a);
            if (first || "1".equals(call.param("is_default"))) {
                makeDefault(store, user, a);
            }
            return null;
        });

        s.handle(ADDRESS_EDIT, call -> {
            JSONObject user = call.login();
            JSONObject a = address(store, user, call.require("address_id"));
            fill(a, call);
            if ("1".equals(call.param("is_default"))) {
                makeDefault(store, user, a);
            } else if (call.param("is_default") != null) {
                a.put("is_default", "0");
            }
            return null;
        });

        s.handle(ADDRESS_DELETE, call -> {
            JSONObject user = call.login();
            for (String id : call.require("address_ids").split(",")) {
                store.table("addresses").remove(address(store, user, id.trim()));
            }
            return null;
        });

        s.handle(ADDRESS_DETAIL, call -> addressRow(address(store, call.login(), call.require("address_id"))));

        s.handle(ADDRESS_SET_DEFAULT, call -> {
            JSONObject user = call.login();
            makeDefault(store, user, address(store, user, call.require("address_id")));
            return null;
        });

        s.handle(ADDRESS_TAG, call -> {
            JSONObject user = call.login();
            JSONArray list = new JSONArray();
            for (Object o : store.table("address_tags")) {
                JSONObject t = (JSONObject) o;
                if ("0".equals(t.getString("user_id")) || user.getString("id").equals(t.getString("user_id"))) {
                    JSONObject row = new JSONObject();
                    row.put("name", t.getString("name"));
                    list.add(row);
                }
            }
            return list;
        });

        s.handle(ADD_TAG, call -> {
            JSONObject user = call.login();
            String name = call.require("name").trim();
            if (name.length() > 5) {
                throw new BackendServer.Refused("标签最多5个字");
            }
            for (Object o : store.table("address_tags")) {
                JSONObject t = (JSONObject) o;
                if (name.equals(t.getString("name"))
                        && ("0".equals(t.getString("user_id")) || user.getString("id").equals(t.getString("user_id")))) {
                    throw new BackendServer.Refused("标签已存在");
                }
            }
            JSONObject tag = new JSONObject();
            tag.put("user_id", user.getString("id"));
            tag.put("name", name);
            store.table("address_tags").add(tag);
            return null;
        });
    }

    /** CREATE_ORDER with order_type 3: a points order from order_info {goods:[{id, number, sku_id}], address:{address_id}}, unpaid. */
    static JSONObject createOrder(Store store, BackendServer.Call call, JSONObject user) throws BackendServer.Refused {
        if (!"balance".equals(call.param("pay_type"))) {
            throw new BackendServer.Refused("请选择支付方式");
        }
        JSONObject info;
        try {
            info = JSON.parseObject(call.require("order_info"));
        } catch (JSONException e) {
            throw new BackendServer.Refused("订单信息有误");
        }
        JSONArray goods = info.getJSONArray("goods");
        if (goods == null || goods.isEmpty()) {
            throw new BackendServer.Refused("请选择商品");
        }
        JSONObject sent = info.getJSONObject("address");
        String addressId = sent == null ? null : sent.getString("address_id");
        if (addressId == null || addressId.isEmpty()) {
            throw new BackendServer.Refused("请选择收货地址");
        }
        JSONObject address = address(store, user, addressId);
        JSONArray lines = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : goods) {
            JSONObject g = (JSONObject) o;
            JSONObject line = line(store, g.getString("id"), g.getString("sku_id"), g.getString("number"));
            lines.add(line);
            total = total.add(total(line));
        }
        String payable = call.param("payable_money");
        if (payable != null && new BigDecimal(payable).compareTo(total) != 0) {
            throw new BackendServer.Refused("订单金额有误");
        }
        JSONObject order = new JSONObject();
        order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (3000 + ++orderSeq));
        order.put("user_id", user.getString("id"));
        order.put("order_type", "3");
        order.put("status", 0);
        order.put("goods", lines);
        order.put("address", addressRow(address));
        order.put("payable_money", WalletApi.money(total));
        order.put("pay_type", "balance");
        order.put("create_time", now());
        order.put("pay_time", "");
        store.table("points_orders").add(order);
        JSONObject data = new JSONObject();
        data.put("order_sn", order.getString("order_sn"));
        data.put("payable_money", order.getString("payable_money"));
        return data;
    }

    private static JSONObject goods(Store store, String id) throws BackendServer.Refused {
        JSONObject g = store.find("points_goods", "id", id);
        if (g == null) {
            throw new BackendServer.Refused("商品不存在");
        }
        return g;
    }

    private static JSONObject sku(JSONObject goods, String skuId) {
        JSONArray skus = goods.getJSONArray("sku_list");
        if (skus != null) {
            for (Object o : skus) {
                if (String.valueOf(((JSONObject) o).get("sku_id")).equals(skuId)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** One order line (goods, SKU, quantity) at the present price, checked against the stock. */
    private static JSONObject line(Store store, String goodsId, String skuId, String number) throws BackendServer.Refused {
        JSONObject goods = goods(store, goodsId);
        JSONObject sku = sku(goods, skuId);
        boolean hasSkus = goods.getJSONArray("sku_list") != null && !goods.getJSONArray("sku_list").isEmpty();
        if (hasSkus && sku == null) {
            throw new BackendServer.Refused("请选择规格");
        }
        int num;
        try {
            num = number == null || number.isEmpty() ? 1 : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            throw new BackendServer.Refused("请选择数量");
        }
        int stock = sku == null ? goods.getIntValue("stock") : sku.getIntValue("stock");
        if (num > stock) {
            throw new BackendServer.Refused("库存不足");
        }
        JSONObject line = new JSONObject();
        line.put("goods_id", goods.getIntValue("id"));
        line.put("sku_id", sku == null ? 0 : sku.getIntValue("sku_id"));
        line.put("goods_name", goods.getString("name"));
        line.put("goods_thumb", goods.getString("thumb"));
        line.put("sku_name", sku == null ? "" : sku.getString("key_name"));
        line.put("shop_price", sku == null ? goods.getString("shop_price") : sku.getString("shop_price"));
        line.put("num", num);
        return line;
    }

    private static BigDecimal total(JSONObject line) {
        return line.getBigDecimal("shop_price").multiply(BigDecimal.valueOf(line.getIntValue("num")));
    }

    private static int stockOf(Store store, JSONObject line) {
        JSONObject goods = store.find("points_goods", "id", line.getString("goods_id"));
        JSONObject sku = goods == null ? null : sku(goods, line.getString("sku_id"));
        return goods == null ? 0 : sku == null ? goods.getIntValue("stock") : sku.getIntValue("stock");
    }

    private static JSONObject order(Store store, JSONObject user, String orderSn) throws BackendServer.Refused {
        JSONObject order = store.find("points_orders", "order_sn", orderSn);
        if (order == null || !user.getString("id").equals(order.getString("user_id")) || order.getIntValue("is_delete") == 1) {
            throw new BackendServer.Refused("订单不存在");
        }
        return order;
    }

    private static void status(JSONObject order, int expected) throws BackendServer.Refused {
        if (order.getIntValue("status") != expected) {
            throw new BackendServer.Refused("订单状态已变更，请刷新");
        }
    }

    private static JSONObject address(Store store, JSONObject user, String id) throws BackendServer.Refused {
        JSONObject a = store.find("addresses", "address_id", id);
        if (a == null || !user.getString("id").equals(a.getString("user_id"))) {
            throw new BackendServer.Refused("地址不存在");
        }
        return a;
    }

    private static JSONObject defaultAddress(Store store, JSONObject user) {
        for (Object o : store.table("addresses")) {
            JSONObject a = (JSONObject) o;
            if (user.getString("id").equals(a.getString("user_id")) && "1".equals(a.getString("is_default"))) {
                return a;
            }
        }
        return null;
    }

    private static void makeDefault(Store store, JSONObject user, JSONObject chosen) {
        for (Object o : store.table("addresses")) {
            JSONObject a = (JSONObject) o;
            if (user.getString("id").equals(a.getString("user_id"))) {
                a.put("is_default", a == chosen ? "1" : "0");
            }
        }
    }

    private static int nextAddressId(Store store) {
        int max = 0;
        for (Object o : store.table("addresses")) {
            max = Math.max(max, ((JSONObject) o).getIntValue("address_id"));
        }
        return max + 1;
    }

    /** The form's fields, checked as a receiver needs them. */
    private static void fill(JSONObject a, BackendServer.Call call) throws BackendServer.Refused {
        String name = call.require("name").trim();
        String mobile = call.require("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.Refused("请输入正确的手机号");
        }
        String province = call.param("province");
        if (province == null || province.trim().isEmpty()) {
            throw new BackendServer.Refused("请选择所在地区");
        }
        String address = call.require("address").trim();
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("province", province.trim());
        a.put("city", call.param("city") == null ? "" : call.param("city"));
        a.put("district", call.param("district") == null ? "" : call.param("district"));
        a.put("address", address);
        a.put("label_name", call.param("label_name") == null ? "" : call.param("label_name"));
        if (a.getString("is_default") == null) {
            a.put("is_default", "0");
        }
    }

    private static JSONObject addressRow(JSONObject a) {
        JSONObject row = new JSONObject(true);
        for (Iterator<String> it = a.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (!"user_id".equals(key)) {
                row.put(key, a.get(key));
            }
        }
        return row;
    }

    /** The address as the confirm answer's AddressBean has it. */
    private static JSONObject addressBean(JSONObject a) {
        JSONObject row = addressRow(a);
        row.remove("is_default");
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
