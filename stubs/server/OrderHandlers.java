// Server stand-in, orders: the address book, the confirm page (the goods by shop from the cart or a buy-now, the
// coupons held and usable today, freight, points), the order made on submit, invoices, and payment. Balance payment is
// done here (the balance falls with a wallet spending row, the order turns paid); WeChat Pay and Alipay only get the
// parameters for their SDKs, which cannot reach their services here, so their orders stay unpaid.
package server;

import static server.StartHandlers.reply;

import server.StubServer.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderHandlers {
    private OrderHandlers() {
    }

    private static Map<String, String> regions;

    static void register(StubServer s) {
        registerOrders(s);
        registerRefunds(s);
        registerReviews(s);
        registerMaterials(s);
        Store store = s.store;

        // ---- address book ----
        s.api("address/index", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONArray rows = new JSONArray();
            for (JSONObject a : store.where("addresses", a -> user.getString("id").equals(a.getString("user_id")))) {
                JSONObject row = new JSONObject();
                row.put("address_id", a.getString("id"));
                row.put("name", a.getString("name"));
                row.put("phone", a.getString("mobile"));
                row.put("address", fullAddress(a));
                row.put("type", a.getString("is_default"));
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("address_list", rows);
            return reply("40000", "", list);
        });
        s.api("address/address_add", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            String id = p.get("id") == null ? "" : p.get("id");
            JSONObject a = id.isEmpty() ? null : ownAddress(store, user, id);
            if (!id.isEmpty() && a == null) {
                return reply("40001", "No such address", null);
            }
            if (!p.containsKey("truename")) { // the edit screen loading the stored address
                JSONObject detail = new JSONObject();
                detail.put("truename", a.getString("name"));
                detail.put("mobile", a.getString("mobile"));
                detail.put("region_detail", a.getString("province") + " " + a.getString("city") + " " + a.getString("district"));
                detail.put("address", a.getString("address"));
                detail.put("province_id", a.getString("province_id"));
                detail.put("city_id", a.getString("city_id"));
                detail.put("area_id", a.getString("area_id"));
                JSONObject list = new JSONObject();
                list.put("address_detail", detail);
                return reply("40000", "", list);
            }
            if (blank(p.get("truename"))) {
                return reply("40001", "Enter the receiver's name", null);
            }
            if (p.get("mobile") == null || !p.get("mobile").matches("1\\d{10}")) {
                return reply("40001", "Enter a valid phone number", null);
            }
            if (blank(p.get("province_id")) || blank(p.get("city_id")) || blank(p.get("area_id"))) {
                return reply("40001", "Choose the region", null);
            }
            if (blank(p.get("address"))) {
                return reply("40001", "Enter the street address", null);
            }
            boolean first = store.where("addresses", r -> user.getString("id").equals(r.getString("user_id"))).isEmpty();
            if (a == null) {
                a = new JSONObject();
                a.put("user_id", user.getString("id"));
                a.put("is_default", "0");
                store.add("addresses", a);
            }
            a.put("name", p.get("truename"));
            a.put("mobile", p.get("mobile"));
            a.put("province_id", p.get("province_id"));
            a.put("city_id", p.get("city_id"));
            a.put("area_id", p.get("area_id"));
            a.put("province", region(p.get("province_id")));
            a.put("city", region(p.get("city_id")));
            a.put("district", region(p.get("area_id")));
            a.put("address", p.get("address"));
            if (first || "1".equals(p.get("is_default"))) {
                makeDefault(store, user, a);
            }
            return reply("40000", id.isEmpty() ? "Address added" : "Address saved", a.getString("id"));
        });
        s.api("address/address_del", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject a = ownAddress(store, user, p.get("id"));
            if (a == null) {
                return reply("40001", "No such address", null);
            }
            store.remove("addresses", a.getString("id"));
            List<JSONObject> rest = store.where("addresses", r -> user.getString("id").equals(r.getString("user_id")));
            if ("1".equals(a.getString("is_default")) && !rest.isEmpty()) {
                makeDefault(store, user, rest.get(0));
            }
            return reply("40000", "Address deleted", null);
        });
        s.api("address/default_address", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject a = ownAddress(store, user, p.get("id"));
            if (a == null) {
                return reply("40001", "No such address", null);
            }
            makeDefault(store, user, a);
            return reply("40000", "Default address set", null);
        });

        // ---- confirm and submit ----
        s.api("new/order/confirm", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> lines = new ArrayList<>();
            String error = lines(store, user, p, lines);
            error = error != null ? error : PromotionHandlers.groupLines(store, user, p, lines);
            if (error != null) {
                return reply("40001", error, null);
            }
            JSONObject list = new JSONObject();
            JSONObject chosen = ownAddress(store, user, p.get("address_id"));
            if (chosen == null) {
                List<JSONObject> own = store.where("addresses", a -> user.getString("id").equals(a.getString("user_id")));
                for (JSONObject a : own) {
                    if (chosen == null || "1".equals(a.getString("is_default"))) {
                        chosen = a;
                    }
                }
            }
            JSONObject address = new JSONObject();
            address.put("id", chosen == null ? "" : chosen.getString("id"));
            address.put("address", chosen == null ? "" : fullAddress(chosen));
            address.put("truename", chosen == null ? "" : chosen.getString("name"));
            address.put("mobile", chosen == null ? "" : chosen.getString("mobile"));
            list.put("address", address);
            list.put("invoice_web", s.baseUrl() + "invoice/rules");
            JSONObject settings = orderSettings(store);
            list.put("order_invoice", settings.getString("invoice"));
            JSONArray types = new JSONArray();
            for (Object show : settings.getJSONArray("invoice_types")) {
                JSONObject t = new JSONObject();
                t.put("show", show);
                types.add(t);
            }
            list.put("order_invoice_type", types);
            int points = points(store, user);
            list.put("score_amount", points == 0 ? "0" : money(points / 100.0));
            list.put("score_deductible_info", points == 0 ? "" : "Use " + points + " points to save ¥" + money(points / 100.0));
            JSONArray payments = new JSONArray();
            payments.add(payment(s, "3", "Balance (¥" + money(user.getDoubleValue("balance")) + ")", "1"));
            payments.add(payment(s, "1", "WeChat Pay", "0"));
            payments.add(payment(s, "2", "Alipay", "0"));
            list.put("payment_list", payments);
            JSONArray orders = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> shop : byStore(lines).entrySet()) {
                JSONObject st = store.find("stores", "id", shop.getKey());
                JSONObject freight = freight(store, shop.getKey());
                JSONArray coupons = new JSONArray();
                JSONArray couponIds = new JSONArray();
                for (JSONObject held : store.where("user_coupons", c -> user.getString("id").equals(c.getString("user_id")) && "0".equals(c.getString("state")))) {
                    JSONObject c = store.find("coupons", "id", held.getString("coupon_id"));
                    if (c != null && shop.getKey().equals(c.getString("store_id")) && usableNow(c)) {
                        JSONObject row = new JSONObject();
                        row.put("id", c.getString("id"));
                        row.put("title", c.getString("title"));
                        row.put("money", c.getString("money"));
                        row.put("type", "1");
                        row.put("usable_type", "1");
                        row.put("usable_threshold", "1");
                        row.put("usable_threshold_money", c.getString("full_money"));
                        row.put("usable_start_at", c.getString("start_time"));
                        row.put("usable_end_at", c.getString("end_time"));
                        coupons.add(row);
                        couponIds.add(c.getString("id"));
                    }
                }
                JSONArray goods = new JSONArray();
                double sum = 0;
                for (JSONObject line : shop.getValue()) {
                    JSONObject g = new JSONObject();
                    g.put("id", line.getString("goods_id"));
                    g.put("sku_id", line.getString("spec_id"));
                    g.put("title", line.getString("name"));
                    g.put("sku_info", line.getString("spec_name"));
                    g.put("img", s.url(line.getString("img")));
                    g.put("price", line.getString("price"));
                    g.put("buy_num", line.getString("num"));
                    g.put("buymin", "1");
                    g.put("buymax", line.getString("stock"));
                    g.put("weight", "0");
                    // the shop's freight is charged once an order: on its first line
                    g.put("freight_price", goods.isEmpty() ? freight.getString("price") : "0");
                    g.put("goods_coupon_id", couponIds);
                    g.put("freight_templates", new JSONArray());
                    goods.add(g);
                    sum += line.getDoubleValue("price") * line.getIntValue("num");
                }
                JSONObject order = new JSONObject();
                order.put("company_name", st == null ? "" : st.getString("name"));
                order.put("company_logo", st == null ? "" : s.url(st.getString("logo")));
                order.put("company_customer_url", "");
                order.put("coupon_id", "0");
                order.put("coupon_amount", "0");
                order.put("buyer_message", "");
                order.put("freight_free", freight.getString("free_over"));
                order.put("freight_price_sum", freight.getString("price"));
                order.put("pay_amount", money(sum + shipping(freight, sum)));
                order.put("usable_coupon_list", coupons);
                order.put("goods_list", goods);
                orders.add(order);
            }
            list.put("order_list", orders);
            return reply("40000", "", list);
        });
        s.api("new/order/submit", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject address = ownAddress(store, user, p.get("address_id"));
            if (address == null) {
                return reply("40001", "Choose a delivery address", null);
            }
            List<JSONObject> lines = new ArrayList<>();
            String error = lines(store, user, p, lines);
            error = error != null ? error : PromotionHandlers.groupLines(store, user, p, lines);
            if (error != null) {
                return reply("40001", error, null);
            }
            List<String> coupons = split(p.get("coupon_id"));
            List<String> remarks = split(p.get("remark"));
            List<JSONObject> made = new ArrayList<>();
            double total = 0;
            int i = 0;
            for (Map.Entry<String, List<JSONObject>> shop : byStore(lines).entrySet()) {
                JSONObject freight = freight(store, shop.getKey());
                JSONObject order = new JSONObject();
                JSONArray goods = new JSONArray();
                double sum = 0;
                for (JSONObject line : shop.getValue()) {
                    JSONObject g = new JSONObject();
                    g.put("goods_id", line.getString("goods_id"));
                    g.put("spec_id", line.getString("spec_id"));
                    g.put("spec_name", line.getString("spec_name"));
                    g.put("name", line.getString("name"));
                    g.put("price", line.getString("price"));
                    g.put("num", line.getString("num"));
                    g.put("img", line.getString("img"));
                    goods.add(g);
                    sum += line.getDoubleValue("price") * line.getIntValue("num");
                }
                double pay = sum + shipping(freight, sum);
                String couponId = i < coupons.size() ? coupons.get(i) : "0";
                JSONObject held = heldCoupon(store, user, couponId, shop.getKey());
                if (held != null && sum >= store.find("coupons", "id", couponId).getDoubleValue("full_money")) {
                    pay -= store.find("coupons", "id", couponId).getDoubleValue("money");
                    order.put("coupon_id", couponId);
                } else {
                    held = null;
                    order.put("coupon_id", "0");
                }
                order.put("user_id", user.getString("id"));
                order.put("store_id", shop.getKey());
                order.put("goods", goods);
                order.put("freight", money(shipping(freight, sum)));
                order.put("total", money(Math.max(pay, 0)));
                order.put("remark", i < remarks.size() ? remarks.get(i) : "");
                order.put("consignee", address.getString("name"));
                order.put("mobile", address.getString("mobile"));
                order.put("address", fullAddress(address));
                order.put("express_no", "");
                order.put("invoice", p.get("invoice") == null ? "" : p.get("invoice"));
                order.put("payment_type", p.get("payment_type"));
                order.put("state", "0");
                order.put("created", System.currentTimeMillis() / 1000);
                order.put("_coupon", held);
                if (lines.get(0).containsKey("group_goods_id")) { // a group buy: its one line
                    order.put("group_goods_id", lines.get(0).getString("group_goods_id"));
                    order.put("group_id", lines.get(0).getString("group_id"));
                }
                made.add(order);
                total += Math.max(pay, 0);
                i++;
            }
            double points = "1".equals(p.get("is_use_score")) ? Math.min(points(store, user) / 100.0, total) : 0;
            total -= points;
            double pointsLeft = points; // the points' value comes off the orders' own totals, in turn
            for (JSONObject order : made) {
                double off = Math.min(pointsLeft, order.getDoubleValue("total"));
                order.put("total", money(order.getDoubleValue("total") - off));
                pointsLeft -= off;
            }
            if ("3".equals(p.get("payment_type")) && user.getDoubleValue("balance") < total) {
                return reply("40001", "Your balance of ¥" + money(user.getDoubleValue("balance")) + " is not enough to pay ¥" + money(total), null);
            }
            String tradeNo = "T" + System.currentTimeMillis() + user.getString("id");
            for (JSONObject order : made) {
                JSONObject held = (JSONObject) order.remove("_coupon");
                if (held != null) {
                    held.put("state", "1");
                }
                order.put("out_trade_no", tradeNo);
                store.add("orders", order);
                order.put("order_sn", "SN" + order.getString("id") + order.getLongValue("created"));
            }
            if (points > 0) {
                spendPoints(store, user, (int) Math.round(points * 100));
            }
            if ("1".equals(p.get("operate"))) {
                for (String cartId : split(p.get("cart_id"))) {
                    store.remove("cart", cartId);
                }
            }
            JSONObject list = payReply(s, made, tradeNo, total);
            if ("3".equals(p.get("payment_type"))) {
                payFromBalance(store, user, made, total);
                for (JSONObject order : made) {
                    paid(store, order);
                }
                return reply("40000", "Paid", list);
            }
            return reply("40000", "Order placed", list);
        });
        s.api("pay/check/order", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> orders = store.where("orders", o -> user.getString("id").equals(o.getString("user_id"))
                    && o.getString("out_trade_no") != null && o.getString("out_trade_no").equals(p.get("out_trade_no")));
            if (orders.isEmpty()) {
                return reply("40001", "No such payment", null);
            }
            List<String> bought = new ArrayList<>();
            boolean paid = true;
            for (JSONObject o : orders) {
                paid &= !"0".equals(o.getString("state"));
                for (Object g : o.getJSONArray("goods")) {
                    bought.add(((JSONObject) g).getString("goods_id"));
                }
            }
            List<JSONObject> like = store.where("goods", g -> !bought.contains(g.getString("id")) && !"0".equals(g.getString("state")));
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(like, p)) {
                JSONObject g = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("short_title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", g.getString("price"));
                row.put("oprice", g.getString("market_price"));
                row.put("distribution_price", "");
                row.put("is_presell", "0");
                row.put("company_id", g.getString("store_id"));
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("pay_code", paid ? "1" : "0");
            list.put("like_list", rows);
            return reply("40000", "", list);
        });

        // ---- invoices ----
        s.api("invoice/store", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            if (blank(p.get("name"))) {
                return reply("40001", "Enter the invoice title", null);
            }
            if ("2".equals(p.get("title")) && blank(p.get("code"))) {
                return reply("40001", "Enter the taxpayer ID", null);
            }
            JSONObject invoice = new JSONObject();
            for (String key : new String[]{"type_id", "title", "name", "mobile", "email", "code", "registered_address",
                    "registered_phone", "bank", "bank_account", "address_name", "address_mobile", "address_detail", "address_id"}) {
                if (p.get(key) != null) {
                    invoice.put(key, key.equals("type_id") || key.equals("title") ? Integer.valueOf(p.get(key)) : p.get(key));
                }
            }
            invoice.put("user_id", user.getString("id"));
            store.add("invoices", invoice);
            return reply("40000", "Invoice saved", invoice);
        });
        s.api("invoice/item", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject order = store.find("orders", "id", p.get("order_id"));
            if (order == null || !user.getString("id").equals(order.getString("user_id")) || blank(order.getString("invoice"))) {
                return reply("40001", "This order has no invoice", null);
            }
            JSONObject invoice = JSON.parseObject(order.getString("invoice"));
            invoice.put("amount", order.getString("total"));
            return reply("40000", "", invoice);
        });
        s.raw("invoice/rules", p -> "<html><head><title>Invoice rules</title></head><body><h1>Invoice rules</h1>"
                + "<p>Invoice types offered: " + orderSettings(store).getJSONArray("invoice_types") + "</p></body></html>");
    }

    private static final String[] STATE_NAMES = {"Awaiting payment", "Awaiting delivery", "Delivered", "To review",
            "Completed", "Cancelled", "After-sales"};

    /** The orders: the list by tab, the details, the row actions, paying an unpaid order, and the tracking. */
    static void registerOrders(StubServer s) {
        Store store = s.store;
        // an agent's purchase orders are rows of "orders" with "agent": true, listed apart
        for (boolean agent : new boolean[]{false, true}) s.api(agent ? "agent/order/index" : "order/index", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            // the tabs' status: -1 all, 0 to pay, 6 awaiting a group, 2 to receive (paid or sent), 3 to review, 4 after-sales
            String status = p.get(agent ? "state" : "status") == null ? "-1" : p.get(agent ? "state" : "status");
            // the agent's tabs' state: -1 all, 1 to deliver, 2 to receive, 4 done
            List<String> states = "-1".equals(status) ? null : agent ? ("4".equals(status) ? Arrays.asList("3", "4") : Arrays.asList(status))
                    : "2".equals(status) ? Arrays.asList("1", "2")
                    : "4".equals(status) ? Arrays.asList("6") : "6".equals(status) ? new ArrayList<>() : Arrays.asList(status);
            List<JSONObject> rows = store.where("orders", o -> user.getString("id").equals(o.getString("user_id"))
                    && !o.getBooleanValue("deleted") && o.getBooleanValue("agent") == agent
                    && (states == null || states.contains(o.getString("state"))) && !("2".equals(status) && PromotionHandlers.waits(store, o)));
            if (!agent && "6".equals(status)) {
                rows = PromotionHandlers.waiting(store, user);
            }
            java.util.Collections.reverse(rows);
            JSONArray out = new JSONArray();
            for (Object o : Store.page(rows, p)) {
                JSONObject order = (JSONObject) o;
                JSONObject st = store.find("stores", "id", order.getString("store_id"));
                JSONObject row = new JSONObject();
                row.put("id", order.getString("id"));
                row.put("status", STATE_NAMES[order.getIntValue("state")]);
                row.put("activityType", "0");
                row.put("created_at", time(order.getLongValue("created")));
                row.put("company_id", order.getString("store_id"));
                row.put("company_name", st == null ? "" : st.getString("name"));
                row.put("company_logo", st == null ? "" : s.url(st.getString("logo")));
                row.put("company_customer_url", "");
                row.put("reason", order.getString("refund_reason") == null ? "" : order.getString("refund_reason"));
                int count = 0;
                JSONArray goods = new JSONArray();
                for (Object g : order.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) g;
                    JSONObject item = new JSONObject();
                    item.put("goods_id", line.getString("goods_id"));
                    item.put("goods_img", s.url(line.getString("img")));
                    item.put("goods_title", line.getString("name"));
                    item.put("spec_info", line.getString("spec_name"));
                    item.put("goods_price", line.getString("price"));
                    item.put("goods_oprice", line.getString("price"));
                    item.put("buy_num", line.getString("num"));
                    item.put("is_presell", "0");
                    item.put("commission", "");
                    goods.add(item);
                    count += line.getIntValue("num");
                }
                row.put("goods_list", goods);
                row.put("order_bottom", count + " items, total ¥" + order.getString("total") + " (freight ¥" + order.getString("freight") + ")");
                row.put("order_btn", buttons(store, order));
                PromotionHandlers.orderGroup(s, store, order, row, "order_btn");
                out.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("order_list", out);
            return reply("40000", "", list);
        });
        for (String path : new String[]{"order/item", "agent/order/item"}) s.api(path, p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            if (order == null) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No such order", null);
            }
            JSONObject st = store.find("stores", "id", order.getString("store_id"));
            JSONObject list = new JSONObject();
            list.put("payment_id", order.getString("payment_type"));
            list.put("activityType", "0");
            list.put("order_status_pic", s.baseUrl() + "files/ad.png");
            list.put("order_status_first", STATE_NAMES[order.getIntValue("state")]);
            list.put("order_status_second", "");
            JSONArray info = new JSONArray();
            info.add("Order number: " + order.getString("order_sn"));
            info.add("Placed: " + time(order.getLongValue("created")));
            if (order.containsKey("paid")) {
                info.add("Paid: " + time(order.getLongValue("paid")));
            }
            list.put("order_info", info);
            JSONObject invoice = new JSONObject();
            invoice.put("invoice_web", s.baseUrl() + "invoice/rules");
            invoice.put("name", blank(order.getString("invoice")) ? "" : JSON.parseObject(order.getString("invoice")).getString("name"));
            invoice.put("is_invoice_show", blank(order.getString("invoice")) ? "0" : "1");
            list.put("invoice", invoice);
            JSONArray steps = steps(order);
            JSONObject logistics = new JSONObject();
            logistics.put("logistics_flag", blank(order.getString("express_no")) ? "0" : "1");
            logistics.put("logistics_message", steps.getJSONObject(0).getString("context"));
            logistics.put("logistics_time", steps.getJSONObject(0).getString("time"));
            list.put("logistics_info", logistics);
            JSONObject address = new JSONObject();
            address.put("address_title", order.getString("consignee") + "   " + order.getString("mobile"));
            address.put("address_detail", order.getString("address"));
            list.put("address_info", address);
            JSONObject detail = new JSONObject();
            detail.put("company_id", order.getString("store_id"));
            detail.put("company_name", st == null ? "" : st.getString("name"));
            detail.put("company_logo", st == null ? "" : s.url(st.getString("logo")));
            detail.put("company_customer_url", "");
            detail.put("reason", order.getString("refund_reason") == null ? "" : order.getString("refund_reason"));
            JSONArray products = new JSONArray();
            double sum = 0;
            for (Object g : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject refund = refundOf(store, order, line.getString("goods_id"), line.getString("spec_id"));
                boolean mayApply = Arrays.asList("1", "2", "3").contains(order.getString("state"));
                JSONObject item = new JSONObject();
                item.put("goods_id", line.getString("goods_id"));
                item.put("sku_id", line.getString("spec_id"));
                item.put("goods_title", line.getString("name"));
                item.put("goods_img", s.url(line.getString("img")));
                item.put("spec_info", line.getString("spec_name"));
                item.put("goods_price", line.getString("price"));
                item.put("goods_oprice", line.getString("price"));
                item.put("buy_num", line.getString("num"));
                item.put("activity_img", "");
                // the app opens the after-sales choice on exactly this text, an open case's details on any other
                item.put("rights_status", refund == null ? "申请售后" : REFUND_STATES[refund.getIntValue("state")]);
                item.put("rights_status_btn", refund != null ? "41006" : mayApply ? "41006" : "0");
                item.put("store_refund_msg", "0");
                item.put("web_url", "");
                products.add(item);
                sum += line.getDoubleValue("price") * line.getIntValue("num");
            }
            detail.put("product_list", products);
            JSONArray other = new JSONArray();
            other.add(other("Goods total", "¥" + money(sum)));
            other.add(other("Freight", "¥" + order.getString("freight")));
            other.add(other("Paid", "¥" + order.getString("total")));
            detail.put("other_info", other);
            list.put("order_detail", detail);
            list.put("orderBtn", buttons(store, order));
            PromotionHandlers.orderGroup(s, store, order, list, "orderBtn");
            return reply("40000", "", list);
        });
        Handler cancel = p -> change(store, p, "0", o -> {
            o.put("state", "5");
            return "Order cancelled";
        });
        s.api("order/cancel", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            if (order != null && "6".equals(order.getString("state"))) { // an after-sales order: the request is withdrawn
                for (JSONObject r : store.where("refunds", r -> order.getString("id").equals(r.getString("order_id")) && "0".equals(r.getString("state")))) {
                    r.put("state", "3");
                }
                order.put("state", order.getString("state_before_refund"));
                return reply("40000", "After-sales request withdrawn", null);
            }
            return cancel.handle(p);
        });
        Handler remind = p -> change(store, p, "1", o -> {
            o.put("reminded", System.currentTimeMillis() / 1000);
            return "The shop has been reminded to send your order";
        });
        s.api("new/order/remind/delivery", remind);
        s.api("order/remind", remind);
        Handler receive = p -> change(store, p, "2", o -> {
            o.put("state", "3");
            o.put("received", System.currentTimeMillis() / 1000);
            return "Receipt confirmed";
        });
        s.api("new/order/receive", receive);
        s.api("order/receive", receive);
        Handler delete = p -> change(store, p, "345", o -> {
            o.put("deleted", true);
            return "Order deleted";
        });
        s.api("new/order/delete/order", delete);
        s.api("order/delete", delete);
        // the buyer confirms that the shop's refund arrived: the after-sales order is done
        Handler refundReceived = p -> {
            Map<String, String> q = new HashMap<>(p);
            q.put("order_id", p.get("id"));
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("id"));
            if (order != null && !refunded(store, order)) {
                return reply("40001", "The shop has not refunded this order yet", null);
            }
            return change(store, q, "6", o -> {
                o.put("state", "4");
                return "Refund confirmed";
            });
        };
        s.api("order/refund_confirm", refundReceived);
        s.api("apps/order/refundConfirm", refundReceived);
        s.api("order/pending_pay", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            if (order == null || !"0".equals(order.getString("state"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "This order is not awaiting payment", null);
            }
            if (p.get("payment_type") == null) { // the choice of payment
                JSONObject list = new JSONObject();
                JSONArray payments = new JSONArray();
                payments.add(payment(s, "3", "Balance (¥" + money(user.getDoubleValue("balance")) + ")", "1"));
                payments.add(payment(s, "1", "WeChat Pay", "0"));
                payments.add(payment(s, "2", "Alipay", "0"));
                list.put("payment_list", payments);
                return reply("40000", "", list);
            }
            double total = order.getDoubleValue("total");
            if ("3".equals(p.get("payment_type")) && user.getDoubleValue("balance") < total) {
                return reply("40001", "Your balance of ¥" + money(user.getDoubleValue("balance")) + " is not enough to pay ¥" + money(total), null);
            }
            order.put("payment_type", p.get("payment_type"));
            JSONObject list = payReply(s, java.util.Collections.singletonList(order), order.getString("out_trade_no"), total);
            if ("3".equals(p.get("payment_type"))) {
                payFromBalance(store, user, java.util.Collections.singletonList(order), total);
                paid(store, order);
                return reply("40000", "Paid", list);
            }
            return reply("40000", "", list);
        });
        for (String path : new String[]{"order/logistics", "agent/order/logistics"}) s.api(path, p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            if (order == null) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No such order", null);
            }
            if (blank(order.getString("express_no"))) {
                return reply("40001", "This order has not been sent yet", null);
            }
            JSONObject express = new JSONObject();
            express.put("express_name", order.getString("express_name"));
            express.put("express_no", order.getString("express_no"));
            express.put("express_status", "3".compareTo(order.getString("state")) <= 0 ? "Signed for" : "In transit");
            JSONObject list = new JSONObject();
            list.put("express_info", express);
            list.put("express_list", steps(order));
            return reply("40000", "", list);
        });
    }

    /** After-sales: the form's choices, a request made or changed, its details and log, withdrawing it, the goods sent back. */
    static void registerRefunds(StubServer s) {
        Store store = s.store;
        s.api("refund/apply", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject order = ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            if (line == null) {
                return reply("40001", "No such goods in your orders", null);
            }
            JSONObject refund = blank(p.get("refund_id")) ? null : store.find("refunds", "id", p.get("refund_id"));
            JSONObject item = new JSONObject();
            item.put("reason", refund == null ? "" : refund.getString("reason"));
            item.put("goods_status", refund == null ? "" : refund.getString("goods_status"));
            item.put("explain", refund == null ? "" : refund.getString("explain"));
            item.put("num", refund == null ? line.getString("num") : refund.getString("num"));
            item.put("money", refund == null ? money(line.getDoubleValue("price") * line.getIntValue("num")) : refund.getString("money"));
            item.put("type", refund == null ? "" : refund.getString("type"));
            item.put("img", refund == null ? new JSONArray() : s.urls(refund.getJSONArray("img")));
            JSONObject settings = orderSettings(store);
            JSONObject list = new JSONObject();
            list.put("refund_reason", settings.getJSONArray("refund_reasons"));
            list.put("goods_status", settings.getJSONArray("goods_states"));
            list.put("order_refund_item", item);
            return reply("40000", "", list);
        });
        s.api("refund/submit", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject order = ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            if (line == null || !Arrays.asList("1", "2", "3", "6").contains(order.getString("state"))) {
                return reply("40001", "This goods cannot have after-sales", null);
            }
            if (blank(p.get("reason")) || blank(p.get("goods_status"))) {
                return reply("40001", "Choose the goods status and the reason", null);
            }
            long most = cents(line.getString("price")) * line.getIntValue("num");
            long asked;
            try {
                asked = cents(p.get("money"));
            } catch (Exception e) {
                asked = -1;
            }
            if (asked <= 0 || asked > most) {
                return reply("40001", "The refund can be at most ¥" + money(most / 100.0), null);
            }
            JSONObject refund = blank(p.get("refund_id")) ? refundOf(store, order, line.getString("goods_id"), line.getString("spec_id"))
                    : store.find("refunds", "id", p.get("refund_id"));
            if (refund != null && !"0".equals(refund.getString("state"))) {
                return reply("40001", "This after-sales case is already " + REFUND_STATES[refund.getIntValue("state")], null);
            }
            boolean made = refund == null;
            if (made) {
                refund = new JSONObject();
                refund.put("user_id", user.getString("id"));
                refund.put("order_id", order.getString("id"));
                refund.put("goods_id", line.getString("goods_id"));
                refund.put("sku_id", line.getString("spec_id"));
                refund.put("state", "0");
                refund.put("log", new JSONArray());
                store.add("refunds", refund);
            }
            refund.put("type", p.get("type"));
            refund.put("goods_status", p.get("goods_status"));
            refund.put("reason", p.get("reason"));
            refund.put("money", money(asked / 100.0));
            refund.put("num", p.get("num"));
            refund.put("explain", p.get("explain") == null ? "" : p.get("explain"));
            refund.put("img", blank(p.get("img")) ? new JSONArray() : JSON.parseArray(p.get("img")));
            log(refund, (made ? "Requested " : "Changed to ") + ("1".equals(p.get("type")) ? "a refund" : "a return and refund")
                    + " of ¥" + money(asked / 100.0) + ": " + p.get("reason"), refund.getJSONArray("img"));
            if (!"6".equals(order.getString("state"))) {
                order.put("state_before_refund", order.getString("state"));
                order.put("state", "6");
            }
            order.put("refund_reason", p.get("reason"));
            return reply("40000", made ? "After-sales request submitted" : "After-sales request changed", null);
        });
        s.api("refund/item", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            JSONObject refund = line == null ? null : refundOf(store, order, line.getString("goods_id"), line.getString("spec_id"));
            if (refund == null) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No after-sales case for this goods", null);
            }
            JSONObject detail = new JSONObject();
            detail.put("order_status_first", REFUND_STATES[refund.getIntValue("state")]);
            detail.put("order_status_second", "");
            detail.put("goods_img", s.url(line.getString("img")));
            detail.put("buy_num", line.getString("num"));
            detail.put("goods_title", line.getString("name"));
            detail.put("spec_info", line.getString("spec_name"));
            detail.put("goods_price", line.getString("price"));
            detail.put("refund_id", refund.getString("id"));
            JSONArray log = new JSONArray();
            for (Object e : refund.getJSONArray("log")) {
                JSONObject shown = ((JSONObject) e).clone();
                shown.put("img", s.urls(shown.getJSONArray("img")));
                log.add(0, shown);
            }
            JSONArray buttons = new JSONArray();
            if ("0".equals(refund.getString("state"))) {
                buttons.add(button("Withdraw", "1", "cancel_refund"));
                buttons.add(button("Change", "3", "modify_refund"));
            } else if ("1".equals(refund.getString("state")) && "2".equals(refund.getString("type")) && blank(refund.getString("express_no"))) {
                buttons.add(button("Send the goods back", "3", "return_information"));
            }
            JSONObject list = new JSONObject();
            list.put("detail", detail);
            list.put("refund_log", log);
            list.put("btn_array", buttons);
            return reply("40000", "", list);
        });
        s.api("refund/cancel", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            JSONObject refund = line == null ? null : refundOf(store, order, line.getString("goods_id"), line.getString("spec_id"));
            if (refund == null || !"0".equals(refund.getString("state"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No open after-sales case to withdraw", null);
            }
            refund.put("state", "3");
            log(refund, "Request withdrawn", new JSONArray());
            if (store.where("refunds", r -> order.getString("id").equals(r.getString("order_id")) && "01".contains(r.getString("state"))).isEmpty()) {
                order.put("state", order.getString("state_before_refund"));
            }
            return reply("40000", "After-sales request withdrawn", null);
        });
        s.api("order/express", p -> {
            JSONArray companies = new JSONArray();
            int id = 1;
            for (Object name : orderSettings(store).getJSONArray("express")) {
                JSONObject c = new JSONObject();
                c.put("id", String.valueOf(id++));
                c.put("title", name);
                companies.add(c);
            }
            JSONObject list = new JSONObject();
            list.put("express_list", companies);
            return reply("40000", "", list);
        });
        s.api("refund/return/goods", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            JSONObject refund = line == null ? null : refundOf(store, order, line.getString("goods_id"), line.getString("spec_id"));
            if (refund == null || !"1".equals(refund.getString("state"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "The shop has not agreed to a return yet", null);
            }
            if (blank(p.get("express_id"))) {
                return reply("40001", "Choose the courier company", null);
            }
            if (blank(p.get("express_no"))) {
                return reply("40001", "Enter the tracking number", null);
            }
            refund.put("express_name", p.get("express_id"));
            refund.put("express_no", p.get("express_no"));
            log(refund, "Goods sent back by " + p.get("express_id") + ", number " + p.get("express_no"), new JSONArray());
            return reply("40000", "Tracking number sent to the shop", null);
        });
    }

    /** Reviews: an order's goods to review, publishing one, the page after it, a goods' reviews, mine with its follow-up. */
    static void registerReviews(StubServer s) {
        Store store = s.store;
        s.api("order/comment_list", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            if (order == null || !Arrays.asList("3", "4").contains(order.getString("state"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "This order cannot be reviewed yet", null);
            }
            JSONArray out = new JSONArray();
            for (Object g : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject c = comment(store, order.getString("id"), line.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("goods_id", line.getString("goods_id"));
                row.put("sku_id", line.getString("spec_id"));
                row.put("goods_img", s.url(line.getString("img")));
                row.put("goods_title", line.getString("name"));
                row.put("spec_info", line.getString("spec_name"));
                row.put("is_comment", c == null ? "0" : c.getBooleanValue("deleted") ? "2" : "1");
                out.add(row);
            }
            return reply("40000", "", out);
        });
        s.api("new/order/comment", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject line = order == null ? null : line(order, p.get("goods_id"), p.get("sku_id"));
            if (line == null || !Arrays.asList("3", "4").contains(order.getString("state"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "This goods cannot be reviewed", null);
            }
            if (comment(store, order.getString("id"), line.getString("goods_id")) != null) {
                return reply("40001", "You have already reviewed this goods", null);
            }
            if (blank(p.get("comment"))) {
                return reply("40001", "Write your review", null);
            }
            int star = p.get("star") == null ? 0 : Integer.parseInt(p.get("star"));
            if (star < 1 || star > 5) {
                return reply("40001", "Rate the goods from one to five stars", null);
            }
            JSONObject c = new JSONObject();
            c.put("user_id", user.getString("id"));
            c.put("order_id", order.getString("id"));
            c.put("goods_id", line.getString("goods_id"));
            // the row as a goods' review list shows it (nickname, headimgurl, grade, created_at, sku, content, images)
            c.put("nickname", "1".equals(p.get("anonymous")) ? "Anonymous" : user.getString("nickname"));
            c.put("headimgurl", blank(user.getString("headimgurl")) ? s.baseUrl() + "files/avatar.png" : s.url(user.getString("headimgurl")));
            c.put("grade", String.valueOf(star));
            c.put("sku", line.getString("spec_name"));
            c.put("logistics_star", p.get("logistics_star"));
            c.put("serve_star", p.get("serve_star"));
            c.put("anonymous", p.get("anonymous"));
            c.put("content", p.get("comment"));
            c.put("images", blank(p.get("img")) ? new JSONArray() : JSON.parseArray(p.get("img")));
            c.put("created_at", time(System.currentTimeMillis() / 1000));
            store.add("comments", c);
            boolean all = true;
            for (Object g : order.getJSONArray("goods")) {
                all &= comment(store, order.getString("id"), ((JSONObject) g).getString("goods_id")) != null;
            }
            if (all) {
                order.put("state", "4");
            }
            return reply("40000", "Review published", null);
        });
        s.api("order/comment_success", p -> {
            JSONObject user = store.user(p);
            JSONObject g = store.find("goods", "id", p.get("goods_id"));
            if (user == null || g == null) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No such goods", null);
            }
            JSONObject info = new JSONObject();
            info.put("img", s.url(g.getString("img")));
            info.put("headimgurl", blank(user.getString("headimgurl")) ? s.baseUrl() + "files/avatar.png" : s.url(user.getString("headimgurl")));
            info.put("nickname", user.getString("nickname"));
            info.put("invite_code", user.getString("invite_code"));
            info.put("commission", "");
            info.put("price", g.getString("price"));
            info.put("oprice", g.getString("market_price"));
            info.put("shareUrl", s.url(g.getString("img")));
            info.put("title", g.getString("name"));
            JSONArray more = new JSONArray();
            for (JSONObject o : store.where("goods", o -> g.getString("store_id").equals(o.getString("store_id")) && !o.getString("id").equals(g.getString("id")))) {
                JSONObject row = new JSONObject();
                row.put("id", o.getString("id"));
                row.put("img", s.url(o.getString("img")));
                row.put("title", o.getString("name"));
                row.put("price", o.getString("price"));
                row.put("oprice", o.getString("market_price"));
                row.put("commission", "");
                row.put("is_presell", "0");
                more.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("goodsInfo", info);
            data.put("goodsList", more);
            JSONObject list = new JSONObject();
            list.put("data", data);
            return reply("40000", "", list);
        });
        s.api("goods/comment_list", p -> {
            String goodsId = p.get("goods_id");
            List<JSONObject> all = store.where("comments", c -> c.getString("goods_id").equals(goodsId) && !c.getBooleanValue("deleted"));
            String part = p.get("part") == null ? "-1" : p.get("part");
            List<JSONObject> shown = new ArrayList<>();
            int pictures = 0, reviews = 0, praise = 0;
            double stars = 0;
            for (JSONObject c : all) {
                boolean pic = !c.getJSONArray("images").isEmpty();
                boolean review = c.containsKey("review");
                pictures += pic ? 1 : 0;
                reviews += review ? 1 : 0;
                praise += c.getIntValue("grade") >= 4 ? 1 : 0;
                stars += c.getIntValue("grade");
                if ("-1".equals(part) || "1".equals(part) && pic || "2".equals(part) && review) {
                    shown.add(c);
                }
            }
            java.util.Collections.reverse(shown);
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(shown, p)) {
                JSONObject c = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("user_id", c.getString("user_id"));
                row.put("goods_id", c.getString("goods_id"));
                row.put("nickname", c.getString("nickname"));
                row.put("headimgurl", s.url(c.getString("headimgurl")));
                row.put("grade", c.getString("grade"));
                row.put("sku", c.getString("sku"));
                rows.add(written(s, c, row));
            }
            JSONObject info = new JSONObject();
            info.put("goods_count", all.size());
            info.put("star", all.isEmpty() ? 5 : (float) (stars / all.size()));
            info.put("percent", all.isEmpty() ? "100%" : Math.round(100.0 * praise / all.size()) + "%");
            info.put("picture_count", pictures);
            info.put("review_count", reviews);
            info.put("praise_count", praise);
            JSONObject inner = new JSONObject();
            inner.put("comment_info", info);
            inner.put("comment_list", rows);
            JSONObject list = new JSONObject();
            list.put("list", inner);
            JSONObject viewer = new JSONObject(); // the signed-in reader: the app offers deleting their own reviews
            JSONObject user = store.user(p);
            viewer.put("userId", user == null ? "" : user.getString("id"));
            JSONObject r = reply("40000", "", list);
            r.put("userInfo", viewer);
            return r;
        });
        s.api("store/goods/comment/mine", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject c = order == null ? null : comment(store, order.getString("id"), p.get("goods_id"));
            if (c == null || c.getBooleanValue("deleted")) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No review of this goods", null);
            }
            JSONObject line = line(order, p.get("goods_id"), null);
            JSONObject item = new JSONObject();
            item.put("goods_id", line.getString("goods_id"));
            item.put("img", s.url(line.getString("img")));
            item.put("sku", line.getString("spec_name"));
            item.put("goods_title", line.getString("name"));
            JSONObject info = new JSONObject();
            info.put("id", c.getString("id"));
            JSONObject list = new JSONObject();
            list.put("item_info", item);
            list.put("comment_info", written(s, c, info));
            return reply("40000", "", list);
        });
        s.api("store/goods/comment/review", p -> {
            JSONObject user = store.user(p);
            JSONObject c = user == null ? null : store.find("comments", "id", p.get("comment_id"));
            if (c == null || !user.getString("id").equals(c.getString("user_id")) || c.getBooleanValue("deleted")) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No such review", null);
            }
            if (c.containsKey("review")) {
                return reply("40001", "You have already added to this review", null);
            }
            if (blank(p.get("content"))) {
                return reply("40001", "Write what you want to add", null);
            }
            JSONObject review = new JSONObject();
            review.put("created_at", time(System.currentTimeMillis() / 1000));
            review.put("content", p.get("content"));
            review.put("images", blank(p.get("images")) ? new JSONArray() : JSON.parseArray(p.get("images")));
            JSONObject replyToIt = new JSONObject();
            replyToIt.put("content", "");
            review.put("reply_review", replyToIt);
            c.put("review", review);
            return reply("40000", "Added to your review", null);
        });
        s.api("store/goods/comment/abandon", p -> {
            JSONObject user = store.user(p);
            JSONObject order = user == null ? null : ownOrder(store, user, p.get("order_id"));
            JSONObject c = order == null ? null : comment(store, order.getString("id"), p.get("goods_id"));
            if (c == null || c.getBooleanValue("deleted")) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No review of this goods", null);
            }
            c.put("deleted", true);
            return reply("40000", "Review deleted", null);
        });
    }

    /** Materials: texts and pictures that buyers publish for a goods (checked, then selected or not), mine, and a goods' (the selected ones and the viewer's own). */
    static void registerMaterials(StubServer s) {
        Store store = s.store;
        s.api("material/publish", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject g = store.find("goods", "id", p.get("goodsId"));
            if (g == null) {
                return reply("40001", "No such goods", null);
            }
            if (p.get("content") == null || p.get("content").trim().length() < 30) {
                return reply("40001", "Write at least 30 characters", null);
            }
            JSONArray images = blank(p.get("images")) ? new JSONArray() : JSON.parseArray(p.get("images"));
            if (images.isEmpty()) {
                return reply("40001", "Add at least one picture", null);
            }
            JSONObject m = new JSONObject();
            m.put("user_id", user.getString("id"));
            m.put("goods_id", g.getString("id"));
            m.put("content", p.get("content"));
            m.put("images", images);
            m.put("status", "0"); // being checked
            store.add("materials", m);
            return reply("40000", "Published: others see it once it is selected", null);
        });
        s.api("material/mine", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> mine = store.where("materials", m -> user.getString("id").equals(m.getString("user_id")));
            java.util.Collections.reverse(mine);
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(mine, p)) {
                JSONObject m = (JSONObject) o;
                JSONObject g = store.find("goods", "id", m.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("id", m.getString("id"));
                row.put("goodsTitle", g == null ? "" : g.getString("name"));
                row.put("goodsPrice", g == null ? "" : g.getString("price"));
                row.put("goodsImg", g == null ? "" : s.url(g.getString("img")));
                row.put("content", m.getString("content"));
                row.put("images", images(s, m));
                row.put("status", m.getString("status"));
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("all", String.valueOf(mine.size()));
            list.put("selected", String.valueOf(mine.stream().filter(m -> "1".equals(m.getString("status"))).count()));
            list.put("datas", rows);
            return reply("40000", "", list);
        });
        s.api("material/index", p -> {
            JSONObject g = store.find("goods", "id", p.get("goods_id"));
            if (g == null) {
                return reply("40001", "No such goods", null);
            }
            JSONObject user = store.user(p);
            List<JSONObject> chosen = store.where("materials", m -> g.getString("id").equals(m.getString("goods_id"))
                    && ("1".equals(m.getString("status")) || user != null && user.getString("id").equals(m.getString("user_id"))));
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(chosen, p)) {
                JSONObject m = (JSONObject) o;
                JSONObject author = store.find("accounts", "id", m.getString("user_id"));
                JSONObject row = new JSONObject();
                row.put("author", author == null ? "" : author.getString("nickname"));
                row.put("author_avatar", s.baseUrl() + "files/avatar.png");
                row.put("content", m.getString("content"));
                row.put("images", images(s, m));
                rows.add(row);
            }
            JSONObject share = new JSONObject();
            share.put("img", s.url(g.getString("img")));
            share.put("picture_price", g.getString("price"));
            share.put("oprice", g.getString("market_price"));
            share.put("shareUrl", s.url(g.getString("img")));
            share.put("title", g.getString("name"));
            JSONObject list = new JSONObject();
            list.put("shareInfo", share);
            list.put("datas", rows);
            return reply("40000", "", list);
        });
        s.api("material/delete", p -> {
            JSONObject user = store.user(p);
            JSONObject m = user == null ? null : store.find("materials", "id", p.get("id"));
            if (m == null || !user.getString("id").equals(m.getString("user_id"))) {
                return reply(user == null ? "40004" : "40001", user == null ? "Please sign in" : "No such material", null);
            }
            if ("1".equals(m.getString("status"))) {
                return reply("40001", "A selected material cannot be deleted", null);
            }
            store.remove("materials", m.getString("id"));
            return reply("40000", "Material deleted", null);
        });
    }

    private static JSONArray images(StubServer s, JSONObject m) {
        JSONArray out = new JSONArray();
        for (Object i : m.getJSONArray("images")) {
            out.add(s.url(String.valueOf(i).replaceFirst("^/", "")));
        }
        return out;
    }

    /** What a review says, as the goods' review list and the writer's own view both show it, put into row. */
    private static JSONObject written(StubServer s, JSONObject c, JSONObject row) {
        row.put("order_id", c.getString("order_id"));
        row.put("created_at", c.getString("created_at"));
        row.put("content", c.getString("content"));
        row.put("images", s.urls(c.getJSONArray("images")));
        row.put("reply", shopReply(c));
        row.put("review", review(c));
        return row;
    }

    /** The shop's reply to a review: its "reply" object, or an empty one. */
    private static JSONObject shopReply(JSONObject c) {
        JSONObject reply = new JSONObject();
        reply.put("content", "");
        return c.getJSONObject("reply") == null ? reply : c.getJSONObject("reply");
    }

    /** The follow-up to a review, empty where none was added, with the shop's reply to it. */
    private static JSONObject review(JSONObject c) {
        JSONObject review = c.containsKey("review") ? c.getJSONObject("review").clone() : new JSONObject();
        review.putIfAbsent("created_at", "");
        review.putIfAbsent("content", "");
        review.putIfAbsent("images", new JSONArray());
        JSONObject replyToIt = new JSONObject();
        replyToIt.put("content", "");
        review.putIfAbsent("reply_review", replyToIt);
        return review;
    }

    private static JSONObject comment(Store store, String orderId, String goodsId) {
        List<JSONObject> rows = store.where("comments", c -> orderId.equals(c.getString("order_id")) && goodsId != null && goodsId.equals(c.getString("goods_id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject line(JSONObject order, String goodsId, String specId) {
        for (Object g : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            if (line.getString("goods_id").equals(goodsId) && (blank(specId) || line.getString("spec_id").equals(specId))) {
                return line;
            }
        }
        return null;
    }

    static void log(JSONObject refund, String explain, JSONArray img) {
        JSONObject e = new JSONObject();
        e.put("explain", explain);
        e.put("created_at", time(System.currentTimeMillis() / 1000));
        e.put("remark", REFUND_STATES[refund.getIntValue("state")]);
        e.put("remarkColor", "#333333");
        e.put("img", img);
        refund.getJSONArray("log").add(e);
    }

    /** The tracking steps, newest first, from what happened to the order. */
    private static JSONArray steps(JSONObject order) {
        JSONArray steps = new JSONArray();
        if (order.containsKey("received")) {
            steps.add(step("Signed for by " + order.getString("consignee"), order.getLongValue("received")));
        }
        if (order.containsKey("shipped")) {
            steps.add(step("Sent by " + order.getString("express_name") + ", number " + order.getString("express_no"), order.getLongValue("shipped")));
        }
        if (order.containsKey("paid")) {
            steps.add(step("Paid, the shop is preparing the goods", order.getLongValue("paid")));
        }
        steps.add(step("Order placed", order.getLongValue("created")));
        return steps;
    }

    private static JSONObject step(String context, long at) {
        JSONObject step = new JSONObject();
        step.put("context", context);
        step.put("time", time(at));
        return step;
    }

    /** The buttons the app offers on an order of this state (herf_model picks the action). */
    private static JSONArray buttons(Store store, JSONObject order) {
        JSONArray out = new JSONArray();
        if (order.getBooleanValue("agent")) { // an agent's purchase: the agent_ actions, no reviews
            switch (order.getString("state")) {
                case "1":
                    out.add(button("Remind delivery", "1", "agent_remind_delivery"));
                    break;
                case "2":
                    out.add(button("Logistics", "1", "agent_check_logistics"));
                    out.add(button("Confirm receipt", "3", "agent_confirm_delivery"));
                    break;
                case "3":
                case "4":
                case "5":
                    out.add(button("Delete order", "1", "agent_delete_order"));
                    break;
                default:
                    break;
            }
            return out;
        }
        switch (order.getString("state")) {
            case "0":
                out.add(button("Cancel order", "1", "cancel_refund"));
                out.add(button("Pay now", "3", "immediate_payment"));
                break;
            case "1":
                out.add(button("Remind delivery", "1", "remind_delivery"));
                break;
            case "2":
                out.add(button("Logistics", "1", "check_logistics"));
                out.add(button("Confirm receipt", "3", "confirm_delivery"));
                break;
            case "3":
                out.add(button("Logistics", "1", "check_logistics"));
                out.add(button("Review", "3", "comment"));
                break;
            case "4":
                if (!store.where("comments", c -> order.getString("id").equals(c.getString("order_id"))).isEmpty()) { // reviewed
                    out.add(button("My review", "1", "mine_comment"));
                }
                out.add(button("Delete order", "1", "delete_order"));
                break;
            case "5":
                out.add(button("Delete order", "1", "delete_order"));
                break;
            case "6":
                out.add(button("Refund reason", "1", "check_reason"));
                if (refunded(store, order)) {
                    out.add(button("Confirm refund received", "3", "confirm_receipt"));
                }
                break;
            default:
                break;
        }
        return out;
    }

    private static JSONObject button(String text, String border, String model) {
        JSONObject b = new JSONObject();
        b.put("button_text", text);
        b.put("button_border", border);
        b.put("herf_model", model);
        return b;
    }

    private static JSONObject other(String left, String right) {
        JSONObject o = new JSONObject();
        o.put("other_left", left);
        o.put("other_right", right);
        return o;
    }

    /** Applies an action to the request's own order if its state is one of `from`; the reply's hint is the action's. */
    private static JSONObject change(Store store, Map<String, String> p, String from, java.util.function.Function<JSONObject, String> action) {
        JSONObject user = store.user(p);
        if (user == null) {
            return reply("40004", "Please sign in", null);
        }
        JSONObject order = ownOrder(store, user, p.get("order_id"));
        if (order == null) {
            return reply("40001", "No such order", null);
        }
        if (!from.contains(order.getString("state"))) {
            return reply("40001", "Not possible: the order is " + STATE_NAMES[order.getIntValue("state")].toLowerCase(), null);
        }
        synchronized (store) {
            return reply("40000", action.apply(order), null);
        }
    }

    /** Whether every after-sales case of the order that was not withdrawn has been refunded by the shop. */
    private static boolean refunded(Store store, JSONObject order) {
        List<JSONObject> cases = store.where("refunds", r -> order.getString("id").equals(r.getString("order_id")) && !"3".equals(r.getString("state")));
        return !cases.isEmpty() && cases.stream().allMatch(r -> "4".equals(r.getString("state")));
    }

    static JSONObject ownOrder(Store store, JSONObject user, String id) {
        JSONObject o = blank(id) ? null : store.find("orders", "id", id);
        return o != null && user.getString("id").equals(o.getString("user_id")) && !o.getBooleanValue("deleted") ? o : null;
    }

    private static final String[] REFUND_STATES = {"After-sales in progress", "Agreed by the shop", "Refused by the shop", "Withdrawn", "Refunded"};

    /** The order line's after-sales case still open or done (not withdrawn), or null. */
    static JSONObject refundOf(Store store, JSONObject order, String goodsId, String specId) {
        List<JSONObject> rows = store.where("refunds", r -> order.getString("id").equals(r.getString("order_id"))
                && goodsId.equals(r.getString("goods_id")) && specId.equals(r.getString("sku_id")) && !"3".equals(r.getString("state")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static String time(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }

    /** What the payment SDKs and the result screens read from a submit's or a pay's reply. */
    static JSONObject payReply(StubServer s, List<JSONObject> orders, String tradeNo, double total) {
        JSONObject first = orders.get(0);
        JSONObject firstGoods = first.getJSONArray("goods").getJSONObject(0);
        JSONObject list = new JSONObject();
        list.put("orderId", first.getString("id"));
        list.put("order_total_price", money(total));
        list.put("jumpLogo", "orderList");
        list.put("out_trade_no", tradeNo);
        list.put("short_title", firstGoods.getString("name"));
        list.put("price", money(total));
        list.put("share_flag", "off");
        list.put("share_img", s.url(firstGoods.getString("img")));
        list.put("share_url", s.url(firstGoods.getString("img")));
        list.put("end_at", "");
        String type = first.getString("payment_type");
        JSONObject param = new JSONObject();
        if ("1".equals(type)) {
            // The appid and partnerid are fixed values here, while WeChat Pay's app SDK expects
            // the ids that WeChat issues to a registered app and merchant. The prepayid is built
            // from the trade number instead of coming from WeChat's order service, so a WeChat
            // payment started with these parameters cannot go through.
            param.put("appid", "wx-stand-in");
            param.put("partnerid", "stand-in");
            param.put("prepayid", "prepay-" + tradeNo);
            param.put("noncestr", Long.toHexString(System.nanoTime()));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the hex of Java's String.hashCode over the trade number and the
            // amount. It is not the signature WeChat Pay computes over the sorted request
            // parameters with the merchant's key, so WeChat would not accept a request carrying
            // it.
            param.put("sign", Integer.toHexString((tradeNo + money(total)).hashCode()));
        } else if ("2".equals(type)) {
            param.put("order_id", tradeNo);
            param.put("order_total_price", money(total));
            param.put("notify_url", s.baseUrl() + "pay/notify");
            param.put("account", "stand-in");
            param.put("product_title", firstGoods.getString("name"));
            param.put("alipay_id", "stand-in");
            param.put("private_key", "");
        }
        list.put("pay_param", param);
        return list;
    }

    /** The lines to buy: the cart rows named by cart_id (operate "1") or the one goods of a buy-now; null or what is wrong. */
    private static String lines(Store store, JSONObject user, Map<String, String> p, List<JSONObject> out) {
        List<String[]> wanted = new ArrayList<>();
        if ("1".equals(p.get("operate"))) {
            for (String cartId : split(p.get("cart_id"))) {
                JSONObject row = store.find("cart", "id", cartId);
                if (row != null && user.getString("id").equals(row.getString("user_id"))) {
                    wanted.add(new String[]{row.getString("goods_id"), row.getString("spec_id"), row.getString("num")});
                }
            }
        } else {
            List<String> ids = split(p.get("goods_id"));
            List<String> specs = split(p.get("sku_id"));
            List<String> nums = split(p.get("buy_num"));
            for (int i = 0; i < ids.size(); i++) {
                wanted.add(new String[]{ids.get(i), i < specs.size() ? specs.get(i) : "0", i < nums.size() ? nums.get(i) : "1"});
            }
        }
        if (wanted.isEmpty()) {
            return "Nothing to buy";
        }
        for (String[] w : wanted) {
            JSONObject g = store.find("goods", "id", w[0]);
            if (g == null || "0".equals(g.getString("state"))) {
                return "This goods is no longer on sale";
            }
            JSONObject spec = null;
            for (Object o : g.getJSONArray("specs") == null ? new JSONArray() : g.getJSONArray("specs")) {
                if (((JSONObject) o).getString("id").equals(w[1])) {
                    spec = (JSONObject) o;
                }
            }
            int num;
            try {
                num = Integer.parseInt(w[2]);
            } catch (NumberFormatException e) {
                num = 0;
            }
            int stock = spec == null ? g.getIntValue("stock") : spec.getIntValue("stock");
            if (num < 1 || num > stock) {
                return "Only " + stock + " of " + g.getString("name") + " left";
            }
            JSONObject line = new JSONObject();
            line.put("goods_id", g.getString("id"));
            line.put("spec_id", spec == null ? "0" : spec.getString("id"));
            line.put("spec_name", spec == null ? "" : spec.getString("name"));
            line.put("name", g.getString("name"));
            line.put("price", spec == null ? g.getString("price") : spec.getString("price"));
            line.put("num", String.valueOf(num));
            line.put("stock", String.valueOf(stock));
            line.put("img", g.getString("img"));
            line.put("store_id", g.getString("store_id"));
            out.add(line);
        }
        return null;
    }

    private static Map<String, List<JSONObject>> byStore(List<JSONObject> lines) {
        Map<String, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            shops.computeIfAbsent(line.getString("store_id"), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** The shop's freight ("price" an order, none from "free_over" up; "0" for none), from the order settings. */
    private static JSONObject freight(Store store, String storeId) {
        JSONObject f = orderSettings(store).getJSONObject("freight").getJSONObject(storeId);
        if (f == null) {
            f = new JSONObject();
            f.put("price", "0");
            f.put("free_over", "0");
        }
        return f;
    }

    /** This area's settings (seed-order.json): invoices offered, the shops' freight. */
    private static JSONObject orderSettings(Store store) {
        return store.list("order_settings").getJSONObject(0);
    }

    private static double shipping(JSONObject freight, double sum) {
        double over = freight.getDoubleValue("free_over");
        return over > 0 && sum >= over ? 0 : freight.getDoubleValue("price");
    }

    private static JSONObject heldCoupon(Store store, JSONObject user, String couponId, String storeId) {
        JSONObject c = store.find("coupons", "id", couponId);
        if (c == null || !storeId.equals(c.getString("store_id")) || !usableNow(c)) {
            return null;
        }
        List<JSONObject> held = store.where("user_coupons", h -> user.getString("id").equals(h.getString("user_id"))
                && couponId.equals(h.getString("coupon_id")) && "0".equals(h.getString("state")));
        return held.isEmpty() ? null : held.get(0);
    }

    /** Whether a coupon can be used today: started, and not ended. */
    private static boolean usableNow(JSONObject c) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return !today.isBefore(java.time.LocalDate.parse(c.getString("start_time"))) && !today.isAfter(java.time.LocalDate.parse(c.getString("end_time")));
    }

    /** The account's points: the sum of its points records. */
    private static int points(Store store, JSONObject user) {
        return store.where("integral_records", r -> user.getString("id").equals(r.getString("user_id"))).stream().mapToInt(r -> r.getIntValue("score")).sum();
    }

    /** Points spent on an order: the points records get the spending, and the account's figure follows them. */
    private static void spendPoints(Store store, JSONObject user, int used) {
        user.put("integral", String.valueOf(points(store, user) - used));
        JSONObject r = new JSONObject();
        r.put("user_id", user.getString("id"));
        r.put("kind", "order");
        r.put("title", "Points used on an order");
        r.put("score", -used);
        r.put("created_at", time(System.currentTimeMillis() / 1000));
        store.add("integral_records", r);
    }

    /** An order paid: its state and time, the group it joins or opens, its shopkeeper's commission. */
    private static void paid(Store store, JSONObject order) {
        order.put("state", "1");
        order.put("paid", System.currentTimeMillis() / 1000);
        PromotionHandlers.join(store, order);
        DistributorHandlers.earn(store, order);
    }

    /** A payment from the balance: the balance falls and the wallet's spending list gets a row for each order. */
    private static void payFromBalance(Store store, JSONObject user, List<JSONObject> orders, double total) {
        user.put("balance", money(user.getDoubleValue("balance") - total));
        StringBuilder sns = new StringBuilder();
        for (JSONObject o : orders) {
            sns.append(sns.length() == 0 ? "" : ", ").append(o.getString("order_sn"));
        }
        JSONObject row = new JSONObject();
        row.put("user_id", user.getString("id"));
        row.put("title", "Order " + sns);
        row.put("money", money(total));
        row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        store.add("wallet_spending", row);
    }

    /** Money into the balance from elsewhere than a top-up (a refund, the shop's funds): the wallet lists it with the top-ups. */
    static void credit(Store store, JSONObject user, java.math.BigDecimal amount, String title) {
        java.math.BigDecimal balance = user.getString("balance") == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(user.getString("balance"));
        user.put("balance", balance.add(amount).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
        JSONObject row = new JSONObject();
        row.put("user_id", user.getString("id"));
        row.put("title", title);
        row.put("money", amount.setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
        row.put("give_money", "0.00");
        row.put("state", "1");
        row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        store.add("recharges", row);
    }

    /** An amount in cents, from its text in yuan. */
    private static long cents(String yuan) {
        return new java.math.BigDecimal(yuan.trim()).movePointRight(2).setScale(0, java.math.BigDecimal.ROUND_HALF_UP).longValueExact();
    }

    private static JSONObject payment(StubServer s, String id, String title, String isDefault) {
        JSONObject pay = new JSONObject();
        pay.put("payment_id", id);
        pay.put("payment_title", title);
        pay.put("payment_icon", s.baseUrl() + "files/ad.png");
        pay.put("is_default", isDefault);
        return pay;
    }

    static JSONObject ownAddress(Store store, JSONObject user, String id) {
        JSONObject a = blank(id) ? null : store.find("addresses", "id", id);
        return a != null && user.getString("id").equals(a.getString("user_id")) ? a : null;
    }

    private static void makeDefault(Store store, JSONObject user, JSONObject chosen) {
        for (JSONObject a : store.where("addresses", r -> user.getString("id").equals(r.getString("user_id")))) {
            a.put("is_default", a == chosen ? "1" : "0");
        }
    }

    static String fullAddress(JSONObject a) {
        return a.getString("province") + " " + a.getString("city") + " " + a.getString("district") + " " + a.getString("address");
    }

    /** A region's name from the app's own region table (res/raw/regions.json), or its id. */
    private static synchronized String region(String id) throws Exception {
        if (regions == null) {
            regions = new HashMap<>();
            Path file = Paths.get(System.getProperty("stub.dir", "stubs/server"), "..", "..", "src", "main", "res", "raw", "regions.json");
            if (Files.isRegularFile(file)) {
                collect(JSON.parseArray(Files.readString(file)), regions);
            }
        }
        return regions.getOrDefault(id, id);
    }

    private static void collect(JSONArray level, Map<String, String> into) {
        for (Object o : level) {
            JSONObject r = (JSONObject) o;
            into.put(r.getString("id"), r.getString("name"));
            if (r.getJSONArray("list") != null) {
                collect(r.getJSONArray("list"), into);
            }
        }
    }

    static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",", -1)));
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
