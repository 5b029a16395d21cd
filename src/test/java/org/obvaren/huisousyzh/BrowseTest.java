/*
 * Tests browsing, searching, shelving, sharing and messages through the app's real activities.
 * Each screen is started with the intent the app would build, then driven by taps, pull-ups and
 * looper idling until the server's replies have been shown. The private helpers read a screen as
 * text (shows), the search history from the store (words) and a list's adapter size (rows), and
 * pullUp makes a RecyclerView ask for its next page by touch. The server and its store live in a
 * static field that later tests use, so tests that change store rows put them back in finally
 * blocks.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dalvonia.appcoremodule.activity.ActivityAdvertisement;
import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.activity.BatchShareActivity;
import org.dalvonia.appcoremodule.activity.CeoRecommendedActivity;
import org.dalvonia.appcoremodule.activity.ChampionsListActivity;
import org.dalvonia.appcoremodule.activity.CommProductSearchActivity;
import org.dalvonia.appcoremodule.activity.InputSearchTitleActivity;
import org.dalvonia.appcoremodule.activity.NavigationGoodsListActivity;
import org.dalvonia.appcoremodule.activity.SearchShopActivity;
import org.dalvonia.appcoremodule.activity.SelectionActivitiesActivity;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpWithoutEncrypt;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

public class BrowseTest extends AppHarness {

    /** Opens a screen with the intent that the app builds for it (a class or a route key's class, and extras). */
    private static Activity open(Class<?> type, Bundle extras) {
        // The extras go into an intent that names only the component, so a class found by route
        // key opens just as a literal class does.
        Intent intent = new Intent().setComponent(new ComponentName(app(), type)).putExtras(extras);
        // setup() runs create, start and resume, so the screen has sent its first requests by the
        // time this returns.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the row or button that shows this text (the text itself or the first clickable view around it). */
    private static void tap(Activity screen, String text) {
        // Searches the whole window for the text; the harness then climbs to the first parent that
        // has a click listener.
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(Dialog shown, String text) {
        tap(shown.getWindow().getDecorView(), text);
    }

    private static String shows(Activity screen) {
        return screen(screen.getWindow().getDecorView());
    }

    private static String shows(Dialog shown) {
        return screen(shown.getWindow().getDecorView());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static List<String> words(String type) {
        List<String> out = new ArrayList<>();
        // Returns the history words of one search type in the order the store lists them. The
        // tests below use type 1 for goods searches and type 2 for shop searches.
        server.store.where("search_history", h -> type.equals(h.getString("type"))).forEach(h -> out.add(h.getString("word")));
        return out;
    }

    private static int rows(Activity screen, int list) {
        // Counts the adapter's items, not the rows laid out, so rows scrolled off the screen still
        // count.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up, as a user asks a list for its next page. */
    private static void pullUp(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        // Scrolling to the last item and then idling lets the layout run, so the list sits at its
        // end before the drag starts.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag goes to the list's parent, the view around the list.
        View refresh = (View) rv.getParent();
        // Down at y 300, a move to y 100, then up: a 200-pixel upward drag over 20 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The device's media store, where a share puts the pictures it hands to WeChat (kept in memory). */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Each insert gets a new uri under the given one, made unique by nanoTime, and
            // registers an in-memory stream for it. Opening an output stream on the returned uri
            // then works under Robolectric.
            Uri picture = Uri.withAppendedPath(uri, String.valueOf(System.nanoTime()));
            shadowOf(getContext().getContentResolver()).registerOutputStream(picture, new ByteArrayOutputStream());
            return picture;
        }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(Uri uri, String where, String[] args) { return 1; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    @Test
    public void aFirstLevelCategoryShowsItsSecondAndThirdLevelsAndAThirdLevelOpensItsGoods() throws Exception {
        Activity classify = start(ActivityClassifyProduct.class);
        await(() -> shows(classify).contains("Snacks\n"));
        // Before any choice, the first category's second and third levels are shown below the
        // first-level names.
        assertTrue(shows(classify).contains("Food\nHome\nClothes\nSnacks\nNuts\nBiscuits\nDrinks\nTea\nJuice\n"));
        ListView firsts = classify.findViewById(R.id.listviews);
        // Position 1 is Home. performItemClick takes the child view, its position and an id.
        firsts.performItemClick(firsts.getChildAt(1), 1, 1);
        await(() -> shows(classify).contains("Kitchen\n"));
        assertTrue(shows(classify).contains("Clothes\nKitchen\nPots\nKnives\nCleaning\nSoap\nBrushes\n"));
        tap(classify, "Pots");
        Activity goods = follow(classify);
        assertTrue(goods instanceof CommProductSearchActivity);
        // A third-level item opens the goods search with its category id as a string extra: 10 for
        // Pots.
        assertEquals("10", goods.getIntent().getStringExtra("category_id"));
        await(() -> shows(goods).contains("Pots 2"));
        assertTrue(shows(goods).contains("Pots 1\n¥41.40\n"));
        // Only the chosen category's goods are listed, so no Knives goods appear.
        assertFalse(shows(goods).contains("Knives"));
    }

    @Test
    public void aCategorysNextPageThatComesBackAfterASwitchIsNotAddedToTheNextCategory() throws Exception {
        // two first-level categories without children: eleven goods in Gifts (two pages), one in Toys
        JSONObject gifts = server.store.add("categories", new JSONObject().fluentPut("name", "Gifts").fluentPut("pid", "0").fluentPut("level", 1));
        // The new categories follow the seeded first levels Food, Home and Clothes, so Gifts is
        // position 3 and Toys position 4.
        JSONObject toys = server.store.add("categories", new JSONObject().fluentPut("name", "Toys").fluentPut("pid", "0").fluentPut("level", 1));
        List<JSONObject> goods = server.store.where("goods", g -> "1".equals(g.getString("state")));
        // Each of the first 12 goods on sale keeps its old category here for the finally block.
        // Goods 0 to 10 move to Gifts and goods 11 moves to Toys.
        java.util.Map<JSONObject, String> was = new java.util.HashMap<>();
        for (int i = 0; i < 12; i++) {
            was.put(goods.get(i), goods.get(i).getString("category_id"));
            goods.get(i).put("category_id", i < 11 ? gifts.getString("id") : toys.getString("id"));
        }
        try {
            Activity classify = start(ActivityClassifyProduct.class);
            await(() -> shows(classify).contains("Toys\n"));
            ListView firsts = classify.findViewById(R.id.listviews);
            firsts.performItemClick(firsts.getChildAt(3), 3, 3);
            RecyclerView products = classify.findViewById(R.id.rv_product);
            // Gifts' first page holds 10 of its 11 goods, so the pull-up asks for a second page of
            // 1.
            await(() -> products.getAdapter().getItemCount() == 10);
            pullUp(classify, R.id.rv_product);
            // Toys is chosen at once, while the Gifts page-two request may still be running.
            firsts.performItemClick(firsts.getChildAt(4), 4, 4);
            okhttp3.Dispatcher calls = org.dalvonia.utilslibrary.http.NetUtil.getOkHttpClient().dispatcher();
            // Waiting until no call is left and then draining the looper lets a late Gifts reply
            // arrive. The list must still hold only the 1 Toys goods, not 1 plus the late page's
            // 1.
            await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && products.getAdapter().getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, products.getAdapter().getItemCount());
        } finally {
            // Puts the goods back in their categories and removes the added categories, so later
            // tests see the seeded data.
            was.forEach((g, category) -> g.put("category_id", category));
            server.store.remove("categories", gifts.getString("id"));
            server.store.remove("categories", toys.getString("id"));
        }
    }

    @Test
    public void aSearchListsAndSortsGoodsFindsShopsAndKeepsItsHistoryUntilCleared() throws Exception {
        // History is cleared so words() returns exactly what this test searched.
        server.store.list("search_history").clear();
        signIn("13800000002");
        Activity classify = start(ActivityClassifyProduct.class);
        classify.findViewById(R.id.tv_search).performClick();
        Activity input = follow(classify);
        // With no history, the history block is hidden.
        await(() -> input.findViewById(R.id.ll_history_container).getVisibility() == View.GONE);

        type(input, R.id.et_search, "nuts");
        input.findViewById(R.id.tv_go_search).performClick();
        Activity goods = follow(input);
        await(() -> shows(goods).contains("Nuts 2"));
        // Before any sort, Nuts 1 is listed above Nuts 2.
        assertTrue(shows(goods).indexOf("Nuts 1") < shows(goods).indexOf("Nuts 2"));
        goods.findViewById(R.id.ll_price).performClick();
        Thread.sleep(600); // a user's pause: the first sort's reply comes back before the second tap
        shadowOf(Looper.getMainLooper()).idle();
        goods.findViewById(R.id.ll_price).performClick();
        // The second tap on price puts Nuts 2 first.
        await(() -> shows(goods).indexOf("Nuts 2") < shows(goods).indexOf("Nuts 1"));
        // The goods search saved its word once, under type 1.
        assertEquals(Arrays.asList("nuts"), words("1"));

        // A new input screen lists the saved word. Tapping it opens the goods search with the word
        // as its title extra.
        Activity again = start(InputSearchTitleActivity.class);
        await(() -> shows(again).contains("nuts\n"));
        tap(again, "nuts");
        Activity picked = follow(again);
        assertEquals("nuts", picked.getIntent().getStringExtra("title"));
        // Clearing hides the block and also removes the type 1 words from the server.
        again.findViewById(R.id.tv_clear).performClick();
        await(() -> again.findViewById(R.id.ll_history_container).getVisibility() == View.GONE);
        assertTrue(words("1").isEmpty());

        // Switching to shop search shows that type's history, which is empty here.
        again.findViewById(R.id.tv_switch_search_type).performClick();
        await(() -> again.findViewById(R.id.ll_history_container).getVisibility() == View.GONE);
        type(again, R.id.et_search, "corner");
        again.findViewById(R.id.tv_go_search).performClick();
        Activity shops = follow(again);
        assertTrue(shops instanceof SearchShopActivity);
        await(() -> shows(shops).contains("Corner store"));
        // The shop list names the word in its header and shows only the shops that match; the word
        // is saved under type 2.
        assertTrue(shows(shops).contains("“corner”店铺相关"));
        assertFalse(shows(shops).contains("Keeper's shop"));
        assertEquals(Arrays.asList("corner"), words("2"));
    }

    @Test
    public void anEmptyWordListsEveryGoodsPageByPageAndAWordThatMatchesNothingShowsRecommendations() throws Exception {
        // Cleared so the check below can show that an empty search saves nothing.
        server.store.list("search_history").clear();
        signIn("13800000002");
        Activity input = start(InputSearchTitleActivity.class);
        Activity all = searchEveryGoods(input);
        pullUpTwoMorePages(all);
        assertTrue(words("1").isEmpty());

        // A word that matches nothing shows the nothing-found text with recommended goods, and
        // hides the sort bar.
        type(input, R.id.et_search, "teapot");
        input.findViewById(R.id.tv_go_search).performClick();
        Activity none = follow(input);
        await(() -> shows(none).contains(none.getString(R.string.search_nothing_found)));
        assertTrue(shows(none).contains("Bags 2\n¥93.90\n"));
        assertTrue(shows(none).contains(none.getString(R.string.search_recommend)));
        assertEquals(View.GONE, none.findViewById(R.id.include_title_select_product).getVisibility());
    }

    @Test
    public void aPageThatFailedToLoadIsTheOneTheNextPullUpLoads() throws Exception {
        signIn("13800000002");
        Activity all = searchEveryGoods(start(InputSearchTitleActivity.class));
        // Kept because the app's settings point at this port and the app still sends the token
        // that signIn gave.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        String token = server.store.find("accounts", "mobile", "13800000002").getString("token");
        // With the server stopped, the pull-up's request fails. The wait ends once the client has
        // no call running or queued.
        server.stop();
        pullUp(all, R.id.rv_list);
        okhttp3.Dispatcher calls = org.dalvonia.utilslibrary.http.NetUtil.getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // A server on the same port, given the same token, must now serve page 2. The list then
        // grows from 10 to 20 and on to 30, so the failed page was not skipped.
        server = StubServer.start(port);
        server.store.find("accounts", "mobile", "13800000002").put("token", token);
        pullUpTwoMorePages(all);
    }

    /** An empty word searches every goods on sale; the list opens on its first page of 10. */
    private static Activity searchEveryGoods(Activity input) throws InterruptedException {
        input.findViewById(R.id.tv_go_search).performClick();
        Activity all = follow(input);
        await(() -> rows(all, R.id.rv_list) == 10);
        return all;
    }

    private static void pullUpTwoMorePages(Activity all) throws InterruptedException {
        int onSale = server.store.where("goods", g -> "1".equals(g.getString("state"))).size();
        pullUp(all, R.id.rv_list);
        await(() -> rows(all, R.id.rv_list) == 20);
        pullUp(all, R.id.rv_list);
        // The third page may be partial. With 25 goods on sale, for example, 10 + 10 + 5 = 25 rows
        // are expected.
        await(() -> rows(all, R.id.rv_list) == Math.min(30, onSale));
    }

    @Test
    public void aShopkeeperTakesGoodsOffTheShelfInASearchAndPutsThemBackInANavList() throws Exception {
        // Account 1 is a shopkeeper, so goods rows show earnings and a shelf button.
        signIn("13800000001");
        Bundle tea = new Bundle();
        tea.putString("title", "tea");
        Activity search = open(RouteUtils.getInstance(app()).getTargetClass("COMM_PRODUCT_SEARCH_ACTIVITY"), tea);
        await(() -> shows(search).contains("Tea 2"));
        // Tea 1 is goods id 5 and is on the shelf. Its earnings of 2.74 are a tenth of its price
        // of 27.40.
        assertTrue(shows(search).contains("Tea 1\n¥27.40\nEarn 2.74\n下架\nShare\n"));
        tap(search, "下架");
        await(() -> "Off the shelf".equals(ShadowToast.getTextOfLatestToast()));
        // Taking it off deletes the distributed row for user 1 and goods 5, and the button flips.
        assertTrue(server.store.where("distributed", r -> "1".equals(r.getString("user_id")) && "5".equals(r.getString("goods_id"))).isEmpty());
        assertTrue(shows(search).contains("Tea 1\n¥27.40\nEarn 2.74\n上架\n"));
        // goods the server no longer has: the refusal is shown, and the button stays
        JSONObject tea2 = server.store.find("goods", "id", "6");
        // Goods 6 (Tea 2) gets an id the server cannot match. Tea 1 now shows 上架, so the first 下架
        // on the screen is Tea 2's.
        tea2.put("id", "gone");
        try {
            tap(search, "下架");
            await(() -> "No such goods".equals(ShadowToast.getTextOfLatestToast()));
            // Runs the tasks posted up to 100 ms ahead, so a delayed change to the button would
            // show before the check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertTrue(shows(search).contains("Tea 2\n¥30.90\nEarn 3.09\n下架\n"));
        } finally {
            // Puts the id back even if a check above failed.
            tea2.put("id", "6");
        }

        Bundle nav = new Bundle();
        nav.putString("nav_id", "2");
        Activity list = open(NavigationGoodsListActivity.class, nav);
        await(() -> shows(list).contains("Tea 2"));
        // The nav list for nav id 2 shows the same goods, with Tea 1 off the shelf and Tea 2 on
        // it.
        assertTrue(shows(list).contains("Tea time\nTea 1\n¥27.40\nEarn 2.74\n上架\n分享\nTea 2\n¥30.90\nEarn 3.09\n下架\n"));
        JSONObject tea1 = server.store.find("goods", "id", "5");
        // Now Tea 1 (id 5) is the goods the server cannot match.
        tea1.put("id", "gone");
        ShadowToast.reset();   // the search's refusal said the same
        try {
            tap(list, "上架");
            await(() -> "No such goods".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The refusal leaves the button at 上架.
            assertTrue(shows(list).contains("Tea 1\n¥27.40\nEarn 2.74\n上架\n"));
        } finally {
            tea1.put("id", "5");
        }
        // With the id back, putting Tea 1 on the shelf writes exactly one distributed row and
        // flips the button.
        tap(list, "上架");
        await(() -> "On the shelf".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("distributed", r -> "1".equals(r.getString("user_id")) && "5".equals(r.getString("goods_id"))).size());
        assertTrue(shows(list).contains("Tea 1\n¥27.40\nEarn 2.74\n下架\n"));
    }

    @Test
    public void labelCeoAndCommunityListsShowTheirGoodsPageByPage() throws Exception {
        signIn("13800000002");
        Bundle label = new Bundle();
        label.putString("label_id", "1");
        Activity picks = open(SelectionActivitiesActivity.class, label);
        await(() -> shows(picks).contains("Everyday picks"));
        // Label 1's list holds 11 items after its first load and 21 after one pull-up, so a
        // pull-up adds 10.
        assertEquals(11, rows(picks, R.id.rv_list));
        pullUp(picks, R.id.rv_list);
        await(() -> rows(picks, R.id.rv_list) == 21);

        Bundle ceo = new Bundle();
        ceo.putString("id", "2");
        Activity posts = open(CeoRecommendedActivity.class, ceo);
        await(() -> shows(posts).contains("Clean kitchen"));
        // Each post shows its author, time, title and text, followed by its goods with their
        // prices.
        assertTrue(shows(posts).contains("Shop keeper\n2026-12-01 08:00\nBreakfast table\nNuts and tea to start the day\nNuts 1\n¥13.40\nTea 1\n"));

        Activity leaders = start(ChampionsListActivity.class);
        await(() -> shows(leaders).contains("Pots 1"));
        // The leaders list shows each goods with two prices and an apply button.
        assertTrue(shows(leaders).contains("Community leaders\nBiscuits 1\n¥20.40\n¥26.52\n立即申请\nPots 1\n"));

        // The same bundle is reused; label 9 has ended, so the screen shows a toast and closes
        // itself.
        label.putString("label_id", "9");
        Activity ended = open(SelectionActivitiesActivity.class, label);
        await(ended::isFinishing);
        assertEquals("This selection has ended", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics mode, so the bitmaps the share draws hold real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShopkeeperSharesTheGoodsPickedAndThePicksClear() throws Exception {
        // Cleared so the count checked below holds only this test's shares.
        server.store.list("shares").clear();
        signIn("13800000001");
        // Grants the storage permission and registers a provider under the media authority, so the
        // share's picture inserts reach MediaStoreProvider.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        ActivityController<BatchShareActivity> controller = Robolectric.buildActivity(BatchShareActivity.class,
                new Intent(app(), BatchShareActivity.class)).setup();
        Activity share = controller.get();
        await(() -> shows(share).contains("Nuts 1"));
        // Five goods start selected. Tapping Nuts 1 and Nuts 2 deselects them, leaving 3.
        assertTrue(shows(share).contains("当前已选中5款商品"));
        tap(share, "Nuts 1");
        tap(share, "Nuts 2");
        assertTrue(shows(share).contains("当前已选中3款商品"));
        share.findViewById(R.id.tv_share).performClick();
        // The share dialog is ready once its Moments option shows.
        await(() -> dialog() != null && shows(dialog()).contains("朋友圈"));
        tap(dialog(), "微信");
        // Choosing WeChat hands 3 pictures, one per selected goods, to its image-share screen.
        Intent weChat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", weChat.getComponent().getClassName());
        assertEquals(3, weChat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The return from WeChat is played by pausing and resuming the screen; after it the server
        // holds 3 shares.
        controller.pause().resume();
        await(() -> server.store.list("shares").size() == 3);
        await(() -> shows(share).contains("当前已选中2款商品"));
        // The shared goods are now marked Shared, while Nuts 1 and Nuts 2 still show without the
        // mark.
        assertTrue(shows(share).contains("Biscuits 1\n¥20.40\nShared\n"));
        assertTrue(shows(share).contains("Nuts 1\n¥13.40\nNuts 2"));

        // A buyer (account 2) who opens the same screen gets a toast and no goods.
        signIn("13800000002");
        Activity buyer = Robolectric.buildActivity(BatchShareActivity.class, new Intent(app(), BatchShareActivity.class)).setup().get();
        await(() -> "Batch share is for shopkeepers".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(buyer).contains("Nuts 1"));
    }

    @Test
    public void theMessagesShowEachKindsUnreadCountAndAKindsListReadsThem() throws Exception {
        signIn("13800000001");
        // The message centre's class comes from its route key. The controller is kept so the
        // screen can be paused and resumed later.
        ActivityController<?> controller = Robolectric.buildActivity(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_MY_MESSAGE").asSubclass(Activity.class),
                new Intent().setComponent(new ComponentName(app(), RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_MY_MESSAGE")))).setup();
        Activity messages = controller.get();
        await(() -> messages.findViewById(R.id.tv_system).getVisibility() == View.VISIBLE);
        // The shopkeeper's badges show 2 unread system notices and 1 fans message.
        assertTrue(shows(messages).contains("System notices\n2\nOrders\nGoods\nFans\n1\nAssets\n"));
        messages.findViewById(R.id.rl_system).performClick();
        Activity system = follow(messages);
        await(() -> shows(system).contains("Holiday hours"));
        assertTrue(shows(system).contains("系统消息\nHoliday hours\n2026-12-10 10:00\nDeliveries pause on the 25th\nWelcome\n"));
        // Resuming reloads the counts. The system badge is gone because its list was read, while
        // the fans count of 1 remains.
        controller.pause().resume();
        await(() -> messages.findViewById(R.id.tv_system).getVisibility() == View.GONE);
        assertTrue(shows(messages).contains("System notices\nOrders\nGoods\nFans\n1\n"));

        signIn("13800000002");
        Activity buyer = open(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_MY_MESSAGE"), new Bundle());
        await(() -> buyer.findViewById(R.id.tv_system).getVisibility() == View.VISIBLE);
        // A buyer sees only system notices (1 unread), orders and assets. replaceAll strips the
        // group-buy part and everything after it.
        assertEquals("System notices\n1\nOrders\nAssets\n", shows(buyer).substring(shows(buyer).indexOf("System")).replaceAll("Group buys[\\s\\S]*", ""));
    }

    @Test
    public void theMessageCentresOnlineServiceIsThePlatformsCustomerService() throws Exception {
        signIn("13800000002");
        Activity messages = open(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_MY_MESSAGE"), new Bundle());
        await(() -> messages.findViewById(R.id.rl_fans).getVisibility() == View.GONE); // the reply has come: a buyer has no fans
        messages.findViewById(R.id.rl_online).performClick();
        // The online service row opens a web page whose content includes the customer service
        // phone from the server's settings.
        String page = webPage(follow(messages));
        assertTrue(page, page.contains(server.store.settings().getString("customer_service_phone")));
    }

    @Test
    public void theServerSwitchWritesThePlainModeAndTheNextStartTalksPlain() throws Exception {
        Activity switcher = open(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_TEST"), new Bundle());
        // The spaces around 7 are trimmed before it is saved.
        type(switcher, R.id.et_project_id, " 7 ");
        // The button writes the settings and then kills the process.
        switcher.findViewById(R.id.brn3).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app());
        assertEquals("http://192.168.0.181/app/", settings.getString("app_base_url", null));
        assertFalse(settings.getBoolean("http_need_encrypt", true));
        assertEquals("7", settings.getString("project_id", null));

        // The next start, with the address pointed at the stand-in as every run does; the mode stays as written.
        settings.edit().putString("app_base_url", server.baseUrl()).commit();
        // A new start: agreeing to the consent and granting storage lets the welcome screen
        // finish.
        ActivityWelcome welcome = start(ActivityWelcome.class);
        tap(dialog(), "Agree");
        welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(welcome::isFinishing);
        // This start reads the saved settings over what the harness set: no encryption, the plain
        // HTTP client and project id 7.
        assertFalse(Constant.IS_NEED_ENCRYPT);
        assertTrue(HttpFactory.createHttpRequest() instanceof HttpWithoutEncrypt);
        assertEquals("7", Constant.PROJECT_ID);
        // The welcome screen goes on to the advertisement screen.
        assertEquals(ActivityAdvertisement.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
