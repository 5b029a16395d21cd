// Server stand-in, the merchant's orders and withdrawals: the shop's orders by state and by search, one order's detail,
// the courier list and delivery, price change, remark, close, reminders, refunds agreed or refused; the shop's funds,
// withdrawals and their records, the withdrawal accounts (bank cards) and the banks a card can be opened at.
// The orders are the shared "orders" rows of the signed-in account's store, in the shape the buyer's submit makes them,
// and a refund agreed or refused moves the buyer's after-sales cases ("refunds") of the order.
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MerchantOrderHandlers {
    private MerchantOrderHandlers() {
    }

    /** The merchant list's tabs: the tab id the app sends, and the order state it shows. */
    private static final String[][] TABS = {{"0", "0"}, {"1", "1"}, {"2", "2"}, {"3", "3"}, {"4", "6"}, {"8", "4"}, {"5", "5"}};
    private static final String[] STATUS = {"To pay", "To ship", "Shipped", "To review", "Completed", "Closed", "Refund requested"};

    static void register(StubServer s) {
        Store store = s.store;
        s.api("merchants_order/index", p -> orderList(s, p, false));
        s.api("apps/merchantsOrder/index", p -> orderList(s, p, true));
        s.api("merchants_order/item", p -> {
            JSONObject order = order(store, p, p.get("order_id"));
            if (order == null) {
                return reply("40001", "No such order", null);
            }
            return reply("40000", "", detail(s, order));
        });
        s.api("merchants_order/logistics", p -> {
            if (order(store, p, p.get("order_id")) == null) {
                return reply("40001", "No such order", null);
            }
            JSONObject list = new JSONObject();
            list.put("express_list", store.list("express_companies"));
            return reply("40000", "", list);
        });
        s.api("merchants_order/deliver_goods", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null || !"1".equals(order.getString("state")) || PromotionHandlers.waits(store, order)) {
                return reply("40001", "This order cannot be shipped", null);
            }
            if (empty(p.get("express_no")) || store.find("express_companies", "id", p.get("express_id")) == null) {
                return reply("40001", "Enter the tracking number and choose a courier", null);
            }
            order.put("state", "2");
            order.put("express_no", p.get("express_no"));
            order.put("express_name", store.find("express_companies", "id", p.get("express_id")).getString("title"));
            order.put("shipped", System.currentTimeMillis() / 1000);
            return reply("40000", "Shipped", null);
        });
        s.api("merchants_order/price_change", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null || !"0".equals(order.getString("state"))) {
                return reply("40001", "Only an unpaid order's price can change", null);
            }
            BigDecimal price = money(p.get("price"));
            if (price == null || price.signum() <= 0) {
                return reply("40001", "Enter a valid price", null);
            }
            order.put("total", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return reply("40000", "Price changed", null);
        });
        s.api("merchants_order/remarks", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null || empty(p.get("remark"))) {
                return reply("40001", "Enter a remark", null);
            }
            order.put("seller_remark", p.get("remark"));
            return reply("40000", "Remark saved", null);
        });
        s.api("merchants_order/close", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null || !"0".equals(order.getString("state"))) {
                return reply("40001", "Only an unpaid order can be closed", null);
            }
            order.put("state", "5");
            order.put("close_reason", p.get("reason"));
            return reply("40000", "Order closed", null);
        });
        s.api("merchants_order/remind", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null) {
                return reply("40001", "No such order", null);
            }
            order.put("reminded", order.getIntValue("reminded") + 1);
            return reply("40000", "The buyer has been reminded", null);
        });
        s.api("merchants_order/agree_refund", p -> refund(store, p));
        s.api("merchants_order/refuse_refund", p -> {
            JSONObject order = order(store, p, p.get("id"));
            if (order == null || !"6".equals(order.getString("state")) || order.containsKey("refund_money")) {
                return reply("40001", "This order has no refund request", null);
            }
            if (empty(p.get("reason"))) {
                return reply("40001", "Enter why the refund is refused", null);
            }
            order.put("state", order.getString("state_before_refund") == null ? "1" : order.getString("state_before_refund"));
            order.put("refuse_reason", p.get("reason"));
            for (JSONObject r : cases(store, order, "0")) {
                r.put("state", "2");
                OrderHandlers.log(r, "The shop refused: " + p.get("reason"), new JSONArray());
            }
            return reply("40000", "Refund refused", null);
        });

        s.api("merchants/asset", p -> {
            JSONObject shop = shop(store, p);
            if (shop == null) {
                return reply("40001", "Sign in as a shop keeper", null);
            }
            JSONObject list = new JSONObject();
            list.put("asset", funds(store, shop).toPlainString());
            return reply("40000", "", list);
        });
        s.api("merchants/merchant_cash", p -> {
            JSONObject shop = shop(store, p);
            if (shop == null) {
                return reply("40001", "Sign in as a shop keeper", null);
            }
            return p.containsKey("commission") ? withdraw(store, p, shop) : cashInfo(s, p, shop);
        });
        s.api("merchants/present_record", p -> {
            JSONObject shop = shop(store, p);
            if (shop == null) {
                return reply("40001", "Sign in as a shop keeper", null);
            }
            List<JSONObject> rows = store.where("withdrawals", w -> shop.getString("id").equals(w.getString("store_id")));
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal pending = BigDecimal.ZERO;
            for (JSONObject w : rows) {
                total = total.add(new BigDecimal(w.getString("money")));
                pending = "1".equals(w.getString("state")) ? pending : pending.add(new BigDecimal(w.getString("money")));
            }
            JSONArray info = new JSONArray();
            info.add(new JSONObject().fluentPut("money", total.toPlainString()));
            info.add(new JSONObject().fluentPut("money", pending.toPlainString())); // to be credited
            java.util.Collections.reverse(rows);
            JSONArray page = new JSONArray();
            for (Object o : Store.page(rows, p)) {
                JSONObject w = (JSONObject) o;
                JSONObject row = new JSONObject();
                row.put("commission", w.getString("money"));
                row.put("status", "1".equals(w.getString("state")) ? "Paid" : "Pending");
                row.put("remark", "");
                row.put("created_at", w.getString("created_at"));
                page.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("commission_info", info);
            list.put("withdrawals_list", page);
            return reply("40000", "", list);
        });

        s.api("commission/bank_list", p -> {
            JSONArray banks = new JSONArray();
            for (JSONObject b : store.where("banks", b -> true)) {
                banks.add(new JSONObject().fluentPut("id", b.getString("id")).fluentPut("title", b.getString("title"))
                        .fluentPut("img", s.url(b.getString("img"))));
            }
            return reply("40000", "", banks);
        });
        s.api("commission/account_write", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return reply("40001", "Sign in first", null);
            }
            if (empty(p.get("account")) || empty(p.get("truename")) || empty(p.get("bank_address"))
                    || store.find("banks", "id", p.get("bank_id")) == null) {
                return reply("40001", "Fill in the bank, card number, name and branch", null);
            }
            JSONObject card = new JSONObject();
            card.put("user_id", me.getString("id"));
            card.put("type", "2");
            card.put("bank_id", p.get("bank_id"));
            card.put("truename", p.get("truename"));
            card.put("account", p.get("account"));
            card.put("bank_address", p.get("bank_address"));
            store.add("withdraw_accounts", card);
            return reply("40000", "Bank card added", null);
        });
        s.api("commission/account_del", p -> {
            JSONObject me = store.user(p);
            JSONObject card = store.find("withdraw_accounts", "id", p.get("id"));
            if (me == null || card == null || !me.getString("id").equals(card.getString("user_id"))) {
                return reply("40001", "No such card", null);
            }
            store.remove("withdraw_accounts", card.getString("id"));
            return reply("40000", "Bank card deleted", null);
        });
    }

    private static JSONObject orderList(StubServer s, Map<String, String> p, boolean search) {
        Store store = s.store;
        JSONObject shop = shop(store, p);
        if (shop == null) {
            return reply("40001", "Sign in as a shop keeper", null);
        }
        String state = p.get("state");
        for (String[] tab : TABS) {
            if (tab[0].equals(state)) {
                state = tab[1];
            }
        }
        String want = state;
        String text = p.get("search") == null ? "" : p.get("search").trim().toLowerCase();
        List<JSONObject> rows = store.where("orders", o -> shop.getString("id").equals(o.getString("store_id"))
                && ("-2".equals(want) || o.getString("state").equals(want) && !("1".equals(want) && PromotionHandlers.waits(store, o)))
                && (!search || text.isEmpty() || matches(o, text)));
        java.util.Collections.reverse(rows);
        JSONArray orders = new JSONArray();
        for (Object o : Store.page(rows, p)) {
            orders.add(listRow(s, (JSONObject) o));
        }
        JSONObject list = new JSONObject();
        list.put("order_close_reason_list", store.list("merchant_close_reasons"));
        list.put("order_list", orders);
        return reply("40000", "", list);
    }

    private static boolean matches(JSONObject order, String text) {
        if (order.getString("order_sn").toLowerCase().contains(text) || order.getString("id").equals(text)) {
            return true;
        }
        for (Object g : order.getJSONArray("goods")) {
            if (((JSONObject) g).getString("name").toLowerCase().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject listRow(StubServer s, JSONObject order) {
        String state = order.getString("state");
        JSONObject row = new JSONObject();
        row.put("id", order.getString("id"));
        row.put("main_status", "4".equals(state) ? "8" : state);
        row.put("status", STATUS[Integer.parseInt(state)]);
        row.put("created_at", OrderHandlers.time(order.getLongValue("created")));
        row.put("company_id", order.getString("user_id"));
        row.put("company_name", buyer(s.store, order));
        row.put("address_name", str(order, "consignee"));
        row.put("pay_amount", pay(order).toPlainString());
        row.put("order_bottom", "Items: " + count(order) + ", total ¥" + pay(order).toPlainString() + " (freight ¥" + freight(order) + ")");
        row.put("remarks", order.getString("seller_remark") == null ? "" : order.getString("seller_remark"));
        row.put("reason", reason(order));
        row.put("order_btn", buttons(order.containsKey("refund_money") ? "" : state));
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject item = new JSONObject();
            item.put("goods_img", s.url(g.getString("img")));
            item.put("goods_title", g.getString("name"));
            item.put("spec_info", str(g, "spec_name"));
            item.put("goods_price", g.getString("price"));
            item.put("buy_num", g.getString("num"));
            item.put("rights_status_context", "6".equals(state) ? "Refund requested" : "");
            goods.add(item);
        }
        row.put("goods_list", goods);
        return row;
    }

    private static JSONObject detail(StubServer s, JSONObject order) {
        String state = order.getString("state");
        JSONObject list = new JSONObject();
        list.put("address_info", new JSONObject()
                .fluentPut("address_title", str(order, "consignee") + " " + str(order, "mobile"))
                .fluentPut("address_detail", str(order, "address")));
        JSONObject logistics = new JSONObject();
        logistics.put("logistics_message", empty(order.getString("express_no")) ? "" : order.getString("express_name") + " " + order.getString("express_no"));
        logistics.put("logistics_time", order.containsKey("shipped") ? OrderHandlers.time(order.getLongValue("shipped")) : "");
        logistics.put("logistics_icon", "");
        list.put("logistics_info", logistics);
        list.put("main_status", state);
        list.put("order_status_first", STATUS[Integer.parseInt(state)]);
        list.put("order_status_second", reason(order));
        list.put("order_status_pic", s.url("files/ad.png"));
        list.put("payment_id", order.getString("order_sn"));
        JSONObject shop = s.store.find("stores", "id", order.getString("store_id"));
        JSONObject d = new JSONObject();
        d.put("company_id", order.getString("user_id"));
        d.put("company_name", shop.getString("name"));
        d.put("company_logo", s.url(shop.getString("logo")));
        d.put("remark", order.getString("seller_remark") == null ? "" : order.getString("seller_remark"));
        d.put("reason", reason(order));
        JSONArray products = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            products.add(new JSONObject().fluentPut("goods_id", g.getString("goods_id")).fluentPut("goods_title", g.getString("name"))
                    .fluentPut("goods_img", s.url(g.getString("img"))).fluentPut("buy_num", g.getString("num"))
                    .fluentPut("activity_img", "").fluentPut("spec_info", str(g, "spec_name"))
                    .fluentPut("goods_price", g.getString("price")).fluentPut("rights_status", "6".equals(state) ? "Refund requested" : "")
                    .fluentPut("sku_id", g.getString("spec_id")));
        }
        d.put("product_list", products);
        JSONArray other = new JSONArray();
        other.add(otherRow("Freight", "¥" + freight(order)));
        other.add(otherRow("Paid", "¥" + pay(order).toPlainString()));
        d.put("other_info", other);
        list.put("order_detail", d);
        JSONArray info = new JSONArray();
        info.add("Order number: " + order.getString("order_sn"));
        info.add("Placed: " + OrderHandlers.time(order.getLongValue("created")));
        info.add("Buyer's remark: " + (order.getString("remark") == null ? "" : order.getString("remark")));
        list.put("order_info", info);
        list.put("order_btn", buttons(order.containsKey("refund_money") ? "" : state));
        return list;
    }

    private static JSONObject otherRow(String left, String right) {
        return new JSONObject().fluentPut("other_left", left).fluentPut("other_left_color", "#333333")
                .fluentPut("other_right", right).fluentPut("other_right_color", "#E53935");
    }

    /** The actions a merchant has on an order in this state, as the app's buttons name them. */
    private static JSONArray buttons(String state) {
        JSONArray btn = new JSONArray();
        switch (state) {
            case "0":
                btn.add(button("Change price", "fixed_price"));
                btn.add(button("Close", "close_order"));
                break;
            case "1":
                btn.add(button("Ship", "deliver_goods"));
                break;
            case "2":
                btn.add(button("Logistics", "check_logistics"));
                break;
            case "3":
                btn.add(button("Remind to review", "remind_comment"));
                break;
            case "6":
                btn.add(button("Agree to refund", "agree_refund"));
                btn.add(button("Refuse refund", "refuse_refund"));
                break;
            default:
                break;
        }
        btn.add(button("Remark", "remark_order"));
        return btn;
    }

    private static JSONObject button(String text, String model) {
        return new JSONObject().fluentPut("button_text", text).fluentPut("herf_model", model)
                .fluentPut("button_color", "#333333").fluentPut("button_border", "#999999");
    }

    /**
     * Agrees to the buyer's refund. A return not yet agreed to is agreed first (the buyer then sends the goods back);
     * otherwise the money (the paid amount, or a smaller "refund_money") goes back to the buyer's balance, the cases are
     * refunded and the order waits for the buyer to confirm that the refund arrived.
     */
    private static JSONObject refund(Store store, Map<String, String> p) {
        JSONObject order = order(store, p, p.get("id"));
        if (order == null || !"6".equals(order.getString("state")) || order.containsKey("refund_money")) {
            return reply("40001", "This order has no refund request", null);
        }
        List<JSONObject> returns = cases(store, order, "0");
        returns.removeIf(r -> !"2".equals(r.getString("type")));
        if (!returns.isEmpty()) {
            for (JSONObject r : returns) {
                r.put("state", "1");
                OrderHandlers.log(r, "The shop agreed: send the goods back", new JSONArray());
            }
            return reply("40000", "Return agreed: the buyer sends the goods back", null);
        }
        if (cases(store, order, "1").stream().anyMatch(r -> empty(r.getString("express_no")))) {
            return reply("40001", "The buyer has not sent the goods back yet", null);
        }
        BigDecimal amount = pay(order);
        if (!empty(p.get("refund_money"))) {
            amount = money(p.get("refund_money"));
            if (amount == null || amount.signum() <= 0 || amount.compareTo(pay(order)) > 0) {
                return reply("40001", "Enter a refund up to the paid amount", null);
            }
        }
        JSONObject buyer = store.find("accounts", "id", order.getString("user_id"));
        if (buyer != null) {
            OrderHandlers.credit(store, buyer, amount, "Refund of order " + order.getString("order_sn"));
        }
        for (JSONObject r : cases(store, order, "01")) {
            r.put("state", "4");
            OrderHandlers.log(r, "Refunded ¥" + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), new JSONArray());
        }
        order.put("refund_money", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return reply("40000", "Refund agreed", null);
    }

    private static JSONObject cashInfo(StubServer s, Map<String, String> p, JSONObject shop) {
        Store store = s.store;
        String me = store.user(p).getString("id");
        JSONObject info = new JSONObject();
        info.put("withdrawals_money", funds(store, shop).toPlainString());
        info.put("alipay", account(store, me, "1"));
        info.put("hand_wx", account(store, me, "3"));
        JSONObject self = new JSONObject();
        self.put("id", "");
        self.put("truename", "");
        self.put("account", "");
        info.put("self_wx", self);
        JSONArray cards = new JSONArray();
        for (JSONObject c : store.where("withdraw_accounts", c -> me.equals(c.getString("user_id")) && "2".equals(c.getString("type")))) {
            JSONObject bank = store.find("banks", "id", c.getString("bank_id"));
            String account = c.getString("account");
            JSONObject card = new JSONObject();
            card.put("id", c.getString("id"));
            card.put("title", (bank == null ? "" : bank.getString("title")) + " (" + account.substring(Math.max(0, account.length() - 4)) + ")");
            card.put("img", bank == null ? "" : s.url(bank.getString("img")));
            card.put("truename", c.getString("truename"));
            card.put("account", account);
            cards.add(card);
        }
        info.put("bank_list", cards);
        return reply("40000", "", new JSONObject().fluentPut("account_info", info));
    }

    /** A withdrawal of the shop's funds: type 2 to a bank card, 4 to the account's balance, 1 Alipay, 3 WeChat. */
    private static JSONObject withdraw(Store store, Map<String, String> p, JSONObject shop) {
        JSONObject me = store.user(p);
        BigDecimal money = money(p.get("commission"));
        if (money == null || money.signum() <= 0) {
            return reply("40001", "Enter the amount to withdraw", null);
        }
        if (money.compareTo(funds(store, shop)) > 0) {
            return reply("40001", "The amount is more than can be withdrawn", null);
        }
        String type = p.get("type") == null ? "" : p.get("type");
        JSONObject w = new JSONObject();
        switch (type) {
            case "2":
                JSONObject card = store.find("withdraw_accounts", "id", p.get("id"));
                if (card == null || !me.getString("id").equals(card.getString("user_id"))) {
                    return reply("40001", "Choose a bank card", null);
                }
                w.put("account", card.getString("account"));
                break;
            case "4":
                OrderHandlers.credit(store, me, money, "Shop funds withdrawn");
                w.put("state", "1");
                break;
            case "1":
            case "3":
                if (empty(p.get("truename")) || empty(p.get("account"))) {
                    return reply("40001", "Enter the account's name and number", null);
                }
                JSONObject saved = store.where("withdraw_accounts", c -> me.getString("id").equals(c.getString("user_id")) && type.equals(c.getString("type")))
                        .stream().findFirst().orElseGet(() -> store.add("withdraw_accounts", new JSONObject().fluentPut("user_id", me.getString("id")).fluentPut("type", type)));
                saved.put("truename", p.get("truename"));
                saved.put("account", p.get("account"));
                w.put("account", p.get("account"));
                break;
            default:
                return reply("40001", "Choose where to withdraw to", null);
        }
        w.put("user_id", me.getString("id"));
        w.put("store_id", shop.getString("id"));
        w.put("type", type);
        w.put("money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        w.putIfAbsent("state", "0");
        w.put("created_at", now());
        store.add("withdrawals", w);
        return reply("40000", "Withdrawal submitted", null);
    }

    private static JSONObject account(Store store, String me, String type) {
        JSONObject out = new JSONObject().fluentPut("id", "").fluentPut("truename", "").fluentPut("account", "");
        for (JSONObject c : store.where("withdraw_accounts", c -> me.equals(c.getString("user_id")) && type.equals(c.getString("type")))) {
            out.put("id", c.getString("id"));
            out.put("truename", c.getString("truename"));
            out.put("account", c.getString("account"));
        }
        return out;
    }

    /** The shop's funds: what its completed orders brought in, less what was withdrawn. */
    private static BigDecimal funds(Store store, JSONObject shop) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : store.where("orders", o -> shop.getString("id").equals(o.getString("store_id")) && "4".equals(o.getString("state")))) {
            sum = sum.add(pay(o));
        }
        for (JSONObject w : store.where("withdrawals", w -> shop.getString("id").equals(w.getString("store_id")))) {
            sum = sum.subtract(new BigDecimal(w.getString("money")));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The store of the signed-in account, or null. */
    private static JSONObject shop(Store store, Map<String, String> p) {
        JSONObject me = store.user(p);
        return me == null ? null : store.find("stores", "owner_id", me.getString("id"));
    }

    /** The order with this id, if it belongs to the signed-in account's store. */
    private static JSONObject order(Store store, Map<String, String> p, String id) {
        JSONObject shop = shop(store, p);
        JSONObject order = store.find("orders", "id", id);
        return shop == null || order == null || !shop.getString("id").equals(order.getString("store_id")) ? null : order;
    }

    /** Why the order is where it is: the buyer's refund reason, the close reason, or why a refund was refused. */
    private static String reason(JSONObject order) {
        String state = order.getString("state");
        return str(order, "6".equals(state) ? "refund_reason" : "5".equals(state) ? "close_reason" : "refuse_reason");
    }

    /** The order's after-sales cases in one of these states ("0" open, "1" agreed). */
    private static List<JSONObject> cases(Store store, JSONObject order, String states) {
        return store.where("refunds", r -> order.getString("id").equals(r.getString("order_id")) && states.contains(r.getString("state")));
    }

    private static String buyer(Store store, JSONObject order) {
        JSONObject buyer = store.find("accounts", "id", order.getString("user_id"));
        return buyer == null ? "" : buyer.getString("nickname");
    }

    private static int count(JSONObject order) {
        int n = 0;
        for (Object g : order.getJSONArray("goods")) {
            n += ((JSONObject) g).getIntValue("num");
        }
        return n;
    }

    private static BigDecimal pay(JSONObject order) {
        BigDecimal total = money(order.getString("total"));
        return (total == null ? BigDecimal.ZERO : total).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String freight(JSONObject order) {
        BigDecimal f = money(order.getString("freight"));
        return (f == null ? BigDecimal.ZERO : f).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal money(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(JSONObject o, String key) {
        return o.getString(key) == null ? "" : o.getString(key);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
