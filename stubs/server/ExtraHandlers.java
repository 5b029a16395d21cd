// Server stand-in, the extra pages: about (mine/about), feedback (mine/opinion), news with its comments, replies and
// praises (news/*), favourites (collect/*), the wallet (wallet/*), the personal data (mine/modify_user_item) and the
// picture upload's policy (upyun/signature/get).
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Each handler registered on the StubServer reads the request's parameter map and answers through
 * reply with a code, a message and a payload, and most of them first look up the signed-in account
 * with store.user and answer 40004 when there is none. All handlers share the Store's lists. In
 * news_comments, a row whose parent_id is "0" is a top-level comment, each row keeps a praises
 * array of account ids, and deleting a comment also drops the rows that name it as parent. Each
 * collects row ties an account to a typed target. Each recharges row is added with state "0", and
 * wallet/record lists only rows whose state is "1".
 */
final class ExtraHandlers {
    private ExtraHandlers() {
    }

    /** collect/write's and collect/index's category_id: what a favourite points at. */
    private static final String[] COLLECT_TYPES = {"", "news", "goods", "store", "", "circle"};

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JSONObject signInFirst() {
        return reply("40004", "Sign in first", null);
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("mine/about", p -> {
            JSONObject list = new JSONObject();
            list.put("telephone", store.settings().getString("customer_service_phone"));
            list.put("copyright", copyright(store));
            list.put("about_web_url", s.baseUrl() + "about");
            return reply("40000", "", list);
        });
        s.raw("about", p -> "<html><head><title>About us</title></head><body>" + copyright(store) + "</body></html>");

        // Feedback: GET gives the form (sections of fields), POST "datas" the form filled in.
        s.api("mine/opinion", p -> {
            if (p.get("datas") == null) {
                JSONObject list = new JSONObject();
                list.put("section", JSON.parseArray(store.list("opinion_form").toJSONString()));
                return reply("40000", "", list);
            }
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject row = new JSONObject();
            for (Object section : JSON.parseArray(p.get("datas"))) {
                for (Object o : (JSONArray) section) {
                    JSONObject field = (JSONObject) o;
                    List<String> value = field.getJSONArray("value") == null ? new ArrayList<>() : field.getJSONArray("value").toJavaList(String.class);
                    value.removeIf(v -> v == null || v.trim().isEmpty());
                    if ("1".equals(field.getString("required")) && value.isEmpty()) {
                        return reply("40001", "Fill in: " + field.getString("title"), null);
                    }
                    if (!value.isEmpty()) {
                        row.put(field.getString("type"), value.size() == 1 && !"img_view".equals(field.getString("type")) ? value.get(0) : value);
                    }
                }
            }
            row.put("user_id", me.getString("id"));
            row.put("created_at", now());
            store.add("opinions", row);
            return reply("40000", "Thank you for your feedback", null);
        });

        registerNews(s, store);
        registerCollect(s, store);
        registerWallet(s, store);

        // The upload's policy for the UpYun stand-in: where the signed-in account's next picture is saved.
        s.api("upyun/signature/get", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject policy = new JSONObject();
            policy.put("bucket", "stand-in");
            policy.put("save-key", "/uploads/" + me.getString("id") + "/" + System.nanoTime() + ".png");
            policy.put("expiration", System.currentTimeMillis() / 1000 + 1800);
            JSONObject list = new JSONObject();
            list.put("policy", java.util.Base64.getEncoder().encodeToString(policy.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            list.put("signature", "unsigned");
            list.put("operatorName", "stand-in");
            list.put("resDomain", s.baseUrl() + "files");
            return reply("40000", "", list);
        });
        s.api("mine/modify_user_item", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            if (p.containsKey("nickname")) {
                if (p.get("nickname") == null || p.get("nickname").trim().isEmpty()) {
                    return reply("40001", "Enter a nickname", null);
                }
                me.put("nickname", p.get("nickname").trim());
                if (p.get("headimgurl") != null) {
                    me.put("headimgurl", s.path(p.get("headimgurl")));
                }
                return reply("40000", "Saved", null);
            }
            JSONObject list = new JSONObject();
            list.put("headimgurl", s.url(me.getString("headimgurl")));
            list.put("nickname", me.getString("nickname"));
            JSONObject shop = store.find("stores", "owner_id", me.getString("id"));
            list.put("company_name", shop == null ? "" : shop.getString("name"));
            list.put("mobile", me.getString("mobile"));
            return reply("40000", "", list);
        });
    }

