// Server stand-in, merchants: the shop's home, products, album and contact card; the merchant application and its
// state; the shop management page and assets; the merchant's product management (lists by state, shelf, stock,
// groups, delete), the add/edit product form and its release; product comments and replies; the upload signature.
// The shop's profile page and the hub's visits page, counted from the shop home's requests ("visits" {store_id, day}).
// State: "stores" (the shop of an owner_id), "goods" (store_id, state "1" on sale / "0" in the storehouse, stock,
// group_id), "goods_groups", "comments" (goods_id, replies), "applications" (an account's merchant application).
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class MerchantHandlers {
    private MerchantHandlers() {
    }

    private static final AtomicInteger UPLOADS = new AtomicInteger();

    static void register(StubServer s) {
        Store store = s.store;

        // ---- the shop's home, seen by anyone ----
        s.api("companys/detail", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            JSONObject me = store.user(p);
            if (!p.containsKey("page")) { // the shop home's own request (its lists ask by page): a visit
                store.add("visits", new JSONObject().fluentPut("store_id", shop.getString("id")).fluentPut("day", LocalDate.now().toString()));
            }
            JSONObject info = new JSONObject();
            info.put("company_id", shop.getString("id"));
            info.put("name", shop.getString("name"));
            info.put("business", text(shop, "business", shop.getString("intro")));
            info.put("logo", s.url(shop.getString("logo")));
            info.put("info_url", s.baseUrl() + "companys/info?id=" + shop.getString("id"));
            info.put("collect_count", String.valueOf(store.where("collects", c -> isShopCollect(c, shop)).size()));
            info.put("collect_code", me != null && followed(store, me, shop) ? "40006" : "40005");
            JSONObject share = new JSONObject();
            share.put("shareTitle", shop.getString("name"));
            share.put("shareDesc", text(shop, "intro", ""));
            share.put("shareImg", s.url(shop.getString("logo")));
            share.put("shareUrl", s.baseUrl() + "advert");
            JSONArray favour = new JSONArray();
            for (JSONObject c : store.where("coupons", c -> shop.getString("id").equals(c.getString("store_id")) && !PromotionHandlers.expired(c))) {
                JSONObject f = new JSONObject();
                f.put("id", c.getString("id"));
                f.put("coupon_title", c.getString("title"));
                f.put("coupon_button", PromotionHandlers.couponButton(store, me, c));
                f.put("money", c.getString("money"));
                f.put("show_content", "Over " + c.getString("full_money"));
                favour.add(f);
            }
            List<JSONObject> onSale = store.where("goods", g -> shop.getString("id").equals(g.getString("store_id")) && "1".equals(g.getString("state")));
            List<JSONObject> top = new ArrayList<>(onSale);
            String type = p.getOrDefault("type", "1");
            if ("2".equals(type)) {
                top.sort(Comparator.comparingInt((JSONObject g) -> store.where("collects", c -> "goods".equals(c.getString("type")) && g.getString("id").equals(c.getString("target_id"))).size()).reversed());
            } else if ("3".equals(type)) {
                top.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("id")).reversed());
            } else {
                top.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
            }
            JSONArray topList = new JSONArray();
            for (JSONObject g : top.subList(0, Math.min(3, top.size()))) {
                JSONObject t = new JSONObject();
                t.put("product_id", g.getString("id"));
                t.put("title", g.getString("name"));
                t.put("price", g.getString("price"));
                t.put("img", s.url(g.getString("img")));
                t.put("is_presell", "0");
                t.put("distribution_price", "");
                topList.add(t);
            }
            JSONObject list = new JSONObject();
            list.put("customer", s.baseUrl() + "goods/customer?store_id=" + shop.getString("id"));
            list.put("company_count", favour.size());
            list.put("company_info", info);
            list.put("shareInfo", share);
            list.put("favour", favour);
            list.put("top_list", topList);
            list.put("product_list", productRows(s, Store.page(onSale, p)));
            return reply("40000", "", list);
        });
        s.raw("companys/info", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            return shop == null ? StartHandlers.page("No such shop", "")
                    : StartHandlers.page(shop.getString("name"), "<p>" + text(shop, "intro", "") + "</p><p>Phone " + text(shop, "phone", "") + "</p>");
        });
        s.api("companys/contact", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            JSONObject list = new JSONObject();
            list.put("edit_code", owns(store, p, shop) ? "40012" : "40013");
            list.put("bgimg", s.url(text(shop, "bgimg", "")));
            list.put("name", shop.getString("name"));
            list.put("address", text(shop, "address", ""));
            list.put("contact_user", text(shop, "contact_user", ""));
            list.put("mobile", text(shop, "phone", ""));
            list.put("wechat", text(shop, "wechat", ""));
            list.put("site", text(shop, "site", ""));
            list.put("lat", text(shop, "lat", ""));
            list.put("lng", text(shop, "lng", ""));
            return reply("40000", "", list);
        });
        s.api("companys/album", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            List<JSONObject> photos = new ArrayList<>();
            for (Object a : album(shop)) {
                JSONObject photo = new JSONObject();
                photo.put("url", s.url(a.toString()));
                photos.add(photo);
            }
            JSONArray page = new JSONArray();
            for (Object photo : Store.page(photos, p)) {
                page.add(((JSONObject) photo).getString("url"));
            }
            JSONObject list = new JSONObject();
            list.put("album", page);
            list.put("edit_code", owns(store, p, shop) ? "40012" : "40013");
            return reply("40000", "", list);
        });
        // The owner's whole album, as the photo screen holds it after adding and deleting.
        s.api("companys/album_manage", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null || !owns(store, p, shop)) {
                return reply("40001", "Only the shop's owner can change its album", null);
            }
            JSONArray album = new JSONArray();
            for (String a : p.getOrDefault("album", "").split(",")) {
                if (!a.isEmpty()) {
                    album.add(a);
                }
            }
            shop.put("album", album);
            return reply("40000", "Album saved", null);
        });
        s.api("companys/businessLicense", p -> {
            JSONObject shop = store.find("stores", "id", p.get("company_id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            JSONObject list = new JSONObject();
            list.put("title", shop.getString("name"));
            list.put("content", text(shop, "business", shop.getString("intro")));
            JSONObject app = store.find("applications", "user_id", shop.getString("owner_id")); // the owner's application holds the licence
            String licence = app == null ? "" : value(app.getJSONArray("apply_second"), "business_license");
            list.put("businessLicense", s.url(licence.isEmpty() ? text(shop, "business_license", shop.getString("logo")) : licence.replaceFirst("^/", "")));
            list.put("watermark", "For " + shop.getString("name") + " only");
            return reply("40000", "", list);
        });

        // ---- the merchant application ----
        s.api("companys/status", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40004", "Please sign in", null);
            }
            JSONObject app = store.find("applications", "user_id", me.getString("id"));
            JSONObject info = new JSONObject();
            info.put("status", app == null ? "0" : app.getString("status"));
            info.put("reason", app == null ? "" : text(app, "reason", ""));
            JSONObject list = new JSONObject();
            list.put("info", info);
            return reply("40000", "", list);
        });
        for (String step : new String[]{"apply_first", "apply_second"}) {
            s.api("companys/" + step, p -> {
                JSONObject me = store.user(p);
                if (me == null) {
                    return reply("40004", "Please sign in", null);
                }
                JSONObject app = store.find("applications", "user_id", me.getString("id"));
                if (p.get("data") == null) { // the form, filled with what was sent before
                    if ("apply_second".equals(step) && (app == null || !app.containsKey("apply_first"))) {
                        return reply("40001", "Fill in your identity first", null);
                    }
                    JSONArray form = applyForm(step, app == null ? null : app.getJSONArray(step));
                    if (app != null && app.containsKey(step)) {
                        fill(form, app.getJSONArray(step));
                    }
                    JSONObject list = new JSONObject();
                    list.put("section", form);
                    list.put("category", categoryTree(store));
                    return reply("40000", "", list);
                }
                JSONArray sent = JSON.parseArray(p.get("data"));
                String missing = missing(sent);
                if (missing != null) {
                    return reply("40001", "Please fill in " + missing, null);
                }
                if ("apply_second".equals(step) && (app == null || !app.containsKey("apply_first"))) {
                    return reply("40001", "Fill in your identity first", null);
                }
                if (app == null) {
                    app = new JSONObject();
                    app.put("user_id", me.getString("id"));
                    app.put("status", "1");
                    store.add("applications", app);
                }
                app.put(step, sent);
                if ("apply_second".equals(step)) {
                    app.put("status", "2"); // under review
                    app.put("reason", "");
                }
                return reply("40000", "Saved", null);
            });
        }
        // The shop's settings, edited by its owner.
        s.api("companys/company_add", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            if (p.get("name") == null) {
                JSONObject detail = new JSONObject();
                for (String k : new String[]{"name", "business", "contact_user", "wechat", "site", "address", "lat", "lng", "region_code", "region_name", "company_category_id", "company_category_name", "introduction_bgimg"}) {
                    detail.put(k, text(shop, k, ""));
                }
                detail.put("logo", s.url(text(shop, "logo", "")));
                detail.put("bgimg", s.url(text(shop, "bgimg", "")));
                detail.put("mobile", text(shop, "phone", ""));
                JSONObject list = new JSONObject();
                list.put("detail", detail);
                return reply("40000", "", list);
            }
            if (!owns(store, p, shop)) {
                return reply("40001", "Only the shop's owner can change it", null);
            }
            if (p.get("name").trim().isEmpty()) {
                return reply("40001", "Please enter the shop's name", null);
            }
            for (String k : new String[]{"name", "business", "contact_user", "wechat", "site", "address", "lat", "lng", "region_code", "logo", "bgimg", "introduction_bgimg", "company_category_id", "company_category_name"}) {
                if (p.get(k) != null && !p.get(k).isEmpty()) {
                    shop.put(k, p.get(k));
                }
            }
            if (p.get("mobile") != null && !p.get("mobile").isEmpty()) {
                shop.put("phone", p.get("mobile"));
            }
            return reply("40000", "Saved", null);
        });

        // ---- the management hub ----
        s.api("merchants/index", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            JSONObject info = new JSONObject();
            info.put("company_id", shop.getString("id"));
            info.put("company_name", shop.getString("name"));
            info.put("logo", s.url(text(shop, "logo", "")));
            info.put("bgimg", s.url(text(shop, "bgimg", "")));
            JSONArray section = new JSONArray();
            String[][] entries = {{"merchants_product", "Products"}, {"merchants_order", "Orders"}, {"merchants_assets", "Assets"},
                    {"merchants_comment", "Comments"}, {"merchants_show", "My shop"}, {"merchants_setting", "Shop settings"},
                    {"merchants_group", "Groups"}, {"curve_show", "Visits"}};
            for (String[] e : entries) {
                JSONObject row = new JSONObject();
                row.put("href", e[0]);
                row.put("title", e[1]);
                row.put("img", s.baseUrl() + "files/avatar.png");
                section.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("company_info", info);
            list.put("section", section);
            return reply("40000", "", list);
        });
        // The hub's visits page (index.php?g=app&m=apps&a=curvepv): the shop home's visits by day. The web view sends no
        // token; the page's sign-in link is one the app signs (it adds the token to same-host "login" links).
        s.raw("index.php", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return StartHandlers.page("Visits", "<a href=\"" + s.baseUrl() + "index.php?g=app&m=apps&a=curvepv&login=1\">Sign in to see your shop's visits</a>");
            }
            java.util.TreeMap<String, Integer> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JSONObject v : store.where("visits", v -> shop.getString("id").equals(v.getString("store_id")))) {
                days.merge(v.getString("day"), 1, Integer::sum);
            }
            StringBuilder rows = new StringBuilder();
            days.forEach((day, n) -> rows.append("<p>").append(day).append(": ").append(n).append("</p>"));
            return StartHandlers.page("Visits to " + shop.getString("name"), rows.toString());
        });
        // ---- product management ----
        s.api("merchants_goods/goods_screen", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            JSONArray groups = new JSONArray();
            for (JSONObject g : store.where("goods_groups", g -> shop.getString("id").equals(g.getString("store_id")))) {
                JSONObject row = new JSONObject();
                row.put("group_id", g.getString("id"));
                row.put("title", g.getString("title"));
                groups.add(row);
            }
            JSONArray orders = new JSONArray();
            String[][] flags = {{"1", "Newest"}, {"2", "Best selling"}, {"3", "Price: low to high"}, {"4", "Price: high to low"}};
            for (String[] f : flags) {
                JSONObject row = new JSONObject();
                row.put("flag", f[0]);
                row.put("title", f[1]);
                orders.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("group_list", groups);
            list.put("order_list", orders);
            return reply("40000", "", list);
        });
        // The merchant's products: type 1 on sale, 2 sold out, 3 in the storehouse (none: all); by group,
        // by search text, ordered by flag (newest first without one).
        s.api("merchants_goods/index", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            String type = p.getOrDefault("type", "");
            String group = p.getOrDefault("group_id", "");
            String search = p.getOrDefault("search", "");
            List<JSONObject> rows = store.where("goods", g -> shop.getString("id").equals(g.getString("store_id"))
                    && inTab(g, type == null ? "" : type)
                    && (group == null || group.isEmpty() || group.equals(text(g, "group_id", "0")))
                    && (search == null || g.getString("name").toLowerCase().contains(search.toLowerCase())));
            String flag = p.getOrDefault("flag", "");
            if ("2".equals(flag)) {
                rows.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
            } else if ("3".equals(flag)) {
                rows.sort(Comparator.comparingDouble(g -> g.getDoubleValue("price")));
            } else if ("4".equals(flag)) {
                rows.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("price")).reversed());
            } else { // newest first
                rows.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("id")).reversed());
            }
            JSONArray out = new JSONArray();
            for (Object o : Store.page(rows, p)) {
                JSONObject g = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("product_id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", g.getString("price"));
                row.put("num", String.valueOf(g.getIntValue("stock")));
                row.put("sale_num", String.valueOf(g.getIntValue("sales")));
                row.put("comment_num", String.valueOf(store.where("comments", c -> g.getString("id").equals(c.getString("goods_id"))).size()));
                out.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("product_list", out);
            return reply("40000", "", list);
        });
        // type 1 puts on sale, type 2 takes off sale (into the storehouse).
        s.api("merchants_goods/goods_off", p -> {
            List<JSONObject> goods = myGoods(store, p);
            if (goods.isEmpty()) {
                return reply("40001", "Choose a product", null);
            }
            for (JSONObject g : goods) {
                g.put("state", "1".equals(p.get("type")) ? "1" : "0");
            }
            return reply("40000", "1".equals(p.get("type")) ? "On sale" : "Taken off sale", null);
        });
        s.api("companys/goods_del", p -> {
            List<JSONObject> goods = myGoods(store, p);
            if (goods.isEmpty()) {
                return reply("40001", "Choose a product", null);
            }
            for (JSONObject g : goods) {
                store.remove("goods", g.getString("id"));
            }
            return reply("40000", "Deleted", null);
        });
        s.api("merchants_goods/goods_add_stock", p -> {
            List<JSONObject> goods = myGoods(store, p);
            int num;
            try {
                num = Integer.parseInt(p.getOrDefault("num", "").trim());
            } catch (NumberFormatException e) {
                return reply("40001", "Enter the stock to add", null);
            }
            if (goods.isEmpty() || num <= 0) {
                return reply("40001", goods.isEmpty() ? "Choose a product" : "Enter the stock to add", null);
            }
            for (JSONObject g : goods) {
                g.put("stock", g.getIntValue("stock") + num);
            }
            return reply("40000", "Stock added", null);
        });
        // Moves products into a group (group 0: out of every group).
        s.api("merchants_goods/goods_group", p -> {
            List<JSONObject> goods = myGoods(store, p);
            JSONObject shop = myShop(store, p);
            String group = p.getOrDefault("group_id", "0");
            if (goods.isEmpty()) {
                return reply("40001", "Choose a product", null);
            }
            if (!"0".equals(group) && store.where("goods_groups", g -> group.equals(g.getString("id")) && shop.getString("id").equals(g.getString("store_id"))).isEmpty()) {
                return reply("40001", "Choose a group", null);
            }
            for (JSONObject g : goods) {
                g.put("group_id", group);
            }
            return reply("40000", "0".equals(group) ? "Removed from the group" : "Moved to the group", null);
        });
        s.api("merchants_goods/goods_group_list", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            JSONArray out = new JSONArray();
            for (Object o : Store.page(store.where("goods_groups", g -> shop.getString("id").equals(g.getString("store_id"))), p)) {
                JSONObject g = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("group_id", g.getString("id"));
                row.put("title", g.getString("title"));
                row.put("product_num", String.valueOf(store.where("goods", x -> g.getString("id").equals(x.getString("group_id"))).size()));
                out.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("group_list", out);
            return reply("40000", "", list);
        });
        s.api("merchants_goods/goods_group_add", p -> {
            JSONObject shop = myShop(store, p);
            String title = p.getOrDefault("title", "");
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            if (title == null || title.trim().isEmpty()) {
                return reply("40001", "Enter the group's name", null);
            }
            JSONObject group = p.get("id") == null || p.get("id").isEmpty() ? null : store.find("goods_groups", "id", p.get("id"));
            if (group == null) {
                group = new JSONObject();
                group.put("store_id", shop.getString("id"));
                store.add("goods_groups", group);
            }
            group.put("title", title.trim());
            return reply("40000", "Group saved", null);
        });
        s.api("merchants_goods/goods_group_del", p -> {
            JSONObject shop = myShop(store, p);
            boolean any = false;
            for (String id : ids(p.get("id"))) {
                JSONObject g = store.find("goods_groups", "id", id);
                if (g != null && shop != null && shop.getString("id").equals(g.getString("store_id"))) {
                    store.remove("goods_groups", id);
                    for (JSONObject x : store.where("goods", x -> id.equals(x.getString("group_id")))) {
                        x.put("group_id", "0");
                    }
                    any = true;
                }
            }
            return any ? reply("40000", "Group deleted", null) : reply("40001", "Choose a group", null);
        });
        // The older product grid of a shop (select, delete, join an activity).
        s.api("apps/company/productList", p -> {
            JSONObject shop = store.find("stores", "id", p.get("id"));
            if (shop == null) {
                shop = myShop(store, p);
            }
            if (shop == null) {
                return reply("40001", "No such shop", null);
            }
            String sid = shop.getString("id");
            JSONArray out = new JSONArray();
            for (Object o : Store.page(store.where("goods", g -> sid.equals(g.getString("store_id"))), p)) {
                JSONObject g = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("product_id", g.getString("id"));
                row.put("title", g.getString("name"));
                row.put("img", s.url(g.getString("img")));
                row.put("price", g.getString("price"));
                out.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("product_list", out);
            return reply("40000", "", list);
        });
        s.api("apps/company/productDel", p -> {
            List<JSONObject> goods = myGoods(store, p);
            if (goods.isEmpty()) {
                return reply("40001", "Choose a product", null);
            }
            for (JSONObject g : goods) {
                store.remove("goods", g.getString("id"));
            }
            return reply("40000", "Deleted", null);
        });
        s.api("apps/merchantsProduct/participationActivity", p -> {
            List<JSONObject> goods = myGoods(store, p);
            if (goods.isEmpty()) {
                return reply("40001", "Choose a product", null);
            }
            for (JSONObject g : goods) {
                g.put("in_activity", "1");
            }
            return reply("40000", "Sent to the activity", null);
        });

        // ---- adding and editing a product ----
        // GET: the form (section), the category tree and the product's detail (empty for a new one);
        // POST: the filled form as "datas" (the product's id in its hidden "id" field), or the release screen's fields.
        s.api("merchants_goods/publish_goods", p -> {
            JSONObject shop = myShop(store, p);
            if (shop == null) {
                return reply("40001", "You have no shop yet", null);
            }
            String id = p.get("datas") == null ? p.getOrDefault("id", "") : value(JSON.parseArray(p.get("datas")), "id");
            JSONObject goods = id == null || id.isEmpty() ? null : store.find("goods", "id", id);
            if (goods != null && !shop.getString("id").equals(goods.getString("store_id"))) {
                return reply("40001", "Not your product", null);
            }
            if (p.get("datas") == null && p.get("title") == null) {
                JSONObject list = new JSONObject();
                list.put("section", productForm(s, store, goods));
                list.put("category", categoryTree(store));
                list.put("detail", detail(s, shop, goods));
                return reply("40000", "", list);
            }
            JSONObject v = new JSONObject();
            if (p.get("datas") != null) {
                JSONArray sent = JSON.parseArray(p.get("datas"));
                String missing = missing(sent);
                if (missing != null) {
                    return reply("40001", "Please fill in " + missing, null);
                }
                for (Object sec : sent) {
                    for (Object f : (JSONArray) sec) {
                        JSONObject field = (JSONObject) f;
                        JSONArray value = field.getJSONArray("value");
                        if ("img_view".equals(field.getString("type"))) {
                            v.put(field.getString("name"), value == null ? new JSONArray() : value);
                        } else if ("href".equals(field.getString("type"))) { // the attribute screen's rows
                            v.put(field.getString("name"), field.getJSONArray("child") == null ? new JSONArray() : field.getJSONArray("child"));
                        } else if ("select_category".equals(field.getString("type"))) { // value: ids, then names
                            v.put(field.getString("name"), value == null || value.isEmpty() || ids(value.getString(0)).isEmpty() ? "" : ids(value.getString(0)).get(0));
                        } else {
                            v.put(field.getString("name"), value == null || value.isEmpty() ? "" : value.getString(0));
                        }
                    }
                }
            } else {
                for (String k : new String[]{"title", "short_title", "price", "num", "summary"}) {
                    v.put(k, p.getOrDefault(k, ""));
                }
                v.put("pic_url", new JSONArray(new ArrayList<>(ids(p.get("pic_url")))));
                v.put("category", ids(p.get("category")).isEmpty() ? "" : ids(p.get("category")).get(0));
                for (String[] need : new String[][]{{"title", "the title"}, {"price", "the price"}, {"num", "the stock"}}) {
                    if (v.getString(need[0]).trim().isEmpty()) {
                        return reply("40001", "Please fill in " + need[1], null);
                    }
                }
            }
            String price = v.getString("price").split(",")[0].trim();
            int stock;
            JSONArray specs = new JSONArray();
            try {
                Double.parseDouble(price);
                stock = Integer.parseInt(v.getString("num").trim());
                for (Object o : v.getJSONArray("specs") == null ? new JSONArray() : v.getJSONArray("specs")) {
                    JSONArray row = ((JSONObject) o).getJSONArray("value"); // name, price, stock; a row without a name is left out
                    if (row != null && row.size() == 3 && !row.getString(0).trim().isEmpty()) {
                        JSONObject spec = new JSONObject();
                        spec.put("id", ((JSONObject) o).getString("name"));
                        spec.put("name", row.getString(0).trim());
                        spec.put("price", String.format("%.2f", Double.parseDouble(row.getString(1).trim())));
                        spec.put("stock", Integer.parseInt(row.getString(2).trim()));
                        specs.add(spec);
                    }
                }
            } catch (NumberFormatException e) {
                return reply("40001", "Enter the price and the stock as numbers", null);
            }
            if (goods == null) {
                goods = new JSONObject();
                goods.put("store_id", shop.getString("id"));
                goods.put("state", "1");
                goods.put("sales", 0);
                goods.put("group_id", "0");
                goods.put("specs", new JSONArray());
                store.add("goods", goods);
            }
            goods.put("name", v.getString("title").trim());
            goods.put("short_title", text(v, "short_title", ""));
            goods.put("summary", text(v, "summary", ""));
            goods.put("price", String.format("%.2f", Double.parseDouble(price)));
            goods.put("stock", stock);
            if (v.containsKey("specs")) {
                long next = Long.parseLong(goods.getString("id")) * 100; // a new spec's id: after the goods' others (goods 1: 101, 102...)
                for (Object o : specs) {
                    next = ((JSONObject) o).getString("id").isEmpty() ? next : Math.max(next, Long.parseLong(((JSONObject) o).getString("id")));
                }
                for (Object o : specs) {
                    if (((JSONObject) o).getString("id").isEmpty()) {
                        ((JSONObject) o).put("id", String.valueOf(++next));
                    }
                }
                goods.put("specs", specs);
            }
            if (!text(v, "category", "").isEmpty()) {
                goods.put("category_id", v.getString("category"));
            }
            JSONArray pics = v.getJSONArray("pic_url");
            if (pics != null && !pics.isEmpty()) {
                goods.put("images", pics);
                goods.put("img", pics.getString(0));
            } else if (!goods.containsKey("img")) {
                goods.put("img", "files/ad.png");
                goods.put("images", new JSONArray());
            }
            return reply("40000", "Released", null);
        });

        // ---- comments ----
        s.api("merchants_goods/goods_comment_list", p -> {
            JSONArray out = new JSONArray();
            for (Object o : Store.page(store.where("comments", c -> String.valueOf(p.get("id")).equals(c.getString("goods_id"))), p)) {
                JSONObject c = (JSONObject) o;
                JSONObject row = commentRow(s, store, c);
                row.put("id", c.getString("id"));
                out.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("comment_list", out);
            return reply("40000", "", list);
        });
        s.api("merchants_goods/goods_comment_detail", p -> {
            JSONObject c = store.find("comments", "id", p.get("id"));
            if (c == null) {
                return reply("40001", "No such comment", null);
            }
            JSONArray replies = c.getJSONArray("replies") == null ? new JSONArray() : c.getJSONArray("replies");
            JSONObject list = new JSONObject();
            list.put("reply_num", replies.size());
            list.put("comment_list", commentRow(s, store, c));
            list.put("reply_list", replies);
            return reply("40000", "", list);
        });
        s.api("merchants_goods/goods_comment_reply", p -> {
            JSONObject c = store.find("comments", "id", p.get("id"));
            JSONObject shop = myShop(store, p);
            if (c == null) {
                return reply("40001", "No such comment", null);
            }
            JSONObject goods = store.find("goods", "id", c.getString("goods_id"));
            if (shop == null || goods == null || !shop.getString("id").equals(goods.getString("store_id"))) {
                return reply("40001", "Only the shop can reply", null);
            }
            if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                return reply("40001", "Enter your reply", null);
            }
            if (!c.containsKey("replies")) {
                c.put("replies", new JSONArray());
            }
            JSONObject r = new JSONObject();
            r.put("type", "Shop reply");
            r.put("content", p.get("content").trim());
            c.getJSONArray("replies").add(r);
            return reply("40000", "Replied", null);
        });
    }

    // ---- helpers ----

    private static String text(JSONObject row, String key, String otherwise) {
        String v = row.getString(key);
        return v == null ? otherwise : v;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static JSONObject myShop(Store store, Map<String, String> p) {
        JSONObject me = store.user(p);
        return me == null ? null : store.find("stores", "owner_id", me.getString("id"));
    }

    private static boolean owns(Store store, Map<String, String> p, JSONObject shop) {
        JSONObject mine = myShop(store, p);
        return mine != null && mine.getString("id").equals(shop.getString("id"));
    }

    /** The signed-in merchant's products named by "id" (one id or several, comma-separated). */
    private static List<JSONObject> myGoods(Store store, Map<String, String> p) {
        JSONObject shop = myShop(store, p);
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids(p.get("id"))) {
            JSONObject g = store.find("goods", "id", id);
            if (g != null && shop != null && shop.getString("id").equals(g.getString("store_id"))) {
                out.add(g);
            }
        }
        return out;
    }

    private static boolean isShopCollect(JSONObject c, JSONObject shop) {
        return "store".equals(c.getString("type")) && shop.getString("id").equals(c.getString("target_id"));
    }

    private static boolean followed(Store store, JSONObject me, JSONObject shop) {
        return !store.where("collects", c -> isShopCollect(c, shop) && me.getString("id").equals(c.getString("user_id"))).isEmpty();
    }

    private static JSONArray album(JSONObject shop) {
        if (!shop.containsKey("album")) {
            shop.put("album", new JSONArray(Arrays.asList(shop.getString("logo"))));
        }
        return shop.getJSONArray("album");
    }

    private static boolean inTab(JSONObject g, String type) {
        boolean onSale = "1".equals(g.getString("state"));
        switch (type) {
            case "1":
                return onSale && g.getIntValue("stock") > 0;
            case "2":
                return onSale && g.getIntValue("stock") <= 0;
            case "3":
                return !onSale;
            default:
                return true;
        }
    }

    private static JSONArray productRows(StubServer s, JSONArray goods) {
        JSONArray out = new JSONArray();
        for (Object o : goods) {
            JSONObject g = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("id", g.getString("id"));
            row.put("product_id", g.getString("id"));
            row.put("title", g.getString("name"));
            row.put("short_title", text(g, "short_title", ""));
            row.put("price", g.getString("price"));
            row.put("oprice", text(g, "market_price", ""));
            row.put("img", s.url(g.getString("img")));
            row.put("is_presell", "0");
            row.put("activity_info", "");
            row.put("distribution_price", "");
            row.put("stock", String.valueOf(g.getIntValue("stock")));
            row.put("sale_num", String.valueOf(g.getIntValue("sales")));
            row.put("show_salenum", "Sold " + g.getIntValue("sales"));
            out.add(row);
        }
        return out;
    }

    private static JSONArray categoryTree(Store store) {
        JSONArray out = new JSONArray();
        for (JSONObject one : store.where("categories", c -> "0".equals(c.getString("pid")))) {
            JSONArray twos = new JSONArray();
            for (JSONObject two : store.where("categories", c -> one.getString("id").equals(c.getString("pid")))) {
                JSONArray threes = new JSONArray();
                for (JSONObject three : store.where("categories", c -> two.getString("id").equals(c.getString("pid")))) {
                    threes.add(node(three, null));
                }
                twos.add(node(two, threes));
            }
            out.add(node(one, twos));
        }
        return out;
    }

    private static JSONObject node(JSONObject c, JSONArray child) {
        JSONObject n = new JSONObject();
        n.put("cid", c.getString("id"));
        n.put("name", c.getString("name"));
        n.put("child", child == null ? new JSONArray() : child);
        return n;
    }

    private static JSONObject field(String type, String name, String title, String placeholder, String required, String num, Object value) {
        JSONObject f = new JSONObject();
        f.put("type", type);
        f.put("name", name);
        f.put("title", title);
        f.put("placeholder", placeholder);
        f.put("required", required);
        f.put("num", num);
        f.put("top", "0");
        f.put("height", "");
        f.put("width", "");
        f.put("value", value instanceof JSONArray ? value : new JSONArray(new ArrayList<>(Arrays.asList(value == null ? "" : value))));
        f.put("child", new JSONArray());
        return f;
    }

    /** Step one asks who applies, step two the shop; each a list of sections of fields. A food business (a main business
     *  with other "1") adds the food licence as the last section, as the app adds it when that business is chosen. */
    private static JSONArray applyForm(String step, JSONArray sent) {
        JSONArray section = new JSONArray();
        if ("apply_first".equals(step)) {
            section.add(field("edit_text", "real_name", "Your name", "Enter your name", "1", "1", ""));
            section.add(field("edit_text", "mobile", "Mobile", "Enter your mobile", "1", "1", ""));
            section.add(field("edit_text", "id_card", "ID card number", "Enter your ID card number", "1", "1", ""));
            section.add(field("img", "identity_card_face", "ID card, face", "", "0", "1", ""));
            section.add(field("img", "identity_card_back", "ID card, back", "", "0", "1", ""));
        } else {
            section.add(field("edit_text", "name", "Shop name", "Enter the shop's name", "1", "1", ""));
            JSONObject business = field("href", "business", "Main business", "What the shop sells", "1", "1", new JSONArray());
            for (String[] b : new String[][]{{"Groceries", "0"}, {"Food and drink", "1"}, {"Clothes", "0"}}) {
                JSONObject c = field("radio", "business", b[0], "", "0", "1", b[0] + ",0");
                c.put("other", b[1]);
                business.getJSONArray("child").add(c);
            }
            section.add(business);
            section.add(field("edit_text", "address", "Address", "Enter the shop's address", "0", "1", ""));
            section.add(field("img_view", "business_license", "Business licence", "A photo of the licence", "1", "1", new JSONArray()));
        }
        JSONArray form = new JSONArray();
        form.add(section);
        if (!value(sent, "food_business_license").isEmpty()) {
            JSONArray food = new JSONArray();
            food.add(field("img_view", "food_business_license", "食品经营许可证", "", "1", "1", new JSONArray()));
            form.add(food);
        }
        return form;
    }

    private static JSONArray productForm(StubServer s, Store store, JSONObject goods) {
        JSONArray pics = new JSONArray();
        if (goods != null && goods.getJSONArray("images") != null) {
            for (Object img : goods.getJSONArray("images")) {
                pics.add(s.url(img.toString()));
            }
        }
        JSONObject category = goods == null ? null : store.find("categories", "id", goods.getString("category_id"));
        JSONArray section = new JSONArray();
        section.add(field("img_view", "pic_url", "Pictures", "Up to 5 pictures", "1", "5", pics));
        section.add(field("edit_text", "title", "Title", "Enter the title", "1", "1", goods == null ? "" : goods.getString("name")));
        section.add(field("edit_text", "price", "Price", "Enter the price", "1", "1", goods == null ? "" : goods.getString("price")));
        section.add(field("edit_text", "num", "Stock", "Enter the stock", "1", "1", goods == null ? "" : String.valueOf(goods.getIntValue("stock"))));
        section.add(field("rich_text", "summary", "Details", "Pictures and text about the product", "0", "1", goods == null ? "" : text(goods, "summary", "")));
        section.add(field("select_category", "category", "Category", "Choose a category", "0", "1",
                new JSONArray(new ArrayList<>(category == null ? Arrays.asList("", "") : Arrays.asList(category.getString("id"), category.getString("name"))))));
        JSONObject specs = field("href", "specs", "Specs", "", "0", "1", new JSONArray());
        for (Object o : goods == null || goods.getJSONArray("specs") == null ? new JSONArray() : goods.getJSONArray("specs")) {
            JSONObject spec = (JSONObject) o;
            specs.getJSONArray("child").add(specRow(spec.getString("id"), spec.getString("name"), spec.getString("price"), spec.getString("stock")));
        }
        specs.getJSONArray("child").add(specRow("", "", "", "")); // room for one more spec
        section.add(specs);
        section.add(field("hidden", "id", "", "", "0", "1", goods == null ? "" : goods.getString("id")));
        JSONArray form = new JSONArray();
        form.add(section);
        return form;
    }

    /** One spec on the attribute screen: its columns name, price and stock; the row's name is the spec's id. */
    private static JSONObject specRow(String id, String name, String price, String stock) {
        JSONObject row = field("child_two", id, "Spec,Price,Stock", "Name,Price,Stock", "0", "", new JSONArray(new ArrayList<>(Arrays.asList(name, price, stock))));
        row.put("other", "0");
        return row;
    }

    /** The first value of the named field in the sent sections, or "". */
    private static String value(JSONArray sections, String name) {
        for (Object sec : sections == null ? new JSONArray() : sections) {
            for (Object f : (JSONArray) sec) {
                JSONArray value = ((JSONObject) f).getJSONArray("value");
                if (name.equals(((JSONObject) f).getString("name")) && value != null && !value.isEmpty()) {
                    return value.getString(0);
                }
            }
        }
        return "";
    }

    private static JSONObject detail(StubServer s, JSONObject shop, JSONObject goods) {
        JSONObject d = new JSONObject();
        JSONArray pics = new JSONArray();
        if (goods != null && goods.getJSONArray("images") != null) {
            for (Object img : goods.getJSONArray("images")) {
                pics.add(s.url(img.toString()));
            }
        }
        d.put("product_id", goods == null ? "" : goods.getString("id"));
        d.put("title", goods == null ? "" : goods.getString("name"));
        d.put("short_title", goods == null ? "" : text(goods, "short_title", ""));
        d.put("num", goods == null ? "" : String.valueOf(goods.getIntValue("stock")));
        d.put("price", goods == null ? "" : goods.getString("price"));
        d.put("summary", goods == null ? "" : text(goods, "summary", ""));
        d.put("pic_url", pics);
        d.put("business", text(shop, "business", text(shop, "intro", "")));
        d.put("company_name", shop.getString("name"));
        d.put("company_logo", s.url(text(shop, "logo", "")));
        d.put("category_pic", s.baseUrl() + "files/ad.png");
        return d;
    }

    /** Copies the values sent before into the matching fields of a fresh form. */
    private static void fill(JSONArray form, JSONArray sent) {
        for (Object sec : form) {
            for (Object f : (JSONArray) sec) {
                for (Object ssec : sent) {
                    for (Object sf : (JSONArray) ssec) {
                        if (((JSONObject) f).getString("name").equals(((JSONObject) sf).getString("name"))) {
                            ((JSONObject) f).put("value", ((JSONObject) sf).getJSONArray("value"));
                            if (((JSONObject) sf).getJSONArray("child") != null && !((JSONObject) sf).getJSONArray("child").isEmpty()) {
                                ((JSONObject) f).put("child", ((JSONObject) sf).getJSONArray("child"));
                            }
                        }
                    }
                }
            }
        }
    }

    /** The title of the first required field left empty, or null. */
    private static String missing(JSONArray sections) {
        if (sections == null) {
            return "the form";
        }
        for (Object sec : sections) {
            for (Object f : (JSONArray) sec) {
                JSONObject field = (JSONObject) f;
                JSONArray value = field.getJSONArray("value");
                if (!"0".equals(field.getString("required")) && !"hidden".equals(field.getString("type"))
                        && (value == null || value.isEmpty() || value.getString(0) == null || value.getString(0).trim().isEmpty())) {
                    return field.getString("title");
                }
            }
        }
        return null;
    }

    private static JSONObject commentRow(StubServer s, Store store, JSONObject c) {
        JSONObject who = store.find("accounts", "id", c.getString("user_id"));
        JSONObject row = new JSONObject();
        row.put("nickname", who == null ? "" : who.getString("nickname"));
        row.put("headimgurl", who == null || text(who, "headimgurl", "").isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(who.getString("headimgurl")));
        row.put("star", text(c, "star", "5"));
        row.put("sku_info", text(c, "sku_info", ""));
        row.put("content", c.getString("content"));
        return row;
    }
}
