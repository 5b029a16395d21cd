// Server stand-in, the main home and my page: the bottom tabs (in the start reply), the home's navigation strip and
// message count, the home page's sections (banners, the navigation icons, an entry to each kind of screen the home
// leads to, the goods of a navigation ten a page), the shopkeeper hint and the start reply's event once, the location
// report, my page (name, grade, counters and figures from their records, the entries meant for the account, the
// settings screen's entries) and the near switch.
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // The tabs that the start reply lists, from seed-home.json's "footer".
        store.settings().put("footer_data", store.list("footer"));
        s.api("index/category", p -> {
            JSONObject me = store.user(p);
            JSONArray navigation = new JSONArray();
            for (JSONObject c : store.where("categories", c -> "0".equals(c.getString("pid")))) {
                JSONObject nav = new JSONObject();
                nav.put("id", c.getString("id"));
                nav.put("title", c.getString("name"));
                nav.put("home_img", "");
                navigation.add(nav);
            }
            JSONObject list = new JSONObject();
            list.put("navigation", navigation);
            list.put("messageCount", String.valueOf(me == null ? 0 : unread(store, me)));
            return reply("40000", "", list);
        });
        s.api("mine/set_location", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40001", "Not signed in", null);
            }
            me.put("lat", Double.parseDouble(p.get("latitude")));
            me.put("lng", Double.parseDouble(p.get("longitude")));
            me.put("province", p.get("provinceName"));
            me.put("city", p.get("cityName"));
            me.put("district", p.get("areaName"));
            return reply("40000", "Location saved", null);
        });
        s.api("store/index", p -> homePage(s, store, p));
        // The page that the home's bargain entry opens: the account's bargain on a goods.
        s.raw("bargain/page", p -> {
            JSONObject b = store.find("bargains", "id", p.get("id"));
            JSONObject g = b == null ? null : store.find("goods", "id", b.getString("goods_id"));
            return g == null ? "<html><head><title>Not found</title></head></html>"
                    : "<html><head><title>Bargain: " + g.getString("name") + "</title></head><body><p>Now " + b.getString("price")
                    + ", down to " + b.getString("floor_price") + "</p></body></html>";
        });
        s.api("mine/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            return reply("40000", "", minePage(s, store, me));
        });
        s.api("mine/set_near_switch", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            String on = p.get("is_spread_invite_code");
            if (!"0".equals(on) && !"1".equals(on)) {
                return reply("40001", "Unknown switch state", null);
            }
            me.put("is_spread_invite_code", on);
            return reply("40000", on.equals("1") ? "Your invite code is shown nearby" : "Your invite code is hidden", null);
        });
    }

    private static int unread(Store store, JSONObject me) {
        return store.where("messages", m -> me.getString("id").equals(m.getString("user_id")) && !"1".equals(m.getString("read"))).size();
    }

    /** The categories under a category, itself included, at every level. */
    private static List<String> subtree(Store store, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            String parent = ids.get(i);
            for (JSONObject c : store.where("categories", c -> parent.equals(c.getString("pid")))) {
                ids.add(c.getString("id"));
            }
        }
        return ids;
    }

    private static JSONObject section(String type, String title) {
        JSONObject section = new JSONObject();
        section.put("section_type", type);
        section.put("section_top", "0");
        section.put("section_bottom", title.isEmpty() ? "0" : "10");
        section.put("section_title_show", title.isEmpty() ? "0" : "1");
        section.put("section_title_arrow", "0");
        section.put("section_title_text", title);
        section.put("section_title_sub", "");
        section.put("section_title_icon", "");
        section.put("section_title_href", "");
        section.put("section_datas", new JSONArray());
        return section;
    }

    private static JSONObject data(String title, String img, String hrefModel, String dataId) {
        JSONObject d = new JSONObject();
        d.put("title", title);
        d.put("sub_title", "");
        d.put("img", img);
        d.put("bgimg", "");
        d.put("href", img);
        d.put("href_model", hrefModel);
        d.put("data_id", dataId);
        d.put("price", "");
        d.put("oprice", "0");
        d.put("picture_price", "");
        d.put("time", "0");
        d.put("line_height", "0");
        d.put("radius", "");
        d.put("is_presell", "0");
        d.put("activity_code", "");
        return d;
    }

    /**
     * One page of the home of navigation "navId" (a top category): the first page has the banners, the navigation
     * icons (the category's children) and the first goods; later pages hold only the next goods (none past the end).
     */
    private static JSONObject homePage(StubServer s, Store store, Map<String, String> p) {
        String navId = p.get("navId");
        JSONObject nav = store.find("categories", "id", navId);
        if (nav == null) {
            return reply("40001", "Unknown navigation", null);
        }
        List<String> ids = subtree(store, navId);
        List<JSONObject> goods = store.where("goods", g -> "1".equals(g.getString("state")) && ids.contains(g.getString("category_id")));
        JSONObject rows = section("page", "Goods of " + nav.getString("name"));
        for (Object o : Store.page(goods, p)) {
            JSONObject g = (JSONObject) o;
            JSONObject d = data(g.getString("name"), s.url(g.getString("img")), "product_detail", g.getString("id"));
            d.put("price", g.getString("price"));
            d.put("picture_price", g.getString("price"));
            rows.getJSONArray("section_datas").add(d);
        }
        JSONArray sections = new JSONArray();
        boolean first = p.get("page") == null || "1".equals(p.get("page"));
        if (first) {
            JSONObject carousel = section("carousel", "");
            for (JSONObject b : store.list("banners").toJavaList(JSONObject.class)) {
                carousel.getJSONArray("section_datas").add(data("", s.url(b.getString("img")), b.getString("href_model"), b.getString("data_id")));
            }
            if (!carousel.getJSONArray("section_datas").isEmpty()) {
                sections.add(carousel);
            }
            JSONObject table = section("table", "");
            for (JSONObject c : store.where("categories", c -> navId.equals(c.getString("pid")))) {
                table.getJSONArray("section_datas").add(data(c.getString("name"), s.url(c.getString("img")), "goods_search", c.getString("id")));
            }
            sections.add(table);
            sections.addAll(entries(s, store, p, navId));
            sections.add(rows);
        } else if (!rows.getJSONArray("section_datas").isEmpty()) {
            sections.add(rows);
        }
        JSONObject me = store.user(p);
        JSONObject list = new JSONObject();
        list.put("is_batch_share", Store.keeper(me) ? 1 : 0);
        list.put("superstorekeeper_hints", first && shopkeeperHint(me) ? "1" : "0");
        list.put("twelveBackground", first && twelve(store) != null ? "1" : "0");
        list.put("section", sections);
        return reply("40000", "", list);
    }

    /** Told "You are now a shopkeeper" once: a shopkeeper's first home page after becoming one. */
    private static synchronized boolean shopkeeperHint(JSONObject me) {
        if (!Store.keeper(me) || "1".equals(me.getString("shopkeeper_hinted"))) {
            return false;
        }
        me.put("shopkeeper_hinted", "1");
        return true;
    }

    /**
     * The start reply's "buyShareGive" for the account: the event "share what you bought" once for each latest paid
     * order (its first goods), "sataus" 0 when there is none or it was shown.
     */
    static synchronized String buyShareGive(StubServer s, Store store, JSONObject me) {
        JSONObject event = new JSONObject();
        event.put("sataus", 0);
        List<JSONObject> paid = me == null ? new ArrayList<>() : store.where("orders", o -> me.getString("id").equals(o.getString("user_id"))
                && !o.getBooleanValue("agent") && o.getIntValue("state") >= 1 && o.getIntValue("state") <= 4
                && o.getJSONArray("goods") != null && !o.getJSONArray("goods").isEmpty());
        if (paid.isEmpty() || paid.get(paid.size() - 1).getString("id").equals(me.getString("event_shown"))) {
            return event.toJSONString();
        }
        JSONObject order = paid.get(paid.size() - 1);
        JSONObject line = order.getJSONArray("goods").getJSONObject(0);
        me.put("event_shown", order.getString("id"));
        event.put("sataus", 1);
        event.put("img", s.url(line.getString("img")));
        event.put("hrefModel", "product_detail");
        event.put("data_id", line.getString("goods_id"));
        return event.toJSONString();
    }

    private static JSONObject entry(String type, String title, String hrefModel, String dataId, String img) {
        JSONObject section = section(type, "");
        section.put("section_title_show", title.isEmpty() ? "0" : "1");
        section.put("section_title_text", title);
        section.put("section_bottom", "0");
        section.getJSONArray("section_datas").add(data(title, img, hrefModel, dataId));
        return section;
    }

    /**
     * The first page's entries from the store's state: the news strip, the selections (a title to the first, one
     * image each, CEO picks for a label with CEO posts), the navigations, the flash sale on now, group buying, the
     * account's bargain, the top-up, the navigation's newest and best-selling goods, the double-12 event on now and the
     * seed's themes (a theme that needs a newer app than the request's "phpVersion" becomes an upgrade hint).
     */
    private static List<JSONObject> entries(StubServer s, Store store, Map<String, String> p, String navId) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject me = store.user(p);
        String placeholder = s.url("files/ad.png");
        JSONObject scroll = section("scroll", "");
        scroll.put("section_title_icon", placeholder);
        for (JSONObject n : store.where("news", n -> true)) {
            scroll.getJSONArray("section_datas").add(data(n.getString("title"), "", "news_detail", n.getString("id")));
        }
        if (!scroll.getJSONArray("section_datas").isEmpty()) {
            out.add(scroll);
        }
        List<JSONObject> labels = store.where("labels", l -> true);
        if (!labels.isEmpty()) {
            JSONObject selections = section("label_theme", "Selections");
            selections.put("section_title_arrow", "1");
            selections.put("section_title_href", "label");
            selections.put("section_title_icon", labels.get(0).getString("id"));
            for (JSONObject l : labels) {
                boolean ceo = !store.where("ceo_posts", c -> l.getString("id").equals(c.getString("label_id"))).isEmpty();
                JSONArray carousel = l.getJSONArray("carousel");
                selections.getJSONArray("section_datas").add(data(l.getString("title"),
                        carousel == null || carousel.isEmpty() ? placeholder : s.url(carousel.getString(0)), ceo ? "label_ceo" : "label", l.getString("id")));
            }
            out.add(selections);
        }
        for (JSONObject n : store.where("navs", n -> true)) {
            JSONArray banners = n.getJSONArray("banners");
            out.add(entry("label_theme", "", "nav_detail", n.getString("id"), banners == null || banners.isEmpty() ? placeholder : s.url(banners.getString(0))));
        }
        List<JSONObject> sessions = PromotionHandlers.sessions(store);
        long now = System.currentTimeMillis() / 1000;
        if (!sessions.isEmpty() && PromotionHandlers.time(sessions.get(0), "start") <= now) {
            JSONObject on = sessions.get(0);
            List<JSONObject> goods = store.where("seckill_goods", g -> on.getString("id").equals(g.getString("activity_id")));
            if (!goods.isEmpty()) {
                JSONObject seckill = entry("seckill", "", "seckill", on.getString("id"), s.url(store.find("goods", "id", goods.get(0).getString("goods_id")).getString("img")));
                JSONObject d = seckill.getJSONArray("section_datas").getJSONObject(0);
                d.put("bgimg", placeholder);
                d.put("price", goods.get(0).getString("price"));
                d.put("time", String.valueOf(PromotionHandlers.time(on, "end") - now));
                out.add(seckill);
            }
        }
        List<JSONObject> group = store.where("group_goods", g -> true);
        if (!group.isEmpty()) {
            out.add(entry("group", "", "group", group.get(0).getString("id"), s.url(store.find("goods", "id", group.get(0).getString("goods_id")).getString("img"))));
        }
        List<JSONObject> bargains = me == null ? new ArrayList<>() : store.where("bargains", b -> me.getString("id").equals(b.getString("user_id")) && b.getLongValue("end_time") > now);
        if (!bargains.isEmpty()) {
            JSONObject b = bargains.get(bargains.size() - 1);
            JSONObject bargain = entry("bargain", "", "bargain", b.getString("id"), s.url(store.find("goods", "id", b.getString("goods_id")).getString("img")));
            bargain.getJSONArray("section_datas").getJSONObject(0).put("href", s.baseUrl() + "bargain/page?id=" + b.getString("id"));
            out.add(bargain);
        }
        if (me != null) {
            out.add(entry("recharge", "", "recharge", "", placeholder));
        }
        List<String> ids = subtree(store, navId);
        List<JSONObject> newest = store.where("goods", g -> "1".equals(g.getString("state")) && ids.contains(g.getString("category_id")));
        if (!newest.isEmpty()) {
            out.add(goodsLabel(s, "label_three", "New arrivals", newest.subList(Math.max(0, newest.size() - 3), newest.size())));
            List<JSONObject> best = new ArrayList<>(newest);
            best.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
            out.add(goodsLabel(s, "label_two", "Best sellers", best.subList(0, Math.min(2, best.size()))));
        }
        JSONObject event = twelve(store);
        if (event != null) {
            // the event's background, then its six goods, each opening the goods' page
            JSONObject twelve = section("activityTwelve", "");
            twelve.getJSONArray("section_datas").add(data(event.getString("title"), s.url(event.getString("img")), "", ""));
            for (Object id : event.getJSONArray("goods")) {
                JSONObject g = store.find("goods", "id", id.toString());
                JSONObject d = data(g.getString("name"), s.url(g.getString("img")), "", s.url("goods/web?id=" + id));
                JSONObject share = new JSONObject();
                share.put("share_title", g.getString("name"));
                share.put("share_content", event.getString("title") + ": ¥" + g.getString("price"));
                share.put("share_img", d.getString("img"));
                share.put("share_url", d.getString("data_id"));
                d.put("share", share);
                twelve.getJSONArray("section_datas").add(d);
            }
            out.add(twelve);
        }
        int version = p.get("phpVersion") == null ? 0 : Integer.parseInt(p.get("phpVersion"));
        for (JSONObject t : store.where("themes", t -> true)) {
            boolean newer = t.getIntValue("php_version") > version;
            String id = "weburl".equals(t.getString("href_model")) ? s.url(t.getString("data_id")) : t.getString("data_id");
            out.add(entry("activity_theme", "", newer ? "upgrade_hints" : t.getString("href_model"), id, s.url(t.getString("img"))));
        }
        return out;
    }

    /** A label list of goods, each opening its goods page. */
    private static JSONObject goodsLabel(StubServer s, String type, String title, List<JSONObject> goods) {
        JSONObject label = section(type, title);
        for (JSONObject g : goods) {
            JSONObject d = data(g.getString("name"), s.url(g.getString("img")), "product_list", g.getString("id"));
            d.put("price", g.getString("price"));
            label.getJSONArray("section_datas").add(d);
        }
        return label;
    }

    /** The double-12 event running now (the seed's "twelve", times in seconds), or null. */
    private static JSONObject twelve(Store store) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> on = store.where("twelve", e -> e.getLongValue("start") <= now && now < e.getLongValue("end"));
        return on.isEmpty() ? null : on.get(0);
    }

    private static JSONObject item(String title, String href, String num) {
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("name", title);
        item.put("href", href);
        item.put("num", num);
        item.put("icon", "");
        item.put("map", "");
        item.put("bgimg", "");
        item.put("weburl", "");
        return item;
    }

    private static JSONObject mineSection(String type, String title, String sub, String href, JSONObject... items) {
        JSONObject section = new JSONObject();
        section.put("section_type", type);
        section.put("section_title", title);
        section.put("section_sub", sub);
        section.put("section_icon", "");
        section.put("section_href", href);
        section.put("section_bgimg", "");
        section.put("section_bottom", "10");
        JSONArray list = new JSONArray();
        for (JSONObject i : items) {
            list.add(i);
        }
        section.put("section_items", list);
        return section;
    }

    private static String count(int n) {
        return n == 0 ? "" : String.valueOf(n);
    }

    /** The account's orders whose group is not yet full. */
    private static int waitingForGroup(Store store, String id) {
        int n = 0;
        for (JSONObject g : store.where("groups", g -> true)) {
            JSONObject goods = store.find("group_goods", "id", g.getString("group_goods_id"));
            JSONArray members = g.getJSONArray("members");
            if (goods != null && members != null && members.size() < goods.getIntValue("group_num")) {
                for (Object m : members) {
                    JSONObject order = store.find("orders", "id", ((JSONObject) m).getString("order_id"));
                    n += order != null && id.equals(order.getString("user_id")) ? 1 : 0;
                }
            }
        }
        return n;
    }

    private static int collects(Store store, String id, String type) {
        return store.where("collects", c -> id.equals(c.getString("user_id")) && type.equals(c.getString("type"))).size();
    }

    private static String money(JSONObject me, String key) {
        return String.format("%.2f", me.getDoubleValue(key));
    }

    /**
     * My page from the account's state: its name and grade, its unread messages, orders by the order screen's tabs,
     * wallet, commission, coupons usable now and points, and the entries for its shop, application or agency.
     */
    private static JSONObject minePage(StubServer s, Store store, JSONObject me) {
        String id = me.getString("id");
        int[] orders = new int[7];
        for (JSONObject o : store.where("orders", o -> id.equals(o.getString("user_id")))) {
            int state = o.getIntValue("state");
            if (state >= 0 && state < orders.length) {
                orders[state]++;
            }
        }
        int coupons = store.where("user_coupons", c -> id.equals(c.getString("user_id")) && "0".equals(c.getString("state"))
                && !PromotionHandlers.expired(store.find("coupons", "id", c.getString("coupon_id")))).size();
        JSONObject grade = store.find("grades", "id", me.getString("grade_id"));
        String gradeName = grade == null ? "" : grade.getString("name");

        JSONArray settings = new JSONArray();
        settings.add(mineSection("column", "", "", "",
                item("Personal info", "mine_info", ""), item("My addresses", "address", "")));
        settings.add(mineSection("column", "", "", "",
                item("Clear cache", "clear_cache", ""), item("Feedback", "feedback", ""), item("About", "about", "")));
        JSONObject setting = item("Settings", "setting", "");
        setting.put("child", settings);
        String head = me.getString("headimgurl");
        JSONObject member = mineSection("member_info", me.getString("nickname"), "", "",
                item("Messages", "msg", String.valueOf(unread(store, me))), item("Grade", "", gradeName), setting);
        member.put("section_icon", head == null || head.isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(head));

        JSONArray sections = new JSONArray();
        sections.add(member);
        // The order row follows the order screen's tabs: to pay, awaiting a group, to receive (paid or sent), to review, after-sales.
        sections.add(mineSection("row_five", "My orders", "All orders", "all_order",
                item("To pay", "wait_pay", count(orders[0])), item("To group", "wait_group", count(waitingForGroup(store, id))),
                item("To receive", "wait_receive", count(orders[1] + orders[2])), item("To review", "wait_comment", count(orders[3])),
                item("Refunds", "refund", count(orders[6]))));
        sections.add(mineSection("row_five_text", "My wallet", "", "",
                item("Balance", "balance", money(me, "balance")), item("Commission", "commission", DistributorHandlers.balance(store, me)),
                item("Coupons", "coupon", String.valueOf(coupons)), item("Points", "myScore", String.valueOf(PromotionHandlers.points(store, me)))));
        List<JSONObject> tools = new ArrayList<>(List.of(item("Addresses", "address", ""), item("Wallet", "wallet", ""),
                item("My coupons", "coupon", ""), item("Feedback", "feedback", ""), item("Rankings", "champions_list", "")));
        JSONObject app = store.find("applications", "user_id", id);
        if (store.find("stores", "owner_id", id) != null) {
            tools.add(item("My shop", "company_home", ""));
        } else if (app != null && "2".equals(app.getString("status"))) {
            tools.add(item("Application", "company_status", ""));
        } else {
            tools.add(item("Open a shop", "company_apply", ""));
        }
        if ("1".equals(me.getString("is_agent"))) {
            tools.add(item("Purchasing", "agent", ""));
        }
        sections.add(mineSection("row_four", "Tools", "", "", tools.toArray(new JSONObject[0])));
        JSONObject favourites = item("My favourites", "hrefChild", "");
        JSONArray child = new JSONArray();
        child.add(mineSection("column", "", "", "", item("Favourite goods", "product_collect", count(collects(store, id, "goods"))),
                item("Favourite shops", "company_collect", count(collects(store, id, "store")))));
        favourites.put("child", child);
        JSONObject download = item("Download the app", "weburl", "");
        download.put("weburl", s.url("appDownPage"));
        List<JSONObject> column = new ArrayList<>(List.of(item("Member grade", "", gradeName), favourites, download));
        JSONObject inviter = store.find("accounts", "id", me.getString("inviter"));
        if (inviter != null) {
            JSONObject appear = item("My inviter", "appear", inviter.getString("nickname"));
            appear.put("name", inviter.getString("nickname"));
            String face = inviter.getString("headimgurl");
            appear.put("bgimg", s.url(face == null || face.isEmpty() ? "files/avatar.png" : face));
            column.add(appear);
        }
        sections.add(mineSection("column", "", "", "", column.toArray(new JSONObject[0])));

        JSONObject info = new JSONObject();
        info.put("invite_code", me.getString("invite_code"));
        info.put("is_community_leader", "0");
        info.put("is_share", 0);
        info.put("is_spread_invite_code", "1".equals(me.getString("is_spread_invite_code")) ? "1" : "0");
        info.put("public_share_title", "");
        info.put("public_account", "");
        info.put("community_leader_prompt", "");
        JSONObject comment = new JSONObject();
        comment.put("status", "0");
        JSONObject list = new JSONObject();
        list.put("member_info", info);
        list.put("comment", comment);
        list.put("section", sections);
        return list;
    }
}
