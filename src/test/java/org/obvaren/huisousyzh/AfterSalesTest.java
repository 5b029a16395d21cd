/*
 * Robolectric tests that drive the order module's screens against the test server's in-memory
 * store. Each test seeds orders, refunds, comments or materials as JSON rows, then opens a screen
 * with the extras its caller would pass. It taps views and checks both the text shown and how the
 * stored rows changed. Before each test the store's lists are saved, the buyer account signs in,
 * and orders, refunds and comments are emptied; after it the saved lists are put back. Helpers
 * build an order row in a given state, find an order's row in the tab pages the pager has made,
 * run the picture picker and upload, and drag a list up.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.obvaren.huisousyzh.OrderTest.open;
import static org.obvaren.huisousyzh.OrderTest.shows;
import static org.obvaren.huisousyzh.OrderTest.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityComment;
import org.dalvonia.orderprocessmodule.activity.ActivityLogistics;
import org.dalvonia.orderprocessmodule.activity.EvaluateSuccessActivity;
import org.dalvonia.orderprocessmodule.activity.GoodsEvaluateListActivity;
import org.dalvonia.orderprocessmodule.activity.MaterialPublishActivity;
import org.dalvonia.orderprocessmodule.activity.MyCommentActivity;
import org.dalvonia.orderprocessmodule.activity.MyMaterialActivity;
import org.dalvonia.orderprocessmodule.fragment.MaterialFragment;
import org.dalvonia.orderprocessmodule.activity.WaitEvaluationListActivity;
import org.dalvonia.orderprocessmodule.activity.AfterTheDetailsActivity;
import org.dalvonia.orderprocessmodule.activity.ApplyForAfterSalesActivity;
import org.dalvonia.orderprocessmodule.activity.CourierNumberActivity;
import org.dalvonia.orderprocessmodule.activity.ServiceSelectionActivity;
import org.dalvonia.orderprocessmodule.activity.ActivityOrder;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderLookReason;
import org.dalvonia.orderprocessmodule.activity.ConfirmOrderSuccessActivity;
import org.dalvonia.orderprocessmodule.activity.HPaySuccessfulActivity;
import org.dalvonia.utilsactivitylibrary.zxing.CaptureActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My orders and their actions, the order's details, logistics, after-sales, reviews. */
@Config(qualifiers = "w400dp-h2000dp")
public class AfterSalesTest extends AppHarness {
    /**
     * The signed-in buyer's account row, live in the store: tests set its balance and read its id
     * and balance directly.
     */
    private JSONObject buyer;

    /**
     * The store's lists as they were before the test, put back by putBack so tests do not leak
     * rows into each other.
     */
    private java.util.Map<String, JSONArray> kept;

    @After
    public void putBack() {
        OrderTest.restore(kept);
    }

    @Before
    public void buyer() throws Exception {
        // Must run before the clears below, or the emptied lists would be what gets restored.
        kept = OrderTest.keep();
        signIn("13800000002");
        buyer = server.store.find("accounts", "mobile", "13800000002");
        server.store.list("orders").clear();
        server.store.list("refunds").clear();
        server.store.list("comments").clear();
    }

