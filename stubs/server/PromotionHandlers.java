// Server stand-in, promotions (activityentrancemodule): a shop's coupons and getting one (each account once, while
// any are left), the account's coupons by state, points and their records, group buying (the groups open on a goods
// and who is in them; the goods page's group, the group price on the confirm page and submit, a paid group order joining
// or opening its group, the orders waiting for their group; its rule page), flash-sale sessions (on now or to come,
// computed from today's clock) with their reminders and rule pages, and the account's bargains.
// State: "coupons" {store_id, title, money, full_money, start_time, end_time, num left}, "user_coupons" {user_id,
// coupon_id, state "0" unused | "1" used | "2" expired}, "integral_records" {user_id, kind, title, score},
// "group_activity" (one row: title, hours a group stays open, rule), "group_goods" {goods_id, group_price, group_num,
// commission_up}, "groups" {group_goods_id, end_time, members [{user_id, order_id}]}, and an order's group_goods_id
// and group_id, "seckill_activities" {name, day (from today), start, end, rule}, "seckill_goods", "seckill_reminds",
// "bargains"; the account's "integral".
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PromotionHandlers {
    private PromotionHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("store/goods/company/coupon", p -> {
            JSONObject me = store.user(p);
            JSONObject shop = store.find("stores", "id", p.get("company_id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            JSONArray rows = new JSONArray();
            for (JSONObject c : store.where("coupons", c -> shop.getString("id").equals(c.getString("store_id")) && !expired(c))) {
                JSONObject row = coupon(c, shop);
                row.put("id", c.getString("id"));
                String button = couponButton(store, me, c);
                row.put("coupon_button", button);
                row.put("coupon_content", "42002".equals(button) ? "Received" : "42000".equals(button) ? "Get now" : "All gone");
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("company_coupon_list", rows);
            return reply("40000", "", list);
        });
        s.api("store/goods/receive", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject c = store.find("coupons", "id", p.get("coupon_id"));
            if (c == null || expired(c)) {
                return reply("40001", "No such coupon", null);
            }
            JSONObject list = new JSONObject();
            if (owned(store, me, c) != null) {
                list.put("coupon_status", "52001");
                list.put("content", "You already have this coupon");
                return reply("40000", "", list);
            }
            if (c.getIntValue("num") <= 0) {
                list.put("coupon_status", "52002");
                list.put("content", "All of these coupons are gone");
                return reply("40000", "", list);
            }
            c.put("num", c.getIntValue("num") - 1);
            JSONObject uc = new JSONObject();
            uc.put("user_id", me.getString("id"));
            uc.put("coupon_id", c.getString("id"));
            uc.put("state", "0");
            store.add("user_coupons", uc);
            list.put("coupon_status", "52001");
            list.put("content", "Coupon received");
            return reply("40000", "", list);
        });
        s.api("store/mine/coupon", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            String part = p.get("part");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject uc : store.where("user_coupons", u -> me.getString("id").equals(u.getString("user_id")))) {
                JSONObject c = store.find("coupons", "id", uc.getString("coupon_id"));
                String state = "0".equals(uc.getString("state")) && expired(c) ? "2" : uc.getString("state");
                if (String.valueOf(Integer.parseInt(part) - 1).equals(state)) {
                    JSONObject shop = store.find("stores", "id", c.getString("store_id"));
                    JSONObject row = coupon(c, shop);
                    row.put("data_id", c.getString("store_id"));
                    row.put("type", "3");
                    row.put("is_usable", 0);
                    rows.add(row);
                }
            }
            JSONObject list = new JSONObject();
            list.put("company_coupon_list", Store.page(rows, p));
            return reply("40000", "", list);
        });
        s.api("integral/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            List<JSONObject> all = store.where("integral_records", r -> me.getString("id").equals(r.getString("user_id")));
            me.put("integral", String.valueOf(points(store, me)));
            String type = p.get("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : all) {
                int score = r.getIntValue("score");
                if ("0".equals(type) || ("1".equals(type) && score > 0) || ("2".equals(type) && score < 0)) {
                    JSONObject row = new JSONObject();
                    row.put("title", r.getString("title"));
                    row.put("score", (score > 0 ? "+" : "") + score);
                    row.put("created_at", r.getString("created_at"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("created_at")).reversed());
            JSONObject list = new JSONObject();
            list.put("score", me.getString("integral"));
            list.put("continuousDays", String.valueOf(all.stream().filter(r -> "sign".equals(r.getString("kind"))).count()));
            list.put("recordList", Store.page(rows, p));
            return reply("40000", "", list);
        });
        s.api("group/index", p -> {
            JSONObject me = store.user(p);
            JSONArray goods = new JSONArray();
            for (Object o : Store.page(store.list("group_goods").toJavaList(JSONObject.class), p)) {
                JSONObject gg = (JSONObject) o;
                JSONObject g = store.find("goods", "id", gg.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("goods_id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("group_num", gg.getString("group_num"));
                row.put("price", g.getString("price"));
                row.put("share_price", gg.getString("group_price"));
                row.put("commission_up", gg.getString("commission_up"));
                row.put("share_img", s.url(g.getString("img")));
                row.put("share_title", g.getString("name"));
                row.put("share_content", gg.getString("group_num") + " people, ¥" + gg.getString("group_price") + " each");
                row.put("share_url", s.baseUrl() + "advert");
                goods.add(row);
            }
            JSONObject item = new JSONObject();
            item.put("title", groupActivity(store).getString("title"));
            item.put("img", s.baseUrl() + "files/ad.png");
            JSONObject share = new JSONObject();
            share.put("shareTitle", groupActivity(store).getString("title"));
            share.put("shareDesc", "Buy together for less");
            share.put("shareUrl", s.baseUrl() + "advert");
            share.put("shareImg", s.baseUrl() + "files/ad.png");
            JSONObject list = new JSONObject();
            list.put("rule", s.baseUrl() + "group/rule");
            list.put("activity_item", item);
            list.put("shareInfo", share);
            list.put("goods_list", goods);
            JSONObject user = new JSONObject();
            user.put("gradeId", me == null ? "0" : me.getString("grade_id"));
            JSONObject r = reply("40000", "", list);
            r.put("userInfo", user);
            return r;
        });
        s.raw("group/rule", p -> StartHandlers.page(groupActivity(store).getString("title"),
                "<p>A group stays open " + groupActivity(store).getString("hours") + " hours.</p><p>" + groupActivity(store).getString("rule") + "</p>"));
        s.api("group/item", p -> {
            JSONObject me = store.user(p);
            JSONObject group = null;
            for (Object o : store.list("groups")) {
                for (Object m : ((JSONObject) o).getJSONArray("members")) {
                    if (((JSONObject) m).getString("order_id").equals(p.get("order_id"))) {
                        group = (JSONObject) o;
                    }
                }
            }
            if (group == null) {
                return reply("40001", "No such group", null);
            }
            JSONObject gg = store.find("group_goods", "id", group.getString("group_goods_id"));
            JSONObject g = store.find("goods", "id", gg.getString("goods_id"));
            int missing = gg.getIntValue("group_num") - group.getJSONArray("members").size();
            long left = group.getLongValue("end_time") - System.currentTimeMillis() / 1000;
            String status = missing <= 0 ? "3" : left <= 0 ? "4" : "1";
            boolean member = me != null && memberOf(group, me.getString("id"));
            JSONObject item = new JSONObject();
            item.put("groupId", group.getString("id"));
            item.put("status", status);
            item.put("content", "1".equals(status) ? String.valueOf(missing) : "3".equals(status) ? "Group complete" : "Group closed");
            item.put("time", "1".equals(status) ? left : 0);
            item.put("buttonStatus", "1".equals(status) ? (member ? 3 : 4) : member ? 2 : 1);
            item.put("avatar", heads(s, store, group));
            JSONObject share = new JSONObject();
            share.put("title", "Join my group for " + g.getString("name"));
            share.put("description", missing + " more to go");
            share.put("url", s.baseUrl() + "advert");
            share.put("img", s.url(g.getString("img")));
            item.put("shareInfo", share);
            JSONArray records = new JSONArray();
            final JSONObject shown = group;
            for (JSONObject other : store.where("groups", o -> o != shown && gg.getString("id").equals(o.getString("group_goods_id")))) {
                int otherMissing = gg.getIntValue("group_num") - other.getJSONArray("members").size();
                long otherLeft = other.getLongValue("end_time") - System.currentTimeMillis() / 1000;
                if (otherMissing <= 0 || otherLeft <= 0) {
                    continue;
                }
                JSONObject first = other.getJSONArray("members").getJSONObject(0);
                JSONObject leader = store.find("accounts", "id", first.getString("user_id"));
                JSONObject rec = new JSONObject();
                rec.put("group_record_id", other.getString("id"));
                rec.put("order_id", first.getString("order_id"));
                rec.put("nickname", leader.getString("nickname"));
                rec.put("headimgurl", head(s, leader));
                rec.put("num", String.valueOf(otherMissing));
                rec.put("time", otherLeft);
                rec.put("is_mine", me != null && memberOf(other, me.getString("id")) ? "1" : "0");
                rec.put("avatar", heads(s, store, other));
                records.add(rec);
            }
            item.put("record", records);
            JSONArray rows = new JSONArray();
            rows.add(row("Goods", g.getString("name")));
            rows.add(row("Group size", gg.getString("group_num") + " people"));
            rows.add(row("Started", group.getJSONArray("members").getJSONObject(0).getString("created_at")));
            item.put("groupRow", rows);
            JSONObject goods = new JSONObject();
            goods.put("goods_id", g.getString("id"));
            goods.put("img", s.url(g.getString("img")));
            goods.put("title", g.getString("name"));
            goods.put("price", gg.getString("group_price"));
            goods.put("oprice", g.getString("price"));
            goods.put("description", gg.getString("group_num") + "人团");
            JSONArray goodsList = new JSONArray();
            goodsList.add(goods);
            JSONObject list = new JSONObject();
            list.put("groupItem", item);
            list.put("goodsList", goodsList);
            return reply("40000", "", list);
        });
        s.api("seckill/type", p -> {
            JSONArray activity = new JSONArray();
            for (JSONObject a : sessions(store)) {
                JSONObject row = new JSONObject();
                row.put("name", a.getString("name"));
                row.put("is_on", isOn(a));
                activity.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("activity", activity);
            return reply("40000", "", list);
        });
        s.api("seckill/index", p -> {
            JSONObject me = store.user(p);
            JSONObject a = sessions(store).stream().filter(x -> isOn(x).equals(p.get("is_on"))).findFirst().orElse(null);
            if (a == null) {
                return reply("40001", "No flash sale at this time", null);
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject item = new JSONObject();
            item.put("id", a.getString("id"));
            item.put("start_at", String.valueOf(Math.max(0, time(a, "start") - now)));
            item.put("end_at", String.valueOf(Math.max(0, time(a, "end") - now)));
            item.put("rule_url", s.baseUrl() + "seckill/rule?id=" + a.getString("id"));
            item.put("img_list", s.baseUrl() + "files/ad.png");
            item.put("title_list", "Flash sale");
            item.put("share_title", "Flash sale: " + a.getString("name"));
            item.put("share_content", "Low prices for a short time");
            item.put("share_url", s.baseUrl() + "advert");
            item.put("share_img", s.baseUrl() + "files/ad.png");
            boolean on = "1".equals(isOn(a));
            JSONArray goods = new JSONArray();
            for (Object o : Store.page(store.where("seckill_goods", sg -> a.getString("id").equals(sg.getString("activity_id"))), p)) {
                JSONObject sg = (JSONObject) o;
                JSONObject g = store.find("goods", "id", sg.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("goods_id", g.getString("id"));
                row.put("activity_goods_id", sg.getString("id"));
                row.put("img", s.url(g.getString("img")));
                row.put("title", g.getString("name"));
                row.put("price", sg.getString("price"));
                row.put("oprice", g.getString("price"));
                row.put("is_on", on ? "1" : "0");
                row.put("is_presell", "0");
                row.put("start_date", "Starts " + a.getString("start").substring(0, 5) + (a.getIntValue("day") == 0 ? " today" : " tomorrow"));
                boolean reminded = me != null && !store.where("seckill_reminds", r -> me.getString("id").equals(r.getString("user_id")) && sg.getString("id").equals(r.getString("activity_goods_id"))).isEmpty();
                row.put("button_status", on ? (sg.getIntValue("stock") > 0 ? "40001" : "40003") : reminded ? "40005" : "40004");
                row.put("commission_self", "");
                row.put("stock", sg.getString("stock"));
                row.put("sale_num", sg.getString("sale_num"));
                goods.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("activity_item", item);
            list.put("seckill_goods_list", goods);
            return reply("40000", "", list);
        });
        s.raw("seckill/rule", p -> {
            JSONObject a = store.find("seckill_activities", "id", p.get("id"));
            return a == null ? StartHandlers.page("No such flash sale", "") : StartHandlers.page("Flash sale: " + a.getString("name"),
                    "<p>" + OrderHandlers.time(time(a, "start")) + " to " + OrderHandlers.time(time(a, "end")) + "</p><p>" + a.getString("rule") + "</p>");
        });
        s.api("seckill/remind", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            if (store.find("seckill_goods", "id", p.get("activity_goods_id")) == null) {
                return reply("40001", "This goods is no longer in the flash sale", null);
            }
            List<JSONObject> set = store.where("seckill_reminds", r -> me.getString("id").equals(r.getString("user_id")) && r.getString("activity_goods_id").equals(p.get("activity_goods_id")));
            if (!set.isEmpty()) {
                store.remove("seckill_reminds", set.get(0).getString("id"));
                return reply("40000", "Reminder cancelled", null);
            }
            JSONObject r = new JSONObject();
            r.put("user_id", me.getString("id"));
            r.put("activity_id", p.get("activity_id"));
            r.put("activity_goods_id", p.get("activity_goods_id"));
            store.add("seckill_reminds", r);
            return reply("40000", "We will remind you when it starts", null);
        });
        s.api("power/cut/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(store.where("bargains", b -> me.getString("id").equals(b.getString("user_id"))), p)) {
                JSONObject b = (JSONObject) o;
                JSONObject g = store.find("goods", "id", b.getString("goods_id"));
                JSONObject row = new JSONObject();
                row.put("id", b.getString("id"));
                row.put("goods_id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", b.getString("price"));
                row.put("floor_price", b.getString("floor_price"));
                row.put("cut", b.getString("cut"));
                row.put("helpers", b.getString("helpers"));
                row.put("time", Math.max(0, b.getLongValue("end_time") - System.currentTimeMillis() / 1000));
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("bargain_list", rows);
            return reply("40000", "", list);
        });
    }

    /** A group still taking members: short of its size and not ended. */
    private static boolean taking(Store store, JSONObject group) {
        JSONObject gg = store.find("group_goods", "id", group.getString("group_goods_id"));
        return gg != null && group.getJSONArray("members").size() < gg.getIntValue("group_num")
                && group.getLongValue("end_time") > System.currentTimeMillis() / 1000;
    }

    /** The group price of a goods' spec: the group's price less the same as the spec costs more than the goods. */
    private static String groupPrice(JSONObject gg, JSONObject goods, String specPrice) {
        return OrderHandlers.money(gg.getDoubleValue("group_price") + Double.parseDouble(specPrice) - goods.getDoubleValue("price"));
    }

    /**
     * The goods page of a group goods (store/goods/item): activity type 3, the group price, the group buttons, each
     * spec's group price and stock, and the groups still taking members (the one of groupRecordId first).
     */
    static void goodsPage(StubServer s, Store store, JSONObject goods, JSONObject me, java.util.Map<String, String> p, JSONObject list) {
        JSONObject gg = store.find("group_goods", "goods_id", goods.getString("id"));
        if (gg == null) {
            return;
        }
        JSONObject detail = list.getJSONObject("detail");
        detail.put("activity_type", "3");
        detail.put("price", gg.getString("group_price"));
        if (!"20003".equals(detail.getString("button_status")) && !"20004".equals(detail.getString("button_status"))) {
            detail.put("button_status", Store.keeper(me) ? "23000" : "23001");
        }
        for (Object o : list.getJSONArray("spec")) {
            JSONObject spec = (JSONObject) o;
            spec.put("groupPrice", groupPrice(gg, goods, spec.getString("price")));
            spec.put("groupStock", spec.getString("stock_num"));
            spec.put("groupStockShow", spec.getString("stock"));
            spec.put("groupBuymaxDay", spec.getString("buymax"));
            spec.put("groupBuymaxTotal", spec.getString("buymax_total"));
        }
        List<JSONObject> open = store.where("groups", g -> gg.getString("id").equals(g.getString("group_goods_id")) && taking(store, g));
        open.sort(Comparator.comparing((JSONObject g) -> !g.getString("id").equals(p.get("groupRecordId"))));
        JSONArray records = new JSONArray();
        int people = 0;
        for (JSONObject g : open) {
            JSONObject first = g.getJSONArray("members").getJSONObject(0);
            JSONObject leader = store.find("accounts", "id", first.getString("user_id"));
            int missing = gg.getIntValue("group_num") - g.getJSONArray("members").size();
            JSONObject rec = new JSONObject();
            rec.put("group_record_id", g.getString("id"));
            rec.put("order_id", first.getString("order_id"));
            rec.put("nickname", leader == null ? "" : leader.getString("nickname"));
            rec.put("headimgurl", head(s, leader));
            rec.put("num", String.valueOf(missing));
            rec.put("numDetail", String.valueOf(missing));
            rec.put("time", g.getLongValue("end_time") - System.currentTimeMillis() / 1000);
            rec.put("is_mine", me != null && memberOf(g, me.getString("id")) ? "1" : "0");
            rec.put("avatar", heads(s, store, g));
            records.add(rec);
            people += g.getJSONArray("members").size();
        }
        JSONObject group = new JSONObject();
        group.put("groupNum", gg.getString("group_num") + "人团");
        group.put("recordCount", String.valueOf(people));
        group.put("buyPrice", goods.getString("price"));
        group.put("record", records);
        list.put("group", group);
    }

    /**
     * A group buy's lines on the confirm page and submit (is_open_group 1: open a group, 2: join group_id): one group
     * goods, a group that still takes members and does not hold the buyer; each line at its group price. Null or what is wrong.
     */
    static String groupLines(Store store, JSONObject me, java.util.Map<String, String> p, List<JSONObject> lines) {
        String how = p.get("is_open_group");
        if (!"1".equals(how) && !"2".equals(how)) {
            return null;
        }
        JSONObject gg = lines.size() == 1 ? store.find("group_goods", "goods_id", lines.get(0).getString("goods_id")) : null;
        if (gg == null) {
            return "This goods is not sold in groups";
        }
        if ("2".equals(how)) {
            JSONObject group = store.find("groups", "id", p.get("group_id"));
            if (group == null || !gg.getString("id").equals(group.getString("group_goods_id")) || !taking(store, group)) {
                return "This group is full or has ended";
            }
            if (memberOf(group, me.getString("id"))) {
                return "You are already in this group";
            }
        }
        JSONObject line = lines.get(0);
        line.put("price", groupPrice(gg, store.find("goods", "id", line.getString("goods_id")), line.getString("price")));
        line.put("group_goods_id", gg.getString("id"));
        line.put("group_id", "2".equals(how) ? p.get("group_id") : "");
        return null;
    }

    /** A paid group order joins its group, or opens one if it opened a group or its group no longer takes members. */
    static void join(Store store, JSONObject order) {
        if (order.getString("group_goods_id") == null || order.getJSONArray("goods").size() != 1) {
            return;
        }
        JSONObject group = store.find("groups", "id", order.getString("group_id"));
        if (group == null || !taking(store, group)) {
            group = new JSONObject();
            group.put("group_goods_id", order.getString("group_goods_id"));
            group.put("end_time", System.currentTimeMillis() / 1000 + groupActivity(store).getLongValue("hours") * 3600);
            group.put("members", new JSONArray());
            store.add("groups", group);
        }
        JSONObject member = new JSONObject();
        member.put("user_id", order.getString("user_id"));
        member.put("order_id", order.getString("id"));
        member.put("created_at", OrderHandlers.time(System.currentTimeMillis() / 1000));
        group.getJSONArray("members").add(member);
        order.put("group_id", group.getString("id"));
    }

    /** The group of an order that is in one, or null. */
    private static JSONObject groupOf(Store store, JSONObject order) {
        return order.getString("group_goods_id") == null ? null : store.find("groups", "id", order.getString("group_id"));
    }

    /** The buyer's paid orders whose group still waits for members (the orders' tab 6). */
    static List<JSONObject> waiting(Store store, JSONObject me) {
        return store.where("orders", o -> me.getString("id").equals(o.getString("user_id")) && !o.getBooleanValue("deleted") && waits(store, o));
    }

    /** A paid order whose group still takes members: it is not shipped until the group fills. */
    static boolean waits(Store store, JSONObject order) {
        return "1".equals(order.getString("state")) && groupOf(store, order) != null && taking(store, groupOf(store, order));
    }

    /**
     * An order of a group, as the order list (buttons under "order_btn") and the order details ("orderBtn") show it:
     * activity type 3, the group's members and what it is short of, and the group's details and invitation.
     */
    static void orderGroup(StubServer s, Store store, JSONObject order, JSONObject out, String buttons) {
        JSONObject group = groupOf(store, order);
        if (group == null) {
            return;
        }
        JSONObject gg = store.find("group_goods", "id", group.getString("group_goods_id"));
        int missing = gg.getIntValue("group_num") - group.getJSONArray("members").size();
        JSONObject goods = order.getJSONArray("goods").getJSONObject(0);
        out.put("activityType", "3");
        JSONObject share = new JSONObject();
        share.put("title", "Join my group for " + goods.getString("name"));
        share.put("url", s.baseUrl() + "advert");
        share.put("short_title", missing + " more to go");
        share.put("image", s.url(goods.getString("img")));
        share.put("num", missing);
        out.put("share", share);
        JSONObject info = new JSONObject();
        info.put("statusName", missing <= 0 ? "Group complete" : taking(store, group) ? "Short of " + missing : "Group closed");
        info.put("users", heads(s, store, group));
        info.put("share", share);
        out.put("group", info);
        JSONArray btns = out.getJSONArray(buttons);
        JSONObject details = new JSONObject();
        details.put("button_text", "Group details");
        details.put("button_border", "1");
        details.put("herf_model", "group_item");
        btns.add(0, details);
        if ("1".equals(order.getString("state")) && taking(store, group)) {
            JSONObject invite = new JSONObject();
            invite.put("button_text", "Invite friends");
            invite.put("button_border", "3");
            invite.put("herf_model", "group_share");
            btns.add(invite);
        }
    }

    /** A coupon as the coupon rows show it. */
    private static JSONObject coupon(JSONObject c, JSONObject shop) {
        JSONObject row = new JSONObject();
        row.put("money", c.getString("money"));
        row.put("title", c.getString("title"));
        row.put("describe", shop == null ? "" : shop.getString("name"));
        row.put("usable_start_at", c.getString("start_time"));
        row.put("usable_end_at", c.getString("end_time"));
        row.put("show_content", "Orders over ¥" + c.getString("full_money"));
        row.put("detail_content", "¥" + c.getString("money") + " off an order over ¥" + c.getString("full_money") + (shop == null ? "" : " at " + shop.getString("name")));
        return row;
    }

    static boolean expired(JSONObject c) {
        return LocalDate.parse(c.getString("end_time")).isBefore(LocalDate.now());
    }

    /** A coupon's state for the viewer, as the coupon rows read it: "42002" held, "42000" to get, "42001" none left. */
    static String couponButton(Store store, JSONObject me, JSONObject c) {
        return me != null && owned(store, me, c) != null ? "42002" : c.getIntValue("num") > 0 ? "42000" : "42001";
    }

    private static JSONObject owned(Store store, JSONObject me, JSONObject c) {
        List<JSONObject> rows = store.where("user_coupons", u -> me.getString("id").equals(u.getString("user_id")) && c.getString("id").equals(u.getString("coupon_id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean memberOf(JSONObject group, String userId) {
        for (Object m : group.getJSONArray("members")) {
            if (userId.equals(((JSONObject) m).getString("user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray heads(StubServer s, Store store, JSONObject group) {
        JSONArray heads = new JSONArray();
        for (Object m : group.getJSONArray("members")) {
            heads.add(head(s, store.find("accounts", "id", ((JSONObject) m).getString("user_id"))));
        }
        return heads;
    }

    private static String head(StubServer s, JSONObject account) {
        String img = account == null ? null : account.getString("headimgurl");
        return img == null || img.isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(img);
    }

    private static JSONObject row(String title, String value) {
        JSONObject o = new JSONObject();
        o.put("title", title);
        o.put("value", value);
        return o;
    }

    /** Group buying itself (one row): its title, how many hours a group stays open, its rule. */
    private static JSONObject groupActivity(Store store) {
        return store.list("group_activity").getJSONObject(0);
    }

    /** The account's points: the sum of its points records. */
    static int points(Store store, JSONObject me) {
        return store.where("integral_records", r -> me.getString("id").equals(r.getString("user_id"))).stream().mapToInt(r -> r.getIntValue("score")).sum();
    }

    /** The flash-sale sessions not yet over, in the order they start. */
    static List<JSONObject> sessions(Store store) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> out = store.where("seckill_activities", a -> time(a, "end") > now);
        out.sort(Comparator.comparingLong(a -> time(a, "start")));
        return out;
    }

    private static String isOn(JSONObject a) {
        return time(a, "start") <= System.currentTimeMillis() / 1000 ? "1" : "0";
    }

    /** A session's start or end, in seconds: its day from today at its clock time. */
    static long time(JSONObject a, String key) {
        return LocalDate.now().plusDays(a.getIntValue("day")).atTime(LocalTime.parse(a.getString(key)))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
