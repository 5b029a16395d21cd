/*
 * Robolectric tests for the coupon, points, group-buying and flash-sale screens, each opened by
 * its route key against the harness's server store. Tests sign in, wait for lists to show seeded
 * texts, tap rows, and check started intents, toasts and the rows the server changed. Tests that
 * change seeded rows in place restore them in finally blocks. The two tests that place group
 * orders run inside keepingGroups, which snapshots the group and order state and puts it back.
 * payFromTheBalance buys on the confirm screen and returns the one order it created.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import org.dalvonia.activityentrancemodule.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w400dp-h4000dp")
public class PromotionTest extends AppHarness {

    /** Opens the screen that a route key names, with the extras the caller puts. */
    private static Activity route(String key, Bundle extras) {
        // Resolves the screen's class from the app's routing table. Null extras leave the intent
        // without extras.
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass(key).asSubclass(Activity.class);
        Intent intent = new Intent(app(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The activity is fully set up and is not tracked for later teardown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Bundle extra(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    private static String shown(View v) {
        return screen(v);
    }

    private static void awaitShown(View v, String text) throws InterruptedException {
        try {
            await(() -> shown(v).contains(text));
        } catch (AssertionError e) {
            // Reports the missing text together with the last screen text instead of a bare
            // timeout.
            throw new AssertionError("screen lacks \"" + text + "\":\n" + shown(v));
        }
    }

    private static void assertShows(View v, String text) {
        assertTrue("screen lacks \"" + text + "\":\n" + shown(v), shown(v).contains(text));
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static Intent next(Activity from) {
        // Fails at once when nothing was started, instead of letting a null intent fail later.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void aShopsCouponIsGotOnceAndShowsAmongMyCoupons() throws Exception {
        signIn("13800000002");
        Activity shop = route("ACTIVITY_DISCOUNT_COUPON", extra("company_id", "1"));
        RecyclerView list = shop.findViewById(R.id.aty_rv_discount);
        awaitShown(list, "Keeper's shop coupon");
        // An unavailable coupon hides its get button and shows the image overlay in its place.
        View gone = row(list, "Big order coupon");
        assertEquals(View.GONE, gone.findViewById(R.id.btn_get).getVisibility());
        assertEquals(View.VISIBLE, gone.findViewById(R.id.rl_img).getVisibility());
        View get = row(list, "Keeper's shop coupon").findViewById(R.id.btn_get);
        assertEquals("Get now", ((TextView) get).getText().toString());
        get.performClick();
        // The button's label changes only after the server grants the coupon. The grant also takes
        // one from cp1's stock of 100.
        await(() -> "已领取".contentEquals(((TextView) get).getText()));
        assertEquals("Coupon received", ShadowToast.getTextOfLatestToast());
        assertEquals(99, server.store.find("coupons", "id", "cp1").getIntValue("num"));
        // A second tap is refused by the server, and the stock stays at 99.
        get.performClick();
        await(() -> "You already have this coupon".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(99, server.store.find("coupons", "id", "cp1").getIntValue("num"));

        Activity mine = route("ACTIVITY_MY_COUPON", null);
        ViewPager vp = mine.findViewById(R.id.vp);
        // Page 0 holds unused coupons, page 1 used ones and page 2 expired ones. Each is checked
        // for its own seeded coupon.
        View unused = page(vp, 0);
        awaitShown(unused, "Keeper's shop coupon");
        assertFalse(shown(unused).contains("Welcome coupon"));
        clickable(unused, "去使用").performClick();
        Intent use = next(mine);
        assertEquals(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_COMPANY_HOME").getName(), use.getComponent().getClassName());
        // Using a shop coupon opens that shop's home with its id, "1".
        assertEquals("1", use.getStringExtra("id"));
        View used = page(vp, 1);
        awaitShown(used, "Welcome coupon");
        View lost = page(vp, 2);
        awaitShown(lost, "Autumn coupon");
        assertFalse(shown(lost).contains("Keeper's shop coupon"));
    }

    @Test
    public void pointsShowTheTotalAndTheRecordsByKind() throws Exception {
        signIn("13800000002");
        Activity score = route("ACTIVITY_MY_SCORE", null);
        TextView total = score.findViewById(R.id.tv_score);
        await(() -> total.getText().length() > 0);
        // The total must equal the account's integral field as stored, and the day counter reads
        // "2".
        assertEquals(server.store.find("accounts", "mobile", "13800000002").getString("integral"), total.getText().toString());
        assertEquals("2", ((TextView) score.findViewById(R.id.tv_day)).getText().toString());
        ViewPager vp = score.findViewById(R.id.viewpager);
        // Page 0 lists all records, page 1 those earned and page 2 those spent. Each list is
        // checked against a record of the other kind.
        View all = page(vp, 0);
        awaitShown(all, "Points used on an order");
        assertShows(all, "+60");
        View spent = page(vp, 2);
        awaitShown(spent, "-20");
        assertFalse(shown(spent).contains("Daily sign-in"));
        View earned = page(vp, 1);
        awaitShown(earned, "Daily sign-in");
        assertFalse(shown(earned).contains("-20"));

        signIn("13800000001");
        Activity none = route("ACTIVITY_MY_SCORE", null);
        View first = page(none.findViewById(R.id.viewpager), 0);
        // A user without records gets the empty view and a total of 0.
        await(() -> first.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) none.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void groupBuyingListsGoodsAndAGroupTakesNewMembers() throws Exception {
        Activity groups = route("SPELL_GROUP_LIST_ACTIVITY", null);
        RecyclerView list = groups.findViewById(R.id.rv_list);
        awaitShown(list, "Tea 1");
        View tea = row(list, "Tea 1");
        assertShows(tea, "2人团");
        assertShows(tea, "¥19.90");
        // Opening a group goes to the goods' product screen with goods id 5.
        clickable(tea, "去开团").performClick();
        Intent open = next(groups);
        assertEquals(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("id"));

        signIn("13800000002");
        // The group screen is opened by an order id, GO1001, yet the join intent carries the
        // group's own id, go1.
        Activity detail = route("GROUP_DETAIL_ACTIVITY", extra("id", "GO1001"));
        awaitShown(decor(detail), "一键参团");
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_center_status)).getText().toString());
        assertShows(detail.findViewById(R.id.rv_other_group), "Fan Amy");
        assertShows(decor(detail), "Tea 1");
        clickable(decor(detail), "一键参团").performClick();
        Intent join = next(detail);
        assertEquals("5", join.getStringExtra("id"));
        assertEquals("go1", join.getStringExtra("group_id"));

        signIn("13800000001");
        Activity keeper = route("SPELL_GROUP_LIST_ACTIVITY", null);
        // The owner of the goods sees a share reward in the list, and sees his own group with an
        // invite button instead of join.
        awaitShown(keeper.findViewById(R.id.rv_list), "分享赚2.00元");
        Activity mine = route("GROUP_DETAIL_ACTIVITY", extra("id", "GO1001"));
        awaitShown(decor(mine), "邀请好友参团");
    }

    @Test
    public void aGroupThatEndsWhileItsPageIsOpenIsShownOnceAsClosed() throws Exception {
        JSONObject group = server.store.find("groups", "id", "go1");
        long end = group.getLongValue("end_time");
        try {
            // end_time is in seconds. The group ends a minute from now, so it is still open when
            // the page loads.
            group.put("end_time", System.currentTimeMillis() / 1000 + 60);
            signIn("13800000002");
            Activity detail = route("GROUP_DETAIL_ACTIVITY", extra("id", "GO1001"));
            awaitShown(decor(detail), "一键参团");
            // The group ends in the store. Idling the main looper 61 s runs out the page's
            // countdown, and the page asks the server again.
            group.put("end_time", System.currentTimeMillis() / 1000 - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61)); // the countdown ends, the page asks again
            awaitShown(decor(detail), "Group closed");
            assertFalse(shown(decor(detail)), shown(decor(detail)).contains("一键参团"));
        } finally {
            // The seeded end time is restored even if the test fails.
            group.put("end_time", end);
        }
    }

    @Test
    public void flashSaleShowsTheSessionsAndSetsAReminder() throws Exception {
        signIn("13800000002");
        Activity sale = route("SECKILL_PRODUCT_LIST_ACTIVITY", null);
        ViewPager vp = sale.findViewById(R.id.vp);
        await(() -> vp.getAdapter() != null);
        assertShows(sale.findViewById(R.id.indicator), "On now");
        // The first session is running now and the second starts tomorrow at 10:00, so their pages
        // count down to the end and to the start respectively.
        assertShows(sale.findViewById(R.id.indicator), "Tomorrow 10:00");
        View now = page(vp, 0);
        awaitShown(now, "Juice 1");
        assertShows(now, "活动结束倒计时");
        assertShows(row((RecyclerView) now.findViewById(R.id.rv_list), "Juice 1"), "马上抢");
        // A sold-out goods shows its own label in place of the buy button.
        assertShows(row((RecyclerView) now.findViewById(R.id.rv_list), "Juice 2"), "抢光了");

        View later = page(vp, 1);
        awaitShown(later, "Pots 1");
        assertShows(later, "活动开始倒计时");
        TextView remind = row((RecyclerView) later.findViewById(R.id.rv_list), "Pots 1").findViewById(R.id.tv_btn);
        assertEquals("提醒我", remind.getText().toString());
        remind.performClick();
        await(() -> "取消提醒".contentEquals(remind.getText()));
        assertEquals("We will remind you when it starts", ShadowToast.getTextOfLatestToast());
        // Setting a reminder stores a row for activity goods sg3 and the signed-in user 2.
        JSONObject set = server.store.find("seckill_reminds", "activity_goods_id", "sg3");
        assertEquals("2", set.getString("user_id"));

        // the goods taken out of the sale meanwhile: the server refuses, and the button stays
        JSONObject sg3 = server.store.find("seckill_goods", "id", "sg3");
        // Renaming the row's id makes sg3 unknown to the server, so cancelling the reminder is
        // refused. The finally block puts the id back.
        sg3.put("id", "gone");
        try {
            remind.performClick();
            await(() -> "This goods is no longer in the flash sale".equals(ShadowToast.getTextOfLatestToast()));
            // On refusal the button keeps its label.
            assertEquals("取消提醒", remind.getText().toString());
        } finally {
            sg3.put("id", "sg3");
        }
    }

    @Test
    public void theRulesOfGroupBuyingAndOfAFlashSaleShowTheirActivity() throws Exception {
        Activity groups = route("SPELL_GROUP_LIST_ACTIVITY", null);
        awaitShown(groups.findViewById(R.id.rv_list), "Tea 1");
        groups.findViewById(R.id.tv_rule).performClick();
        JSONObject group = server.store.list("group_activity").getJSONObject(0);
        String rule = webPage(follow(groups));
        // The rule page is checked against the store's group activity: its title, its hours and
        // its rule text.
        assertTrue(rule, rule.contains(group.getString("title")) && rule.contains(group.getString("hours") + " hours") && rule.contains(group.getString("rule")));

        // Waits past the app's double-tap guard, so the next tap counts.
        Thread.sleep(510);
        Activity sale = route("SECKILL_PRODUCT_LIST_ACTIVITY", null);
        ViewPager vp = sale.findViewById(R.id.vp);
        await(() -> vp.getAdapter() != null);
        awaitShown(page(vp, 0), "Juice 1");
        sale.findViewById(R.id.tv_rules).performClick();
        JSONObject session = server.store.find("seckill_activities", "id", "sk1");
        // The session is shown with today's date before each time, as "date start to date end".
        String today = java.time.LocalDate.now() + " ";
        String saleRule = webPage(follow(sale));
        assertTrue(saleRule, saleRule.contains(session.getString("name")) && saleRule.contains(today + session.getString("start") + " to " + today + session.getString("end"))
                && saleRule.contains(session.getString("rule")));
    }

    /** Group buying's state as the seed has it, put back after each group test: the groups, the orders, the accounts. */
    private static <T> T keepingGroups(java.util.concurrent.Callable<T> test) throws Exception {
        // OrderTest keeps its own snapshot of the order state. The groups are copied through a
        // JSON round trip, so changes to the live group objects leave the copy intact.
        java.util.Map<String, com.alibaba.fastjson.JSONArray> kept = OrderTest.keep();
        com.alibaba.fastjson.JSONArray groups = (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSON.parse(server.store.list("groups").toJSONString());
        try {
            signIn("13800000002");
            JSONObject address = new JSONObject();
            // Gives user 2 a default address and 100.00 of balance, so the confirm screen can
            // submit an order paid from the balance.
            for (String[] kv : new String[][]{{"user_id", "2"}, {"name", "Li Lei"}, {"mobile", "13900000001"}, {"province", "Shanghai"},
                    {"city", "Shanghai"}, {"district", "Huangpu"}, {"address", "5 Long Road"}, {"is_default", "1"}}) {
                address.put(kv[0], kv[1]);
            }
            server.store.add("addresses", address);
            server.store.find("accounts", "id", "2").put("balance", "100.00");
            return test.call();
        } finally {
            OrderTest.restore(kept);
            // Replaces the contents of the groups list instead of the list itself, so the store's
            // own list object is kept.
            server.store.list("groups").clear();
            server.store.list("groups").addAll(groups);
        }
    }

    /** Buys on the confirm page that the goods page opened, from the balance (offered first); the order made. */
    private static JSONObject payFromTheBalance(Activity goodsPage, String price) throws Exception {
        Activity confirm = follow(goodsPage);
        // Waiting for the price means the confirm screen has loaded the order's totals.
        awaitShown(decor(confirm), price);
        int before = server.store.list("orders").size();
        confirm.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_submit_order).performClick();
        // The confirm screen finishes once the order is paid. It must add exactly one order, which
        // is then found at the old size's index.
        await(confirm::isFinishing);
        assertEquals(before + 1, server.store.list("orders").size());
        return server.store.list("orders").getJSONObject(before);
    }

    @Test
    public void aGroupOpenedOnTheGoodsPageWaitsInTheOrdersTabWithItsMembers() throws Exception {
        keepingGroups(() -> {
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class),
                    new Intent().putExtra("id", "6")).setup();
            Activity page = c.get();
            awaitShown(decor(page), "发起拼团");
            // The goods page shows the group size beside the name, and the price for buying alone.
            assertShows(decor(page), "3人团Tea 2");
            assertShows(decor(page), "单独购买\n¥30.90");
            tap(decor(page), "发起拼团");
            // The spec dialog opens with Small chosen at the group price of ¥24.90.
            awaitShown(dialog().getWindow().getDecorView(), "Selected: Small");
            assertShows(dialog().getWindow().getDecorView(), "¥24.90");
            tap(dialog().getWindow().getDecorView(), "确定");
            JSONObject order = payFromTheBalance(page, "¥24.90");
            c.pause().stop().destroy();
            assertEquals("1", order.getString("state"));
            // 100.00 − 24.90 − 8.00 = 67.10.
            assertEquals("67.10", server.store.find("accounts", "id", "2").getString("balance"));   // 24.90 and the shop's 8.00 freight

            // the mine page's "awaiting a group" tab: index 2
            Activity orders = Robolectric.buildActivity(org.dalvonia.orderprocessmodule.activity.ActivityOrder.class,
                    new Intent().putExtra("index", 2)).setup().get();
            // Tab 2 of the orders screen lists orders waiting for their group to fill.
            View waiting = page(orders.findViewById(org.dalvonia.orderprocessmodule.R.id.viewpager), 2);
            awaitShown(waiting, "Tea 2");
            View row = row((RecyclerView) waiting.findViewById(org.dalvonia.orderprocessmodule.R.id.rvorder), "Tea 2");
            assertShows(row, "Invite friends");
            tap(row, "Group details");
            Activity group = follow(orders);
            awaitShown(decor(group), "邀请好友参团");
            assertEquals("2", ((TextView) group.findViewById(R.id.tv_center_status)).getText().toString());
            // The new group has one member, and that member is the order just placed.
            assertEquals(1, ((RecyclerView) group.findViewById(R.id.rv_head_list)).getAdapter().getItemCount());
            JSONObject opened = server.store.find("groups", "id", order.getString("group_id"));
            assertEquals(order.getString("id"), opened.getJSONArray("members").getJSONObject(0).getString("order_id"));
            // not to be received until the group fills
            View toReceive = page(orders.findViewById(org.dalvonia.orderprocessmodule.R.id.viewpager), 3);
            // A group order is not to be received until the group fills. The seeded Nuts 1 order
            // shows on that tab, but Tea 2 does not.
            awaitShown(toReceive, "Nuts 1");
            assertFalse(screen(toReceive).contains("Tea 2"));
            return null;
        });
    }

    @Test
    public void oneTapJoinBuysInTheGroupAtTheGroupPriceUntilTheGroupIsFull() throws Exception {
        keepingGroups(() -> {
            Activity detail = route("GROUP_DETAIL_ACTIVITY", extra("id", "GO1001"));
            awaitShown(decor(detail), "一键参团");
            tap(decor(detail), "一键参团");
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class), next(detail)).setup();
            Activity page = c.get();
            // the goods page opens the group it was sent to
            await(() -> dialog() != null && clickable(dialog().getWindow().getDecorView(), "Join this group") != null);
            assertShows(dialog().getWindow().getDecorView(), "Shop keeper");
            tap(dialog().getWindow().getDecorView(), "Join this group");
            awaitShown(dialog().getWindow().getDecorView(), "Selected: Small");
            assertShows(dialog().getWindow().getDecorView(), "¥19.90");
            tap(dialog().getWindow().getDecorView(), "确定");
            JSONObject order = payFromTheBalance(page, "¥19.90");
            c.pause().stop().destroy();
            assertEquals("go1", order.getString("group_id"));
            // The join is the second member of go1, which fills the group, and the group page
            // opened by the new order says so.
            assertEquals(2, server.store.find("groups", "id", "go1").getJSONArray("members").size());
            Activity full = route("GROUP_DETAIL_ACTIVITY", extra("id", order.getString("id")));
            awaitShown(decor(full), "Group complete");

            // a full group and one's own group take no more orders
            String[] join = {"goods_id", "5", "sku_id", "501", "buy_num", "1", "operate", "2", "is_oprice_buy", "2", "is_open_group", "2", "group_id", "go1"};
            OrderTest.open(org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity.class, join);
            await(() -> "This group is full or has ended".equals(ShadowToast.getTextOfLatestToast()));
            signIn("13800000901");
            // User 13800000901 already belongs to go2, so joining it is refused.
            join[join.length - 1] = "go2";
            OrderTest.open(org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity.class, join);
            await(() -> "You are already in this group".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
    }
}