    /** An order of the buyer's as the confirm screen's submit makes it, in the state given. */
    private JSONObject order(String state, String goodsId, String name) {
        // A single line of one item at 10.00; with 6.00 freight that gives the 16.00 total used
        // below.
        JSONObject line = new JSONObject();
        line.put("goods_id", goodsId);
        line.put("spec_id", "0");
        line.put("spec_name", "");
        line.put("name", name);
        line.put("price", "10.00");
        line.put("num", "1");
        line.put("img", "files/ad.png");
        JSONArray goods = new JSONArray();
        goods.add(line);
        JSONObject o = new JSONObject();
        o.put("user_id", buyer.getString("id"));
        o.put("store_id", "1");
        o.put("goods", goods);
        o.put("total", "16.00");
        o.put("freight", "6.00");
        o.put("consignee", "Li Lei");
        o.put("mobile", "13900000001");
        o.put("address", "北京市 北京市 东城区 5 Long Road");
        o.put("remark", "");
        o.put("invoice", "");
        o.put("express_no", "");
        o.put("payment_type", "1");
        // nanoTime gives each order its own trade number even when several are made in the same
        // millisecond.
        o.put("out_trade_no", "T" + System.nanoTime());
        // Times are in seconds: created an hour ago, paid 50 minutes ago and, for state 2, shipped
        // 10 minutes ago.
        o.put("created", System.currentTimeMillis() / 1000 - 3600);
        o.put("state", state);
        // State "0" is the unpaid state here, so only the other states get a paid time.
        if (!"0".equals(state)) {
            o.put("paid", System.currentTimeMillis() / 1000 - 3000);
        }
        if ("2".equals(state)) { // sent by the shop
            o.put("express_name", "SF Express");
            o.put("express_no", "SF1234567");
            o.put("shipped", System.currentTimeMillis() / 1000 - 600);
        }
        // The store assigns the id on add, so order_sn can only be built after this call.
        server.store.add("orders", o);
        o.put("order_sn", "SN" + o.getString("id"));
        return o;
    }

    /** The row that shows this text in the lists of the order screen's tabs that are made. */
    private static View order(ActivityOrder orders, String text) {
        // A ViewPager holds only the pages it has made, so tabs never shown are not searched and
        // give null.
        ViewPager pager = orders.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rvorder);
            // A page without an order list is skipped rather than failing.
            View row = list == null ? null : OrderTest.row(list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the add cell of a picture list: the gallery stand-in picks from picture_dir, the UpYun stand-in uploads it. */
    private static void pickPicture(Activity screen, RecyclerView images) throws Exception {
        // Copies a known PNG into a fresh temp directory and points picture_dir at it, so the
        // picker offers exactly that file.
        java.nio.file.Path pictures = java.nio.file.Files.createTempDirectory("pictures");
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/files/ad.png"), pictures.resolve("photo.png"));
        System.setProperty("picture_dir", pictures.toString());
        int before = images.getChildCount();
        // The last cell of the picture list is the add cell; its image view starts the picker.
        images.getChildAt(before - 1).findViewById(R.id.img).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        // The picker is built from the intent the screen started, and its result is handed back as
        // the system would deliver it.
        Activity gallery = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, asked).setup().get();
        shadowOf(screen).receiveResult(asked, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Done once the list has grown by one cell, which means the upload has finished.
        await(() -> images.getChildCount() == before + 1);
    }

    @Test
    public void myOrdersPayCancelRemindAndConfirmReceipt() throws Exception {
        // 50.00 covers the 16.00 order, leaving the 34.00 checked after payment.
        buyer.put("balance", "50.00");
        JSONObject unpaid = order("0", "1", "Nuts 1");
        JSONObject dropped = order("0", "2", "Nuts 2");
        JSONObject paid = order("1", "3", "Tea 3");
        JSONObject sent = order("2", "4", "Tea 4");

        // the mine page's "to pay" entry: index 1
        Intent intent = new Intent(app(), ActivityOrder.class).putExtra("index", 1);
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
        // Tab index 1 lists only unpaid orders, so the paid Tea 3 must be missing.
        await(() -> order(orders, "Nuts 1") != null && order(orders, "Nuts 2") != null);
        assertTrue(order(orders, "Tea 3") == null);
        assertTrue(screen(order(orders, "Nuts 1")).contains("1 items, total ¥16.00 (freight ¥6.00)"));

        clickable(order(orders, "Nuts 2"), "Cancel order").performClick();
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        // A cancelled order leaves the unpaid tab and its stored state becomes 5.
        await(() -> "Order cancelled".equals(toast()) && order(orders, "Nuts 2") == null);
        assertEquals("5", dropped.getString("state"));

        clickable(order(orders, "Nuts 1"), "Pay now").performClick();
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_confirm) != null);
        dialog().findViewById(R.id.tv_confirm).performClick();   // the balance, offered first
        await(() -> "1".equals(unpaid.getString("state")));
        // The balance is debited 50.00 - 16.00 = 34.00 and the order moves to state 1.
        assertEquals("34.00", buyer.getString("balance"));
        await(() -> "支付成功".equals(toast()));
        assertEquals(HPaySuccessfulActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Tab 0 lists all states, so the paid and the sent orders both appear there.
        await(() -> order(orders, "Tea 3") != null && order(orders, "Tea 4") != null);
        clickable(order(orders, "Tea 3"), "Remind delivery").performClick();
        await(() -> "The shop has been reminded to send your order".equals(toast()));
        assertTrue(paid.containsKey("reminded"));

        clickable(order(orders, "Tea 4"), "Confirm receipt").performClick();
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        // Confirming receipt finishes the list screen, sets state 3 and opens the receipt screen.
        await(orders::isFinishing);
        assertEquals("3", sent.getString("state"));
        Activity done = follow(orders);
        assertTrue(done instanceof ConfirmOrderSuccessActivity);
    }

