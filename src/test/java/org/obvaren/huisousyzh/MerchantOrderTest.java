/*
 * Drives the shop keeper's order screens under Robolectric against the local test server. It
 * covers shipping, price and remark changes, closing, review reminders, refusing and agreeing to
 * refunds, searching, withdrawing to a bank card and adding or deleting a card. Each result is
 * checked twice: on screen through the harness helpers, and in the records of server.store. Every
 * test starts signed in by keeperSignedIn, with the order tables captured by keepOrders and passed
 * back to OrderTest.restore by putOrdersBack. Several tests switch to the buyer's account with
 * signIn midway to check the buyer's side of the same order.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.dalvonia.hdmodule.activity.ActivityMyWithdrawalsLogs;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityMerchantWithdrawals;
import org.dalvonia.merchantmodule.activity.ActivityMyShopWithdrawal;
import org.dalvonia.merchantmodule.activity.ActivityOrderDelivery;
import org.dalvonia.merchantmodule.activity.ActivityOrderManager;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails;
import org.dalvonia.orderprocessmodule.activity.AfterTheDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 1600dp-tall screen lets each list lay out more rows at once, so rows further down exist as
 * views the text lookups can reach.
 */
@Config(qualifiers = "h1600dp")
public class MerchantOrderTest extends AppHarness {

    /**
     * Runs before every test, so each test starts under the keeper's account unless it switches
     * with signIn itself.
     */
    @Before
    public void keeperSignedIn() throws Exception {
        signIn("13800000001");
    }

    /** The order list as the route key opens it, on the tab of this index. */
    private static Activity orders(int index) {
        // The index extra picks the opening tab. In these tests 0 holds the unpaid order 501, 1
        // the order to ship 502, 3 the order awaiting review 506 and 4 the refund cases 503 and
        // 505.
        Intent intent = new Intent(app(), ActivityOrderManager.class).putExtra("index", index);
        // setup() takes the activity through create, start and resume, so its first request to the
        // server is already under way on return.
        return Robolectric.buildActivity(ActivityOrderManager.class, intent).setup().get();
    }

