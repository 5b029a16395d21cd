/*
 * Drives the order module's screens under Robolectric against the harness's in-process server, and
 * checks both what each screen shows and the rows the server stores. Each test starts signed in as
 * one buyer, with that buyer's addresses and orders emptied. The lists the tests touch are
 * snapshotted before each test and written back after it, so other test classes still find the
 * seeded data. Helpers open screens with string extras, fill the address form and find list rows
 * by their text. Tests click real views, then wait for toasts, finishing screens or stored rows
 * before asserting.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityAddress;
import org.dalvonia.orderprocessmodule.activity.ActivityAddressEdit;
import org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity;
import org.dalvonia.orderprocessmodule.activity.HPaySuccessfulActivity;
import org.dalvonia.orderprocessmodule.activity.OpenInvoiceActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The address book, the confirm-order screen with its invoice, submit and payment, the pay result. */
@Config(qualifiers = "w400dp-h2000dp")
public class OrderTest extends AppHarness {
    /**
     * The signed-in buyer's account row. Its id scopes mine() and the coupons, cart lines and
     * points the tests add, and tests write and read its balance directly.
     */
    private JSONObject buyer;

    /**
     * Snapshot taken by keep() before sign-in and written back by putBack() after each test.
     */
    private java.util.Map<String, com.alibaba.fastjson.JSONArray> kept;

    @After
    public void putBack() {
        // Runs even when a test fails, so a half-finished order flow never leaves rows for the
        // next test.
        restore(kept);
    }

    @Before
    public void buyer() throws Exception {
        // Snapshot comes first, so the sign-in and the clears below are undone afterwards too.
        kept = keep();
        signIn("13800000002");
        buyer = server.store.find("accounts", "mobile", "13800000002");
        // Emptied so counts start from zero: a single submit can then be awaited as
        // mine("orders").size() == 1.
        server.store.list("addresses").clear();
        server.store.list("orders").clear();
    }

    /**
     * Every list a test here can change, directly or through the screens. keep() and restore()
     * walk exactly these, so any list left out keeps whatever the tests leave in it.
     */
    private static final String[] KEPT = {"orders", "addresses", "cart", "invoices", "refunds", "comments", "materials", "accounts",
            "coupons", "user_coupons", "integral_records", "wallet_spending", "recharges", "commissions"};

    /** The rows of the lists these tests change, as they were: the next test class finds them so. */
    static java.util.Map<String, com.alibaba.fastjson.JSONArray> keep() {
        java.util.Map<String, com.alibaba.fastjson.JSONArray> kept = new java.util.HashMap<>();
        for (String name : KEPT) {
            // Serialising and parsing again gives a deep copy, so later edits to the live rows,
            // such as a balance change, do not reach the snapshot.
            kept.put(name, (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSON.parse(server.store.list(name).toJSONString()));
        }
        return kept;
    }

    static void restore(java.util.Map<String, com.alibaba.fastjson.JSONArray> kept) {
        for (String name : KEPT) {
            // The list returned for each name is emptied and refilled in place rather than
            // replaced.
            server.store.list(name).clear();
            server.store.list(name).addAll(kept.get(name));
        }
    }

    /** A screen started with these extras, as the app's callers build its intent. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        Bundle bundle = new Bundle();
        // Extras come as key, value pairs and are put as strings, e.g. ("address", "my") puts
        // address=my. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        // setup() takes the screen through create, start and resume, so its views can be clicked
        // when this returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Sets the text as it would stand after typing, which also runs any text watchers on the
     * field.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String toast() {
        // This is the latest toast of the whole run, not only of one screen, so tests wait for one
        // specific text rather than for any toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of a list that shows this text. */
    protected static View row(RecyclerView list, String text) {
        // Only the children currently laid out are scanned, so a row scrolled out of the list is
        // not found. The first match is returned, or null when none matches, which lets tests
        // await a deletion.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (clickable(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String shows(Activity a) {
        // Read from the decor view, so text outside the content area, such as titles, counts too.
        return screen(a.getWindow().getDecorView());
    }

    private List<JSONObject> mine(String name) {
        // Filters by the buyer's id, so rows seeded for other accounts never count.
        return server.store.where(name, r -> buyer.getString("id").equals(r.getString("user_id")));
    }

    /** Fills the add-address form as the user does: name, phone, the region wheel's first choice, the street. */
    private static void fillAddress(ActivityAddressEdit edit, String name, String phone, String street) {
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_phone, phone);
        // The region field opens a picker dialog, and its OK confirms the first choice, so the
        // region is set before the street.
        edit.findViewById(R.id.et_province).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        type(edit, R.id.et_address_detail, street);
    }

