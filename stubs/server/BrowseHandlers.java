// Server stand-in, browsing: the category tree, goods lists (search, category, nav, label, CEO and community lists),
// the search history, the shop search, a shopkeeper's shelf and batch share, and the messages.
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers browse endpoints on the stub server and answers them from the shared in-memory Store,
 * mostly as reply envelopes with code "40000" on success and "40001" on a refusal, except
 * nav/page, which returns bare HTML. The goods search (goods/index) and shop search
 * (companys/index) filter and sort store rows, and when the signed-in user typed a word they
 * record it in search_history as type "1" or "2", which the history endpoints then list or clear.
 * The shelf endpoints rewrite the user's "distributed" rows, which onShelf reads to fill the shelf
 * flags in the goods lists. Batch share writes "shares" rows that share_goods reports as each
 * row's status. Opening a message list marks all of that kind's messages read, which lowers the
 * unread counts in message/index.
 */
final class BrowseHandlers {
    private BrowseHandlers() {
    }

    /** The message kinds: the list path's last part and the kind's field prefix in message/index. */
    private static final String[][] KINDS = {{"fans", "funs"}, {"goods", "goods"}, {"logistics", "order"},
            {"assets", "assets"}, {"system", "system"}, {"group", "group"}, {"bargain", "bargain"}, {"charge", "balance"}};