    private static JSONObject order(String id) {
        // Returns the server's live record, or null when no record has that id, so each call reads
        // the state as it is now.
        return server.store.find("orders", "id", id);
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        // Climbs from the view that shows the text to the list's direct child, which is the whole
        // row. If no view shows the text, or it is not inside a RecyclerView, the climb fails with
        // an exception rather than returning.
        View v = clickable(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Ticks the box in the row that shows this text. */
    private static void check(View root, String text) {
        ((View) clickable(root, text).getParent()).findViewById(R.id.checkbox).performClick();
    }

    /**
     * Toasts are not cleared between steps, so this reads the latest one even after it has left
     * the screen; checks that could see an earlier toast wait for a specific text instead.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void shipAnOrderWithATypedCourierNumber() throws Exception {
        Activity list = orders(1);
        View root = list.getWindow().getDecorView();
        // The trailing newline makes the order number match only where it ends a shown line, and
        // waiting for it means the first page has loaded.
        await(() -> screen(root).contains("502\n"));
        assertTrue(screen(root).contains("To ship"));
        tap(root, "Ship");
        Activity delivery = follow(list);
        assertTrue(delivery instanceof ActivityOrderDelivery);
        View form = delivery.getWindow().getDecorView();

        // The form validates in order: with nothing filled in it first asks for the courier
        // number, and only once a number is typed does it ask for the company.
        tap(form, delivery.getString(R.string.confirm));
        assertEquals(delivery.getString(R.string.tips_order_input_code), toast());
        type(form, R.id.et_ordernumber, "SF2026000502");
        tap(form, delivery.getString(R.string.confirm));
        assertEquals(delivery.getString(R.string.tips_order_input_company), toast());

        await(() -> { // the couriers come with the screen's first reply
            delivery.findViewById(R.id.choose).performClick();
            return dialog() != null && dialog().isShowing();
        });
        View picker = dialog().getWindow().getDecorView();
        await(() -> screen(picker).contains("ZTO Express"));
        // Ticks the box on the picker's ZTO Express row; the dialog's confirm then writes the
        // chosen name into the choose field checked below.
        check(picker, "ZTO Express");
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("ZTO Express", ((TextView) delivery.findViewById(R.id.choose)).getText().toString());
        tap(form, delivery.getString(R.string.confirm));
        // The delivery screen finishes only after the server accepts the shipment, so the toast
        // and store checks below see the result.
        await(delivery::isFinishing);
        assertEquals("Shipped", toast());
        // State "2" is the shipped state; the typed courier number is saved with the order as
        // express_no.
        assertEquals("2", order("502").getString("state"));
        assertEquals("SF2026000502", order("502").getString("express_no"));
        // The shipped order leaves the to-ship tab once the list reloads after the delivery screen
        // closes.
        await(() -> !screen(root).contains("502\n"));

        // the buyer's order details and tracking show the courier and the shipping step
        signIn("13800000002");
        // OrderTest.open takes extras as key and value pairs, here the order id, and the buyer's
        // page shows the courier and number in one sentence.
        Activity details = OrderTest.open(ActivityOrderDetails.class, "id", "502").get();
        await(() -> shown(details).contains("Sent by ZTO Express, number SF2026000502"));
        // Tapping the logistics row opens the tracking screen, which must show both the number and
        // the courier name.
        details.findViewById(org.dalvonia.orderprocessmodule.R.id.ll_logistics_info).performClick();
        Activity logistics = follow(details);
        await(() -> shown(logistics).contains("SF2026000502"));
        assertTrue(shown(logistics), shown(logistics).contains("ZTO Express"));
    }

    @Test
    public void changeThePriceRemarkAndCloseAnUnpaidOrder() throws Exception {
        Activity list = orders(0);
        View root = list.getWindow().getDecorView();
        await(() -> screen(root).contains("501\n"));

        // The price dialog's typed value of 20 becomes the order's total, shown with two decimals
        // as 20.00 both in the row and in the store.
        tap(root, "Change price");
        View price = dialog().getWindow().getDecorView();
        type(price, R.id.et_price, "20");
        price.findViewById(R.id.confirm).performClick();
        await(() -> screen(root).contains("total ¥20.00"));
        assertEquals("20.00", order("501").getString("total"));

        tap(root, "Remark");
        View remark = dialog().getWindow().getDecorView();
        // An empty remark is refused with the tips_input_remarks toast and the dialog stays open,
        // so the same remark view is typed into again.
        type(remark, R.id.edit, "");
        remark.findViewById(R.id.confirm).performClick();
        assertEquals(list.getString(R.string.tips_input_remarks), toast());
        type(remark, R.id.edit, "Call before delivery");
        remark.findViewById(R.id.confirm).performClick();
        await(() -> "Remark saved".equals(toast()));
        assertEquals("Call before delivery", order("501").getString("seller_remark"));

        tap(root, "Close");
        // Confirming the close dialog with no reason ticked is refused with a toast, so the test
        // opens it again to pick a reason.
        dialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        assertEquals(list.getString(R.string.tips_choose_close_reason), toast());
        tap(root, "Close");
        View reasons = dialog().getWindow().getDecorView();
        await(() -> screen(reasons).contains("Out of stock"));
        check(reasons, "Out of stock");
        reasons.findViewById(R.id.confirm).performClick();
        await(() -> !screen(root).contains("501\n"));
        // State "5" is the closed state, and the ticked reason text is saved as close_reason.
        assertEquals("5", order("501").getString("state"));
        assertEquals("Out of stock", order("501").getString("close_reason"));
    }

    @Test
    public void remindTheBuyerToReview() throws Exception {
        Activity list = orders(3);
        View root = list.getWindow().getDecorView();
        await(() -> screen(root).contains("506\n"));
        // Reminding sets the order's reminded flag to 1 on the server and the toast confirms it.
        tap(root, "Remind to review");
        await(() -> "The buyer has been reminded".equals(toast()));
        assertEquals(1, order("506").getIntValue("reminded"));
    }

    @Test
    public void refuseARefundWithAReason() throws Exception {
        Activity list = orders(4);
        View root = list.getWindow().getDecorView();
        await(() -> screen(root).contains("503\n"));
        // Tapping inside row(root, "503") keeps the tap on that order's button, since the refund
        // tab lists more than one case.
        tap(row(root, "503"), "Refuse refund");
        Activity refuse = follow(list);
        View form = refuse.getWindow().getDecorView();
        tap(form, refuse.getString(R.string.confirm));
        assertEquals(refuse.getString(R.string.tips_input_refuse_reason), toast());
        // After the empty-reason toast the refuse screen stays open, so a missing reason never
        // reaches the server.
        assertFalse(refuse.isFinishing());

        type(form, R.id.et_reason, "The seal was opened");
        tap(form, refuse.getString(R.string.confirm));
        await(refuse::isFinishing);
        assertEquals("Refund refused", toast());
        // Refusing puts the order back to state "1", awaiting delivery, and stores the reason as
        // refuse_reason.
        assertEquals("1", order("503").getString("state"));
        assertEquals("The seal was opened", order("503").getString("refuse_reason"));
        await(() -> !screen(root).contains("503\n"));

        // the buyer's case is refused, and the order is back to awaiting delivery
        signIn("13800000002");
        Activity details = OrderTest.open(ActivityOrderDetails.class, "id", "503").get();
        await(() -> shown(details).contains("Refused by the shop"));
        assertTrue(shown(details), shown(details).contains("Awaiting delivery"));
        // The after-sales screen finds a case by order, goods and sku together; sku 101 is the
        // refused case of order 503.
        Activity refused = OrderTest.open(AfterTheDetailsActivity.class, "order_id", "503", "goods_id", "1", "sku_id", "101").get();
        await(() -> shown(refused).contains("The shop refused: The seal was opened"));
        // clickable returns null when no view shows the text, so a refused case offers no Withdraw
        // button.
        assertTrue(clickable(refused.getWindow().getDecorView(), "Withdraw") == null);
    }

    @Test
    public void agreeToARefundFromTheOrderDetail() throws Exception {
        Activity list = orders(4);
        View root = list.getWindow().getDecorView();
        await(() -> screen(root).contains("505\n"));
        // Tapping the row's quantity text opens the order detail for that case, from which the
        // keeper agrees or refunds.
        tap(row(root, "505"), "×2");
        Activity detail = follow(list);
        View page = detail.getWindow().getDecorView();
        await(() -> screen(page).contains("Refund requested"));
        assertTrue(screen(page).contains("Buyer 13800000002"));
        assertTrue(screen(page).contains("Arrived broken"));

        // a return: agreeing first asks the buyer to send the goods back
        tap(page, "同意退款");
        // The first agreement needs only the dialog's confirm, and since this case is a return it
        // moves the order to state "6" instead of refunding.
        dialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        await(() -> "Return agreed: the buyer sends the goods back".equals(toast()));
        assertEquals("6", order("505").getString("state"));

        // the buyer's details: the seeded order in the buyer's shape, and the case agreed
        signIn("13800000002");
        Activity details = OrderTest.open(ActivityOrderDetails.class, "id", "505").get();
        await(() -> shown(details).contains("Agreed by the shop"));
        String buyerPage = shown(details);
        // The buyer's page lays out the buyer line with wider spacing than the keeper's detail, so
        // the two pages check different texts for the same account.
        assertTrue(buyerPage, buyerPage.contains("Buyer   13800000002"));
        assertTrue(buyerPage, buyerPage.contains("Shanghai Shanghai Huangpu 5 River Road"));
        assertTrue(buyerPage, buyerPage.contains("Placed: 2026-12-04 14:05:00"));
        // sku 102 is the agreed return case of order 505, which now offers sending the goods back.
        Activity agreed = OrderTest.open(AfterTheDetailsActivity.class, "order_id", "505", "goods_id", "1", "sku_id", "102").get();
        await(() -> shown(agreed).contains("Send the goods back"));
        tap(agreed.getWindow().getDecorView(), "Send the goods back");
        Activity courier = follow(agreed);
        AfterSalesTest.awaitCouriers(courier);
        courier.findViewById(org.dalvonia.orderprocessmodule.R.id.ll_courier_company).performClick();
        // Confirms the courier picker's default choice; the return needs only a courier and a
        // tracking number before submitting.
        dialog().findViewById(org.dalvonia.orderprocessmodule.R.id.tv_ok).performClick();
        type(courier.getWindow().getDecorView(), org.dalvonia.orderprocessmodule.R.id.et_num, "SF55501");
        courier.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_submit).performClick();
        await(courier::isFinishing);

        // the goods are back: the shop refunds
        signIn("13800000001");
        // The buyer's balance before the refund; a missing balance counts as zero in the check
        // below.
        String before = server.store.find("accounts", "id", "2").getString("balance");
        // The keeper's detail page opened before the account switches is reused, and agreeing now
        // that the goods are back opens the refund amount dialog.
        tap(page, "同意退款");
        View refund = dialog().getWindow().getDecorView();
        type(refund, R.id.et_num, "50");
        // Typing 50 leaves 36.8 in the field, so the field holds the amount to a ceiling of 36.8;
        // the 30 typed next is under it and goes through.
        assertEquals("36.8", ((EditText) refund.findViewById(R.id.et_num)).getText().toString());
        type(refund, R.id.et_num, "30");
        refund.findViewById(R.id.confirm).performClick();
        await(() -> !screen(page).contains("同意退款"));
        assertEquals("6", order("505").getString("state")); // until the buyer confirms that the refund arrived
        assertEquals("30.00", order("505").getString("refund_money"));
        // Adds 30 to the earlier balance and scales to two places, so a balance of 12.5 is
        // expected to read 42.50 and a missing one 30.00.
        assertEquals(new BigDecimal(before == null ? "0" : before).add(new BigDecimal("30")).setScale(2).toPlainString(),
                server.store.find("accounts", "id", "2").getString("balance"));
        // The refund also leaves a recharge record whose title carries the order number.
        assertTrue(server.store.find("recharges", "title", "Refund of order M20261204001") != null);

        // the buyer's case is refunded and cannot be withdrawn
        signIn("13800000002");
        Activity done = OrderTest.open(AfterTheDetailsActivity.class, "order_id", "505", "goods_id", "1", "sku_id", "102").get();
        await(() -> shown(done).contains("Refunded ¥30.00"));
        assertTrue(clickable(done.getWindow().getDecorView(), "Withdraw") == null);
    }

    @Test
    public void searchTheShopsOrders() throws Exception {
        Activity list = orders(0);
        list.findViewById(R.id.img_search).performClick();
        Activity search = follow(list);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        // The search screen first lists several orders before anything is typed, and that list
        // must be there before the search replaces it.
        await(() -> found.getAdapter().getItemCount() > 1); // the orders it opens on, before the search
        View page = search.getWindow().getDecorView();
        type(page, R.id.edittext, "M20261120001");
        search.findViewById(R.id.btnsearch).performClick();
        // Searching by the full order number narrows the list to one row, order 504, which is
        // marked Completed.
        await(() -> found.getAdapter().getItemCount() == 1 && screen(page).contains("504\n"));
        assertTrue(screen(page).contains("Completed"));

        type(page, R.id.edittext, "no such order");
        search.findViewById(R.id.btnsearch).performClick();
        // A text that matches no order empties the list, so 504 no longer shows.
        await(() -> !screen(page).contains("504\n"));
    }

    /**
     * Reads the text of a TextView by id on an activity.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawTheShopsFundsToABankCard() throws Exception {
        Activity funds = start(ActivityMyShopWithdrawal.class);
        // The balance shows as "¥ " then a number, so once the pattern matches, substring(2) below
        // leaves only the number for BigDecimal.
        await(() -> text(funds, R.id.tv_rest).matches("¥ [0-9.]+"));
        BigDecimal before = new BigDecimal(text(funds, R.id.tv_rest).substring(2));
        funds.findViewById(R.id.btn_top_ups).performClick();
        Activity withdraw = follow(funds);
        await(() -> text(withdraw, R.id.tv_bank_account).startsWith("Bank of China"));
        View page = withdraw.getWindow().getDecorView();

        // Withdrawing with no amount is refused, and so is one more than the balance, for example
        // 101.00 when the balance shows 100.00.
        withdraw.findViewById(R.id.btn_ti).performClick();
        await(() -> "Enter the amount to withdraw".equals(toast()));
        type(page, R.id.edit_money, before.add(BigDecimal.ONE).toPlainString());
        withdraw.findViewById(R.id.btn_ti).performClick();
        await(() -> "The amount is more than can be withdrawn".equals(toast()));
        type(page, R.id.edit_money, "50");
        withdraw.findViewById(R.id.btn_ti).performClick();
        await(withdraw::isFinishing);
        assertEquals("Withdrawal submitted", toast());
        // The newest withdrawal is the last record in the table; it holds the amount with two
        // decimals and the chosen card's account number.
        JSONObject last = server.store.list("withdrawals").getJSONObject(server.store.list("withdrawals").size() - 1);
        assertEquals("50.00", last.getString("money"));
        assertEquals("6222000011112222", last.getString("account"));

        Activity again = start(ActivityMyShopWithdrawal.class);
        // A newly opened funds screen shows the balance less the 50 withdrawn, compared as
        // toPlainString text.
        await(() -> text(again, R.id.tv_rest).equals("¥ " + before.subtract(new BigDecimal("50")).toPlainString()));

        // The records, as "Withdrawal records" opens them (by the route key ACTIVITY_MY_WITHDRAW_LOGS, "urlshop" "2").
        Intent logs = new Intent(app(), ActivityMyWithdrawalsLogs.class).putExtra("urlshop", "2");
        // The records screen opens with urlshop "2" and must list the new withdrawal as ¥50.00,
        // still Pending.
        Activity records = Robolectric.buildActivity(ActivityMyWithdrawalsLogs.class, logs).setup().get();
        await(() -> screen(records.getWindow().getDecorView()).contains("¥50.00\nPending"));
    }

    @Test
    public void theShopsWithdrawalRecordsGiveThePendingSumToBeCredited() throws Exception {
        // Two records for store 1, one in state 0 and one in state 1, so the two totals on the
        // records screen come out different.
        JSONObject pending = server.store.add("withdrawals", new JSONObject().fluentPut("user_id", "1").fluentPut("store_id", "1")
                .fluentPut("money", "12.30").fluentPut("state", "0").fluentPut("created_at", "2026-12-20 10:00:00"));
        JSONObject paid = server.store.add("withdrawals", new JSONObject().fluentPut("user_id", "1").fluentPut("store_id", "1")
                .fluentPut("money", "7.70").fluentPut("state", "1").fluentPut("created_at", "2026-12-20 11:00:00"));
        Activity funds = start(ActivityMyShopWithdrawal.class);
        funds.findViewById(R.id.tv_ti).performClick();
        Activity records = follow(funds);
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal toCredit = BigDecimal.ZERO;
        // Totals every store-1 record and, apart from those in state "1", the sum still to be
        // credited. With only the two added records this gives 20.00 in all and 12.30 to credit.
        for (JSONObject w : server.store.where("withdrawals", w -> "1".equals(w.getString("store_id")))) {
            all = all.add(new BigDecimal(w.getString("money")));
            toCredit = "1".equals(w.getString("state")) ? toCredit : toCredit.add(new BigDecimal(w.getString("money")));
        }
        String expected = toCredit.toPlainString();
        await(() -> text(records, R.id.tv_price_d).equals(expected));
        assertEquals(all.toPlainString(), text(records, R.id.tv_price_z));
        // Removes the two added records so later tests see the table as it was.
        server.store.remove("withdrawals", pending.getString("id"));
        server.store.remove("withdrawals", paid.getString("id"));
    }

    @Test
    public void addABankCardAtAChosenBankThenDeleteIt() throws Exception {
        Activity withdraw = start(ActivityMerchantWithdrawals.class);
        await(() -> text(withdraw, R.id.tv_bank_account).startsWith("Bank of China"));
        withdraw.findViewById(R.id.ll_select).performClick();
        View sheet = dialog().getWindow().getDecorView();
        // The card sheet lists each card as bank name plus the account's last four digits.
        await(() -> screen(sheet).contains("Bank of China (2222)"));
        tap(sheet, withdraw.getString(R.string.merchant_add_bank));
        Activity add = follow(withdraw);
        View form = add.getWindow().getDecorView();
        // Saving with no bank chosen is refused with the tips_input_bank toast.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(add.getString(R.string.tips_input_bank), toast());

        add.findViewById(R.id.rl_select).performClick();
        // The request is read before follow so that the bank list's result can be handed back
        // below; Robolectric does not deliver it to the form on its own.
        Intent asked = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity banks = follow(add);
        View list = banks.getWindow().getDecorView();
        await(() -> screen(list).contains("China Merchants Bank"));
        tap(list, "China Merchants Bank");
        await(banks::isFinishing);
        shadowOf(add).receiveResult(asked, shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
        // The chosen bank's name now shows on the form, and the card saves with that bank's id,
        // "3".
        assertEquals("China Merchants Bank", text(add, R.id.tv_back_name));
        type(form, R.id.et_account, "6225888877776666");
        type(form, R.id.et_name, "Shop keeper");
        type(form, R.id.et_bank_address, "Harbour branch");
        Thread.sleep(500); // the save button ignores a tap within half a second of the last one
        add.findViewById(R.id.btn_save).performClick();
        await(add::isFinishing);
        assertEquals("Bank card added", toast());
        JSONObject card = server.store.find("withdraw_accounts", "account", "6225888877776666");
        assertEquals("3", card.getString("bank_id"));

        Activity again = start(ActivityMerchantWithdrawals.class);
        await(() -> text(again, R.id.tv_bank_account).startsWith("Bank of China"));
        again.findViewById(R.id.ll_select).performClick();
        View cards = dialog().getWindow().getDecorView();
        await(() -> screen(cards).contains("China Merchants Bank (6666)"));
        // A long press on the card's row asks to delete it, and the dialog's confirm button
        // removes the card on the server.
        row(cards, "China Merchants Bank (6666)").performLongClick();
        tap(dialog().getWindow().getDecorView(), again.getString(R.string.confirm));
        await(() -> "Bank card deleted".equals(toast()));
        assertEquals(null, server.store.find("withdraw_accounts", "account", "6225888877776666"));
    }

    /**
     * Order tables as OrderTest.keep returns them, kept from before each test until putOrdersBack.
     */
    private java.util.Map<String, com.alibaba.fastjson.JSONArray> kept;

    @Before
    public void keepOrders() {
        // Captures the order tables before each test so putOrdersBack can pass them to
        // OrderTest.restore.
        kept = OrderTest.keep();
    }

    @org.junit.After
    public void putOrdersBack() {
        // Runs after each test even when it fails.
        OrderTest.restore(kept);
    }

    @Test
    public void anOrderNotYetShippedShowsItsDeliveryAddress() throws Exception {
        Activity list = orders(0);
        list.findViewById(R.id.img_search).performClick();
        Activity search = follow(list);
        await(() -> ((android.support.v7.widget.RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0); // the orders it opens on, before the search
        View root = search.getWindow().getDecorView();
        type(root, R.id.edittext, "M20261201001"); // order 501, never shipped
        search.findViewById(R.id.btnsearch).performClick();
        await(() -> screen(root).contains("501\n"));
        // Taps the product area of order 501's row, which opens the keeper's order detail.
        row(root, "501").findViewById(R.id.lin_product).performClick();
        Activity detail = follow(search);
        View page = detail.getWindow().getDecorView();
        await(() -> screen(page).contains("Buyer 13800000002"));
        assertTrue(screen(page).contains("Shanghai Shanghai Huangpu 5 River Road"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_address).getVisibility()); // no logistics yet
    }
}