    private void addAddress(String name, String phone, String street) throws Exception {
        ActivityAddressEdit edit = open(ActivityAddressEdit.class, "address", "my").get();
        fillAddress(edit, name, phone, street);
        edit.findViewById(R.id.btn).performClick();
        // The form closes only once its save is accepted, so this waits for the stored address.
        await(edit::isFinishing);
    }

    @Test
    public void addressBookAddsEditsSetsDefaultAndDeletes() throws Exception {
        ActivityController<ActivityAddress> c = open(ActivityAddress.class, "address", "my");
        ActivityAddress book = c.get();
        // The empty-state view appears only after the list request returns, so waiting for it
        // confirms the book loaded with no rows.
        await(() -> book.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        book.findViewById(R.id.lin_addaddress).performClick();
        ActivityAddressEdit edit = (ActivityAddressEdit) follow(book);
        // Saved with every field empty: the name check comes first.
        edit.findViewById(R.id.btn).performClick();
        await(() -> "Enter the receiver's name".equals(toast()));
        type(edit, R.id.et_name, "Li Lei");
        // A five-digit phone fails the phone check even with a name set.
        type(edit, R.id.et_phone, "12345");
        edit.findViewById(R.id.btn).performClick();
        await(() -> "Enter a valid phone number".equals(toast()));
        type(edit, R.id.et_phone, "13900000001");
        // Name and phone now pass, so the missing region is reported next.
        edit.findViewById(R.id.btn).performClick();
        await(() -> "Choose the region".equals(toast()));
        fillAddress(edit, "Li Lei", "13900000001", "5 Long Road");
        edit.findViewById(R.id.btn).performClick();
        await(edit::isFinishing);
        assertEquals("Address added", toast());
        addAddress("Han Mei", "13900000002", "9 Short Lane");

        // Pausing and resuming makes the book load its list again, now with both new addresses.
        c.pause().resume();
        RecyclerView list = book.findViewById(R.id.recyclerview);
        await(() -> row(list, "Han Mei") != null && row(list, "Li Lei") != null);
        assertTrue(shows(book).contains("5 Long Road"));
        // The first address saved becomes the default.
        assertEquals("1", server.store.find("addresses", "name", "Li Lei").getString("is_default"));

        // Ticking another row's box makes that row the default and clears the flag on the old one,
        // as the two asserts below check.
        row(list, "Han Mei").findViewById(R.id.checkbox_address).performClick();
        await(() -> "Default address set".equals(toast()));
        assertEquals("1", server.store.find("addresses", "name", "Han Mei").getString("is_default"));
        assertEquals("0", server.store.find("addresses", "name", "Li Lei").getString("is_default"));

        row(list, "Han Mei").findViewById(R.id.tv_edit).performClick();
        ActivityAddressEdit change = (ActivityAddressEdit) follow(book);
        // Waits until the stored name is filled into the form before changing it, or the load
        // could overwrite the typed name.
        await(() -> "Han Mei".equals(((EditText) change.findViewById(R.id.et_name)).getText().toString()));
        type(change, R.id.et_name, "Han Meimei");
        change.findViewById(R.id.btn).performClick();
        await(change::isFinishing);
        // Only the name changed, and the street must survive the edit.
        assertEquals("9 Short Lane", server.store.find("addresses", "name", "Han Meimei").getString("address"));

        row(list, "Li Lei").findViewById(R.id.tv_delete).performClick();
        // Deletion asks first, and the row goes only after Confirm in the dialog.
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        await(() -> row(list, "Li Lei") == null && row(list, "Han Meimei") != null);
        // One address is left for this buyer.
        assertEquals(1, mine("addresses").size());
    }

    @Test
    public void buyNowShowsTheOrderTakesAnInvoiceAndLeavesAWeChatOrderUnpaid() throws Exception {
        addAddress("Li Lei", "13900000001", "5 Long Road");
        // the product screen's buy now (goodsDetail Utils.buy): two of goods 1 in its small size
        ActivityController<DetermineOrderActivity> c = open(DetermineOrderActivity.class,
                "goods_id", "1", "buy_num", "2", "operate", "2", "sku_id", "101", "is_oprice_buy", "2");
        DetermineOrderActivity confirm = c.get();
        // The goods' name arrives with the order preview, so the checks below wait for it.
        await(() -> shows(confirm).contains("Nuts 1"));
        String page = shows(confirm);
        assertTrue(page, page.contains("Li Lei   13900000001"));
        assertTrue(page, page.contains("Keeper's shop"));
        assertTrue(page, page.contains("Small"));
        assertTrue(page, page.contains("¥6.00"));   // the shop's freight, under its free-shipping line
        assertTrue(page, page.contains("¥32.80"));  // 2 x 13.40 + 6.00

        // The invoice row opens the invoice form for a result. The intent is captured so the
        // result can be handed back.
        confirm.findViewById(R.id.rl_invoice).performClick();
        Intent asked = shadowOf(confirm).getNextStartedActivity();
        OpenInvoiceActivity invoice = Robolectric.buildActivity(OpenInvoiceActivity.class, asked).setup().get();
        // An empty form is rejected on the name first.
        invoice.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入个人或者单位名称", toast());
        invoice.findViewById(R.id.rb_unit).performClick();
        type(invoice, R.id.et_person_or_unit_name, "Obvaren Ltd");
        type(invoice, R.id.et_phone, "13900000001");
        type(invoice, R.id.et_email, "li@example.com");
        invoice.findViewById(R.id.tv_submit).performClick();
        // A company invoice also needs a taxpayer number, which this submit still lacks.
        assertEquals("请输入纳税人识别号", toast());
        type(invoice, R.id.et_identify, "91310000X");
        invoice.findViewById(R.id.tv_submit).performClick();
        await(invoice::isFinishing);
        // Delivers the form's result code and intent to the confirm screen, as the system would on
        // return.
        shadowOf(confirm).receiveResult(asked, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertTrue(shows(confirm).contains("电子普通发票"));
        assertTrue(shows(confirm).contains("明细; Obvaren Ltd"));

        RecyclerView payments = confirm.findViewById(R.id.rv_list);
        // A payment method is picked before submitting.
        row(payments, "WeChat Pay").performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> mine("orders").size() == 1);
        JSONObject order = mine("orders").get(0);
        assertEquals("0", order.getString("state"));   // WeChat cannot be reached: unpaid
        assertEquals("32.80", order.getString("total"));
        // The invoice is stored as a JSON string inside the order, so it is parsed before its name
        // is read.
        assertEquals("Obvaren Ltd", JSONObject.parseObject(order.getString("invoice")).getString("name"));
        assertEquals("2", order.getJSONArray("goods").getJSONObject(0).getString("num"));
    }

    @Test
    public void theConfirmScreenTakesTheLargestOfTheShopsCoupons() throws Exception {
        addAddress("Li Lei", "13900000001", "5 Long Road");
        // three coupons of the Keeper's shop held, over 10 and in this order: 2, 5 and 3 off
        for (String money : new String[]{"2", "5", "3"}) {
            JSONObject coupon = new JSONObject();
            coupon.put("store_id", "1");
            coupon.put("title", money + " off");
            coupon.put("money", money);
            coupon.put("full_money", "10");
            // Started yesterday and ending far ahead, so each coupon is valid today, and 26.80 of
            // goods clears every threshold of 10.
            coupon.put("start_time", java.time.LocalDate.now().minusDays(1).toString());
            coupon.put("end_time", "2099-12-31");
            server.store.add("coupons", coupon);
            // Each coupon is held by the buyer through a user_coupons row with state "0".
            server.store.add("user_coupons", new JSONObject().fluentPut("user_id", buyer.getString("id")).fluentPut("coupon_id", coupon.getString("id")).fluentPut("state", "0"));
        }
        DetermineOrderActivity confirm = open(DetermineOrderActivity.class,
                "goods_id", "1", "buy_num", "2", "operate", "2", "sku_id", "101", "is_oprice_buy", "2").get();
        await(() -> shows(confirm).contains("Nuts 1"));
        // Although it was listed second, the 5-off coupon is the one picked, so the choice goes by
        // amount and not by order.
        assertTrue(shows(confirm), shows(confirm).contains("满10减5"));
        assertTrue(shows(confirm), shows(confirm).contains("¥27.80"));   // 2 x 13.40 - 5 + 6.00 freight
        row(confirm.findViewById(R.id.rv_list), "WeChat Pay").performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> mine("orders").size() == 1);
        // The stored total matches the shown one: 26.80 - 5 + 6.00 = 27.80.
        assertEquals("27.80", mine("orders").get(0).getString("total"));
    }

