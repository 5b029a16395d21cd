/*
 * Robolectric tests that drive the product detail screen and the shopping cart against the
 * harness's in-process server, whose store each test seeds and then reads back. A test signs in by
 * phone number and opens the product screen through product(). That method clears the HTTP client
 * singletons and points the app at the server before it resolves the screen by its route key. The
 * test then taps texts, waits for screens, dialogs or toasts, and checks both what is shown and
 * the rows the server wrote. Every controller the tests build goes into a list. After each test
 * those activities are destroyed, and the cart, favourite and coupon rows the tests touch are put
 * back.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.activity.ActivityShoppingCar;
import org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity;
import org.dalvonia.orderprocessmodule.activity.GoodsEvaluateListActivity;
import org.dalvonia.orderprocessmodule.activity.GoodsImagePreviewActivity;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
public class ProductTest extends AppHarness {
    /**
     * Holds each controller built by product(), open() and the unknown-goods test, so that
     * closeScreens can end them. Activities reached only through getNextStartedActivity are never
     * built unless open() is called.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Android ends the screens at the end; the goods dialog lives as long as its screen. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Runs the lifecycle backwards from resumed, so that each screen and any dialog it
            // owns is torn down before the next test starts.
            c.pause().stop().destroy();
        }
        // Empties the whole cart list, not only the rows this test added.
        // anEmptyCartShowsItsEmptyState and the cart totals depend on the cart starting empty.
        server.store.list("cart").clear();
        // Removes only a favourite of goods 1, the one favouriteAndTakeBack can leave behind when
        // it fails halfway.
        server.store.list("collects").removeIf(r -> "goods".equals(((JSONObject) r).getString("type")) && "1".equals(((JSONObject) r).getString("target_id")));
        // Takes back any grant of coupon cp1 and resets its stock to 100. The next coupon test can
        // then receive cp1 again, and a single grant brings the stock to exactly 99.
        server.store.list("user_coupons").removeIf(r -> "cp1".equals(((JSONObject) r).getString("coupon_id")));
        server.store.find("coupons", "id", "cp1").put("num", 100);
    }

    /**
     * What ActivityWelcome does with the settings before any screen asks the server. The app's HTTP clients keep the
     * application they were made under; each test runs a new one, as a new start of the app would.
     */
    private static void settings() throws Exception {
        // Both clients keep a static sInstance. Setting it to null through reflection makes the
        // next request build a client under the current test's application and base URL.
        for (Class<?> client : new Class<?>[]{org.dalvonia.utilslibrary.http.HttpWithEncrypt.class, org.dalvonia.utilslibrary.http.HttpWithoutEncrypt.class}) {
            java.lang.reflect.Field instance = client.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Every request goes to the harness's server. Encryption is on unless the JVM runs with
        // -Dencrypt=false.
        Constant.APP_BASE_URL = server.baseUrl();
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
    }

    /** The product screen as its callers open it: the route key with the goods id; shown once the goods arrive. */
    private Activity product(String id) throws Exception {
        settings();
        // Resolves the screen from the route key its callers use, rather than naming the class, so
        // the test follows the app's routing table.
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the screen sends its
        // goods request right away.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("id", id)).setup();
        opened.add(c);
        // Waiting for this text means the goods reply has been bound. Before that, the screen has
        // none of the goods' texts to assert on.
        await(() -> shown(c.get()).contains("详情")); // the title, or the tab beside the materials tab
        return c.get();
    }

    /**
     * Builds whatever activity an explicit intent names, such as one caught by
     * getNextStartedActivity, and tracks it for teardown.
     */
    private Activity open(Intent next) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            // A class missing from the classpath fails the test instead of forcing every caller to
            // declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows every text; a timeout tells what it showed. */
    private static void awaitText(java.util.function.Supplier<String> screen, String... texts) throws InterruptedException {
        try {
            // screen.get() is called once per poll and bound as the method reference. All the
            // texts are therefore checked against the same snapshot of the screen.
            await(() -> java.util.Arrays.stream(texts).allMatch(screen.get()::contains));
        } catch (AssertionError e) {
            // Replaces the plain timeout with the wanted texts and what the screen showed last,
            // which is usually enough to see why it failed.
            throw new AssertionError("waiting for " + java.util.Arrays.toString(texts) + " on:\n" + screen.get());
        }
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Before any toast, the latest text is null. String.valueOf turns it into "null", so
        // contains never throws while waiting.
        awaitText(() -> String.valueOf(ShadowToast.getTextOfLatestToast()), text);
    }

    private static String shownDialog() {
        return screen(dialog().getWindow().getDecorView());
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tapInDialog(String text) throws InterruptedException {
        // Dialog content can arrive after the tap that opened the dialog, so the tap waits until a
        // clickable view with the text exists.
        await(() -> clickable(dialog().getWindow().getDecorView(), text) != null);
        tap(dialog().getWindow().getDecorView(), text);
    }

    /**
     * Seeds one unticked cart row straight into the store. Tests keep the returned object and read
     * it later to see the server's own changes to that row, for example its num or spec_id.
     */
    private static JSONObject cartRow(String user, String goods, String spec, int num) {
        JSONObject row = new JSONObject();
        row.put("user_id", user);
        row.put("goods_id", goods);
        row.put("spec_id", spec);
        row.put("num", num);
        row.put("checked", "0");
        return server.store.add("cart", row);
    }

    @Test
    public void theProductScreenShowsTheGoodsAndTheButtonsFollowTheGoodsAndTheUser() throws Exception {
        // User 13800000002 is user id "2" in the store, as cartRow's "2" and the assertions on
        // user_id show.
        signIn("13800000002");
        Activity page = product("1");
        String screen = shown(page);
        // Price, stock, service strip, active coupons, spec row, comments, shop, a recommended
        // goods and the buyer's bottom bar must all appear in one pass.
        for (String expected : new String[]{"Nuts 1", "¥13.40", "库存51件", "7-day returns", "满50减5", "规格分类", "商品评价",
                "Keeper's shop", "进店逛逛", "Nuts 2", "客服", "收藏", "加入购物车", "立即购买"}) {
            assertTrue(expected + " missing:\n" + screen, screen.contains(expected));
        }
        // The ended coupon is not offered; a shop without services has no service strip.
        assertFalse(screen.contains("满100减20"));
        // Goods 2 belongs to a shop without services, so the same screen built for it lacks the
        // service strip.
        assertFalse(shown(product("2")).contains("7-day returns"));

        // The shopkeeper gets shelve, buy and sell; goods taken off sale get one grey button.
        signIn("13800000001");
        String keeper = shown(product("1"));
        assertTrue(keeper, keeper.contains("下架") && keeper.contains("买") && keeper.contains("卖") && !keeper.contains("加入购物车"));
        // Takes goods 3 off sale in the store. The finally block restores state "1" even if the
        // assertion fails, so later tests see it on sale.
        server.store.find("goods", "id", "3").put("state", "0");
        try {
            String off = shown(product("3"));
            assertTrue(off, off.contains("商品已下架") && !off.contains("立即购买"));
        } finally {
            server.store.find("goods", "id", "3").put("state", "1");
        }
    }

    @Test
    public void theActivityStripsFollowTheGoods() throws Exception {
        signIn("13800000002");
        // Each of goods 7, 9 and 11 carries a different activity, and each must bring its own
        // strip. Goods 1 carries none, so no points strip appears for it.
        String presale = shown(product("7"));
        assertTrue(presale, presale.contains("距结束") && presale.contains("Pre-sale: paid now, sent within 7 days"));
        String bargain = shown(product("9"));
        // A bargain goods replaces the add-to-cart button. The bargain strip shows the current and
        // original prices side by side.
        assertTrue(bargain, bargain.contains("助力减") && bargain.contains("距离活动结束仅剩:") && bargain.contains("砍价进行中，邀请好友继续砍")
                && bargain.contains("当前价¥30.00  原价¥41.40") && bargain.contains("Invite friends to bargain") && !bargain.contains("加入购物车"));
        String score = shown(product("11"));
        // The label and the value sit on separate lines of the screen text, hence the newlines in
        // the match.
        assertTrue(score, score.contains("Points\n20\n"));
        assertFalse(shown(product("1")).contains("Points"));
    }

    @Test
    public void anUnknownGoodsShowsTheServersHint() throws Exception {
        // The screen is built here rather than through product(), because product() waits for the
        // goods to be shown and this test waits for the server's toast instead.
        settings();
        signIn("13800000002");
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(app(), type).putExtra("id", "999")).setup();
        opened.add(c);
        awaitToast("商品不存在");
        assertFalse(shown(c.get()).contains("立即购买"));
    }

    @Test
    public void choosingASpecShowsItsPriceAndAddsThatSpecToTheCart() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        tap(page, "加入购物车");
        // Before a spec is chosen, the dialog shows the goods' base price of ¥13.40.
        awaitText(ProductTest::shownDialog, "¥13.40");
        tapInDialog("Large");
        // Choosing Large switches the dialog to that spec's own price and stock: ¥18.40 and 15 in
        // stock.
        awaitText(ProductTest::shownDialog, "¥18.40", "库存15件");
        // Raises the count from 1 to 2, so the cart row below must hold num 2.
        tapInDialog("+");
        tapInDialog("确定");
        awaitToast("加入购物车成功");
        // Spec 102 is Large. The row belongs to user 2, the signed-in buyer.
        JSONObject row = server.store.find("cart", "spec_id", "102");
        assertEquals("2", row.getString("num"));
        assertEquals("2", row.getString("user_id"));

        // More than the spec's stock is refused.
        row.put("num", 15);
        // Clears the earlier toast, so that the wait below can only be met by a new one.
        ShadowToast.reset();
        tap(page, "加入购物车");
        tapInDialog("确定");
        awaitToast("库存不足");
        // A refused add leaves the row as it was.
        assertEquals("15", row.getString("num"));
    }

    @Test
    public void buyNowOpensTheConfirmOrderScreenWithTheChosenSpec() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        tap(page, "立即购买");
        tapInDialog("Large");
        tapInDialog("确定");
        // Buy now skips the cart and hands the confirm screen the goods, the chosen sku and a
        // count of 1. Operate "2" marks this path, while settling the cart sends "1".
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DetermineOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goods_id"));
        assertEquals("102", next.getStringExtra("sku_id"));
        assertEquals("1", next.getStringExtra("buy_num"));
        assertEquals("2", next.getStringExtra("operate"));
    }

    @Test
    public void favouriteAndTakeBack() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        tap(page, "收藏");
        // The label flips only once the server has answered, and exactly one favourite row for
        // goods 1 must exist.
        await(() -> shown(page).contains("已收藏"));
        assertEquals(1, favourites().size());
        // Building a fresh screen shows that the favourite comes from the server, not only from
        // the first screen's state.
        assertTrue(shown(product("1")).contains("已收藏"));
        tap(page, "已收藏");
        await(() -> !shown(page).contains("已收藏"));
        assertTrue(favourites().isEmpty());
    }

    private static java.util.List<JSONObject> favourites() {
        return server.store.where("collects", r -> "goods".equals(r.getString("type")) && "1".equals(r.getString("target_id")));
    }

    @Test
    public void theDetailIsTheGoodsWebPageAndServiceAndShareOpen() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        // The detail tab is a WebView loaded from the server's goods page for this id.
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals(server.baseUrl() + "goods/web?id=1", shadowOf(web).getLastLoadedUrl());

        tap(page, "客服");
        Intent service = shadowOf(page).getNextStartedActivity();
        // The service button opens the web support screen with the shop's customer URL.
        assertEquals(org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "goods/customer?store_id=1", service.getStringExtra("url"));

        page.findViewById(org.dalvonia.orderprocessmodule.R.id.ivShare).performClick();
        awaitText(ProductTest::shownDialog, "分享好友下单");
    }

    @Test
    public void aCouponIsReceivedOnce() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        // The coupon row's text is the goods' active coupons joined by two spaces. Tapping it
        // opens the coupon dialog.
        tap(page, "满50减5  满200减20  满10减3");
        await(() -> dialog() != null && shownDialog().contains("Keeper's shop coupon"));
        // An ended coupon appears neither on the product screen nor in the dialog.
        assertFalse(shownDialog().contains("Ended coupon"));
        tapInDialog("领取");
        await(() -> server.store.find("user_coupons", "coupon_id", "cp1") != null);
        // A new grant is stored with state "0".
        assertEquals("0", server.store.find("user_coupons", "coupon_id", "cp1").getString("state"));

        // Waits just over half a second, past the app's double-tap guard, so the second tap is not
        // swallowed.
        Thread.sleep(510); // a user's next tap, past the app's double-tap guard
        tap(page, "满50减5  满200减20  满10减3");
        tapInDialog("领取");
        awaitToast("You already have this coupon");
        // The server refuses the second grant, so there is still exactly one cp1 row.
        assertEquals(1, server.store.where("user_coupons", r -> "cp1".equals(r.getString("coupon_id"))).size());
    }

    @Test
    public void theCommentRowOpensTheGoodsEvaluationsAndTheBannerTheImages() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        tap(page, "商品评价");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsEvaluateListActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = open(next);
        await(() -> shown(comments).contains("Fresh and crunchy"));
        // The "all" tab's count is compared with the seeded comments for goods 1, so the number
        // follows the seed.
        assertTrue(shown(comments), shown(comments).contains("全部  (" + server.store.where("comments", c -> "1".equals(c.getString("goods_id"))).size() + ")"));

        android.view.ViewGroup banner = page.findViewById(org.dalvonia.orderprocessmodule.R.id.banner);
        ViewPager pager = find(banner, ViewPager.class);
        // The first banner page stands for a tap on the first image. The preview screen then pages
        // through both of the goods' images.
        pager.getChildAt(0).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity images = open(preview);
        ViewPager pages = find(images.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pages.getAdapter().getCount());
    }

    /** The cart's row that shows this goods, once the list has laid it out. */
    private static View row(ExpandableListView list, String goods) throws InterruptedException {
        // A one-slot array lets the polling lambda hand back the view it found, since the lambda
        // cannot assign a local.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only goods rows have checkbox_child, so shop header rows are skipped. Only
                // children already laid out are scanned, and the caller must scroll to reach any
                // others.
                if (list.getChildAt(i).findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_child) != null
                        && clickable(list.getChildAt(i), goods) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The cart from the product screen's cart icon. */
    private Activity cart() throws Exception {
        Activity page = product("1");
        // The cart is reached from the product screen's cart icon, the way a user would get there.
        page.findViewById(org.dalvonia.orderprocessmodule.R.id.img_shop_car).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityShoppingCar.class.getName(), next.getComponent().getClassName());
        Activity cart = open(next);
        await(() -> shown(cart).contains("¥") && !shown(cart).isEmpty());
        return cart;
    }

    @Test
    public void theCartGroupsGoodsByShopTicksTotalAndSettles() throws Exception {
        signIn("13800000002");
        JSONObject nuts = cartRow("2", "1", "101", 2);
        cartRow("2", "2", "201", 1);
        // Goods 24 in spec 2402 is out of stock, so that row must land among the invalid goods in
        // the footer.
        cartRow("2", "24", "2402", 1);
        Activity cart = cart();
        await(() -> shown(cart).contains("Corner store"));
        String screen = shown(cart);
        assertTrue(screen, screen.contains("Keeper's shop") && screen.contains("Nuts 1") && screen.contains("Nuts 2"));
        // The goods no longer sold are listed below, in the list's footer.
        ExpandableListView list = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.expandlist);
        // Scrolls to the last position so the footer gets laid out and shown.
        list.setSelection(list.getCount() - 1);
        awaitText(() -> shown(cart), "失效商品1件", "Bags 2", "库存不足");
        // Scrolls back so the Nuts 1 row is among the laid-out children that row() scans.
        list.setSelection(0);
        View nutsRow = row(list, "Nuts 1");
        nutsRow.findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_child).performClick();
        // Ticking Nuts 1 prices 2 × 13.40 = 26.80.
        await(() -> shown(cart).contains("¥26.80"));
        nutsRow.findViewById(org.dalvonia.orderprocessmodule.R.id.lin_add).performClick();
        // Plus one gives 3 × 13.40 = 40.20, and the server's row now holds num 3.
        await(() -> shown(cart).contains("¥40.20"));
        assertEquals(3, nuts.getIntValue("num"));

        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_total_number).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(DetermineOrderActivity.class.getName(), next.getComponent().getClassName());
        // Only the ticked row is settled. Its cart id goes to the confirm screen with operate "1".
        assertEquals(nuts.getString("id"), next.getStringExtra("cart_id"));
        assertEquals("1", next.getStringExtra("operate"));
    }

    @Test
    public void theCartChangesASpecAndDeletesInEditMode() throws Exception {
        signIn("13800000002");
        JSONObject nuts = cartRow("2", "1", "101", 2);
        JSONObject other = cartRow("2", "2", "201", 1);
        Activity cart = cart();
        await(() -> shown(cart).contains("Corner store"));
        ExpandableListView list = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.expandlist);

        // Settling with nothing ticked is refused.
        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_total_number).performClick();
        // Nothing is ticked, so no screen is started.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Edit mode reveals the spec, count and delete controls on each row.
        tap(cart, cart.getString(org.dalvonia.orderprocessmodule.R.string.edit));
        row(list, "Nuts 1").findViewById(org.dalvonia.orderprocessmodule.R.id.lin_choosetype).performClick();
        await(() -> dialog() != null && shownDialog().contains("Large"));
        tapInDialog("Large");
        tapInDialog("OK");
        // Changing the spec rewrites spec_id to 102 on the same row and keeps its count of 2.
        await(() -> "102".equals(nuts.getString("spec_id")));
        assertEquals("2", nuts.getString("num"));

        row(list, "Nuts 1").findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_child).performClick();
        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_delete).performClick();
        tapInDialog(cart.getString(org.dalvonia.orderprocessmodule.R.string.confirm));
        // Only the ticked row is deleted. The other row must remain in the store.
        await(() -> server.store.find("cart", "id", nuts.getString("id")) == null);
        assertNotNull(server.store.find("cart", "id", other.getString("id")));
        await(() -> !shown(cart).contains("Nuts 1"));
    }

    @Test
    public void aCartOfOnlyGoodsOutOfStockTakesAnotherSpecOfThem() throws Exception {
        signIn("13800000002");
        JSONObject bags = cartRow("2", "24", "2402", 1); // Large is out of stock, Small is not
        Activity cart = cart();
        // With every row invalid, the cart shows a button that reopens the spec choice for that
        // goods.
        await(() -> cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_invaid_reset) != null);
        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_invaid_reset).performClick();
        await(() -> dialog() != null && shownDialog().contains("Small"));
        tapInDialog("Small");
        tapInDialog("OK");
        // Choosing Small moves the row to spec 2401, which has stock, so the row counts as valid
        // again.
        await(() -> "2401".equals(bags.getString("spec_id")));
        await(() -> !shown(cart).contains("库存不足") && shown(cart).contains("Bags 2"));
    }

    @Test
    public void theCartsCountDialogAsksForACountWhenItsFieldIsCleared() throws Exception {
        signIn("13800000002");
        JSONObject nuts = cartRow("2", "1", "101", 2);
        Activity cart = cart();
        ExpandableListView list = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.expandlist);
        tap(cart, cart.getString(org.dalvonia.orderprocessmodule.R.string.edit));
        row(list, "Nuts 1").findViewById(org.dalvonia.orderprocessmodule.R.id.tv_count_edit).performClick();
        // The count dialog's field shares its id with the row's own count view, so it is looked up
        // inside the dialog.
        android.widget.TextView count = dialog().findViewById(org.dalvonia.orderprocessmodule.R.id.tv_count_edit);
        count.setText("");
        dialog().findViewById(org.dalvonia.orderprocessmodule.R.id.lin_add).performClick();
        // An empty field makes the plus button ask for a count instead of adding.
        awaitToast(cart.getString(org.dalvonia.orderprocessmodule.R.string.tips_num_empty));
        count.setText("3");
        dialog().findViewById(org.dalvonia.orderprocessmodule.R.id.lin_add).performClick();
        dialog().findViewById(org.dalvonia.orderprocessmodule.R.id.confirm).performClick();
        // The plus button raises the typed 3 to 4, and confirming writes 4 to the row.
        await(() -> nuts.getIntValue("num") == 4);
    }

    @Test
    public void anEmptyCartShowsItsEmptyState() throws Exception {
        signIn("13800000002");
        Activity page = product("1");
        page.findViewById(org.dalvonia.orderprocessmodule.R.id.img_shop_car).performClick();
        Activity cart = open(shadowOf(page).getNextStartedActivity());
        View empty = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.rel_center);
        // With nothing in the cart, the empty state is shown and the edit-all control is hidden.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(org.dalvonia.orderprocessmodule.R.id.edit_all).getVisibility());
        // The cart is also routed as a fragment, and that key must resolve.
        assertNotNull(RouteUtils.getInstance(app()).getTargetClass("FRAGMENT_SHOPPING_CART"));
    }

    @Test
    public void theCartSettlesGoodsOfTwoShopsAndOnlyTheSecondHasACoupon() throws Exception {
        signIn("13800000001"); // holds a coupon of the Corner store (cp26: ¥6 off from ¥60), none of his own shop's
        cartRow("1", "1", "101", 1);
        cartRow("1", "2", "201", 4);
        Activity cart = cart();
        ExpandableListView list = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.expandlist);
        // The rows belong to two shops, so both must be ticked before settling.
        row(list, "Nuts 1").findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_child).performClick();
        row(list, "Nuts 2").findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_child).performClick();
        // 1 × 13.40 + 4 × 16.90 = 13.40 + 67.60 = 81.00.
        await(() -> shown(cart).contains("¥81.00"));
        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_total_number).performClick();
        // The confirm screen takes the cart's ticked rows and splits them by shop, and only the
        // second shop applies a coupon.
        Activity confirm = open(shadowOf(cart).getNextStartedActivity());
        assertTrue(confirm instanceof DetermineOrderActivity);
        // 4 × 16.90 - 6 + 8.00 freight
        awaitText(() -> shown(confirm), "Keeper's shop", "Corner store", "满60减6", "¥69.60");
    }

    @Test
    public void aRecommendedGoodsPageBuysItsOwnGoods() throws Exception {
        signIn("13800000002");
        Activity first = product("1");
        tap(first, "加入购物车");
        tapInDialog("确定");
        // The first goods' add must reach the server before leaving its screen.
        await(() -> server.store.find("cart", "goods_id", "1") != null);
        tap(first, "Nuts 2"); // the recommended goods
        // The recommended goods opens its own product screen. Its dialog must price and stock Nuts
        // 2, not Nuts 1, and add spec 201.
        Activity second = open(shadowOf(first).getNextStartedActivity());
        await(() -> shown(second).contains("详情"));
        tap(second, "加入购物车");
        awaitText(ProductTest::shownDialog, "¥16.90", "库存20件");
        tapInDialog("确定");
        await(() -> server.store.find("cart", "spec_id", "201") != null);
    }

    @Test
    public void theCartListFollowsADeleteBeforeItsReply() throws Exception {
        signIn("13800000002");
        for (int goods = 1; goods <= 24; goods++) { // both shops' goods, more than the screen holds
            // The spec id is the goods id with "01" appended: goods 7 gets "701".
            cartRow("2", String.valueOf(goods), goods + "01", 1);
        }
        Activity cart = cart();
        ExpandableListView list = cart.findViewById(org.dalvonia.orderprocessmodule.R.id.expandlist);
        await(() -> list.getChildCount() > 0); // the cart's rows have come
        tap(cart, cart.getString(org.dalvonia.orderprocessmodule.R.string.edit));
        // The first laid-out child is the first shop's header, and its checkbox ticks every row of
        // that shop.
        list.getChildAt(0).findViewById(org.dalvonia.orderprocessmodule.R.id.checkbox_group).performClick();
        cart.findViewById(org.dalvonia.orderprocessmodule.R.id.btn_delete).performClick();
        tapInDialog(cart.getString(org.dalvonia.orderprocessmodule.R.string.confirm));
        // Sends a drag from y 1000 to 300 while the delete reply is still pending, each event 50
        // ms after the one before. The list must still redraw from the reply afterwards.
        long t = android.os.SystemClock.uptimeMillis(); // a finger drags the list up before the reply comes
        for (int[] at : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 1000}, {android.view.MotionEvent.ACTION_MOVE, 700}, {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_UP, 300}}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, at[0], 200, at[1], 0));
        }
        // Of the 24 rows, 12 remain once the first shop's rows are deleted.
        await(() -> server.store.list("cart").size() == 12);
        awaitText(() -> shown(cart), "Corner store");
        // After the reply, only the other shop is listed.
        assertFalse(shown(cart).contains("Keeper's shop"));
    }
}
