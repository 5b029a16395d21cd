// Server stand-in, the main home and my page: the bottom tabs (in the start reply), the home's navigation strip and
// message count, the home page's sections (banners, the navigation icons, the goods of a navigation ten a page), the
// location report, my page (name, grade, counters, entries, the settings screen's entries) and the near switch.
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
            JSONObject d = data(g.getString("name"), s.baseUrl() + g.getString("img"), "product_detail", g.getString("id"));
            d.put("price", g.getString("price"));
            d.put("picture_price", g.getString("price"));
            rows.getJSONArray("section_datas").add(d);
        }
        JSONArray sections = new JSONArray();
        boolean first = p.get("page") == null || "1".equals(p.get("page"));
        if (first) {
            JSONObject carousel = section("carousel", "");
            for (JSONObject b : store.list("banners").toJavaList(JSONObject.class)) {
                carousel.getJSONArray("section_datas").add(data("", s.baseUrl() + b.getString("img"), b.getString("href_model"), b.getString("data_id")));
            }
            if (!carousel.getJSONArray("section_datas").isEmpty()) {
                sections.add(carousel);
            }
            JSONObject table = section("table", "");
            for (JSONObject c : store.where("categories", c -> navId.equals(c.getString("pid")))) {
                table.getJSONArray("section_datas").add(data(c.getString("name"), s.baseUrl() + c.getString("img"), "goods_search", c.getString("id")));
            }
            sections.add(table);
            sections.add(rows);
        } else if (!rows.getJSONArray("section_datas").isEmpty()) {
            sections.add(rows);
        }
        JSONObject me = store.user(p);
        JSONObject list = new JSONObject();
        list.put("is_batch_share", me != null && !"0".equals(me.getString("grade_id")) ? 1 : 0);
        list.put("superstorekeeper_hints", "0");
        list.put("twelveBackground", "0");
        list.put("section", sections);
        return reply("40000", "", list);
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

    private static String money(JSONObject me, String key) {
        return String.format("%.2f", me.getDoubleValue(key));
    }

    /** My page from the account's state: its name and grade, its unread messages, orders by state, wallet and coupons. */
    private static JSONObject minePage(StubServer s, Store store, JSONObject me) {
        String id = me.getString("id");
        int[] orders = new int[7];
        for (JSONObject o : store.where("orders", o -> id.equals(o.getString("user_id")))) {
            int state = o.getIntValue("state");
            if (state >= 0 && state < orders.length) {
                orders[state]++;
            }
        }
        int coupons = store.where("user_coupons", c -> id.equals(c.getString("user_id")) && "0".equals(c.getString("state"))).size();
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
        sections.add(mineSection("row_five", "My orders", "All orders", "all_order",
                item("To pay", "wait_pay", count(orders[0])), item("To deliver", "wait_delivery", count(orders[1])),
                item("To receive", "wait_receive", count(orders[2])), item("To review", "wait_comment", count(orders[3])),
                item("Refunds", "refund", count(orders[6]))));
        sections.add(mineSection("row_five_text", "My wallet", "", "",
                item("Balance", "balance", money(me, "balance")), item("Commission", "commission", money(me, "commission")),
                item("Coupons", "coupon", String.valueOf(coupons)), item("Points", "myScore", String.valueOf(me.getIntValue("integral")))));
        sections.add(mineSection("row_four", "Tools", "", "",
                item("Addresses", "address", ""), item("Wallet", "wallet", ""), item("My coupons", "coupon", ""), item("Feedback", "feedback", "")));
        sections.add(mineSection("column", "", "", "", item("Member grade", "", gradeName)));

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
