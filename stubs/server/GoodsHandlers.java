// Server stand-in, goods detail and cart: the goods page (store/goods/item) with its specs, shop, coupons, services and
// recommendations, the goods' coupons and receiving one, favourites, the goods' evaluations, the goods' web detail and
// customer service pages, and the cart (cart/index, write, delete, specInfo).
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsHandlers {
    private GoodsHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("store/goods/item", p -> {
            JSONObject goods = store.find("goods", "id", p.get("id"));
            if (goods == null) {
                return reply("40001", "商品不存在", null);
            }
            return reply("40000", "", item(s, store, goods, store.user(p), p));
        });
        s.api("store/goods/coupon", p -> {
            JSONObject goods = store.find("goods", "id", p.get("goods_id"));
            if (goods == null) {
                return reply("40001", "商品不存在", null);
            }
            return reply("40000", "", Store.page(coupons(store, goods.getString("store_id")), p));
        });
        s.raw("goods/web", p -> {
            JSONObject goods = store.find("goods", "id", p.get("id"));
            StringBuilder html = new StringBuilder("<html><body><h3>" + (goods == null ? "" : goods.getString("name")) + "</h3>");
            if (goods != null) {
                for (Object img : goods.getJSONArray("images")) {
                    html.append("<img width=\"100%\" src=\"").append(s.url(img.toString())).append("\"/>");
                }
            }
            return html.append("</body></html>").toString();
        });
        s.raw("goods/customer", p -> { // a shop's contact; without a shop, the platform's customer service
            JSONObject shop = store.find("stores", "id", p.get("store_id"));
            return "<html><body>" + (shop == null ? store.settings().getString("title") + " " + store.settings().getString("customer_service_phone")
                    : shop.getString("name") + " " + shop.getString("phone")) + "</body></html>";
        });

        s.api("cart/index", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40001", "请先登录", null);
            }
            Map<String, JSONObject> shops = new LinkedHashMap<>();
            JSONArray invalid = new JSONArray();
            for (JSONObject row : store.where("cart", r -> user.getString("id").equals(r.getString("user_id")))) {
                JSONObject goods = store.find("goods", "id", row.getString("goods_id"));
                JSONObject spec = spec(goods, row.getString("spec_id"));
                JSONObject line = cartLine(row, goods, spec, s.baseUrl());
                String reason = goods == null || !"1".equals(goods.getString("state")) ? "商品已下架"
                        : stock(goods, spec) == 0 ? "库存不足" : null;
                if (reason != null) {
                    line.put("invalid_reason", reason);
                    line.put("reselect_flag", goods != null && "1".equals(goods.getString("state")) && hasStock(goods) ? "1" : "0");
                    invalid.add(line);
                    continue;
                }
                JSONObject shop = shops.get(goods.getString("store_id"));
                if (shop == null) {
                    JSONObject info = store.find("stores", "id", goods.getString("store_id"));
                    shop = new JSONObject();
                    shop.put("company_id", goods.getString("store_id"));
                    shop.put("company_name", info == null ? "" : info.getString("name"));
                    shop.put("company_logo", info == null ? "" : s.url(info.getString("logo")));
                    shop.put("goods_list", new JSONArray());
                    shops.put(goods.getString("store_id"), shop);
                }
                shop.getJSONArray("goods_list").add(line);
            }
            JSONObject list = new JSONObject();
            list.put("cart_list", Store.page(new ArrayList<>(shops.values()), p));
            list.put("invalid_list", "1".equals(p.getOrDefault("page", "1")) ? invalid : new JSONArray());
            return reply("40000", "", list);
        });
        s.api("cart/write", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40001", "请先登录", null);
            }
            JSONObject goods = store.find("goods", "id", p.get("goods_id"));
            int num;
            try {
                num = Integer.parseInt(p.get("buy_num"));
            } catch (NumberFormatException e) {
                return reply("40001", "购买数量有误", null);
            }
            String action = p.get("action");
            if ("sku".equals(action)) {
                String[] ids = p.getOrDefault("sku_id", "").split(",", -1);
                List<JSONObject> rows = store.where("cart", r -> user.getString("id").equals(r.getString("user_id"))
                        && ids.length == 2 && ids[1].equals(r.getString("spec_id")) && p.get("goods_id").equals(r.getString("goods_id")));
                if (rows.isEmpty()) {
                    return reply("40001", "购物车中没有该商品", null);
                }
                JSONObject row = rows.get(0);
                goods = store.find("goods", "id", row.getString("goods_id"));
                JSONObject spec = spec(goods, ids[0]);
                if (spec == null) {
                    return reply("40001", "请选择规格", null);
                }
                if (num > stock(goods, spec)) {
                    return reply("40001", "库存不足", null);
                }
                JSONObject same = line(store, user, row.getString("goods_id"), ids[0]);
                if (same != null && same != row) {
                    same.put("num", Math.min(stock(goods, spec), same.getIntValue("num") + num));
                    store.remove("cart", row.getString("id"));
                } else {
                    row.put("spec_id", ids[0]);
                    row.put("num", num);
                }
                return reply("40000", "修改成功", null);
            }
            if (goods == null || !"1".equals(goods.getString("state"))) {
                return reply("40001", "商品已下架", null);
            }
            String specId = p.get("sku_id") == null ? "" : p.get("sku_id");
            JSONObject spec = spec(goods, specId);
            if (spec == null && !goods.getJSONArray("specs").isEmpty()) {
                return reply("40001", "请选择规格", null);
            }
            if (num < 1) {
                return reply("40001", "购买数量有误", null);
            }
            JSONObject row = line(store, user, goods.getString("id"), specId);
            if ("update".equals(action)) {
                if (row == null) {
                    return reply("40001", "购物车中没有该商品", null);
                }
                if (num > stock(goods, spec)) {
                    return reply("40001", "库存不足", null);
                }
                row.put("num", num);
                return reply("40000", "修改成功", null);
            }
            int total = num + (row == null ? 0 : row.getIntValue("num"));
            if (total > stock(goods, spec)) {
                return reply("40001", "库存不足", null);
            }
            if (row == null) {
                row = new JSONObject();
                row.put("user_id", user.getString("id"));
                row.put("goods_id", goods.getString("id"));
                row.put("spec_id", specId);
                row.put("checked", "0");
                store.add("cart", row);
            }
            row.put("num", total);
            return reply("40000", "加入购物车成功", null);
        });
        s.api("cart/delete", p -> {
            JSONObject user = store.user(p);
            if (user == null) {
                return reply("40001", "请先登录", null);
            }
            List<String> ids = Arrays.asList(p.getOrDefault("id", "").split(","));
            List<JSONObject> rows = store.where("cart", r -> user.getString("id").equals(r.getString("user_id")) && ids.contains(r.getString("id")));
            if (rows.isEmpty()) {
                return reply("40001", "请选择要删除的商品", null);
            }
            for (JSONObject row : rows) {
                store.remove("cart", row.getString("id"));
            }
            return reply("40000", "删除成功", null);
        });
        s.api("cart/specInfo", p -> {
            JSONObject goods = store.find("goods", "id", p.get("id"));
            if (goods == null) {
                return reply("40001", "商品不存在", null);
            }
            JSONArray specs = new JSONArray();
            for (Object o : goods.getJSONArray("specs")) {
                JSONObject spec = (JSONObject) o;
                JSONObject out = new JSONObject();
                out.put("id", spec.getString("id"));
                out.put("title", spec.getString("name"));
                out.put("img", s.url(goods.getString("img")));
                out.put("price", spec.getString("price"));
                out.put("stock", spec.getString("stock"));
                specs.add(out);
            }
            JSONObject list = new JSONObject();
            list.put("spec_list", specs);
            return reply("40000", "", list);
        });
    }

    /** goods_state, alike on the goods page and in the lists: "41005" for a shop-opening gift (the distributor's gift goods), else "41001". */
    static String state(Store store, JSONObject goods) {
        return store.list("distributor").getJSONObject(0).getJSONArray("gift_goods").contains(goods.getString("id")) ? "41005" : "41001";
    }

    /** The goods page: detail, images, specs, share card and the recommendations of page "page". */
    private static JSONObject item(StubServer s, Store store, JSONObject goods, JSONObject user, Map<String, String> p) {
        JSONObject shop = store.find("stores", "id", goods.getString("store_id"));
        JSONArray specs = goods.getJSONArray("specs");
        JSONObject detail = new JSONObject();
        detail.put("id", goods.getString("id"));
        detail.put("title", goods.getString("name"));
        detail.put("price", goods.getString("price"));
        detail.put("oprice", goods.getString("market_price"));
        detail.put("picture_price", goods.getString("price"));
        detail.put("present_price", goods.getString("price"));
        detail.put("distribution_price", goods.getOrDefault("distribution_price", "").toString());
        detail.put("stock", "库存" + goods.getString("stock") + "件");
        detail.put("goods_state", state(store, goods));
        detail.put("goods_buy_state", "41001");
        detail.put("shelf_state", "1".equals(goods.getString("state")) ? "41001" : "41002");
        detail.put("collect_code", user != null && !store.where("collects", r -> isCollect(r, user, goods.getString("id"))).isEmpty() ? "40006" : "40005");
        detail.put("customer", s.baseUrl() + "goods/customer?store_id=" + goods.getString("store_id"));
        // The goods' activity (seckill, pre-sale, bargain, score), if it has one.
        JSONObject act = store.find("goods_activities", "goods_id", goods.getString("id"));
        if (act == null) {
            act = new JSONObject();
        }
        String button;
        String word = "";
        if (!"1".equals(goods.getString("state"))) {
            button = "20003";
            word = "商品已下架";
        } else if (!hasStock(goods)) {
            button = "20004";
            word = "已售罄";
        } else if (act.containsKey("bargain_code")) {
            button = act.getString("bargain_code");
        } else if (Store.keeper(user)) {
            button = "22001";
        } else {
            button = "20002";
        }
        detail.put("button_status", button);
        detail.put("button_word", word);
        detail.put("activity_code", act.getOrDefault("activity_code", "").toString());
        detail.put("activity_type", act.getOrDefault("activity_type", "0").toString());
        detail.put("activity_info", act.containsKey("end_time")
                ? String.valueOf(Math.max(0, java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDateTime.parse(act.getString("end_time"))).getSeconds()))
                : "0");
        detail.put("activity_explain", "");
        detail.put("activity_picture", act.getOrDefault("end_time", "").toString());
        detail.put("is_presell", act.getOrDefault("is_presell", "0").toString());
        detail.put("presell_detail", act.getOrDefault("presell_detail", "").toString());
        detail.put("give_score", act.getOrDefault("give_score", "0").toString());
        if (act.containsKey("bargain_code")) {
            JSONObject bargain = new JSONObject();
            bargain.put("initial_code", act.getString("bargain_code"));
            detail.put("bargain_status", bargain);
            detail.put("present_price", act.getString("present_price"));
        }
        detail.put("company_id", goods.getString("store_id"));
        detail.put("company_name", shop == null ? "" : shop.getString("name"));
        detail.put("company_logo", shop == null ? "" : s.url(shop.getString("logo")));
        detail.put("webUrl", s.baseUrl() + "goods/web?id=" + goods.getString("id"));
        detail.put("ranking_web_url", "");
        JSONArray titles = new JSONArray();
        for (JSONObject coupon : coupons(store, goods.getString("store_id"))) {
            titles.add("满" + coupon.getString("full_money") + "减" + coupon.getString("money"));
        }
        detail.put("coupon_title_message", titles);
        JSONArray services = new JSONArray();
        for (JSONObject service : store.where("goods_services", r -> goods.getString("store_id").equals(r.getString("store_id")))) {
            JSONObject out = new JSONObject();
            out.put("img", s.url(service.getString("img")));
            out.put("titile", service.getString("title"));
            out.put("sub_title", service.getString("sub_title"));
            services.add(out);
        }
        detail.put("goods_service", services);

        JSONObject list = new JSONObject();
        list.put("detail", detail);
        JSONArray carousel = new JSONArray();
        for (Object img : goods.getJSONArray("images")) {
            carousel.add(s.url(img.toString()));
        }
        list.put("carousel", carousel);
        JSONObject share = new JSONObject();
        share.put("shareImg", s.url(goods.getString("img")));
        share.put("shareUrl", s.baseUrl() + "goods/web?id=" + goods.getString("id"));
        share.put("shareTitle", goods.getString("name"));
        share.put("shareDesc", "¥" + goods.getString("price"));
        list.put("shareInfo", share);
        JSONArray spec1 = new JSONArray();
        JSONArray specList = new JSONArray();
        for (Object o : specs) {
            JSONObject spec = (JSONObject) o;
            spec1.add(spec.getString("name"));
            JSONObject out = new JSONObject();
            out.put("title1", "规格");
            out.put("spec1", spec.getString("name"));
            out.put("id", spec.getString("id"));
            out.put("img", s.url(goods.getString("img")));
            out.put("price", spec.getString("price"));
            out.put("stock", "库存" + spec.getString("stock") + "件");
            out.put("stock_num", spec.getString("stock"));
            out.put("buymin", "1");
            out.put("buymax", spec.getString("stock"));
            out.put("buymax_total", spec.getString("stock"));
            specList.add(out);
        }
        list.put("spec1", spec1);
        list.put("spec2", new JSONArray());
        list.put("spec3", new JSONArray());
        list.put("spec", specList);
        List<JSONObject> like = store.where("goods", r -> "1".equals(r.getString("state"))
                && goods.getString("category_id").equals(r.getString("category_id")) && !goods.getString("id").equals(r.getString("id")));
        JSONArray likeList = new JSONArray();
        for (Object o : Store.page(like, p)) {
            JSONObject g = (JSONObject) o;
            JSONObject out = new JSONObject();
            out.put("id", g.getString("id"));
            out.put("title", g.getString("name"));
            out.put("img", s.url(g.getString("img")));
            out.put("price", g.getString("price"));
            out.put("distribution_price", g.getOrDefault("distribution_price", "").toString());
            out.put("is_presell", "0");
            likeList.add(out);
        }
        list.put("like_list", likeList);
        PromotionHandlers.goodsPage(s, store, goods, user, p, list);
        return list;
    }

    /** The shop's coupons that have not ended. */
    private static List<JSONObject> coupons(Store store, String storeId) {
        String today = LocalDate.now().toString();
        return store.where("coupons", r -> storeId.equals(r.getString("store_id")) && today.compareTo(r.getString("end_time")) <= 0);
    }

    private static boolean isCollect(JSONObject row, JSONObject user, String goodsId) {
        return user.getString("id").equals(row.getString("user_id")) && "goods".equals(row.getString("type"))
                && goodsId != null && goodsId.equals(row.getString("target_id"));
    }

    private static JSONObject line(Store store, JSONObject user, String goodsId, String specId) {
        List<JSONObject> rows = store.where("cart", r -> user.getString("id").equals(r.getString("user_id"))
                && goodsId.equals(r.getString("goods_id")) && specId.equals(r.getString("spec_id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject spec(JSONObject goods, String specId) {
        if (goods == null) {
            return null;
        }
        for (Object o : goods.getJSONArray("specs")) {
            if (((JSONObject) o).getString("id").equals(specId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int stock(JSONObject goods, JSONObject spec) {
        return spec != null ? spec.getIntValue("stock") : goods == null ? 0 : goods.getIntValue("stock");
    }

    private static boolean hasStock(JSONObject goods) {
        JSONArray specs = goods.getJSONArray("specs");
        if (specs.isEmpty()) {
            return goods.getIntValue("stock") > 0;
        }
        for (Object o : specs) {
            if (((JSONObject) o).getIntValue("stock") > 0) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject cartLine(JSONObject row, JSONObject goods, JSONObject spec, String base) {
        JSONObject line = new JSONObject();
        line.put("id", row.getString("id"));
        line.put("goods_id", row.getString("goods_id"));
        line.put("sku_id", row.getString("spec_id"));
        line.put("title", goods == null ? "" : goods.getString("name"));
        line.put("img", goods == null ? "" : base + goods.getString("img"));
        line.put("price", spec != null ? spec.getString("price") : goods == null ? "0" : goods.getString("price"));
        line.put("buy_num", row.getString("num"));
        line.put("sku_info", spec == null ? "" : spec.getString("name"));
        line.put("activity_flag", "");
        line.put("preview_msg", "");
        return line;
    }
}