    private static void registerNews(StubServer s, Store store) {
        s.api("news/category", p -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : store.where("news_categories", c -> true)) {
                JSONObject row = new JSONObject();
                row.put("cid", c.getString("id"));
                row.put("cname", c.getString("name"));
                row.put("flags", c.getString("flags"));
                row.put("type", c.getString("type"));
                list.add(row);
            }
            return reply("40000", "", list);
        });
        s.api("news/index", p -> {
            List<JSONObject> rows = store.where("news", n -> n.getString("category_id").equals(p.get("category_id")));
            JSONArray carousel = new JSONArray();
            for (JSONObject n : rows) {
                if ("1".equals(n.getString("top"))) {
                    JSONObject c = new JSONObject();
                    c.put("name", n.getString("title"));
                    c.put("thumbnail", s.url(n.getJSONArray("image").getString(0)));
                    c.put("url", "");
                    c.put("data_id", n.getString("id"));
                    c.put("href_type", "1");
                    c.put("href_model", "news_detail");
                    carousel.add(c);
                }
            }
            JSONArray newslist = new JSONArray();
            for (Object o : Store.page(rows, p)) {
                newslist.add(newsRow(s, store, (JSONObject) o));
            }
            JSONObject list = new JSONObject();
            list.put("carousel", carousel);
            list.put("newslist", newslist);
            return reply("40000", "", list);
        });
        s.raw("news/page", p -> {
            JSONObject n = store.find("news", "id", p.get("id"));
            return n == null ? "<html><head><title>Not found</title></head></html>"
                    : "<html><head><title>" + n.getString("title") + "</title></head><body><p>" + n.getString("content") + "</p></body></html>";
        });
        s.api("news/item", p -> {
            JSONObject n = store.find("news", "id", p.get("news_id"));
            if (n == null) {
                return reply("40001", "The news was deleted", null);
            }
            JSONObject me = store.user(p);
            JSONObject news = new JSONObject();
            news.put("weburl", s.baseUrl() + "news/page?id=" + n.getString("id"));
            JSONArray imgs = new JSONArray();
            for (Object img : n.getJSONArray("image")) {
                imgs.add(s.url(img.toString()));
            }
            news.put("content_img", imgs);
            news.put("comment_count", String.valueOf(comments(store, n.getString("id")).size()));
            news.put("collect_code", me != null && collect(store, me, "news", n.getString("id")) != null ? "40006" : "40005");
            JSONArray list = new JSONArray();
            for (Object c : Store.page(comments(store, n.getString("id")), p)) {
                list.add(commentRow(s, store, me, (JSONObject) c));
            }
            news.put("comment_list", list);
            JSONObject share = new JSONObject();
            share.put("shareTitle", n.getString("title"));
            share.put("shareDesc", n.getString("short_title"));
            share.put("shareUrl", news.getString("weburl"));
            share.put("shareImg", imgs.isEmpty() ? "" : imgs.getString(0));
            JSONObject r = new JSONObject();
            r.put("news", news);
            r.put("shareInfo", share);
            return reply("40000", "", r);
        });
        s.api("news/comment", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            String content = p.get("content") == null ? "" : p.get("content").trim();
            if (content.isEmpty()) {
                return reply("40001", "Write something first", null);
            }
            if (store.find("news", "id", p.get("news_id")) == null) {
                return reply("40001", "The news was deleted", null);
            }
            String parent = p.get("comment_id") == null ? "0" : p.get("comment_id");
            if (!"0".equals(parent) && store.find("news_comments", "id", parent) == null) {
                return reply("40001", "The comment was deleted", null);
            }
            JSONObject row = new JSONObject();
            row.put("news_id", p.get("news_id"));
            row.put("parent_id", parent);
            row.put("user_id", me.getString("id"));
            row.put("content", content);
            row.put("created_at", now());
            row.put("praises", new JSONArray());
            store.add("news_comments", row);
            return reply("40000", "0".equals(parent) ? "Comment posted" : "Reply posted", null);
        });
        s.api("news/comment_detail", p -> {
            JSONObject c = store.find("news_comments", "id", p.get("comment_id"));
            if (c == null) {
                return reply("40001", "The comment was deleted", null);
            }
            JSONObject n = store.find("news", "id", c.getString("news_id"));
            JSONObject news = newsRow(s, store, n);
            news.put("img", n.getJSONArray("image").isEmpty() ? "" : s.url(n.getJSONArray("image").getString(0)));
            JSONObject list = new JSONObject();
            list.put("news", news);
            list.put("comment", commentRow(s, store, store.user(p), c));
            return reply("40000", "", list);
        });
        s.api("news/comment_praise_write", p -> praise(store, p, true));
        s.api("news/comment_cancel_praise", p -> praise(store, p, false));
        s.api("news/comment_del", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject c = store.find("news_comments", "id", p.get("comment_id"));
            if (c == null || !me.getString("id").equals(c.getString("user_id"))) {
                return reply("40001", "You can delete only your own comment", null);
            }
            store.list("news_comments").removeIf(r -> c.getString("id").equals(((JSONObject) r).getString("parent_id")));
            store.remove("news_comments", c.getString("id"));
            return reply("40000", "Deleted", null);
        });
    }

    /** A news item's top-level comments, newest first. */
    private static List<JSONObject> comments(Store store, String newsId) {
        List<JSONObject> rows = store.where("news_comments", c -> newsId.equals(c.getString("news_id")) && "0".equals(c.getString("parent_id")));
        Collections.reverse(rows);
        return rows;
    }

    private static JSONObject newsRow(StubServer s, Store store, JSONObject n) {
        JSONObject row = new JSONObject();
        row.put("id", n.getString("id"));
        row.put("title", n.getString("title"));
        row.put("short_title", n.getString("short_title"));
        row.put("comment_count", String.valueOf(comments(store, n.getString("id")).size()));
        row.put("addtime", n.getString("addtime"));
        JSONArray imgs = new JSONArray();
        for (Object img : n.getJSONArray("image")) {
            imgs.add(s.url(img.toString()));
        }
        row.put("image", imgs);
        return row;
    }

    private static JSONObject commentRow(StubServer s, Store store, JSONObject me, JSONObject c) {
        JSONObject author = store.find("accounts", "id", c.getString("user_id"));
        JSONObject row = new JSONObject();
        row.put("id", c.getString("id"));
        row.put("news_id", c.getString("news_id"));
        row.put("username", author == null ? "" : author.getString("nickname"));
        row.put("head_pic", author == null ? "" : s.url(author.getString("headimgurl")));
        row.put("content", c.getString("content"));
        row.put("created_at", c.getString("created_at"));
        JSONArray praises = c.getJSONArray("praises");
        row.put("praise_count", String.valueOf(praises.size()));
        row.put("praise_code", me != null && praises.contains(me.getString("id")) ? "40008" : "40007");
        row.put("delect_code", me != null && me.getString("id").equals(c.getString("user_id")) ? "40010" : "40009");
        JSONArray replies = new JSONArray();
        for (JSONObject r : store.where("news_comments", r -> c.getString("id").equals(r.getString("parent_id")))) {
            JSONObject by = store.find("accounts", "id", r.getString("user_id"));
            JSONObject reply = new JSONObject();
            reply.put("username", by == null ? "" : by.getString("nickname"));
            reply.put("head_pic", by == null ? "" : s.url(by.getString("headimgurl")));
            reply.put("content", r.getString("content"));
            reply.put("created_at", r.getString("created_at"));
            replies.add(reply);
        }
        row.put("reply_count", String.valueOf(replies.size()));
        row.put("reply_list", replies);
        return row;
    }

    private static JSONObject praise(Store store, Map<String, String> p, boolean add) {
        JSONObject me = store.user(p);
        if (me == null) {
            return signInFirst();
        }
        JSONObject c = store.find("news_comments", "id", p.get("id"));
        if (c == null) {
            return reply("40001", "The comment was deleted", null);
        }
        JSONArray praises = c.getJSONArray("praises");
        if (add == praises.contains(me.getString("id"))) {
            return reply("40001", add ? "Already praised" : "Not praised", null);
        }
        if (add) {
            praises.add(me.getString("id"));
        } else {
            praises.remove(me.getString("id"));
        }
        return reply("40000", add ? "Praised" : "Praise taken back", null);
    }

    static JSONObject collect(Store store, JSONObject me, String type, String target) {
        List<JSONObject> rows = store.where("collects", c -> me.getString("id").equals(c.getString("user_id"))
                && type.equals(c.getString("type")) && target != null && target.equals(c.getString("target_id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String collectType(String categoryId) {
        try {
            return COLLECT_TYPES[Integer.parseInt(categoryId)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void registerCollect(StubServer s, Store store) {
        // type "1" adds a favourite, "2" removes it.
        s.api("collect/write", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            String type = collectType(p.get("category_id"));
            if (type.isEmpty() || p.get("data_id") == null) {
                return reply("40001", "Nothing to collect", null);
            }
            JSONObject old = collect(store, me, type, p.get("data_id"));
            if ("2".equals(p.get("type"))) {
                if (old != null) {
                    store.remove("collects", old.getString("id"));
                }
                return reply("40000", "Removed from favourites", null);
            }
            if (old == null) {
                JSONObject row = new JSONObject();
                row.put("user_id", me.getString("id"));
                row.put("type", type);
                row.put("target_id", p.get("data_id"));
                row.put("ctime", now());
                store.add("collects", row);
            }
            return reply("40000", "Added to favourites", null);
        });
        s.api("collect/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            String type = collectType(p.get("category_id"));
            List<JSONObject> mine = store.where("collects", c -> me.getString("id").equals(c.getString("user_id")) && type.equals(c.getString("type")));
            Collections.reverse(mine);
            JSONArray rows = new JSONArray();
            for (Object o : Store.page(mine, p)) {
                JSONObject c = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("collect_id", c.getString("id"));
                row.put("data_id", c.getString("target_id"));
                row.put("ctime", c.getString("ctime"));
                if ("news".equals(type)) {
                    JSONObject n = store.find("news", "id", c.getString("target_id"));
                    if (n != null) {
                        JSONObject shown = newsRow(s, store, n);
                        row.put("title", shown.getString("title"));
                        row.put("short_title", shown.getString("short_title"));
                        row.put("comment_count", shown.getString("comment_count"));
                        row.put("img", shown.getJSONArray("image").isEmpty() ? "" : shown.getJSONArray("image").getString(0));
                    }
                } else if ("goods".equals(type)) {
                    JSONObject g = store.find("goods", "id", c.getString("target_id"));
                    if (g != null) {
                        row.put("title", g.getString("name"));
                        row.put("short_title", "");
                        row.put("price", g.getString("price"));
                        row.put("img", s.url(g.getString("img")));
                    }
                } else if ("store".equals(type)) {
                    JSONObject shop = store.find("stores", "id", c.getString("target_id"));
                    if (shop != null) {
                        row.put("title", shop.getString("name"));
                        row.put("short_title", shop.getString("intro"));
                        row.put("img", s.url(shop.getString("logo")));
                    }
                }
                rows.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("collect", rows);
            return reply("40000", "", list);
        });
        // "id": one collect id, or several joined by commas.
        s.api("collect/collect_del", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            int removed = 0;
            for (String id : (p.get("id") == null ? "" : p.get("id")).split(",")) {
                JSONObject c = store.find("collects", "id", id.trim());
                if (c != null && me.getString("id").equals(c.getString("user_id")) && store.remove("collects", c.getString("id"))) {
                    removed++;
                }
            }
            return removed == 0 ? reply("40001", "Nothing was deleted", null) : reply("40000", "Deleted", null);
        });
    }

    private static void registerWallet(StubServer s, Store store) {
        s.api("wallet/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject list = new JSONObject();
            list.put("balance", money(me.getString("balance")));
            list.put("payment_list", store.list("recharge_payments"));
            list.put("activityInfo", rechargeActivity(store));
            return reply("40000", "", list);
        });
        // A top-up waits for its payment: it is kept unpaid, and the balance changes only once it is paid.
        s.api("wallet/recharge", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.get("money"));
            } catch (RuntimeException e) {
                return reply("40001", "Enter an amount", null);
            }
            BigDecimal limit = new BigDecimal(RECHARGE_LIMIT);
            if (amount.signum() <= 0 || amount.compareTo(limit) > 0) {
                return reply("40001", "Top up between 0.01 and " + limit, null);
            }
            JSONObject row = new JSONObject();
            row.put("user_id", me.getString("id"));
            row.put("money", amount.setScale(2).toPlainString());
            row.put("payment_type", p.get("payment_type"));
            row.put("give_money", give(store, amount));
            row.put("state", "0");
            row.put("time", now());
            store.add("recharges", row);
            row.put("out_trade_no", "R" + row.getString("id"));
            return reply("40000", "", payParam(s, row.getString("out_trade_no"), row.getString("money"), p.get("payment_type")));
        });
        // type 1: top-ups that were paid, and refunds and shop funds into the balance; type 2: what the balance paid for.
        s.api("wallet/record", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            List<JSONObject> rows = new ArrayList<>();
            if ("1".equals(p.get("type"))) {
                for (JSONObject r : store.where("recharges", r -> me.getString("id").equals(r.getString("user_id")) && "1".equals(r.getString("state")))) {
                    JSONObject row = new JSONObject();
                    row.put("type_title", r.getString("title") == null ? "Top-up" : r.getString("title"));
                    row.put("time", r.getString("time"));
                    row.put("recharge_money", r.getString("money"));
                    row.put("give_money", r.getString("give_money"));
                    rows.add(row);
                }
            } else {
                for (JSONObject r : store.where("wallet_spending", r -> me.getString("id").equals(r.getString("user_id")))) {
                    JSONObject row = new JSONObject();
                    row.put("type_title", r.getString("title"));
                    row.put("time", r.getString("time"));
                    row.put("recharge_money", "-" + r.getString("money"));
                    row.put("give_money", "");
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            JSONObject list = new JSONObject();
            list.put("rechargeList", Store.page(rows, p));
            return reply("40000", "", list);
        });
    }

    private static final String RECHARGE_LIMIT = "5000";

    static String copyright(Store store) {
        return "Copyright " + store.settings().getString("title") + ", all rights reserved";
    }

    /** The top-up offers ("recharge_rules": top up reach_money, get give_money more). */
    private static JSONObject rechargeActivity(Store store) {
        JSONArray rules = store.list("recharge_rules");
        StringBuilder rule = new StringBuilder();
        for (Object o : rules) {
            JSONObject r = (JSONObject) o;
            rule.append(rule.length() == 0 ? "" : ", ").append("top up ").append(r.getString("reach_money")).append(" get ").append(r.getString("give_money"));
        }
        JSONObject info = new JSONObject();
        info.put("rule", rule.toString());
        info.put("content", rule.length() == 0 ? "" : "Offers: " + rule + ".");
        info.put("recharge_tip", "Top up at most " + RECHARGE_LIMIT);
        info.put("recharge_limit", RECHARGE_LIMIT);
        info.put("recharge_rules_list", rules);
        return info;
    }

    /** The gift of the highest offer that the amount reaches. */
    private static String give(Store store, BigDecimal amount) {
        BigDecimal give = BigDecimal.ZERO;
        for (Object o : store.list("recharge_rules")) {
            JSONObject r = (JSONObject) o;
            if (amount.compareTo(r.getBigDecimal("reach_money")) >= 0) {
                give = r.getBigDecimal("give_money");
            }
        }
        return give.setScale(2).toPlainString();
    }

    static String money(String value) {
        return new BigDecimal(value == null || value.isEmpty() ? "0" : value).setScale(2).toPlainString();
    }

    /** What the app hands to the pay SDK: WeChat's ("1") or Alipay's ("2") parameters for this trade. */
    static JSONObject payParam(StubServer s, String tradeNo, String money, String paymentType) {
        JSONObject pay = new JSONObject();
        if ("1".equals(paymentType)) {
            pay.put("appid", "wx-stand-in");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", "prepay-" + tradeNo);
            pay.put("noncestr", tradeNo);
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", "unsigned");
        } else {
            pay.put("order_id", tradeNo);
            pay.put("order_total_price", money);
            pay.put("notify_url", s.baseUrl() + "pay/notify");
            pay.put("account", "stand-in");
            pay.put("product_title", "Top-up " + money);
            pay.put("alipay_id", "stand-in");
            pay.put("private_key", "");
        }
        JSONObject list = new JSONObject();
        list.put("pay_param", pay);
        list.put("out_trade_no", tradeNo);
        list.put("order_total_price", money);
        return list;
    }
}
