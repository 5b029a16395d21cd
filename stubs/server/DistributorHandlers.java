// Server stand-in, distributor (hdmodule): commission and its records, withdrawals (the balance is computed from both),
// fans and shopkeepers under the account's invite chain, the shop home and the offer to open a shop, the shop's own
// information, its distributed goods (pin to top, take off), the invite-a-shop page and the award activities, and the
// pages its replies point at (its rules, the invitations, each award activity).
// State: "commissions" {user_id, buyer_id, order_sn, order_type, goods_id, spec, price, num, commission,
// state: "0" waiting | "1" entered | "2" lost}, "withdrawals" {user_id, kind: "commission" | "store", commission,
// status, remark}, "distributed" {user_id, goods_id, top}, "awards"; the area's settings in "distributor" (one row).
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DistributorHandlers {
    private DistributorHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("commission/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject info = new JSONObject();
            info.put("commission_all", sum(commissions(store, me, c -> !"2".equals(c.getString("state"))), "commission"));
            info.put("commission_unwithdrawals", balance(store, me));
            info.put("commission_withdraw", sum(withdrawals(store, me, "commission"), "commission"));
            info.put("commission_transfer", sum(store.where("withdrawals", w -> mine(w, me) && "Paid".equals(w.getString("status"))), "commission"));
            info.put("commission_rest", sum(commissions(store, me, "0"), "commission"));
            info.put("commission_loss", sum(commissions(store, me, "2"), "commission"));
            info.put("user_role", me.getString("grade_id"));
            JSONObject list = new JSONObject();
            list.put("commission_info", info);
            return reply("40000", "", list);
        });
        s.api("commission/item", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : commissions(store, me, "1")) {
                JSONObject row = new JSONObject();
                row.put("title", "Order commission");
                row.put("name", goodsName(store, c));
                row.put("commission", "+" + c.getString("commission"));
                row.put("created_at", c.getString("created_at"));
                rows.add(row);
            }
            for (JSONObject w : withdrawals(store, me, "commission")) {
                JSONObject row = new JSONObject();
                row.put("title", "Withdrawal");
                row.put("name", "2".equals(w.getString("withdrawal_type")) ? "Alipay" : "WeChat");
                row.put("commission", "-" + w.getString("commission"));
                row.put("created_at", w.getString("created_at"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("created_at")).reversed());
            JSONObject list = new JSONObject();
            list.put("commissionList", Store.page(rows, p));
            return reply("40000", "", list);
        });
        s.api("commission/withdraw", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject wx = new JSONObject();
            wx.put("wxInfo", me.containsKey("wx_authorized") ? "0" : "1");
            wx.put("description", "Paid to the WeChat account that you authorized.");
            JSONObject alipay = new JSONObject();
            alipay.put("truename", me.getString("alipay_truename") == null ? "" : me.getString("alipay_truename"));
            alipay.put("account", me.getString("alipay_account") == null ? "" : me.getString("alipay_account"));
            alipay.put("description", "");
            JSONObject list = new JSONObject();
            list.put("commission", balance(store, me));
            list.put("url", s.url(distributor(store).getString("rule")));
            list.put("wx", wx);
            list.put("alipay", alipay);
            return reply("40000", "", list);
        });
        s.api("commission/authorize", p -> {
            JSONObject me = store.user(p);
            JSONObject wx = JSONObject.parseObject(p.get("data"));
            if (me == null || wx == null || wx.getString("openid") == null) {
                return reply("40001", "WeChat authorization failed", null);
            }
            me.put("wx_authorized", wx.getString("openid"));
            return reply("40000", "WeChat authorized", null);
        });
        s.api("store/withdraw", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            BigDecimal money;
            try {
                money = new BigDecimal(p.get("commission"));
            } catch (RuntimeException e) {
                return reply("40001", "Enter the amount", null);
            }
            String type = p.get("withdrawal_type");
            if (money.signum() <= 0) {
                return reply("40001", "Enter an amount above 0", null);
            }
            if (money.compareTo(new BigDecimal(balance(store, me))) > 0) {
                return reply("40001", "The amount is more than the withdrawable commission", null);
            }
            if ("1".equals(type) && !me.containsKey("wx_authorized")) {
                return reply("40001", "Authorize WeChat first", null);
            }
            if ("2".equals(type)) {
                if (empty(p.get("account")) || empty(p.get("truename"))) {
                    return reply("40001", "Enter the Alipay account and real name", null);
                }
                me.put("alipay_account", p.get("account"));
                me.put("alipay_truename", p.get("truename"));
            }
            JSONObject w = new JSONObject();
            w.put("user_id", me.getString("id"));
            w.put("kind", "commission");
            w.put("withdrawal_type", type);
            w.put("commission", money.setScale(2).toPlainString());
            w.put("status", "Under review");
            w.put("remark", "");
            w.put("created_at", now());
            store.add("withdrawals", w);
            return reply("40000", "Withdrawal submitted", null);
        });
        s.api("commission/record", p -> withdrawLog(store, p, "commission"));
        s.api("store/earnings", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject list = new JSONObject();
            list.put("order_list", orders(s, store, Store.page(commissions(store, me, c -> true), p)));
            return reply("40000", "", list);
        });
        s.api("store/wait_account", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> waiting = commissions(store, me, "0");
            JSONObject list = new JSONObject();
            list.put("wait", sum(waiting, "commission"));
            list.put("help", distributor(store).getString("help"));
            list.put("order_list", orders(s, store, Store.page(waiting, p)));
            return reply("40000", "", list);
        });
        s.api("store/sale_record", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(commissions(store, me, c -> "41009".equals(c.getString("order_type"))), p)) {
                JSONObject c = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("created_at", c.getString("created_at").substring(0, 10));
                row.put("pay_amount", amount(c));
                row.put("commission", c.getString("commission"));
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("orderList", rows);
            return reply("40000", "", list);
        });
        s.api("store/fans_list", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> fans = fans(store, me);
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(fans, p)) {
                JSONObject fan = (JSONObject) o;
                rows.add(member(s, store, me, fan, me.getString("id").equals(fan.getString("inviter")) ? "4" : "3"));
            }
            JSONObject info = new JSONObject();
            info.put("inviteCode", me.getString("invite_code"));
            info.put("fansCount", String.valueOf(fans.size()));
            info.put("ruleUrl", s.url(distributor(store).getString("rule")));
            JSONObject list = new JSONObject();
            list.put("memberInfo", info);
            list.put("fansList", rows);
            return reply("40000", "", list);
        });
        s.api("store/keeper_list", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> one = store.where("accounts", a -> me.getString("id").equals(a.getString("inviter")) && Store.keeper(a));
            List<JSONObject> two = store.where("accounts", a -> Store.keeper(a) && one.stream().anyMatch(o -> o.getString("id").equals(a.getString("inviter"))));
            JSONArray rows = new JSONArray();
            for (Object o : Store.page("2".equals(p.get("type")) ? two : one, p)) {
                rows.add(member(s, store, me, (JSONObject) o, "4"));
            }
            JSONObject info = new JSONObject();
            info.put("inviteCode", me.getString("invite_code"));
            JSONObject level = new JSONObject();
            level.put("one", String.valueOf(one.size()));
            level.put("two", String.valueOf(two.size()));
            JSONObject list = new JSONObject();
            list.put("memberInfo", info);
            list.put("levle", level);
            list.put("fansList", rows);
            return reply("40000", "", list);
        });
        s.api("store/fans_detail", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject fan = store.find("accounts", "id", p.get("data_id"));
            if (fan == null || fans(store, me).stream().noneMatch(f -> f.getString("id").equals(fan.getString("id")))) {
                return reply("40001", "This member is not in your team", null);
            }
            List<JSONObject> bought = commissions(store, me, c -> fan.getString("id").equals(c.getString("buyer_id")));
            JSONObject user = new JSONObject();
            user.put("nickname", fan.getString("nickname"));
            user.put("headimgurl", head(s, fan));
            JSONObject nav = new JSONObject();
            nav.put("nums", String.valueOf(bought.size()));
            nav.put("money", sum(bought, "commission"));
            JSONArray orders = orders(s, store, Store.page(bought, p));
            for (Object o : orders) {
                ((JSONObject) o).put("orderTitle", "Order " + ((JSONObject) o).getString("order_sn"));
            }
            JSONObject list = new JSONObject();
            list.put("userInfo", user);
            list.put("navigation", nav);
            list.put("order_list", orders);
            return reply("40000", "", list);
        });
        s.api("store/mine/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject shop = store.find("stores", "owner_id", me.getString("id"));
            JSONArray info = new JSONArray();
            JSONObject base = new JSONObject();
            base.put("storeLevel", me.getString("store_level") == null ? "1" : me.getString("store_level"));
            base.put("storeName", shop == null ? me.getString("nickname") : shop.getString("name"));
            base.put("storeLogo", shop == null ? head(s, me) : s.url(shop.getString("logo")));
            base.put("inviteCode", me.getString("invite_code"));
            info.add(base);
            List<JSONObject> sales = commissions(store, me, c -> "41009".equals(c.getString("order_type")));
            JSONObject sale = new JSONObject();
            sale.put("salesTitle", "Sales (¥)");
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject c : sales) {
                total = total.add(new BigDecimal(amount(c)));
            }
            sale.put("salesAmount", total.setScale(2).toPlainString());
            sale.put("salesDesc", "How sales count >");
            sale.put("webStatus", "1");
            sale.put("webUrl", s.url(distributor(store).getString("rule")));
            JSONArray section = new JSONArray();
            section.add(pair("Orders", String.valueOf(sales.size())));
            section.add(pair("Fans", String.valueOf(fans(store, me).size())));
            section.add(pair("Shopkeepers", String.valueOf(store.where("accounts", a -> me.getString("id").equals(a.getString("inviter")) && Store.keeper(a)).size())));
            sale.put("salesSection", section);
            info.add(sale);
            JSONObject commission = new JSONObject();
            JSONArray money = new JSONArray();
            money.add(pair("Total earnings", sum(commissions(store, me, c -> !"2".equals(c.getString("state"))), "commission")));
            money.add(pair("Withdrawable", balance(store, me)));
            money.add(pair("Waiting to enter", sum(commissions(store, me, "0"), "commission")));
            commission.put("commission", money);
            info.add(commission);
            JSONObject orders = new JSONObject();
            JSONArray orderList = new JSONArray();
            String[] states = {"To pay", "To deliver", "Delivered", "To review"};
            for (int i = 0; i < states.length; i++) {
                String state = String.valueOf(i);
                JSONObject o = new JSONObject();
                o.put("icon", s.baseUrl() + "files/avatar.png");
                o.put("title", states[i]);
                o.put("num", shop == null ? "0" : String.valueOf(store.where("orders", r -> shop.getString("id").equals(r.getString("store_id")) && state.equals(r.getString("state"))).size()));
                orderList.add(o);
            }
            orders.put("orderList", orderList);
            info.add(orders);
            JSONObject detail = new JSONObject();
            detail.put("invite_store", s.baseUrl() + "store/invite_page?invite_code=" + me.getString("invite_code"));
            detail.put("invitation", s.baseUrl() + "store/invitation_page?invite_code=" + me.getString("invite_code"));
            JSONObject share = new JSONObject();
            share.put("shareTitle", base.getString("storeName"));
            share.put("shareDesc", "My invite code: " + me.getString("invite_code"));
            share.put("shareUrl", s.baseUrl() + "advert");
            share.put("shareImg", base.getString("storeLogo"));
            JSONObject frame = new JSONObject();
            frame.put("status", "0");
            JSONObject list = new JSONObject();
            list.put("detail", detail);
            list.put("shreInfo", share);
            list.put("floatingFrame", frame);
            list.put("info", info);
            return reply("40000", "", list);
        });
        s.api("store/not_store_index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            if (Store.keeper(me)) {
                return reply("40001", "You own a shop already", null);
            }
            JSONObject d = distributor(store);
            JSONArray section = new JSONArray();
            JSONObject user = new JSONObject();
            user.put("username", me.getString("nickname"));
            user.put("headimgurl", head(s, me));
            section.add(user);
            JSONObject upgrades = new JSONObject();
            JSONArray orderList = new JSONArray();
            for (JSONObject keeper : store.where("accounts", Store::keeper)) {
                JSONObject o = new JSONObject();
                o.put("nickname", keeper.getString("nickname") + " opened a shop");
                o.put("headimgurl", head(s, keeper));
                orderList.add(o);
            }
            upgrades.put("order_list", orderList);
            section.add(upgrades);
            JSONObject gift = new JSONObject();
            gift.put("goods_id", d.getJSONArray("gift_goods").getString(0));
            section.add(gift);
            section.add(new JSONObject());
            JSONObject goods = new JSONObject();
            JSONArray goodsList = new JSONArray();
            for (Object id : d.getJSONArray("gift_goods")) {
                JSONObject g = store.find("goods", "id", id);
                JSONObject row = new JSONObject();
                row.put("id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", g.getString("price"));
                row.put("goods_status_code", g.getIntValue("stock") > 0 ? "" : "41013");
                goodsList.add(row);
            }
            goods.put("goods_list", goodsList);
            section.add(goods);
            JSONObject frame = new JSONObject();
            frame.put("status", "0");
            JSONObject list = new JSONObject();
            list.put("rule", s.url(d.getString("rule")));
            list.put("floatingFrame", frame);
            list.put("section", section);
            return reply("40000", "", list);
        });
        s.api("store/mine/edit", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject shop = store.find("stores", "owner_id", me.getString("id"));
            if (shop == null) {
                return reply("40001", "You have no shop", null);
            }
            if (p.containsKey("title")) {
                if (empty(p.get("title"))) {
                    return reply("40001", "Enter the shop name", null);
                }
                shop.put("name", p.get("title"));
                shop.put("intro", p.get("introduce"));
                shop.put("headimgurl", p.get("headimgurl"));
                shop.put("logo", relative(s, p.get("logo")));
                shop.put("business_card", p.get("business_card"));
                return reply("40000", "Saved", null);
            }
            JSONObject list = new JSONObject();
            list.put("title", shop.getString("name"));
            list.put("headimgurl", shop.getString("headimgurl") == null ? head(s, me) : s.url(shop.getString("headimgurl")));
            list.put("logo", s.url(shop.getString("logo")));
            list.put("business_card", shop.getString("business_card") == null ? "" : shop.getString("business_card"));
            list.put("introduce", shop.getString("intro"));
            return reply("40000", "", list);
        });
        s.api("store/distribute_goods", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject shop = store.find("stores", "owner_id", me.getString("id"));
            List<JSONObject> mine = store.where("distributed", r -> me.getString("id").equals(r.getString("user_id")));
            mine.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("top")).reversed());
            JSONArray goods = new JSONArray();
            for (Object o : Store.page(mine, p)) {
                JSONObject r = (JSONObject) o;
                JSONObject g = store.find("goods", "id", r.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("id", r.getString("id"));
                row.put("goods_id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", g.getString("price"));
                row.put("oprice", g.getString("market_price"));
                row.put("picture_price", g.getString("price"));
                row.put("saleNums", "Sold " + g.getString("sales"));
                row.put("stock", g.getString("stock"));
                row.put("is_presell", "0");
                row.put("commission_self", new BigDecimal(g.getString("price")).multiply(new BigDecimal("0.10")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                JSONObject share = new JSONObject();
                share.put("shareTitle", g.getString("name"));
                share.put("shareDesc", "¥" + g.getString("price"));
                share.put("shareUrl", s.baseUrl() + "advert");
                share.put("shareImg", s.url(g.getString("img")));
                row.put("shareInfo", share);
                goods.add(row);
            }
            JSONObject info = new JSONObject();
            info.put("storeName", shop == null ? me.getString("nickname") : shop.getString("name"));
            info.put("storeText", shop == null ? "" : shop.getString("intro"));
            info.put("storeLogo", shop == null ? head(s, me) : s.url(shop.getString("logo")));
            info.put("businessCard", shop == null || shop.getString("business_card") == null ? "" : shop.getString("business_card"));
            info.put("inviteCode", me.getString("invite_code"));
            JSONObject share = new JSONObject();
            share.put("shareUrl", s.baseUrl() + "advert");
            info.put("shareInfo", share);
            JSONObject list = new JSONObject();
            list.put("memberInfo", info);
            list.put("goods", goods);
            return reply("40000", "", list);
        });
        s.api("store/mine/set_top", p -> {
            JSONObject me = store.user(p);
            JSONObject row = store.find("distributed", "id", p.get("data_id"));
            if (me == null || row == null || !me.getString("id").equals(row.getString("user_id"))) {
                return reply("40001", "No such goods in your shop", null);
            }
            int top = 0;
            for (JSONObject r : store.where("distributed", r -> me.getString("id").equals(r.getString("user_id")))) {
                top = Math.max(top, r.getIntValue("top"));
            }
            row.put("top", top + 1);
            return reply("40000", "Pinned to the top", null);
        });
        s.api("store/distribute_goods_off", p -> {
            JSONObject me = store.user(p);
            List<JSONObject> rows = me == null ? new ArrayList<>() : store.where("distributed", r -> me.getString("id").equals(r.getString("user_id")) && r.getString("goods_id").equals(p.get("goods_id")));
            if (rows.isEmpty()) {
                return reply("40001", "No such goods in your shop", null);
            }
            store.remove("distributed", rows.get(0).getString("id"));
            return reply("40000", "Taken off the shop", null);
        });
        s.api("store/invite_share", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject info = new JSONObject();
            info.put("username", me.getString("nickname"));
            info.put("headimgurl", head(s, me));
            info.put("inviteCode", me.getString("invite_code"));
            JSONObject share = new JSONObject();
            share.put("shareTitle", "Open a shop with " + me.getString("nickname"));
            share.put("shareDesc", "Invite code " + me.getString("invite_code"));
            share.put("shareUrl", s.baseUrl() + "advert");
            share.put("shareImg", head(s, me));
            JSONArray goods = new JSONArray();
            for (Object id : distributor(store).getJSONArray("gift_goods")) {
                JSONObject g = store.find("goods", "id", id);
                JSONObject row = new JSONObject();
                row.put("title", g.getString("name"));
                row.put("price", g.getString("price"));
                row.put("img", s.url(g.getString("img")));
                goods.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("rule", s.url(distributor(store).getString("rule")));
            list.put("storeInfo", info);
            list.put("shareInfo", share);
            list.put("goods", goods);
            return reply("40000", "", list);
        });
        s.api("store/award_list", p -> {
            long now = System.currentTimeMillis() / 1000;
            boolean running = !"2".equals(p.get("type"));
            JSONArray table = new JSONArray();
            for (Object o : Store.page(store.where("awards", a -> (a.getLongValue("finish_time") > now) == running), p)) {
                JSONObject a = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("title", a.getString("title"));
                row.put("img", s.url(a.getString("img")));
                row.put("finishTime", a.getString("finish_time"));
                row.put("award", a.getString("award"));
                row.put("rightMoney", a.getString("right_money"));
                row.put("rightContent", a.getString("right_content"));
                row.put("webUrl", s.baseUrl() + "store/award_page?id=" + a.getString("id"));
                table.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("table", table);
            return reply("40000", "", list);
        });
        // The distributor's pages, where its replies point: its rules, the invitations (the account's invite code) and
        // each award activity.
        s.raw("store/rule", p -> StartHandlers.page("Distributor rules", "<p>" + distributor(store).getString("rule_text")
                + "</p><p>" + distributor(store).getString("help") + "</p>"));
        for (String[] page : new String[][]{{"store/invite_page", "Open a shop"}, {"store/invitation_page", "Invitation rewards"}}) {
            s.raw(page[0], p -> {
                JSONObject inviter = store.find("accounts", "invite_code", p.get("invite_code"));
                return inviter == null ? StartHandlers.page("No such invite code", "") : StartHandlers.page(page[1], "<p>" + inviter.getString("nickname") + "'s invite code: "
                        + inviter.getString("invite_code") + "</p><p>Shopkeepers invited: "
                        + store.where("accounts", a -> inviter.getString("id").equals(a.getString("inviter")) && Store.keeper(a)).size() + "</p>");
            });
        }
        s.raw("store/award_page", p -> {
            JSONObject a = store.find("awards", "id", p.get("id"));
            return a == null ? StartHandlers.page("No such activity", "") : StartHandlers.page(a.getString("title"), "<p>Ends " + OrderHandlers.time(a.getLongValue("finish_time"))
                    + "</p><p>" + a.getString("right_content") + "</p><p>" + a.getString("rule") + "</p>");
        });
    }

    private static JSONObject withdrawLog(Store store, Map<String, String> p, String kind) {
        JSONObject me = store.user(p);
        if (me == null) {
            return reply("40004", "Please sign in", null);
        }
        List<JSONObject> rows = withdrawals(store, me, kind);
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("created_at")).reversed());
        JSONArray info = new JSONArray();
        JSONObject done = new JSONObject();
        done.put("money", sum(store.where("withdrawals", w -> mine(w, me) && kind.equals(w.getString("kind")) && "Paid".equals(w.getString("status"))), "commission"));
        JSONObject review = new JSONObject();
        review.put("money", sum(store.where("withdrawals", w -> mine(w, me) && kind.equals(w.getString("kind")) && "Under review".equals(w.getString("status"))), "commission"));
        info.add(done);
        info.add(review);
        JSONObject list = new JSONObject();
        list.put("commission_info", info);
        list.put("withdrawals_list", Store.page(rows, p));
        return reply("40000", "", list);
    }

    /** The account's withdrawable commission: its entered commissions less its withdrawals, on every request. */
    static String balance(Store store, JSONObject me) {
        BigDecimal in = new BigDecimal(sum(commissions(store, me, "1"), "commission"));
        return in.subtract(new BigDecimal(sum(withdrawals(store, me, "commission"), "commission"))).setScale(2).toPlainString();
    }

    private static List<JSONObject> commissions(Store store, JSONObject me, String state) {
        return commissions(store, me, c -> state.equals(c.getString("state")));
    }

    /** The account's commission records that pass the test; one that an order made follows its order on each request. */
    private static List<JSONObject> commissions(Store store, JSONObject me, Predicate<JSONObject> test) {
        long weekAgo = System.currentTimeMillis() / 1000 - 7 * 24 * 3600;
        List<JSONObject> rows = store.where("commissions", c -> mine(c, me));
        for (JSONObject c : rows) {
            JSONObject o = c.containsKey("order_id") ? store.find("orders", "id", c.getString("order_id")) : null;
            if (o != null) {   // lost once the order is cancelled or its goods refunded, entered a week after receipt
                JSONObject refund = OrderHandlers.refundOf(store, o, c.getString("goods_id"), c.getString("spec_id"));
                boolean lost = "5".equals(o.getString("state")) || refund != null && "4".equals(refund.getString("state"));
                c.put("state", lost ? "2" : o.containsKey("received") && o.getLongValue("received") <= weekAgo ? "1" : "0");
            }
        }
        rows.removeIf(test.negate());
        return rows;
    }

    /**
     * A paid order of an account in a shopkeeper's team: the nearest shopkeeper up its inviter chain (two levels, as
     * the fans list counts the team) gets a waiting record for each goods line, a tenth of its amount.
     */
    static void earn(Store store, JSONObject order) {
        JSONObject keeper = null;
        String inviter = store.find("accounts", "id", order.getString("user_id")).getString("inviter");
        for (int level = 0; level < 2 && keeper == null && inviter != null; level++) {
            JSONObject up = store.find("accounts", "id", inviter);
            keeper = up != null && Store.keeper(up) ? up : null;
            inviter = up == null ? null : up.getString("inviter");
        }
        for (int i = 0; keeper != null && i < order.getJSONArray("goods").size(); i++) {
            JSONObject line = order.getJSONArray("goods").getJSONObject(i);
            JSONObject c = new JSONObject();
            c.put("user_id", keeper.getString("id"));
            c.put("buyer_id", order.getString("user_id"));
            c.put("order_id", order.getString("id"));
            c.put("order_sn", order.getString("order_sn"));
            c.put("order_type", "41009");
            c.put("goods_id", line.getString("goods_id"));
            c.put("spec_id", line.getString("spec_id"));
            c.put("spec", line.getString("spec_name"));
            c.put("price", line.getString("price"));
            c.put("num", line.getString("num"));
            c.put("commission", new BigDecimal(amount(c)).divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_UP).toPlainString());
            c.put("state", "0");
            c.put("created_at", now());
            store.add("commissions", c);
        }
    }

    private static List<JSONObject> withdrawals(Store store, JSONObject me, String kind) {
        return store.where("withdrawals", w -> mine(w, me) && kind.equals(w.getString("kind")));
    }

    /** The account's team: those it invited, and those they invited. */
    private static List<JSONObject> fans(Store store, JSONObject me) {
        List<JSONObject> one = store.where("accounts", a -> me.getString("id").equals(a.getString("inviter")));
        List<JSONObject> all = new ArrayList<>(one);
        all.addAll(store.where("accounts", a -> one.stream().anyMatch(o -> o.getString("id").equals(a.getString("inviter")))));
        return all;
    }

    private static JSONObject member(StubServer s, Store store, JSONObject me, JSONObject fan, String type) {
        List<JSONObject> bought = commissions(store, me, c -> fan.getString("id").equals(c.getString("buyer_id")));
        JSONObject row = new JSONObject();
        row.put("id", fan.getString("id"));
        row.put("type", type);
        row.put("nickname", fan.getString("nickname"));
        row.put("headimgurl", head(s, fan));
        row.put("created_at", fan.getString("created_at") == null ? "" : fan.getString("created_at"));
        row.put("orderCount", "Orders " + bought.size());
        row.put("commissionSum", "¥" + sum(bought, "commission"));
        return row;
    }

    /** Commission rows as the order lists show them: state, type, goods with the commission earned. */
    private static JSONArray orders(StubServer s, Store store, JSONArray rows) {
        String[] states = {"Waiting to enter", "Entered", "Lost"};
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject c = (JSONObject) o;
            JSONObject g = store.find("goods", "id", c.getString("goods_id"));
            JSONObject goods = new JSONObject();
            goods.put("goods_img", g == null ? "" : s.url(g.getString("img")));
            goods.put("goods_title", goodsName(store, c));
            goods.put("spec_info", c.getString("spec"));
            goods.put("goods_price", c.getString("price"));
            goods.put("buy_num", c.getString("num"));
            goods.put("commission", "Earn ¥" + c.getString("commission"));
            JSONArray goodsList = new JSONArray();
            goodsList.add(goods);
            JSONObject row = new JSONObject();
            row.put("order_sn", c.getString("order_sn"));
            row.put("created_at", c.getString("created_at"));
            row.put("status", states[Integer.parseInt(c.getString("state"))]);
            row.put("order_type", c.getString("order_type"));
            row.put("order_bottom", "Paid ¥" + amount(c) + ", commission ¥" + c.getString("commission"));
            row.put("goods_list", goodsList);
            out.add(row);
        }
        return out;
    }

    private static String goodsName(Store store, JSONObject c) {
        JSONObject g = store.find("goods", "id", c.getString("goods_id"));
        return g == null ? "" : g.getString("name");
    }

    private static String amount(JSONObject c) {
        return new BigDecimal(c.getString("price")).multiply(new BigDecimal(c.getString("num"))).setScale(2).toPlainString();
    }

    private static JSONObject distributor(Store store) {
        return store.list("distributor").getJSONObject(0);
    }

    private static boolean mine(JSONObject row, JSONObject me) {
        return me.getString("id").equals(row.getString("user_id"));
    }

    private static String sum(List<?> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : rows) {
            total = total.add(new BigDecimal(((JSONObject) o).getString(key)));
        }
        return total.setScale(2).toPlainString();
    }

    private static JSONObject pair(String title, String data) {
        JSONObject o = new JSONObject();
        o.put("title", title);
        o.put("data", data);
        return o;
    }

    private static String head(StubServer s, JSONObject account) {
        String img = account.getString("headimgurl");
        return img == null || img.isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(img);
    }

    private static String relative(StubServer s, String url) {
        return url != null && url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
