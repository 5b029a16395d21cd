/*
 * Drives the agent's buying flow through the app's screens against the server in this JVM, then
 * checks what the screens show and what the server's store holds afterwards. Each test may first
 * edit store rows such as the wallet balance or a goods' stock. It then reaches the goods screen
 * through purchasing(), taps views, and waits with await until the main looper has shown the
 * replies. The server and its store sit in a static field, so a row a test writes stays changed
 * for the tests after it unless that row is written again.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.obvaren.huisousyzh.ExtraTest.laidOut;
import static org.obvaren.huisousyzh.ExtraTest.open;
import static org.obvaren.huisousyzh.ExtraTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AgentTest extends AppHarness {

    @Before
    public void newProcess() throws Exception {
        ExtraTest.startAnew();
    }

    /**
     * The order bar at the foot of the goods screen. Its tv_price view acts as the order button,
     * and tv_dot shows how many cases are chosen.
     */
    private static View bottom(Activity goods) {
        return goods.findViewById(R.id.purchasing_goods_bottom);
    }

    private static JSONObject agentGoods(String id) {
        return server.store.find("agent_goods", "id", id);
    }

    /** My page's route key to the purchasing zone, on to the goods to buy in, signed in as the agent. */
    private static Activity[] purchasing() throws Exception {
        // Signs in the agent account. The zone then shows that account's wallet balance, and the
        // wait below compares it with the store's value.
        signIn("13800000003");
        Activity zone = open("PURCHASING_ZONE_ACTIVITY", null);
        await(() -> shown(zone).contains(server.store.find("agent_wallets", "user_id", "3").getString("balance")));
        zone.findViewById(R.id.tv_purchase_zone).performClick();
        Activity goods = follow(zone);
        // The tea row appearing means the goods list reply has been shown.
        await(() -> shown(goods).contains("Green tea, case of 20"));
        return new Activity[]{zone, goods};
    }

    @Test
    public void quantitiesMakeTheTotalAndASubmittedOrderIsPaidFromTheFunds() throws Exception {
        // A balance of 500 and a tea stock of 50 make the sums below exact: 3 cases at ¥40 cost
        // ¥120, leaving 380.00 in the wallet and a stock of 47.
        server.store.find("agent_wallets", "user_id", "3").put("balance", "500.00");
        agentGoods("1").put("stock", "50");
        Activity goods = purchasing()[1];
        String text = shown(goods);
        assertTrue(text, text.contains("Shanghai Shanghai Huangpu 1 Market Street"));
        assertTrue(text, text.contains("Agent   13800000003"));
        assertTrue(text, text.contains("Order at least ¥100.00"));
        View tea = ExtraTest.row(laidOut(goods, R.id.rv_list), "Green tea, case of 20");
        // The tea row opens at a quantity of 2 before anything is chosen.
        assertEquals("2", ((TextView) tea.findViewById(R.id.tv_num)).getText().toString());

        // Nothing chosen: the order button does nothing.
        bottom(goods).findViewById(R.id.tv_price).performClick();
        assertFalse(dialog().isShowing());

        tea.findViewById(R.id.iv_select).performClick();
        // Selecting tea counts its 2 cases: 2 × ¥40 = ¥80. That is under the ¥100 minimum, so the
        // bar shows the minimum text in place of the checkout button.
        await(() -> screen(bottom(goods)).contains("¥80.00\nOrder at least ¥100.00"));
        tea.findViewById(R.id.iv_add).performClick();
        // One more case makes 3 × ¥40 = ¥120, which passes the minimum and turns the bar into the
        // checkout button.
        await(() -> screen(bottom(goods)).contains("¥120.00\n去结算"));
        assertEquals("3", ((TextView) bottom(goods).findViewById(R.id.tv_dot)).getText().toString());

        // Looked up before the order so its name can be compared with the screen that the payment
        // starts.
        Class<?> orders = RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_ORDER");
        bottom(goods).findViewById(R.id.tv_price).performClick();
        clickable(dialog().getWindow().getDecorView(), goods.getString(R.string.confirm)).performClick();
        await(goods::isFinishing);
        assertEquals("Order paid", ShadowToast.getTextOfLatestToast());
        // Orders carry agent id 1, while the wallet row is keyed by user id 3.
        JSONObject order = server.store.where("orders", o -> "1".equals(o.getString("agent"))).get(0);
        assertEquals("120.00", order.getString("total"));
        assertEquals("1", order.getString("state"));
        assertEquals(3, order.getJSONArray("goods").getJSONObject(0).getIntValue("num"));
        // Paid from the funds: 500.00 − 120.00 = 380.00, and stock 50 − 3 = 47.
        assertEquals("380.00", server.store.find("agent_wallets", "user_id", "3").getString("balance"));
        assertEquals("47", agentGoods("1").getString("stock"));
        // Once the order is paid, the goods screen finishes and starts the order list with
        // order_type 4.
        Intent list = shadowOf(goods).getNextStartedActivity();
        assertEquals(orders.getName(), list.getComponent().getClassName());
        assertEquals(4, list.getIntExtra("order_type", 0));
    }

    @Test
    public void theQuantityDialogKeepsEachGoodsOwnLimit() throws Exception {
        Activity goods = purchasing()[1];
        ((TextView) ExtraTest.row(laidOut(goods, R.id.rv_list), "Mixed nuts, case of 12").findViewById(R.id.tv_num)).performClick();
        dialog().findViewById(R.id.cancle).performClick(); // nuts: at most 5
        // The nuts dialog was opened and cancelled first. The 8 entered next is within tea's limit
        // of 10 but over the nuts' limit of 5, so the row shows 8 only if the dialog uses tea's
        // own limit.
        View tea = ExtraTest.row(laidOut(goods, R.id.rv_list), "Green tea, case of 20");
        tea.findViewById(R.id.tv_num).performClick(); // tea: at most 10
        ((EditText) dialog().findViewById(R.id.tv_count_edit)).setText("8");
        dialog().findViewById(R.id.confirm).performClick();
        await(() -> "8".equals(((TextView) ExtraTest.row(laidOut(goods, R.id.rv_list), "Green tea, case of 20").findViewById(R.id.tv_num)).getText().toString()));
    }

    @Test
    public void anOrderBeyondTheStockIsRefusedAndTheRowShowsWhatIsLeft() throws Exception {
        // A stock of 3 against the 4 cases chosen below makes the order too large.
        agentGoods("2").put("stock", "3");
        Activity goods = purchasing()[1];
        // Counted before ordering, so the last check can show that the refusal wrote no order.
        int before = server.store.where("orders", o -> "1".equals(o.getString("agent"))).size();
        View nuts = ExtraTest.row(laidOut(goods, R.id.rv_list), "Mixed nuts, case of 12");
        nuts.findViewById(R.id.iv_select).performClick();
        // Selecting gives the row 1 case and three adds bring it to 4. At ¥30 a case that is ¥120,
        // more than the stock of 3 allows.
        for (int i = 0; i < 3; i++) {
            nuts.findViewById(R.id.iv_add).performClick();
        }
        await(() -> screen(bottom(goods)).contains("¥120.00\n去结算"));
        bottom(goods).findViewById(R.id.tv_price).performClick();
        clickable(dialog().getWindow().getDecorView(), goods.getString(R.string.confirm)).performClick();
        await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the row is cut to the 3 cases left and the total is recomputed: 3 × ¥30 =
        // ¥90, under the minimum again.
        await(() -> screen(laidOut(goods, R.id.rv_list)).contains("Mixed nuts, case of 12\nOnly 3 left"));
        assertEquals("3", ((TextView) ExtraTest.row(laidOut(goods, R.id.rv_list), "Mixed nuts, case of 12").findViewById(R.id.tv_num)).getText().toString());
        assertTrue(screen(bottom(goods)).contains("¥90.00\nOrder at least ¥100.00")); // the total of what is left
        assertFalse(goods.isFinishing());
        assertEquals(before, server.store.where("orders", o -> "1".equals(o.getString("agent"))).size());
    }

    @Test
    public void theAddressIsChosenInTheAddressBook() throws Exception {
        Activity goods = purchasing()[1];
        Class<?> book = RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_ADDRESS");
        // The address row opens the address book for a result, with the extra flag set to "flag".
        goods.findViewById(R.id.ll_address).performClick();
        Intent asked = shadowOf(goods).getNextStartedActivityForResult().intent;
        assertEquals(book.getName(), asked.getComponent().getClassName());
        assertEquals("flag", asked.getStringExtra("flag"));

        Intent chosen = new Intent().putExtra("address_id", "902").putExtra("address", "2 Harbour Road")
                .putExtra("name", "Warehouse").putExtra("phone", "13800000009");
        // The result code is RESULT_CANCELED, yet the screen still shows the address from the
        // extras.
        shadowOf(goods).receiveResult(asked, Activity.RESULT_CANCELED, chosen);
        assertTrue(shown(goods), shown(goods).contains("Warehouse   13800000009\n2 Harbour Road"));
    }

    @Test
    public void theFundsTopUpStaysUnpaidAndTheAccountDetailsList() throws Exception {
        Activity zone = purchasing()[0];
        // Read first, so the balance can be shown unchanged after the top-up.
        String balance = server.store.find("agent_wallets", "user_id", "3").getString("balance");
        zone.findViewById(R.id.fr_money).performClick();
        Activity funds = follow(zone);
        await(() -> shown(funds).contains(balance));

        funds.findViewById(R.id.tv_charge).performClick();
        Activity charge = follow(funds);
        await(() -> shown(charge).contains("WeChat Pay"));
        EditText money = charge.findViewById(R.id.et_name);
        money.setText("50");
        charge.findViewById(R.id.tv_top_up).performClick();
        // A top-up of 50 is refused on the screen with a toast naming the minimum of 100.
        await(() -> "Top up at least 100".equals(ShadowToast.getTextOfLatestToast()));
        money.setText("200");
        charge.findViewById(R.id.tv_top_up).performClick();
        // A top-up of 200 writes an unpaid record (state 0) of 200.00, and the wait ends once the
        // server holds it.
        await(() -> !server.store.where("agent_records", r -> "200.00".equals(r.getString("money")) && "0".equals(r.getString("state"))).isEmpty());
        // The record is unpaid, so the charge screen stays open and nothing is credited to the
        // balance.
        assertFalse(charge.isFinishing());
        assertEquals(balance, server.store.find("agent_wallets", "user_id", "3").getString("balance"));

        funds.findViewById(R.id.tv_detail).performClick();
        Activity detail = follow(funds);
        // The details list shows an earlier credited top-up of 500.00 along with the new unpaid
        // 200.00.
        await(() -> shown(detail).contains("Top-up\n2026-12-01 09:00\n+500.00\nCredited"));
        assertTrue(shown(detail), shown(detail).contains("+200.00\nUnpaid"));
        assertTrue(shown(detail), shown(detail).contains("500.00"));
    }
}
