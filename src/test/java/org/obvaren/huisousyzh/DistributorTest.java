/*
 * Robolectric tests that drive a shopkeeper's distribution screens against the harness's in-memory
 * server. The screens covered are commission figures and their details, a fan's order earning
 * commission, withdrawals, the fan and shopkeeper lists, shop goods and shop editing, the
 * invitation and award pages, and a buyer's shop tab. Screens are opened from route keys, either
 * as activities through route or as fragments inside Host through host. next checks which activity
 * a click started and then follows it. Tests share server.store, so those that change seeded
 * records put the changed fields back, some in finally blocks and some as a last step.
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.ActivityMyPaymentDetails;
import org.dalvonia.hdmodule.activity.ActivityMyWithdrawalsLogs;
import org.dalvonia.hdmodule.activity.AwardActivity;
import org.dalvonia.hdmodule.activity.DistributeGoodsActivity;
import org.dalvonia.hdmodule.activity.EditShopInfoActivity;
import org.dalvonia.hdmodule.activity.FansDetailActivity;
import org.dalvonia.hdmodule.activity.FansManagerActivity;
import org.dalvonia.hdmodule.activity.InviteShopWebActivity;
import org.dalvonia.hdmodule.activity.SaleRecordActivity;
import org.dalvonia.hdmodule.activity.ShopKeeperManagerActivity;
import org.dalvonia.hdmodule.activity.TotalEarningsActivity;
import org.dalvonia.hdmodule.activity.WaitEnterAccountActivity;
import org.dalvonia.hdmodule.activity.WaitEnterAccountHelpActivity;
import org.dalvonia.hdmodule.activity.WithdrawActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w400dp-h4000dp")
public class DistributorTest extends AppHarness {

    /** Stands for the main home's shop tab: it shows the fragment that a route key names, as the home does. */
    public static class Host extends BaseActivity {
        /**
         * Builds a bare content frame under the id that the shop fragments are added to, then
         * resolves the intent's "route" extra to a class and instantiates it as a fragment.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.fl_content);
            setContentView(content);
            try {
                Fragment f = (Fragment) RouteUtils.getInstance(this).getTargetClass(getIntent().getStringExtra("route")).newInstance();
                // commitNow adds the fragment synchronously, so its views exist once the
                // controller's setup() returns and tests can look them up at once.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, f).commitNow();
            } catch (ReflectiveOperationException e) {
                // Any reflection failure, such as a route class without a public no-argument
                // constructor, fails the test instead of leaving an empty screen.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts Host with the route key as the "route" extra and runs it through Robolectric's full
     * create, start and resume cycle.
     */
    private static Activity host(String route) {
        Intent intent = new Intent(app(), Host.class).putExtra("route", route);
        return Robolectric.buildActivity(Host.class, intent).setup().get();
    }

    /** Opens the screen that a route key names, with the extras the caller puts. */
    private static Activity route(String key, Bundle extras) {
        // asSubclass throws ClassCastException when the key names a class that is not an Activity,
        // so a fragment key here fails fast.
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass(key).asSubclass(Activity.class);
        Intent intent = new Intent(app(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Rethrows await's AssertionError with the screen's whole text, so a failed wait shows what
     * was on screen instead of only a timeout.
     */
    private static void awaitShown(Activity a, String text) throws InterruptedException {
        try {
            await(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("screen lacks \"" + text + "\":\n" + shown(a));
        }
    }

    /**
     * Checks the text once, without waiting, so it only suits text that is already shown after an
     * earlier awaitShown.
     */
    private static void assertShows(Activity a, String text) {
        assertTrue("screen lacks \"" + text + "\":\n" + shown(a), shown(a).contains(text));
    }

    /**
     * Peeks without consuming the started intent, so follow can still take it afterwards; a click
     * that started nothing fails at assertNotNull.
     */
    private static Activity next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return follow(from);
    }

    /**
     * Checks the keeper's seeded figures: 2.04 left and 0.80 lost on the commission screen, then
     * the same money seen from the shop tab's three money cells and sale amount.
     */
    @Test
    public void commissionShowsTheFiguresAndTheirDetails() throws Exception {
        signIn("13800000001");
        Activity commission = route("ACTIVITY_MINE_COMMISSION", null);
        awaitShown(commission, "¥ 2.04");
        assertEquals("¥ 2.04", ((TextView) commission.findViewById(R.id.tv_rest)).getText().toString());
        assertEquals("¥ 0.80", ((TextView) commission.findViewById(R.id.tv_loss)).getText().toString());

        commission.findViewById(R.id.tv_detail).performClick();
        Activity details = next(commission, ActivityMyPaymentDetails.class);
        awaitShown(details, "+2.68");
        assertShows(details, "Nuts 1");
        assertShows(details, "+1.69");

        Activity shop = host("SHOP_HOME_FRAGMENT");
        ViewGroup money = shop.findViewById(R.id.ll_money_info_container);
        // Waits for the three money cells to be built before clicking the first and the third by
        // index.
        await(() -> money.getChildCount() == 3);
        assertTrue(screen(money).contains("6.41"));
        money.getChildAt(0).performClick();
        Activity earnings = next(shop, TotalEarningsActivity.class);
        awaitShown(earnings, "Paid ¥26.80, commission ¥2.68");
        assertShows(earnings, "Lost");
        money.getChildAt(2).performClick();
        Activity waiting = next(shop, WaitEnterAccountActivity.class);
        awaitShown(waiting, "Biscuits 1");
        assertEquals("2.04", ((TextView) waiting.findViewById(R.id.tv_wait_money)).getText().toString());
        waiting.findViewById(R.id.tv_help).performClick();
        Activity help = next(waiting, WaitEnterAccountHelpActivity.class);
        assertShows(help, "seven days after the buyer receives");
        shop.findViewById(R.id.tv_sale_amount).performClick();
        Activity sales = next(shop, SaleRecordActivity.class);
        awaitShown(sales, "26.80");
        assertShows(sales, "16.90");
        // The sales record lists 26.80 and 16.90 but must not list an entry of 13.40.
        assertFalse(shown(sales).contains("13.40"));
    }

    /**
     * Follows one order through the states that the commission figures count: pending after
     * payment, entered once received more than a week ago, and lost after a refund.
     */
    @Test
    public void aFansPaidOrderEarnsTheKeeperACommissionThatEntersAWeekAfterReceiptAndIsLostToARefund() throws Exception {
        // keep saves store collections that restore puts back in finally, whatever the outcome, so
        // this test's order and refund don't carry into other tests.
        java.util.Map<String, com.alibaba.fastjson.JSONArray> kept = OrderTest.keep();
        try {
            signIn("13800000901");   // Fan Amy, whom the keeper invited
            // Gives the fan enough balance for the submit button to pay the order from the
            // balance.
            server.store.find("accounts", "id", "901").put("balance", "50.00");
            server.store.add("addresses", JSONObject.parseObject("{\"user_id\": \"901\", \"name\": \"Amy\", \"mobile\": \"13800000901\", "
                    + "\"province\": \"Shanghai\", \"city\": \"Shanghai\", \"district\": \"Huangpu\", \"address\": \"2 Bund Road\", \"is_default\": \"1\"}"));
            Activity confirm = OrderTest.open(org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity.class,
                    "goods_id", "1", "buy_num", "1", "operate", "2", "sku_id", "101", "is_oprice_buy", "2").get();
            awaitShown(confirm, "Nuts 1");
            confirm.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_submit_order).performClick();   // from the balance, offered first
            // The confirm screen finishing is the sign that the order was placed; the fan's only
            // order is then read back from the store.
            await(confirm::isFinishing);
            JSONObject order = server.store.where("orders", o -> "901".equals(o.getString("user_id"))).get(0);

            signIn("13800000001");
            Activity waiting = route("ACTIVITY_MINE_COMMISSION", null);
            // 2.04 + 13.40 × 0.10 = 2.04 + 1.34 = 3.38.
            awaitShown(waiting, "¥ 3.38");   // the seeded 2.04 and a tenth of 13.40
            assertEquals("¥ 3.38", ((TextView) waiting.findViewById(R.id.tv_rest)).getText().toString());

            order.put("state", "3");   // received eight days ago
            // 8 × 24 × 3600 = 691200 seconds before now, in epoch seconds, which is past the seven
            // days given on the help screen, so the 1.34 leaves the pending figure and shows in
            // the details.
            order.put("received", System.currentTimeMillis() / 1000 - 8 * 24 * 3600);
            Activity entered = route("ACTIVITY_MINE_COMMISSION", null);
            awaitShown(entered, "¥ 2.04");
            entered.findViewById(R.id.tv_detail).performClick();
            awaitShown(next(entered, ActivityMyPaymentDetails.class), "+1.34");

            // A refund with state "4" on the same goods and sku of this order turns its commission
            // into a loss: 0.80 + 1.34 = 2.14.
            server.store.add("refunds", JSONObject.parseObject("{\"goods_id\": \"1\", \"sku_id\": \"101\", \"state\": \"4\"}").fluentPut("order_id", order.getString("id")));
            Activity lost = route("ACTIVITY_MINE_COMMISSION", null);
            awaitShown(lost, "¥ 2.14");   // the seeded 0.80 and this order's
        } finally {
            OrderTest.restore(kept);
        }
    }

    /**
     * Walks a withdrawal from a 4.37 balance: submit starts disabled, an unauthorized account is
     * refused, an amount over the balance is refused, then two withdrawals go through and appear
     * in the logs.
     */
    @Test
    public void withdrawRefusesTooMuchAndLowersTheBalance() throws Exception {
        signIn("13800000001");
        JSONObject keeper = server.store.find("accounts", "mobile", "13800000001");
        Activity commission = route("ACTIVITY_MINE_COMMISSION", null);
        awaitShown(commission, "¥ 4.37");
        commission.findViewById(R.id.btn_ti).performClick();
        Activity withdraw = next(commission, WithdrawActivity.class);
        EditText money = withdraw.findViewById(R.id.et_money);
        // The hint carries the withdrawable amount, so waiting on it also waits for the balance to
        // load.
        await(() -> money.getHint() != null && money.getHint().toString().contains("4.37"));
        View submit = withdraw.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());

        money.setText("2");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(() -> "Authorize WeChat first".equals(ShadowToast.getTextOfLatestToast()));

        View authorize = withdraw.findViewById(R.id.tv_authorize);
        assertEquals(View.VISIBLE, authorize.getVisibility());
        authorize.performClick();
        Intent asked = shadowOf(withdraw).peekNextStartedActivity();
        Activity wechat = follow(withdraw);
        await(wechat::isFinishing);
        // Robolectric does not run the started activity's result back by itself, so the
        // authorizing screen's result is handed to the withdraw screen by hand.
        shadowOf(withdraw).receiveResult(asked, shadowOf(wechat).getResultCode(), shadowOf(wechat).getResultIntent());
        await(() -> authorize.getVisibility() == View.GONE);
        assertEquals("WeChat authorized", ShadowToast.getTextOfLatestToast());

        money.setText("5");
        submit.performClick();
        await(() -> "The amount is more than the withdrawable commission".equals(ShadowToast.getTextOfLatestToast()));
        // A refused amount must keep the screen open so the user can correct it.
        assertFalse(withdraw.isFinishing());

        money.setText("1.5");
        submit.performClick();
        await(withdraw::isFinishing);

        // The pause comes before tapping the commission screen again, as with the later tap below.
        Thread.sleep(600);
        commission.findViewById(R.id.btn_ti).performClick();
        Activity again = next(commission, WithdrawActivity.class);
        // The second form is taken from page 1 of the pager; 4.37 − 1.50 = 2.87 is what its hint
        // must now offer.
        View alipay = page(again.findViewById(R.id.vp), 1);
        EditText all = alipay.findViewById(R.id.et_money);
        await(() -> all.getHint() != null && all.getHint().toString().contains("2.87"));
        ((EditText) alipay.findViewById(R.id.et_account)).setText("alice@example.com");
        ((EditText) alipay.findViewById(R.id.et_true_name)).setText("Alice");
        alipay.findViewById(R.id.tv_all).performClick();
        assertEquals("2.87", all.getText().toString());
        alipay.findViewById(R.id.tv_submit).performClick();
        await(again::isFinishing);
        // Exactly one withdrawal of 2.87 is stored for user 1, and the entered account is saved on
        // the keeper's record.
        assertEquals(1, server.store.where("withdrawals", w -> "1".equals(w.getString("user_id")) && "2.87".equals(w.getString("commission"))).size());
        assertEquals("alice@example.com", keeper.getString("alipay_account"));

        Thread.sleep(600); // a user's next tap, past the app's double-tap guard
        commission.findViewById(R.id.tv_ti).performClick();
        Activity logs = next(commission, ActivityMyWithdrawalsLogs.class);
        awaitShown(logs, "¥2.87");
        assertShows(logs, "¥1.50");
        assertShows(logs, "Under review");
        // 2.87 + 1.50 = 4.37, the total of the two withdrawals listed.
        assertEquals("4.37", ((TextView) logs.findViewById(R.id.tv_price_d)).getText().toString());
    }

    /**
     * Recreates the withdraw screen, as after a configuration change, and checks that its help
     * still opens the web page.
     */
    @Test
    public void aRecreatedWithdrawScreensHelpOpensTheRules() throws Exception {
        signIn("13800000001");
        org.robolectric.android.controller.ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class).setup();
        c.recreate();
        WithdrawActivity withdraw = c.get();
        EditText money = withdraw.findViewById(R.id.et_money);
        await(() -> money.getHint() != null && money.getHint().toString().startsWith("本次最多可提现"));
        withdraw.findViewById(R.id.tv_help).performClick();
        Activity help = follow(withdraw);
        assertTrue(help instanceof ActivityWeb);
        // The help page's url must point at the harness server.
        assertTrue(help.getIntent().getStringExtra("url").startsWith(server.baseUrl()));
    }

    /**
     * Checks the fan list's count and fan kinds, opens one fan's orders, and checks that a
     * non-member's detail is refused.
     */
    @Test
    public void fansListOpensAFansOrders() throws Exception {
        signIn("13800000001");
        Activity fans = route("FANS_MANAGER_ACTIVITY", null);
        // The keeper's team: the seed's four, and any account that signed up under the keeper's code before.
        java.util.List<JSONObject> one = server.store.where("accounts", a -> "1".equals(a.getString("inviter")));
        // Team size counts direct invitees of account 1 plus accounts whose inviter is one of
        // them, so accounts added by earlier tests are counted too.
        int team = one.size() + server.store.where("accounts", a -> one.stream().anyMatch(o -> o.getString("id").equals(a.getString("inviter")))).size();
        awaitShown(fans, "粉丝列表(" + team + ")");
        assertEquals("8888", ((TextView) fans.findViewById(R.id.tv_invite_code)).getText().toString());
        RecyclerView list = fans.findViewById(R.id.list);
        assertTrue(screen(row(list, "Fan Amy")).contains("专属粉丝"));
        assertTrue(screen(row(list, "Fan Bob")).contains("普通粉丝"));

        row(list, "Fan Amy").performClick();
        Activity detail = next(fans, FansDetailActivity.class);
        awaitShown(detail, "Biscuits 1");
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_buy_num)).getText().toString());
        assertEquals("4.72", ((TextView) detail.findViewById(R.id.tv_contribute_num)).getText().toString());

        // Account 2 is opened directly, without going through the list, so that the refusal toast
        // can be checked.
        Intent stranger = new Intent(app(), FansDetailActivity.class).putExtra("id", "2").putExtra("title", "粉丝详情");
        Robolectric.buildActivity(FansDetailActivity.class, stranger).setup();
        await(() -> "This member is not in your team".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Without the is_super_shop extra only one level of shopkeepers is listed; with "2" the screen
     * adds level tabs, and the second tab reveals the keeper missing from the plain list.
     */
    @Test
    public void shopkeepersShowByLevelForASuperShop() throws Exception {
        signIn("13800000001");
        Activity plain = route("SHOP_KEEPER_MANAGER_ACTIVITY", null);
        awaitShown(plain, "Keeper Cat");
        assertEquals("店主数量1", ((TextView) plain.findViewById(R.id.tv_shop_keeper_count)).getText().toString());
        assertFalse(shown(plain).contains("Keeper Dan"));

        Bundle superShop = new Bundle();
        superShop.putString("is_super_shop", "2");
        Activity levels = route("SHOP_KEEPER_MANAGER_ACTIVITY", superShop);
        awaitShown(levels, "二级店主(1)");
        assertShows(levels, "一级店主(1)");
        clickable(levels.findViewById(R.id.indicator), "二级店主(1)").performClick();
        awaitShown(levels, "Keeper Dan");
    }

    /**
     * Covers the shop tab's links, the award page, shelf order and removal, the search list's
     * shelf toggle, and renaming the shop.
     */
    @Test
    public void myStoreShowsTheShopAndItsGoodsAndEdits() throws Exception {
        signIn("13800000001");
        Activity shop = host("SHOP_HOME_FRAGMENT");
        awaitShown(shop, "Keeper's shop");
        assertShows(shop, "我的邀请码:  8888");
        ViewGroup base = shop.findViewById(R.id.ll_base_info_container);
        base.getChildAt(1).performClick();
        // getNextStartedActivity consumes each intent, so each check below reads the next click's
        // intent.
        assertEquals(FansManagerActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        base.getChildAt(2).performClick();
        Intent keepers = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopKeeperManagerActivity.class.getName(), keepers.getComponent().getClassName());
        // A keeper who is not a super shop sends "1", which gives the single-level list shown in
        // the previous test.
        assertEquals("1", keepers.getStringExtra("is_super_shop"));

        shop.findViewById(R.id.image_my_hd_award_event).performClick();
        Activity award = next(shop, AwardActivity.class);
        awaitShown(award, "Invite three shopkeepers");
        assertShows(award, "距离活动结束");
        ((android.support.v4.view.ViewPager) award.findViewById(R.id.vp)).setCurrentItem(1);
        awaitShown(award, "当前活动，获得活动奖励");

        shop.findViewById(R.id.tv_shop_manager).performClick();
        Intent shopGoods = shadowOf(shop).peekNextStartedActivity();
        Activity goods = next(shop, DistributeGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.list);
        // Five goods are on the shelf; making one top moves it to row 0, and taking one off leaves
        // four.
        await(() -> list.getChildCount() == 5);
        assertTrue(screen(list.getChildAt(0)).contains("Nuts 1"));
        row(list, "Biscuits 1").findViewById(R.id.tv_make_top).performClick();
        await(() -> list.getChildCount() == 5 && screen(list.getChildAt(0)).contains("Biscuits 1"));
        row(list, "Nuts 2").findViewById(R.id.tv_off_line).performClick();
        await(() -> list.getChildCount() == 4);
        assertFalse(screen(list).contains("Nuts 2"));

        // the search list reads the same shelf: Nuts 2 is off it there, and putting it back returns it to the shop
        Bundle nuts = new Bundle();
        nuts.putString("title", "Nuts");
        Activity search = route("COMM_PRODUCT_SEARCH_ACTIVITY", nuts);
        awaitShown(search, "Nuts 2");
        // Each search row ends in its shelf action, so the goods already on the shelf offer the
        // first action and the removed one offers the second.
        assertShows(search, "Nuts 1\n¥13.40\nEarn 1.34\n下架\n");
        assertShows(search, "Nuts 2\n¥16.90\nEarn 1.69\n上架\n");
        tap(search.getWindow().getDecorView(), "上架");
        await(() -> "On the shelf".equals(ShadowToast.getTextOfLatestToast()));
        // A new goods screen is built from the saved intent, because the first one's list was
        // loaded before the item was put back.
        RecyclerView again = Robolectric.buildActivity(DistributeGoodsActivity.class, shopGoods).setup().get().findViewById(R.id.list);
        await(() -> again.getChildCount() == 5 && screen(again).contains("Nuts 2"));
        // Clears the top flag of goods 3 so the shelf order changed above does not carry on.
        server.store.find("distributed", "goods_id", "3").put("top", 0);

        goods.findViewById(R.id.tv_edit_shop).performClick();
        Activity edit = next(goods, EditShopInfoActivity.class);
        awaitShown(edit, "Fresh goods every day");
        edit.findViewById(R.id.rel_shop_name).performClick();
        Intent asked = shadowOf(edit).peekNextStartedActivity();
        Activity name = follow(edit);
        ((EditText) name.findViewById(R.id.et_content)).setText("Keeper's fresh shop");
        clickable(name.getWindow().getDecorView(), name.getString(R.string.hd_done)).performClick();
        assertTrue(name.isFinishing());
        // The name editor's result is handed back to the edit screen by hand before saving.
        shadowOf(edit).receiveResult(asked, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        edit.findViewById(R.id.tv_submit).performClick();
        await(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Keeper's fresh shop", server.store.find("stores", "id", "1").getString("name"));
        // Puts the seeded shop name back for the tests that look for it.
        server.store.find("stores", "id", "1").put("name", "Keeper's shop");
    }

    /**
     * With the intro field removed, the description editor must open with an empty text rather
     * than fail; the field is restored in finally.
     */
    @Test
    public void aShopWithoutAnIntroductionOpensItsIntroductionEditor() throws Exception {
        signIn("13800000001");
        JSONObject shop = server.store.find("stores", "id", "1");
        Object intro = shop.remove("intro");
        try {
            Activity edit = Robolectric.buildActivity(EditShopInfoActivity.class).setup().get();
            awaitShown(edit, "Keeper's shop");
            edit.findViewById(R.id.rel_shop_desc).performClick();
            Activity editor = follow(edit);
            assertEquals("", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        } finally {
            shop.put("intro", intro);
        }
    }

    /**
     * Checks that the invitation, rule, rewards and award web pages render the keeper's code and
     * the stored rule and award texts.
     */
    @Test
    public void theShopTabsInvitationRuleAndAwardPagesShowTheirRecords() throws Exception {
        signIn("13800000001");
        JSONObject me = server.store.find("accounts", "mobile", "13800000001");
        Activity shop = host("SHOP_HOME_FRAGMENT");
        awaitShown(shop, "Keeper's shop");
        shop.findViewById(R.id.img_invite_open_shop).performClick();
        Activity invite = next(shop, InviteShopWebActivity.class);
        String code = me.getString("nickname") + "'s invite code: " + me.getString("invite_code");
        String opening = webPage(invite);
        assertTrue(opening, opening.contains("Open a shop") && opening.contains(code));
        View rules = invite.findViewById(R.id.btn_rules);
        await(() -> rules.getVisibility() == View.VISIBLE);
        rules.performClick();
        JSONObject distributor = server.store.list("distributor").getJSONObject(0);
        String rule = webPage(follow(invite));
        assertTrue(rule, rule.contains(distributor.getString("rule_text")) && rule.contains(distributor.getString("help")));

        // The pause spaces this click from the previous one, as the withdraw test does before its
        // later taps.
        Thread.sleep(510);
        shop.findViewById(R.id.image_invite_open_rank).performClick();
        String rewards = webPage(next(shop, InviteShopWebActivity.class));
        assertTrue(rewards, rewards.contains("Invitation rewards") && rewards.contains(code));

        Thread.sleep(510);
        shop.findViewById(R.id.image_my_hd_award_event).performClick();
        Activity award = next(shop, AwardActivity.class);
        awaitShown(award, "Invite three shopkeepers");
        tap(award.getWindow().getDecorView(), "Invite three shopkeepers");
        JSONObject a1 = server.store.find("awards", "id", "a1");
        // finish_time is in epoch seconds, so it is multiplied by 1000 and formatted in the
        // default time zone to match the page's end time.
        String ends = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(a1.getLongValue("finish_time") * 1000));
        String page = webPage(follow(award));
        assertTrue(page, page.contains(a1.getString("title")) && page.contains("Ends " + ends) && page.contains(a1.getString("rule")));
    }

    /**
     * A buyer's tab offers goods and an upgrade link to product 1's detail; the same tab opened by
     * a keeper shows a refusal and records the keeper identity in preferences as "1".
     */
    @Test
    public void aBuyersShopTabOffersToOpenAShopAndAKeepersIsRefused() throws Exception {
        signIn("13800000002");
        Activity offer = host("HOME_STORE_NO_FRAGMENT");
        awaitShown(offer, "Biscuits 2");
        assertShows(offer, "Buyer");
        assertShows(offer, "Shop keeper opened a shop");
        offer.findViewById(R.id.tv_upgrade_owner).performClick();
        Intent upgrade = shadowOf(offer).getNextStartedActivity();
        assertEquals(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").getName(), upgrade.getComponent().getClassName());
        assertEquals("1", upgrade.getStringExtra("id"));

        signIn("13800000001");
        host("HOME_STORE_NO_FRAGMENT");
        await(() -> "You own a shop already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", org.dalvonia.utilslibrary.other.LSharePreference.getInstance(app()).getString("SHOP_KEEPER_IDENTIFY"));
    }
}