    static void register(StubServer s) {
        Store store = s.store;
        s.api("goods/category", p -> {
            JSONArray tree = new JSONArray();
            for (JSONObject one : children(store, "0")) {
                JSONArray two = new JSONArray();
                for (JSONObject c2 : children(store, one.getString("id"))) {
                    JSONArray three = new JSONArray();
                    for (JSONObject c3 : children(store, c2.getString("id"))) {
                        three.add(category(s, c3, null));
                    }
                    two.add(category(s, c2, three));
                }
                tree.add(category(s, one, two));
            }
            JSONObject list = new JSONObject();
            list.put("category", tree);
            return reply("40000", "", list);
        });
        s.api("goods/index", p -> {
            JSONObject me = store.user(p);
            String title = p.getOrDefault("title", "").trim();
            String category = p.get("category_id") != null ? p.get("category_id") : p.get("cid");
            String company = p.get("company_id");
            List<JSONObject> rows = store.where("goods", g -> "1".equals(g.getString("state"))
                    && g.getString("name").toLowerCase().contains(title.toLowerCase())
                    && (category == null || category.isEmpty() || under(store, g.getString("category_id"), category))
                    && (company == null || company.isEmpty() || company.equals(g.getString("store_id"))));
            rows.sort(order(p.get("nav_id")));
            if (!title.isEmpty() && me != null) {
                remember(store, me, "1", title);
            }
            JSONObject list = new JSONObject();
            list.put("carousel", new JSONArray());
            list.put("product_list", rows(s, store, me, Store.page(rows, p)));
            JSONArray recommend = new JSONArray();
            if (rows.isEmpty() && !title.isEmpty()) {
                List<JSONObject> best = store.where("goods", g -> "1".equals(g.getString("state")));
                best.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
                recommend = rows(s, store, me, Store.page(best, pageOf(p, "recommend_page")));
            }
            list.put("recommend_list", recommend);
            return reply("40000", "", list);
        });
        s.api("index/search_history", p -> {
            JSONObject me = store.user(p);
            JSONArray words = new JSONArray();
            for (JSONObject h : history(store, me, p.get("type"))) {
                words.add(0, h.getString("word"));
            }
            JSONObject list = new JSONObject();
            list.put("search_list", words);
            return reply("40000", "", list);
        });
        s.api("index/search_history_clear", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40001", "Sign in first", null);
            }
            for (JSONObject h : history(store, me, p.get("type"))) {
                store.remove("search_history", h.getString("id"));
            }
            return reply("40000", "History cleared", null);
        });
        s.api("companys/index", p -> {
            JSONObject me = store.user(p);
            String title = p.getOrDefault("title", "").trim();
            List<JSONObject> shops = store.where("stores", c -> c.getString("name").toLowerCase().contains(title.toLowerCase()));
            String sort = p.getOrDefault("sort", "1");
            Comparator<JSONObject> by = "4".equals(sort) || "5".equals(sort)
                    ? Comparator.comparingInt(c -> store.where("collects", k -> "store".equals(k.getString("type")) && c.getString("id").equals(k.getString("target_id"))).size())
                    : "2".equals(sort) || "3".equals(sort) ? Comparator.comparingInt(c -> sales(store, c)) : Comparator.comparingInt(c -> c.getIntValue("id"));
            shops.sort("2".equals(sort) || "4".equals(sort) ? by.reversed() : by);
            if (!title.isEmpty() && me != null) {
                remember(store, me, "2", title);
            }
            JSONObject list = new JSONObject();
            list.put("company_list", shops(s, store, Store.page(shops, p)));
            list.put("recommend_list", shops.isEmpty() && !title.isEmpty() ? shops(s, store, Store.page(store.where("stores", c -> true), Map.of("page", "1"))) : new JSONArray());
            return reply("40000", "", list);
        });
        s.api("store/goods/shelf_goods", p -> shelf(store, p, true));
        s.api("store/goods/lower_goods", p -> shelf(store, p, false));
        s.api("nav/index", p -> {
            JSONObject me = store.user(p);
            JSONObject nav = store.find("navs", "id", p.get("navId"));
            if (nav == null) {
                return reply("40001", "No such list", null);
            }
            JSONObject item = new JSONObject();
            item.put("title", nav.getString("title"));
            item.put("list_style", nav.getString("list_style"));
            item.put("contentUrl", s.baseUrl() + "nav/page?id=" + nav.getString("id"));
            item.put("share_title", nav.getString("title"));
            item.put("share_content", nav.getString("title"));
            item.put("shareUrl", s.baseUrl() + "nav?id=" + nav.getString("id"));
            item.put("share_img", s.baseUrl() + "files/ad.png");
            JSONArray banners = new JSONArray();
            for (Object img : nav.getJSONArray("banners")) {
                JSONObject b = new JSONObject();
                b.put("img", s.url(img.toString()));
                b.put("data_id", nav.getString("id"));
                b.put("href_model", "nav");
                b.put("href", "");
                banners.add(b);
            }
            JSONObject banner = new JSONObject();
            banner.put("section_datas", banners);
            JSONArray goods = new JSONArray();
            for (JSONObject g : Store.page(inCategory(store, nav.getString("category_id")), p).toJavaList(JSONObject.class)) {
                JSONObject row = brief(s, g);
                row.put("commission_up", Store.keeper(me) ? "Earn " + commission(g) : "");
                row.put("is_up", onShelf(store, me, g) ? "1" : "2");
                row.put("sharePrice", g.getString("price"));
                row.put("shareUrl", s.baseUrl() + "goods?id=" + g.getString("id"));
                row.put("shareContent", g.getString("name"));
                row.put("activity_code", "");
                row.put("activity_picture", "");
                goods.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("item", item);
            list.put("banner", banner);
            list.put("goodsList", goods);
            JSONObject info = new JSONObject();
            info.put("gradeId", Store.keeper(me) ? me.getString("grade_id") : "0");
            JSONObject r = reply("40000", "", list);
            r.put("userInfo", info);
            return r;
        });
        s.raw("nav/page", p -> {
            JSONObject nav = store.find("navs", "id", p.get("id"));
            return "<html><body><h1>" + (nav == null ? "" : nav.getString("title")) + "</h1></body></html>";
        });
        s.api("label/index", p -> {
            JSONObject me = store.user(p);
            JSONObject label = store.find("labels", "id", p.get("label_id"));
            if (label == null) {
                return reply("40001", "This selection has ended", null);
            }
            JSONArray goods = new JSONArray();
            for (JSONObject g : Store.page(inCategory(store, label.getString("category_id")), p).toJavaList(JSONObject.class)) {
                JSONObject row = brief(s, g);
                row.put("commission", Store.keeper(me) ? "Earn " + commission(g) : "");
                goods.add(row);
            }
            JSONArray carousel = new JSONArray();
            for (Object img : label.getJSONArray("carousel")) {
                carousel.add(s.url(img.toString()));
            }
            JSONObject item = share(s, label);
            item.put("item_style", label.getString("item_style"));
            item.put("newPerson", label.getString("new_person"));
            JSONObject list = new JSONObject();
            list.put("item", item);
            list.put("carousel", carousel);
            list.put("list", goods);
            return reply("40000", "", list);
        });
        s.api("label/ceo_list", p -> {
            JSONObject label = store.find("labels", "id", p.get("label_id"));
            if (label == null) {
                return reply("40001", "This selection has ended", null);
            }
            JSONArray posts = new JSONArray();
            for (JSONObject post : Store.page(store.where("ceo_posts", c -> label.getString("id").equals(c.getString("label_id"))), p).toJavaList(JSONObject.class)) {
                JSONObject author = store.find("accounts", "id", post.getString("user_id"));
                JSONObject row = new JSONObject();
                row.put("nickname", author.getString("nickname"));
                String img = author.getString("headimgurl");
                row.put("avatar", img == null || img.isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(img));
                row.put("title", post.getString("title"));
                row.put("content", post.getString("content"));
                row.put("created_at", post.getString("created_at"));
                JSONArray goods = new JSONArray();
                for (Object id : post.getJSONArray("goods_ids")) {
                    JSONObject g = store.find("goods", "id", id);
                    JSONObject b = brief(s, g);
                    b.put("short_title", "¥" + g.getString("price"));
                    goods.add(b);
                }
                row.put("goods", goods);
                posts.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("item", share(s, label));
            list.put("goods", posts);
            return reply("40000", "", list);
        });
        s.api("community/index", p -> {
            JSONObject me = store.user(p);
            JSONObject community = store.list("community").getJSONObject(0);
            List<JSONObject> goods = new ArrayList<>();
            for (Object id : community.getJSONArray("goods_ids")) {
                goods.add(store.find("goods", "id", id));
            }
            JSONArray rows = new JSONArray();
            for (JSONObject g : Store.page(goods, p).toJavaList(JSONObject.class)) {
                JSONObject row = brief(s, g);
                row.put("goods_id", g.getString("id"));
                rows.add(row);
            }
            JSONArray banners = new JSONArray();
            for (Object img : community.getJSONArray("banners")) {
                banners.add(s.url(img.toString()));
            }
            JSONObject grade = new JSONObject();
            grade.put("is_community_leader", me != null && "1".equals(me.getString("community_leader")) ? "1" : "0");
            JSONObject title = new JSONObject();
            title.put("title_list", community.getString("title"));
            JSONObject list = new JSONObject();
            list.put("banners", banners);
            list.put("grade", grade);
            list.put("activity_item", title);
            list.put("community_leader_goods_list", rows);
            return reply("40000", "", list);
        });
        s.api("store/goods/share_goods", p -> {
            JSONObject me = store.user(p);
            if (!Store.keeper(me)) {
                return reply("40001", "Batch share is for shopkeepers", null);
            }
            JSONArray rows = new JSONArray();
            for (JSONObject g : Store.page(store.where("goods", g -> "1".equals(g.getString("state")) && onShelf(store, me, g)), p).toJavaList(JSONObject.class)) {
                JSONObject row = brief(s, g);
                row.put("picture_price", g.getString("price"));
                row.put("url", s.baseUrl() + "goods?id=" + g.getString("id"));
                row.put("status", store.where("shares", h -> me.getString("id").equals(h.getString("user_id"))
                        && g.getString("id").equals(h.getString("goods_id"))).isEmpty() ? 0 : 1);
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("goods_list", rows);
            return reply("40000", "", list);
        });
        s.api("store/goods/batch_share", p -> {
            JSONObject me = store.user(p);
            if (!Store.keeper(me)) {
                return reply("40001", "Batch share is for shopkeepers", null);
            }
            for (String id : p.getOrDefault("goods_id", "").split(",")) {
                if (!id.isEmpty() && store.find("goods", "id", id) != null) {
                    JSONObject share = new JSONObject();
                    share.put("user_id", me.getString("id"));
                    share.put("goods_id", id);
                    share.put("share_type", p.get("share_type"));
                    store.add("shares", share);
                }
            }
            return reply("40000", "Shared", null);
        });
        s.api("message/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40001", "Sign in first", null);
            }
            JSONObject list = new JSONObject();
            for (String[] kind : KINDS) {
                list.put(kind[1] + "_count", String.valueOf(messages(store, me, kind[0]).stream().filter(m -> "0".equals(m.getString("read"))).count()));
                list.put(kind[1] + "_message", "1");
            }
            list.put("funs_message", Store.keeper(me) ? "1" : "0");
            list.put("goods_message", store.find("stores", "owner_id", me.getString("id")) != null ? "1" : "0");
            list.put("customer", s.baseUrl() + "goods/customer"); // the platform's customer service
            list.put("customer_count", "0");
            JSONObject company = new JSONObject();
            company.put("name", "");
            company.put("logo", "");
            company.put("link", "");
            company.put("count", "0");
            list.put("company_customer", company);
            return reply("40000", "", list);
        });
        for (String[] kind : KINDS) {
            s.api("message/" + kind[0], p -> {
                JSONObject me = store.user(p);
                if (me == null) {
                    return reply("40001", "Sign in first", null);
                }
                List<JSONObject> rows = messages(store, me, kind[0]);
                rows.sort(Comparator.comparing((JSONObject m) -> m.getString("created_at")).reversed());
                JSONArray page = Store.page(rows, p);
                for (JSONObject m : rows) {
                    m.put("read", "1");
                }
                JSONArray out = new JSONArray();
                for (Object m : page) {
                    JSONObject row = ((JSONObject) m).clone();
                    row.put("icon", s.baseUrl() + "files/avatar.png");
                    if ("web".equals(row.getString("href_model"))) {
                        row.put("data_id", s.url(row.getString("data_id")));
                    }
                    out.add(row);
                }
                JSONObject list = new JSONObject();
                list.put("message", out);
                return reply("40000", "", list);
            });
        }
    }

    private static List<JSONObject> children(Store store, String pid) {
        return store.where("categories", c -> pid.equals(c.getString("pid")));
    }

    private static JSONObject category(StubServer s, JSONObject c, JSONArray child) {
        JSONObject row = new JSONObject();
        row.put("cid", c.getString("id"));
        row.put("name", c.getString("name"));
        row.put("logo", s.url(c.getString("img")));
        if (child != null) {
            row.put("child", child);
        }
        return row;
    }

    /** Whether category id is the category wanted or lies under it. */
    private static boolean under(Store store, String id, String wanted) {
        for (JSONObject c = store.find("categories", "id", id); c != null; c = store.find("categories", "id", c.getString("pid"))) {
            if (wanted.equals(c.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> inCategory(Store store, String category) {
        return store.where("goods", g -> "1".equals(g.getString("state")) && ("0".equals(category) || under(store, g.getString("category_id"), category)));
    }

    /** The app's sorts: 1/2 price up/down, 3/4 sales up/down, 7/8 newest up/down, else as listed. */
    private static Comparator<JSONObject> order(String nav) {
        Comparator<JSONObject> id = Comparator.comparingInt(g -> g.getIntValue("id"));
        switch (nav == null ? "" : nav) {
            case "1": return Comparator.comparingDouble(g -> g.getDoubleValue("price"));
            case "2": return Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("price")).reversed();
            case "3": return Comparator.comparingInt(g -> g.getIntValue("sales"));
            case "4": return Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed();
            case "8": return id.reversed();
            default: return id;
        }
    }

    private static Map<String, String> pageOf(Map<String, String> p, String key) {
        return Map.of("page", p.getOrDefault(key, "1"));
    }

    private static String commission(JSONObject g) {
        return String.format("%.2f", g.getDoubleValue("price") * 0.1);
    }

    /** Each goods' own picture address (the seed's goods share one file). */
    private static String image(StubServer s, JSONObject g) {
        return s.url(g.getString("img")) + "?goods=" + g.getString("id");
    }

    /** A goods row's common fields: id, title, img, price, oprice, is_presell. */
    private static JSONObject brief(StubServer s, JSONObject g) {
        JSONObject row = new JSONObject();
        row.put("id", g.getString("id"));
        row.put("title", g.getString("name"));
        row.put("img", image(s, g));
        row.put("price", g.getString("price"));
        row.put("oprice", g.getString("market_price"));
        row.put("is_presell", "0");
        return row;
    }

    /** Goods rows as the search and category lists parse them; a shopkeeper gets share and shelf buttons. */
    private static JSONArray rows(StubServer s, Store store, JSONObject me, JSONArray goods) {
        JSONArray out = new JSONArray();
        for (JSONObject g : goods.toJavaList(JSONObject.class)) {
            JSONObject row = brief(s, g);
            row.put("product_id", g.getString("id"));
            row.put("short_title", g.getString("name"));
            row.put("sale_num", String.valueOf(g.getIntValue("sales")));
            row.put("show_salenum", "Sold " + g.getIntValue("sales"));
            row.put("stock", String.valueOf(g.getIntValue("stock")));
            row.put("goods_state", GoodsHandlers.state(store, g));
            row.put("button_status", Store.keeper(me) ? "80003" : "80001");
            row.put("distribution_price", Store.keeper(me) ? "Earn " + commission(g) : "");
            row.put("up_status", onShelf(store, me, g) ? "41001" : "41002");
            row.put("activity_info", "");
            row.put("activity_code", "");
            row.put("picture_price", g.getString("price"));
            row.put("url", s.baseUrl() + "goods?id=" + g.getString("id"));
            out.add(row);
        }
        return out;
    }

    /** A goods is on a shopkeeper's shelf while the shop distributes it (the shop's goods list's "distributed" rows). */
    private static boolean onShelf(Store store, JSONObject me, JSONObject g) {
        return me == null || !store.where("distributed", r -> me.getString("id").equals(r.getString("user_id"))
                && g.getString("id").equals(r.getString("goods_id"))).isEmpty();
    }

    private static JSONObject shelf(Store store, Map<String, String> p, boolean up) {
        JSONObject me = store.user(p);
        if (!Store.keeper(me)) {
            return reply("40001", "Only a shopkeeper has a shelf", null);
        }
        JSONObject g = store.find("goods", "id", p.get("goods_id"));
        if (g == null) {
            return reply("40001", "No such goods", null);
        }
        for (JSONObject r : store.where("distributed", r -> me.getString("id").equals(r.getString("user_id")) && g.getString("id").equals(r.getString("goods_id")))) {
            store.remove("distributed", r.getString("id"));
        }
        if (up) {
            JSONObject r = new JSONObject();
            r.put("user_id", me.getString("id"));
            r.put("goods_id", g.getString("id"));
            r.put("top", 0);
            store.add("distributed", r);
        }
        return reply("40000", up ? "On the shelf" : "Off the shelf", null);
    }

    private static List<JSONObject> history(Store store, JSONObject me, String type) {
        return me == null ? new ArrayList<>() : store.where("search_history", h -> me.getString("id").equals(h.getString("user_id")) && h.getString("type").equals(type));
    }

    /** Records a search word, newest last, once. */
    private static void remember(Store store, JSONObject me, String type, String word) {
        for (JSONObject h : history(store, me, type)) {
            if (h.getString("word").equals(word)) {
                store.remove("search_history", h.getString("id"));
            }
        }
        JSONObject h = new JSONObject();
        h.put("user_id", me.getString("id"));
        h.put("type", type);
        h.put("word", word);
        store.add("search_history", h);
    }

    private static int sales(Store store, JSONObject shop) {
        return store.where("goods", g -> shop.getString("id").equals(g.getString("store_id"))).stream().mapToInt(g -> g.getIntValue("sales")).sum();
    }

    private static JSONArray shops(StubServer s, Store store, JSONArray page) {
        JSONArray out = new JSONArray();
        for (JSONObject c : page.toJavaList(JSONObject.class)) {
            JSONObject row = new JSONObject();
            row.put("id", c.getString("id"));
            row.put("name", c.getString("name"));
            row.put("logo", s.url(c.getString("logo")));
            JSONArray goods = new JSONArray();
            for (JSONObject g : store.where("goods", g -> "1".equals(g.getString("state")) && c.getString("id").equals(g.getString("store_id")))) {
                if (goods.size() < 3) {
                    JSONObject b = new JSONObject();
                    b.put("id", g.getString("id"));
                    b.put("img", image(s, g));
                    b.put("price", g.getString("price"));
                    goods.add(b);
                }
            }
            row.put("goods_recommend", goods);
            out.add(row);
        }
        return out;
    }

    private static JSONObject share(StubServer s, JSONObject label) {
        JSONObject item = new JSONObject();
        item.put("title", label.getString("title"));
        item.put("share_title", label.getString("title"));
        item.put("share_content", label.getString("title"));
        item.put("shre_url", s.baseUrl() + "label?id=" + label.getString("id"));
        item.put("share_image", s.baseUrl() + "files/ad.png");
        return item;
    }

    private static List<JSONObject> messages(Store store, JSONObject me, String kind) {
        return store.where("messages", m -> me.getString("id").equals(m.getString("user_id")) && kind.equals(m.getString("kind")));
    }
}
