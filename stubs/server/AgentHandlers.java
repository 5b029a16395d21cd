// Server stand-in, the agent's purchasing: the purchasing funds (agent/goods/index, agent/wallet/recharge,
// agent/goods/record), the goods an agent buys in (agent/order/goods/index), the order paid from the funds
// (agent/order/submit) and the agent's order list, details, logistics and buttons (agent/order/*).
package server;

import static server.ExtraHandlers.now;
import static server.ExtraHandlers.signInFirst;
import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class AgentHandlers {
    private AgentHandlers() {
    }

    /** The smallest order and the smallest top-up. */
    private static final String ORDER_MIN = "100.00";
    private static final String RECHARGE_MIN = "100";

    /** The agent's purchasing funds (a row of "agent_wallets", made at 0 on first use). */
    private static JSONObject wallet(Store store, JSONObject me) {
        JSONObject w = store.find("agent_wallets", "user_id", me.getString("id"));
        if (w == null) {
            w = new JSONObject();
            w.put("user_id", me.getString("id"));
            w.put("balance", "0.00");
            store.add("agent_wallets", w);
        }
        return w;
    }

    private static JSONObject record(Store store, JSONObject me, String type, BigDecimal money, String state) {
        JSONObject r = new JSONObject();
        r.put("user_id", me.getString("id"));
        r.put("type", type);
        r.put("money", money.setScale(2).toPlainString());
        r.put("state", state);
        r.put("created_at", now());
        return store.add("agent_records", r);
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("agent/goods/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject list = new JSONObject();
            list.put("balance", wallet(store, me).getString("balance"));
            return reply("40000", "", list);
        });
        // GET: the smallest top-up and the ways to pay; POST ("money"): a top-up that waits for its payment.
        s.api("agent/wallet/recharge", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            if (!p.containsKey("money")) {
                JSONObject list = new JSONObject();
                list.put("recharge_min_amount", RECHARGE_MIN);
                list.put("payment_list", store.list("recharge_payments"));
                return reply("40000", "", list);
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.get("money"));
            } catch (RuntimeException e) {
                return reply("40001", "Enter an amount", null);
            }
            if (amount.compareTo(new BigDecimal(RECHARGE_MIN)) < 0) {
                return reply("40001", "Top up at least " + RECHARGE_MIN, null);
            }
            JSONObject r = record(store, me, "recharge", amount, "0");
            r.put("payment_type", p.get("payment_type"));
            r.put("out_trade_no", "A" + r.getString("id"));
            return reply("40000", "", ExtraHandlers.payParam(s, r.getString("out_trade_no"), r.getString("money"), p.get("payment_type")));
        });
        s.api("agent/goods/record", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : store.where("agent_records", r -> me.getString("id").equals(r.getString("user_id")))) {
                boolean recharge = "recharge".equals(r.getString("type"));
                boolean paid = "1".equals(r.getString("state"));
                if (paid) {
                    in = recharge ? in.add(r.getBigDecimal("money")) : in;
                    out = recharge ? out : out.add(r.getBigDecimal("money"));
                }
                JSONObject row = new JSONObject();
                row.put("type_desc", recharge ? "Top-up" : "Purchase " + r.getString("order_sn"));
                row.put("created_at", r.getString("created_at"));
                row.put("symbol_desc", (recharge ? "+" : "-") + r.getString("money"));
                row.put("status", paid ? (recharge ? "1" : "2") : "3");
                row.put("status_desc", paid ? (recharge ? "Credited" : "Paid") : "Unpaid");
                rows.add(row);
            }
            Collections.reverse(rows);
            JSONObject data = new JSONObject();
            data.put("recharge", in.setScale(2).toPlainString());
            data.put("expenditure", out.setScale(2).toPlainString());
            JSONObject list = new JSONObject();
            list.put("data", data);
            list.put("balance", Store.page(rows, p));
            return reply("40000", "", list);
        });
        s.api("agent/order/goods/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject address = new JSONObject();
            List<JSONObject> mine = store.where("addresses", a -> me.getString("id").equals(a.getString("user_id")));
            JSONObject chosen = null;
            for (JSONObject a : mine) {
                if (chosen == null || "1".equals(a.getString("is_default"))) {
                    chosen = a;
                }
            }
            address.put("id", chosen == null ? "" : chosen.getString("id"));
            address.put("address", chosen == null ? "" : where(chosen));
            address.put("truename", chosen == null ? "" : chosen.getString("name"));
            address.put("mobile", chosen == null ? "" : chosen.getString("mobile"));
            JSONArray goods = new JSONArray();
            for (JSONObject g : store.where("agent_goods", g -> true)) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "title", "price", "oprice", "stock", "buymin", "buymax"}) {
                    row.put(key, g.getString(key));
                }
                row.put("img", s.url(g.getString("img")));
                row.put("mes", "");
                row.put("web_url", s.baseUrl() + "agent/goods/page?id=" + g.getString("id"));
                row.put("default_select", 0);
                row.put("default_number", Integer.parseInt(g.getString("buymin")));
                goods.add(row);
            }
            JSONObject list = new JSONObject();
            list.put("consult_phone", store.settings().getString("customer_service_phone"));
            list.put("order_min_amount", ORDER_MIN);
            list.put("order_min_amount_mes", "Order at least ¥" + ORDER_MIN);
            list.put("address", address);
            list.put("goods_list", goods);
            return reply("40000", "", list);
        });
        s.raw("agent/goods/page", p -> {
            JSONObject g = store.find("agent_goods", "id", p.get("id"));
            return "<html><head><title>" + (g == null ? "Not found" : g.getString("title")) + "</title></head></html>";
        });
        // The order is paid from the purchasing funds at once: it waits to be delivered.
        s.api("agent/order/submit", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject address = store.find("addresses", "id", p.get("address_id"));
            if (address == null || !me.getString("id").equals(address.getString("user_id"))) {
                return reply("40001", "Choose a delivery address", null);
            }
            String[] ids = p.get("goods_id") == null ? new String[0] : p.get("goods_id").split(",");
            String[] nums = p.get("buy_num") == null ? new String[0] : p.get("buy_num").split(",");
            if (ids.length == 0 || ids.length != nums.length) {
                return reply("40001", "Choose goods", null);
            }
            BigDecimal total = BigDecimal.ZERO;
            JSONArray lines = new JSONArray();
            JSONArray short_ = new JSONArray();
            for (int i = 0; i < ids.length; i++) {
                JSONObject g = store.find("agent_goods", "id", ids[i]);
                int num = Integer.parseInt(nums[i]);
                if (g == null || num < Integer.parseInt(g.getString("buymin")) || num > Integer.parseInt(g.getString("buymax"))) {
                    return reply("40001", "Check the quantities", null);
                }
                if (num > Integer.parseInt(g.getString("stock"))) {
                    JSONObject err = new JSONObject();
                    err.put("id", g.getString("id"));
                    err.put("stock", g.getString("stock"));
                    err.put("mes", "Only " + g.getString("stock") + " left");
                    short_.add(err);
                }
                total = total.add(g.getBigDecimal("price").multiply(BigDecimal.valueOf(num)));
                JSONObject line = new JSONObject();
                line.put("goods_id", g.getString("id"));
                line.put("spec_id", "");
                line.put("name", g.getString("title"));
                line.put("price", g.getString("price"));
                line.put("oprice", g.getString("oprice"));
                line.put("num", num);
                line.put("img", g.getString("img"));
                lines.add(line);
            }
            if (!short_.isEmpty()) {
                JSONObject list = new JSONObject();
                list.put("error_msg", short_);
                return reply("40001", "库存不足", list);
            }
            if (total.compareTo(new BigDecimal(ORDER_MIN)) < 0) {
                return reply("40001", "Order at least ¥" + ORDER_MIN, null);
            }
            if (p.get("pay_amount") == null || total.compareTo(new BigDecimal(p.get("pay_amount"))) != 0) {
                return reply("40001", "The prices have changed, refresh the list", null);
            }
            JSONObject w = wallet(store, me);
            BigDecimal balance = w.getBigDecimal("balance");
            if (balance.compareTo(total) < 0) {
                return reply("40001", "Not enough purchasing funds, top up first", null);
            }
            w.put("balance", balance.subtract(total).setScale(2).toPlainString());
            for (Object o : lines) {
                JSONObject line = (JSONObject) o;
                JSONObject g = store.find("agent_goods", "id", line.getString("goods_id"));
                g.put("stock", String.valueOf(Integer.parseInt(g.getString("stock")) - line.getIntValue("num")));
            }
            JSONObject order = new JSONObject();
            order.put("user_id", me.getString("id"));
            order.put("store_id", "");
            order.put("agent", "1");
            order.put("state", "1");
            order.put("goods", lines);
            order.put("total", total.setScale(2).toPlainString());
            order.put("freight", "0.00");
            order.put("address", where(address) + " " + address.getString("name") + " " + address.getString("mobile"));
            order.put("remark", "");
            order.put("express_no", "");
            order.put("created_at", now());
            store.add("orders", order);
            order.put("order_sn", "AG" + order.getString("id"));
            record(store, me, "purchase", total, "1").put("order_sn", order.getString("order_sn"));
            return reply("40000", "Order paid", null);
        });
        registerOrders(s, store);
    }

    private static String where(JSONObject a) {
        return a.getString("province") + " " + a.getString("city") + " " + a.getString("district") + " " + a.getString("address");
    }

    /** The agent's orders: "state" -1 all, 1 to deliver, 2 delivered, 4 done. */
    private static void registerOrders(StubServer s, Store store) {
        s.api("agent/order/index", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            String state = p.get("state") == null ? "-1" : p.get("state");
            List<JSONObject> rows = store.where("orders", o -> "1".equals(o.getString("agent")) && me.getString("id").equals(o.getString("user_id"))
                    && ("-1".equals(state) || state.equals(o.getString("state"))));
            Collections.reverse(rows);
            JSONArray orders = new JSONArray();
            for (Object o : Store.page(rows, p)) {
                orders.add(orderRow(s, (JSONObject) o));
            }
            JSONObject list = new JSONObject();
            list.put("order_list", orders);
            return reply("40000", "", list);
        });
        s.api("agent/order/item", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject o = store.find("orders", "id", p.get("order_id"));
            if (o == null || !"1".equals(o.getString("agent")) || !me.getString("id").equals(o.getString("user_id"))) {
                return reply("40001", "No such order", null);
            }
            JSONObject shown = orderRow(s, o);
            JSONObject list = new JSONObject();
            list.put("payment_id", "");
            list.put("activityType", "");
            list.put("order_status_pic", "");
            list.put("order_status_first", STATES.getOrDefault(o.getString("state"), ""));
            list.put("order_status_second", "");
            JSONArray info = new JSONArray();
            info.add("Order number: " + o.getString("order_sn"));
            info.add("Ordered at: " + o.getString("created_at"));
            list.put("order_info", info);
            JSONObject logistics = new JSONObject();
            boolean sent = !"".equals(o.getString("express_no"));
            logistics.put("logistics_flag", sent ? "1" : "-1");
            logistics.put("logistics_message", sent ? "Sent, waybill " + o.getString("express_no") : "");
            logistics.put("logistics_time", "");
            list.put("logistics_info", logistics);
            JSONObject address = new JSONObject();
            address.put("address_title", "Deliver to");
            address.put("address_detail", o.getString("address"));
            list.put("address_info", address);
            JSONObject detail = new JSONObject();
            detail.put("company_id", "");
            detail.put("company_name", shown.getString("company_name"));
            detail.put("company_logo", "");
            detail.put("company_customer_url", "");
            detail.put("reason", "");
            detail.put("score_info", "");
            JSONArray products = new JSONArray();
            for (Object g : shown.getJSONArray("goods_list")) {
                JSONObject line = (JSONObject) g;
                line.put("sku_id", "");
                line.put("activity_img", "");
                line.put("rights_status", "");
                line.put("rights_status_btn", "");
                line.put("store_refund_msg", "");
                line.put("web_url", "");
                products.add(line);
            }
            detail.put("product_list", products);
            JSONArray other = new JSONArray();
            for (String[] kv : new String[][]{{"Goods", o.getString("total")}, {"Freight", o.getString("freight")}, {"Paid from the funds", o.getString("total")}}) {
                JSONObject row = new JSONObject();
                row.put("other_left", kv[0]);
                row.put("other_right", "¥" + kv[1]);
                other.add(row);
            }
            detail.put("other_info", other);
            list.put("order_detail", detail);
            list.put("orderBtn", shown.getJSONArray("order_btn"));
            return reply("40000", "", list);
        });
        // Where the goods of an order are on their way (the waybill that the supplier sets in "express_no").
        s.api("agent/order/logistics", p -> {
            JSONObject me = store.user(p);
            if (me == null) {
                return signInFirst();
            }
            JSONObject o = store.find("orders", "id", p.get("order_id"));
            if (o == null || !"1".equals(o.getString("agent")) || !me.getString("id").equals(o.getString("user_id"))) {
                return reply("40001", "No such order", null);
            }
            if ("".equals(o.getString("express_no"))) {
                return reply("40001", "Not sent yet", null);
            }
            JSONObject info = new JSONObject();
            info.put("express_name", o.containsKey("express_name") ? o.getString("express_name") : "Courier");
            info.put("express_no", o.getString("express_no"));
            info.put("express_status", STATES.getOrDefault(o.getString("state"), ""));
            JSONArray steps = new JSONArray();
            JSONObject step = new JSONObject();
            step.put("context", "Sent to " + o.getString("address"));
            step.put("time", o.containsKey("sent_at") ? o.getString("sent_at") : o.getString("created_at"));
            steps.add(step);
            JSONObject list = new JSONObject();
            list.put("express_info", info);
            list.put("express_list", steps);
            return reply("40000", "", list);
        });
        s.api("agent/order/remind/delivery", p -> orderAction(store, p, "1", o -> o.put("reminded", "1"), "The supplier was reminded"));
        s.api("agent/order/take/delivery", p -> orderAction(store, p, "2", o -> o.put("state", "4"), "Receipt confirmed"));
        s.api("agent/order/delete", p -> orderAction(store, p, "4", o -> store.remove("orders", o.getString("id")), "Deleted"));
    }

    private static final Map<String, String> STATES = Map.of("1", "Waiting for delivery", "2", "Delivered", "4", "Done");

    private static JSONObject orderAction(Store store, Map<String, String> p, String state, java.util.function.Consumer<JSONObject> change, String hint) {
        JSONObject me = store.user(p);
        if (me == null) {
            return signInFirst();
        }
        JSONObject o = store.find("orders", "id", p.get("order_id"));
        if (o == null || !"1".equals(o.getString("agent")) || !me.getString("id").equals(o.getString("user_id"))) {
            return reply("40001", "No such order", null);
        }
        if (!state.equals(o.getString("state"))) {
            return reply("40001", "Not possible for this order now", null);
        }
        change.accept(o);
        return reply("40000", hint, null);
    }

    private static JSONObject button(String text, String model) {
        JSONObject b = new JSONObject();
        b.put("button_text", text);
        b.put("button_border", "1");
        b.put("herf_model", model);
        return b;
    }

    private static JSONObject orderRow(StubServer s, JSONObject o) {
        JSONObject row = new JSONObject();
        row.put("id", o.getString("id"));
        row.put("status", o.getString("state"));
        row.put("order_type", "4");
        row.put("activityType", "");
        row.put("created_at", o.getString("created_at"));
        row.put("company_id", "");
        row.put("company_name", "Purchasing " + o.getString("order_sn"));
        row.put("company_logo", "");
        row.put("company_customer_url", "");
        row.put("reason", "");
        int count = 0;
        JSONArray goods = new JSONArray();
        for (Object g : o.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            JSONObject shown = new JSONObject();
            shown.put("goods_id", line.getString("goods_id"));
            shown.put("goods_img", s.url(line.getString("img")));
            shown.put("goods_title", line.getString("name"));
            shown.put("spec_info", "");
            shown.put("goods_price", line.getString("price"));
            shown.put("goods_oprice", line.getString("oprice"));
            shown.put("buy_num", line.getString("num"));
            shown.put("is_presell", "0");
            shown.put("commission", "");
            goods.add(shown);
            count += line.getIntValue("num");
        }
        row.put("goods_list", goods);
        row.put("order_bottom", count + " items, total ¥" + o.getString("total"));
        JSONArray buttons = new JSONArray();
        switch (o.getString("state")) {
            case "1":
                buttons.add(button("Remind delivery", "agent_remind_delivery"));
                break;
            case "2":
                buttons.add(button("Logistics", "agent_check_logistics"));
                buttons.add(button("Confirm receipt", "agent_confirm_delivery"));
                break;
            case "4":
                buttons.add(button("Delete", "agent_delete_order"));
                break;
            default:
                break;
        }
        row.put("order_btn", buttons);
        return row;
    }
}