    @Test
    public void anOrdersTabShownAgainStillLoadsItsNextPage() throws Exception {
        // Eleven orders fill a first page of ten and a second page of one.
        for (int i = 1; i <= 11; i++) {
            order("0", "1", "Nuts " + i);
        }
        Intent intent = new Intent(app(), ActivityOrder.class).putExtra("index", 1);
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // page() is assumed to make and return the pager page at that index, so its list can be
        // watched.
        View tab = page(pager, 1);
        RecyclerView list = tab.findViewById(R.id.rvorder);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);   // ten a page
        pullUp(tab);
        await(() -> list.getAdapter().getItemCount() == 11);
        pullUp(tab);   // an empty page: the list is complete
        pager.setCurrentItem(0);
        // Makes page 0 before switching back, so page 1 is really hidden and then shown again.
        page(pager, 0);
        pager.setCurrentItem(1);   // shown again, the tab reloads its first page
        // Being shown again reloads only the first ten. The next pull-up must still fetch the
        // eleventh, so the tab must not keep treating its list as complete after the earlier empty
        // page.
        await(() -> list.getAdapter().getItemCount() == 10);
        pullUp(tab);
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    /** A finger drags an order tab's list up at its end, and the tab's reply comes. */
    private static void pullUp(View tab) throws InterruptedException {
        RecyclerView list = tab.findViewById(R.id.rvorder);
        // Scrolls to the last row and waits until the list cannot scroll further down, so the drag
        // below reads as a pull at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> !list.canScrollVertically(1));
        android.view.ViewGroup refresh = tab.findViewById(R.id.refresh);
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 700, move to 400, up at 400: an upward drag of 300 px, with event times 50 ms
        // apart.
        for (int[] at : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 700}, {android.view.MotionEvent.ACTION_MOVE, 400}, {android.view.MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, at[0], 100, at[1], 0));
        }
        // The reply has arrived once no ProgressBar child of the refresh layout is still shown.
        await(() -> java.util.stream.IntStream.range(0, refresh.getChildCount())   // its spinners stop
                .noneMatch(i -> refresh.getChildAt(i) instanceof android.widget.ProgressBar && refresh.getChildAt(i).isShown()));
    }

    @Test
    public void orderDetailsShowTheOrderAndItsTracking() throws Exception {
        JSONObject sent = order("2", "4", "Tea 4");
        // a row's tap opens the details with the order's id
        ActivityOrderDetails details = open(ActivityOrderDetails.class, "id", sent.getString("id")).get();
        // An order in state 2 reads as delivered, with its consignee, number and courier shown.
        await(() -> shows(details).contains("Tea 4"));
        String page = shows(details);
        assertTrue(page, page.contains("Delivered"));
        assertTrue(page, page.contains("Li Lei   13900000001"));
        assertTrue(page, page.contains("Order number: SN" + sent.getString("id")));
        assertTrue(page, page.contains("Sent by SF Express, number SF1234567"));

        details.findViewById(R.id.ll_logistics_info).performClick();
        Activity logistics = follow(details);
        assertTrue(logistics instanceof ActivityLogistics);
        await(() -> shows(logistics).contains("SF1234567"));
        page = shows(logistics);
        assertTrue(page, page.contains("SF Express"));
        assertTrue(page, page.contains("In transit"));
        // The tracking lists newer entries first: the sending shows above the order's placement.
        assertTrue(page, page.indexOf("Sent by SF Express") < page.indexOf("Order placed"));

        JSONObject unsent = order("1", "3", "Tea 3");
        // For a paid order not yet sent, the logistics screen only shows a toast.
        ActivityLogistics none = open(ActivityLogistics.class, "id", unsent.getString("id"), "url", "order/logistics").get();
        await(() -> "This order has not been sent yet".equals(toast()));
    }

    @Test
    public void orderDetailsShownAgainAfterAnotherOrdersDetailsKeepTheirOrder() throws Exception {
        JSONObject sent = order("2", "4", "Tea 4");
        JSONObject unsent = order("1", "3", "Tea 3");
        org.robolectric.android.controller.ActivityController<ActivityOrderDetails> first = open(ActivityOrderDetails.class, "id", sent.getString("id"));
        await(() -> shows(first.get()).contains("Tea 4"));
        // Pausing the first details screen and opening another checks that resuming reloads the
        // first screen's own order, not the last one loaded.
        first.pause();
        ActivityOrderDetails second = open(ActivityOrderDetails.class, "id", unsent.getString("id")).get();
        await(() -> shows(second).contains("Tea 3"));
        // back from the second: the first reloads its own order
        first.resume();
        settle();
        String page = shows(first.get());
        assertTrue(page, page.contains("Tea 4") && !page.contains("Tea 3"));
    }

    @Test
    public void afterSalesRequestWithdrawAndSendingTheGoodsBack() throws Exception {
        JSONObject sent = order("2", "4", "Tea 4");
        sent.getJSONArray("goods").getJSONObject(0).fluentPut("price", "27.40").put("num", "3");   // in doubles 82.19999...
        ActivityOrderDetails details = open(ActivityOrderDetails.class, "id", sent.getString("id")).get();
        await(() -> shows(details).contains("申请售后"));
        clickable(details.getWindow().getDecorView(), "申请售后").performClick();
        Activity choice = follow(details);
        assertTrue(choice instanceof ServiceSelectionActivity);
        choice.findViewById(R.id.ll_refunds).performClick();
        Activity apply = follow(choice);
        assertTrue(apply instanceof ApplyForAfterSalesActivity);
        // 27.40 × 3 must show as 82.20, so the apply screen has to round the amount it computes.
        await(() -> "82.20".contentEquals(((TextView) apply.findViewById(R.id.tv_money)).getText()));
        apply.findViewById(R.id.btn_submit).performClick();
        // Submitting checks the goods status first, then the reason.
        assertEquals("请选择货物状态", toast());
        apply.findViewById(R.id.ll_goods_status).performClick();
        // Confirms the picker with its initial choice; the stored reason shows that choice is
        // "Wrong goods sent".
        dialog().findViewById(R.id.tv_ok).performClick();
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择售后原因", toast());
        apply.findViewById(R.id.ll_reason).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        ((EditText) apply.findViewById(R.id.et_instructions)).setText("The tin was dented");
        pickPicture(apply, apply.findViewById(R.id.rv_view));
        apply.findViewById(R.id.btn_submit).performClick();
        await(apply::isFinishing);
        assertEquals("After-sales request submitted", toast());
        JSONObject refund = server.store.list("refunds").getJSONObject(0);
        assertEquals("Wrong goods sent", refund.getString("reason"));
        assertEquals("2", refund.getString("type"));   // return and refund
        // An open after-sales case puts the order in state 6; withdrawing below brings it back to
        // 2 and marks the refund 3.
        assertEquals("6", sent.getString("state"));
        assertTrue(refund.getJSONArray("img").getString(0).startsWith("/uploads/"));

        // the goods row of the details now opens the case
        Activity after = open(AfterTheDetailsActivity.class, "order_id", sent.getString("id"), "goods_id", "4", "sku_id", "0").get();
        await(() -> shows(after).contains("After-sales in progress"));
        assertTrue(shows(after).contains("Requested a return and refund of ¥82.20: Wrong goods sent"));
        clickable(after.getWindow().getDecorView(), "Withdraw").performClick();
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        await(after::isFinishing);
        assertEquals("3", refund.getString("state"));
        assertEquals("2", sent.getString("state"));

        // a case the shop agreed to: the goods go back with a tracking number
        sent.put("state", "6");
        // Setting the order to 6 and the refund to 1 by hand stands for the shop agreeing to the
        // return.
        refund.put("state", "1");
        Activity agreed = open(AfterTheDetailsActivity.class, "order_id", sent.getString("id"), "goods_id", "4", "sku_id", "0").get();
        await(() -> shows(agreed).contains("Send the goods back"));
        clickable(agreed.getWindow().getDecorView(), "Send the goods back").performClick();
        Activity courier = follow(agreed);
        assertTrue(courier instanceof CourierNumberActivity);
        // With nothing filled in, submitting asks for the courier company before the number.
        courier.findViewById(R.id.btn_submit).performClick();
        await(() -> "Choose the courier company".equals(toast()));
        // The company picker opens only on the loaded list, so this waits for it first.
        awaitCouriers(courier);
        courier.findViewById(R.id.ll_courier_company).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        courier.findViewById(R.id.btn_submit).performClick();
        await(() -> "Enter the tracking number".equals(toast()));
        ((EditText) courier.findViewById(R.id.et_num)).setText("ZT998877");
        courier.findViewById(R.id.btn_submit).performClick();
        await(courier::isFinishing);
        // The picker's initial choice is the company stored here.
        assertEquals("SF Express", refund.getString("express_name"));
        assertEquals("ZT998877", refund.getString("express_no"));
        // After the courier screen closes, the case screen reloads and shows the new number.
        await(() -> shown(agreed).contains("number ZT998877")); // the case reloads
    }

    @Test
    public void reviewsArePublishedListedAndAddedTo() throws Exception {
        // State 3 is a received order; publishing a review moves it to 4.
        JSONObject received = order("3", "1", "Nuts 1");
        // the receipt screen as the order list opens it after a confirmed receipt
        Activity done = open(ConfirmOrderSuccessActivity.class, "id", received.getString("id"), "companyid", "1").get();
        done.findViewById(R.id.tv_evaluate).performClick();
        Activity toReview = follow(done);
        assertTrue(toReview instanceof WaitEvaluationListActivity);
        await(() -> shows(toReview).contains("立即评价"));
        clickable(toReview.getWindow().getDecorView(), "立即评价").performClick();
        Activity comment = follow(toReview);
        assertTrue(comment instanceof ActivityComment);

        comment.findViewById(R.id.tv_submit).performClick();
        // Submission goes through a confirm dialog, and only then is the empty review rejected.
        clickable(dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("评价不能为空", toast());
        ((RatingBar) comment.findViewById(R.id.rating_desc)).setRating(3);
        // Three stars changes the rating's label text.
        assertTrue(shows(comment).contains("一般"));
        ((EditText) comment.findViewById(R.id.et)).setText("Crunchy and fresh");
        comment.findViewById(R.id.tv_submit).performClick();
        clickable(dialog().getWindow().getDecorView(), "确定").performClick();
        await(comment::isFinishing);
        assertEquals("Review published", toast());
        assertEquals("4", received.getString("state"));
        Activity success = follow(comment);
        assertTrue(success instanceof EvaluateSuccessActivity);

        // the goods' reviews, as the product screen opens them
        Activity reviews = open(GoodsEvaluateListActivity.class, "id", "1").get();
        // The published review shows under the goods' reviews with the buyer as author.
        await(() -> shows(reviews).contains("Crunchy and fresh"));
        assertTrue(shows(reviews).contains("Buyer"));

        // the reviewed order offers "My review": the order's review list, where the review is seen and followed up
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, new Intent(app(), ActivityOrder.class)).setup().get();
        // No index extra, so the default tab is the one searched.
        await(() -> order(orders, "Nuts 1") != null);
        clickable(order(orders, "Nuts 1"), "My review").performClick();
        Activity reviewed = follow(orders);
        assertTrue(reviewed instanceof WaitEvaluationListActivity);
        assertEquals(received.getString("id"), reviewed.getIntent().getStringExtra("id"));
        // The order's review list marks the reviewed goods with its view-review action.
        await(() -> shows(reviewed).contains("Nuts 1\n查看评价"));

        // my review, from the review list's "查看评价": a follow-up is added
        Activity mine = open(MyCommentActivity.class, "goods_id", "1", "order_id", received.getString("id")).get();
        await(() -> shows(mine).contains("Crunchy and fresh"));
        ((EditText) mine.findViewById(R.id.et_extra_evaluation)).setText("Still good a week later");
        mine.findViewById(R.id.tv_submit).performClick();
        clickable(dialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> shows(mine).contains("Still good a week later") && mine.findViewById(R.id.ll_extra_evaluate).getVisibility() == View.VISIBLE);
        // The follow-up is stored under the comment's review field.
        assertEquals("Still good a week later", server.store.list("comments").getJSONObject(0).getJSONObject("review").getString("content"));
    }

    @Test
    public void materialsArePublishedWithAPictureAndListed() throws Exception {
        server.store.list("materials").clear();
        // Status "1" marks a material as selected, so it shows to everyone, including under the
        // keeper's name.
        JSONObject chosen = new JSONObject();   // a material the platform selected (no screen of the app selects)
        chosen.put("user_id", "1");
        chosen.put("goods_id", "1");
        chosen.put("content", "Roasted in small batches; the large tin lasts a family a week.");
        chosen.put("images", JSONArray.parseArray("[\"files/ad.png\"]"));
        chosen.put("status", "1");
        server.store.add("materials", chosen);

        // the goods' materials tab with the goods' id as its arguments, hosted by a small screen of this module
        // rather than the product screen
        android.os.Bundle args = new android.os.Bundle();
        args.putString("id", "1");
        MaterialFragment tab = new MaterialFragment();
        tab.setArguments(args);
        // The host screen with an empty reason only provides an activity for the fragment.
        ActivityOrderLookReason host = open(ActivityOrderLookReason.class, "reason", "").get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> screen(tab.getView()).contains("Roasted in small batches"));
        assertTrue(screen(tab.getView()).contains("Shop keeper"));

        Activity publish = open(MaterialPublishActivity.class, "id", "1").get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("Too short");
        publish.findViewById(R.id.tv_submit).performClick();
        // The text length is checked before the pictures, so each rule gives its own toast.
        assertEquals("最少输入30个字哦", toast());
        String text = "We take the small tin on every hike: it keeps the nuts dry and crunchy.";
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_submit).performClick();
        assertEquals("最少上传一张图片哦", toast());
        pickPicture(publish, publish.findViewById(R.id.image_list));
        publish.findViewById(R.id.tv_submit).performClick();
        await(publish::isFinishing);
        assertEquals("Published: others see it once it is selected", toast());
        JSONObject made = server.store.find("materials", "content", text);
        // A new material stays at status 0 until it is selected.
        assertEquals("0", made.getString("status"));
        assertTrue(made.getJSONArray("images").getString(0).startsWith("/uploads/"));

        Activity mine = open(MyMaterialActivity.class).get();
        await(() -> shows(mine).contains(text));
        assertTrue(shows(mine).contains("我的素材数量:1"));
        assertTrue(shows(mine).contains("Nuts 1"));
    }

    @Test
    public void myMaterialsEmptyAtFirstShowThoseAddedOnAPullDown() throws Exception {
        server.store.list("materials").clear();
        Activity mine = open(MyMaterialActivity.class).get();
        // The material added next is not shown until a pull down reloads the list.
        await(() -> shows(mine).contains("No material yet"));
        JSONObject made = new JSONObject();
        made.put("user_id", buyer.getString("id"));
        made.put("goods_id", "1");
        made.put("content", "We take the small tin on every hike: it keeps the nuts dry and crunchy.");
        made.put("images", JSONArray.parseArray("[\"files/ad.png\"]"));
        made.put("status", "0");
        server.store.add("materials", made);

        View refresh = mine.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 100, move to 400, up at 700: a downward drag that starts the refresh, with
        // event times following the y values in ms.
        for (int[] at : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 100}, {android.view.MotionEvent.ACTION_MOVE, 400}, {android.view.MotionEvent.ACTION_UP, 700}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + at[1], at[0], 100, at[1], 0));
        }
        await(() -> shows(mine).contains("keeps the nuts dry"));
        String page = shows(mine);
        assertTrue(page, page.contains("我的素材数量:1") && !page.contains("No material yet"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courierNumberIsScannedFromAPicture() throws Exception {
        // An order in after-sales (state 6) that was sent (state 2) before the request, with a
        // refund the shop agreed to.
        JSONObject sent = order("6", "4", "Tea 4");
        sent.put("state_before_refund", "2");
        JSONObject refund = new JSONObject();
        refund.put("user_id", buyer.getString("id"));
        refund.put("order_id", sent.getString("id"));
        refund.put("goods_id", "4");
        refund.put("sku_id", "0");
        refund.put("type", "2");
        refund.put("state", "1");   // the shop agreed to take the goods back
        refund.put("log", new JSONArray());
        server.store.add("refunds", refund);
        // the barcode on the courier's slip, photographed
        java.io.File slip = java.io.File.createTempFile("slip", ".png");
        // Encodes the number as a 400×120 CODE_128 barcode and writes its modules as black and
        // white pixels to a PNG.
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.MultiFormatWriter()
                .encode("YT5566778899", com.google.zxing.BarcodeFormat.CODE_128, 400, 120);
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(bars.getWidth(), bars.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) {
                photo.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        javax.imageio.ImageIO.write(photo, "png", slip);

        Activity courier = open(CourierNumberActivity.class, "order_id", sent.getString("id"), "goods_id", "4", "sku_id", "0").get();
        // The scan screen needs camera permission to open.
        shadowOf(app()).grantPermissions("android.permission.CAMERA");
        courier.findViewById(R.id.iv_sm).performClick();
        Intent scan = shadowOf(courier).getNextStartedActivity();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The album button picks a picture instead of using the camera; the PNG is delivered as
        // its result.
        capture.findViewById(org.dalvonia.utilsactivitylibrary.R.id.tv_album).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(slip)));
        // Decoding the picture finishes the scan screen, whose result is then handed to the
        // courier screen to fill the number.
        assertTrue(capture.isFinishing());
        shadowOf(courier).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("YT5566778899", ((EditText) courier.findViewById(R.id.et_num)).getText().toString());

        awaitCouriers(courier);
        courier.findViewById(R.id.ll_courier_company).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        courier.findViewById(R.id.btn_submit).performClick();
        await(courier::isFinishing);
        assertEquals("Tracking number sent to the shop", toast());
        assertEquals("YT5566778899", refund.getString("express_no"));
    }

    @Test
    public void anAgentsPurchaseOrdersAreListedApartAndReceived() throws Exception {
        order("2", "1", "Nuts 1");
        JSONObject purchase = order("2", "2", "Nuts 2");
        purchase.put("agent", "1");
        // the agent's purchase screen opens the orders with order_type 4
        Intent intent = new Intent(app(), ActivityOrder.class).putExtra("order_type", 4);
        // order_type 4 lists only orders marked as agent purchases, so the shopper's own Nuts 1
        // stays out.
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
        await(() -> order(orders, "Nuts 2") != null);
        assertTrue(order(orders, "Nuts 1") == null);
        clickable(order(orders, "Nuts 2"), "Confirm receipt").performClick();
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        // Confirming an agent purchase moves it straight to state 4, after which the row offers
        // deletion.
        await(() -> "4".equals(purchase.getString("state")));
        await(() -> order(orders, "Nuts 2") != null && clickable(order(orders, "Nuts 2"), "Delete order") != null);
    }

    @Test
    public void aRefundedOrderIsConfirmedFromTheAfterSalesTab() throws Exception {
        JSONObject returned = order("6", "4", "Tea 4");
        returned.put("refund_reason", "Damaged on arrival");
        JSONObject refund = new JSONObject();
        refund.put("order_id", returned.getString("id"));
        refund.put("goods_id", "4");
        refund.put("sku_id", "0");
        refund.put("state", "4");   // refunded by the shop
        refund.put("log", new JSONArray());
        server.store.add("refunds", refund);
        // the mine page's after-sales entry: index 5
        Intent intent = new Intent(app(), ActivityOrder.class).putExtra("index", 5);
        // Index 5 is the after-sales tab, which lists the state 6 order.
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class, intent).setup().get();
        await(() -> order(orders, "Tea 4") != null);
        clickable(order(orders, "Tea 4"), "Refund reason").performClick();
        Activity reason = follow(orders);
        assertTrue(reason instanceof ActivityOrderLookReason);
        assertTrue(shows(reason).contains("Damaged on arrival"));
        clickable(order(orders, "Tea 4"), "Confirm refund received").performClick();
        clickable(dialog().getWindow().getDecorView(), "Confirm").performClick();
        // Confirming the refund received sets the order to state 4.
        await(() -> "Refund confirmed".equals(toast()));
        assertEquals("4", returned.getString("state"));
    }

    /** Waits until the courier companies have loaded: the picker opens on them. */
    static void awaitCouriers(Activity courier) throws Exception {
        // Reads the screen's private field data1 by reflection; it becomes non-null once the
        // companies load.
        java.lang.reflect.Field companies = CourierNumberActivity.class.getDeclaredField("data1");
        companies.setAccessible(true);
        await(() -> { try { return companies.get(courier) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
    }

    @Test
    public void aShopkeeperReachesTheMaterialTabOfAGoodsWithoutMaterialPublishesTheFirstAndSeesIt() throws Exception {
        server.store.list("materials").clear();
        signIn("13800000001");
        // The product screen's class is looked up through the route table by its key, as the app
        // navigates to it.
        Class<? extends Activity> type = com.fyp.routeapi.RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("id", "5")).setup().get();
        // Goods 5 has no material yet; its material tab offers the publish button.
        await(() -> clickable(page.getWindow().getDecorView(), "素材") != null);
        tap(page.getWindow().getDecorView(), "素材");
        await(() -> page.findViewById(R.id.tv_publish) != null && page.findViewById(R.id.tv_publish).isShown());
        page.findViewById(R.id.tv_publish).performClick();
        Activity publish = follow(page);
        String text = "Brewed twice a day in the shop: the leaves open slowly and stay sweet.";
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        pickPicture(publish, publish.findViewById(R.id.image_list));
        publish.findViewById(R.id.tv_submit).performClick();
        await(publish::isFinishing);

        // back on the tab, a pull down reloads it
        View refresh = page.findViewById(R.id.refresh_layout);
        // Same downward drag as above, so the tab reloads and shows the new material.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] at : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 100}, {android.view.MotionEvent.ACTION_MOVE, 400}, {android.view.MotionEvent.ACTION_UP, 700}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + at[1], at[0], 100, at[1], 0));
        }
        await(() -> shows(page).contains(text));

        // until it is selected, others do not see it
        signIn("13800000002");
        Activity seen = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("id", "5")).setup().get();
        await(() -> clickable(seen.getWindow().getDecorView(), "素材") != null);
        tap(seen.getWindow().getDecorView(), "素材");
        // Waits until the material list has an adapter, so the text is checked as missing after
        // the load and not before it.
        await(() -> ((android.support.v4.app.FragmentActivity) seen).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialFragment
                && ((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter() != null));
        assertTrue(!shows(seen).contains(text));

        // a goods that is a shop-opening gift has no material tab, here as in the lists' gift mark
        Activity gift = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("id", "1")).setup().get();
        // Goods 1 is a shop-opening gift: once its details show, there is still no material tab.
        await(() -> shows(gift).contains("商品详情"));
        assertTrue(clickable(gift.getWindow().getDecorView(), "素材") == null);
    }
}