    @Test
    public void aBuyersMessageStaysWhenItsShopsRowIsShownAgain() throws Exception {
        addAddress("Li Lei", "13900000001", "5 Long Road");
        DetermineOrderActivity confirm = open(DetermineOrderActivity.class,
                "goods_id", "1", "buy_num", "2", "operate", "2", "sku_id", "101", "is_oprice_buy", "2").get();
        await(() -> shows(confirm).contains("Nuts 1"));
        // The buyer's message field in the shop's row.
        type(confirm, R.id.edit_liu, "Leave it at the door");
        // the row scrolled away and back: the list binds it again
        ((RecyclerView) confirm.findViewById(R.id.rv_view)).getAdapter().notifyDataSetChanged();
        // Idles the main looper so the rebind runs before the submit reads the message.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        row(confirm.findViewById(R.id.rv_list), "WeChat Pay").performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> mine("orders").size() == 1);
        // The message typed before the rebind still reaches the order.
        assertEquals("Leave it at the door", mine("orders").get(0).getString("remark"));
    }

    @Test
    public void cartOrderPaidFromTheBalanceShowsThePayResult() throws Exception {
        addAddress("Li Lei", "13900000001", "5 Long Road");
        // Below the 24.40 left to pay once points are used, so the first submit must be refused.
        buyer.put("balance", "20.00");
        JSONObject line = new JSONObject();
        line.put("user_id", buyer.getString("id"));
        line.put("goods_id", "2");
        line.put("spec_id", "201");
        line.put("num", "1");
        line.put("checked", "1");
        // One checked cart line: goods 2, spec 201, quantity 1.
        server.store.add("cart", line);
        // the corner store's coupons held: the seeded one ended 2026-10-31, this one starts tomorrow
        JSONObject later = new JSONObject();
        later.put("store_id", "2");
        later.put("title", "Next week coupon");
        later.put("money", "5");
        later.put("full_money", "10");
        // Starts tomorrow, so it is not yet usable, as the assert at the coupon row checks.
        later.put("start_time", java.time.LocalDate.now().plusDays(1).toString());
        later.put("end_time", "2099-12-31");
        server.store.add("coupons", later);
        server.store.add("user_coupons", new JSONObject().fluentPut("user_id", buyer.getString("id")).fluentPut("coupon_id", later.getString("id")).fluentPut("state", "0"));
        // the cart's checkout: the checked rows' ids, operate "1"
        DetermineOrderActivity confirm = open(DetermineOrderActivity.class, "cart_id", line.getString("id"), "operate", "1").get();
        await(() -> shows(confirm).contains("Nuts 2"));
        assertTrue(shows(confirm).contains("¥24.90"));   // 16.90 + 8.00 freight
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_coupon).getVisibility());   // no coupon usable now
        // The buyer's points are the sum of the scores in their integral records, and the prompt
        // below must show that sum in full.
        int points = server.store.where("integral_records", r -> buyer.getString("id").equals(r.getString("user_id"))).stream().mapToInt(r -> r.getIntValue("score")).sum();
        assertTrue(shows(confirm), shows(confirm).contains("Use " + points + " points to save ¥0.50"));
        ((android.widget.CheckBox) confirm.findViewById(R.id.cbx_integral)).setChecked(true);
        // 24.90 - 0.50 = 24.40 exceeds the balance of 20.00.
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> toast() != null && toast().startsWith("Your balance"));
        // Refused before any order row is written.
        assertTrue(mine("orders").isEmpty());

        // The balance is now enough, and the same confirm screen is submitted again.
        buyer.put("balance", "100.00");
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(confirm::isFinishing);
        assertEquals("支付成功", toast());
        JSONObject order = mine("orders").get(0);
        assertEquals("1", order.getString("state"));
        assertEquals("75.60", buyer.getString("balance"));   // 24.90 less 0.50 of points
        // Compares by reference, so it checks that the very cart row added above was removed.
        assertTrue(server.store.where("cart", r -> r == line).isEmpty());
        // The newest points record spends all the points shown.
        assertEquals(-points, server.store.list("integral_records").getJSONObject(server.store.list("integral_records").size() - 1).getIntValue("score"));

        // The screen started by the finishing confirm screen is the pay result.
        Activity result = follow(confirm);
        assertTrue(result instanceof HPaySuccessfulActivity);
        RecyclerView like = result.findViewById(R.id.rv_list);
        // The result screen's recommended goods load after it opens, so the check waits for one of
        // them.
        await(() -> row(like, "Nuts 1") != null);
        assertTrue(result.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
        assertTrue(row(like, "Nuts 2") == null);   // the goods just bought are not recommended

        // the wallet's details, spending tab (as the wallet's "明细" opens it)
        Activity wallet = Robolectric.buildActivity(org.dalvonia.appextramodule.activity.WalletDetailActivity.class).setup().get();
        clickable(wallet.getWindow().getDecorView(), "支出明细").performClick();
        await(() -> shows(wallet).contains("Order " + order.getString("order_sn") + "\n"));
        // The spending entry shows the amount taken from the balance: 24.90 - 0.50 = 24.40.
        assertTrue(shows(wallet), shows(wallet).contains("-24.40"));
    }

    @Test
    public void pointsUsedOnAnOrderLeftUnpaidComeOffWhatItLeavesToPay() throws Exception {
        addAddress("Li Lei", "13900000001", "5 Long Road");
        buyer.put("balance", "50.00");
        // One unit this time: 13.40 + 6.00 = 19.40 before points.
        DetermineOrderActivity confirm = open(DetermineOrderActivity.class,
                "goods_id", "1", "buy_num", "1", "operate", "2", "sku_id", "101", "is_oprice_buy", "2").get();
        // Waiting on the prompt also waits for the points lookup.
        await(() -> shows(confirm).contains("Use 50 points to save ¥0.50"));
        ((android.widget.CheckBox) confirm.findViewById(R.id.cbx_integral)).setChecked(true);
        row(confirm.findViewById(R.id.rv_list), "WeChat Pay").performClick();
        // Submitted with a payment that does not complete, so the order stays unpaid but keeps the
        // points discount in its total.
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> mine("orders").size() == 1);
        assertEquals("18.90", mine("orders").get(0).getString("total"));   // 13.40 + 6.00 freight, less 0.50

        // the mine page's "to pay" entry, and its pay now from the balance
        Activity orders = Robolectric.buildActivity(org.dalvonia.orderprocessmodule.activity.ActivityOrder.class,
                new Intent(app(), org.dalvonia.orderprocessmodule.activity.ActivityOrder.class).putExtra("index", 1)).setup().get();
        // The unpaid order shows the same total together with its freight, so the points discount
        // carried over.
        await(() -> shows(orders).contains("1 items, total ¥18.90 (freight ¥6.00)"));
        clickable(orders.getWindow().getDecorView(), "Pay now").performClick();
        // The pay-now dialog opens after a request, so the wait holds until its confirm button
        // exists.
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_confirm) != null);
        dialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "1".equals(mine("orders").get(0).getString("state")));
        // The balance drops by the order's stored total: 50.00 - 18.90 = 31.10.
        assertEquals("31.10", buyer.getString("balance"));
    }

    @Test
    public void submitWithoutAnAddressIsRefused() throws Exception {
        DetermineOrderActivity confirm = open(DetermineOrderActivity.class,
                "goods_id", "1", "buy_num", "1", "operate", "2", "sku_id", "101", "is_oprice_buy", "2").get();
        // No address exists, since the @Before method cleared them.
        await(() -> shows(confirm).contains("Nuts 1"));
        assertTrue(shows(confirm).contains("当前还没有收货地址，"));
        confirm.findViewById(R.id.rl_invoice).performClick();
        // While no address is chosen, the invoice row refuses with a toast.
        assertEquals("请选择收货地址", toast());
        confirm.findViewById(R.id.btn_submit_order).performClick();
        await(() -> "Choose a delivery address".equals(toast()));
        // A refused submit writes no order.
        assertTrue(mine("orders").isEmpty());
        confirm.findViewById(R.id.ll_address).performClick();   // with no address the create screen opens
        assertEquals(ActivityAddressEdit.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
