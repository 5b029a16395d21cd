/*
 * Robolectric tests drive the main home screen against a shared fake server (`server.store`) and
 * the app's route table, checking what each page shows and which screen's intent a tap starts.
 * Each test signs in a seeded account, boots through the welcome screen, then taps tabs, list
 * rows, settings and message entries. `recordRoutes` swaps RouteUtils' private router map for a
 * recording copy, so tests can see which route keys were looked up. `closeScreens` unregisters
 * every opened screen and its fragments from EventBus, removes rows added through `add`, and
 * restores the first keeper account except its token. Most helpers idle the main looper, lay the
 * window out at 1080×4000 so lists bind rows, wait 510 ms past the app's half-second tap guard,
 * and drain earlier started intents before tapping.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.appcoremodule.activity.ActivityMyMessage;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.activity.CeoRecommendedActivity;
import org.dalvonia.appcoremodule.activity.ChampionsListActivity;
import org.dalvonia.appcoremodule.activity.LoginSelectActivity;
import org.dalvonia.appcoremodule.activity.MyPersonalInfoSettingActivity;
import org.dalvonia.appcoremodule.activity.NavigationGoodsListActivity;
import org.dalvonia.appcoremodule.activity.SelectionActivitiesActivity;
import org.dalvonia.appcoremodule.adapter.HomeParentAdapter;
import org.dalvonia.appcoremodule.entity.HomeEntity;
import org.dalvonia.appcoremodule.fragment.FragmentHome;
import org.dalvonia.appcoremodule.fragment.FragmentMyNew;
import org.dalvonia.appcoremodule.fragment.HomeContainerFragment;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainHomeTest extends AppHarness {

    /** The route keys the app asked RouteUtils for. */
    private static final List<String> asked = new ArrayList<>();
    /**
     * Activities the tests build or follow themselves; closeScreens walks each one and its
     * fragments to unregister them from EventBus, so a screen from one test does not receive
     * events posted in the next.
     */
    private final List<Activity> opened = new ArrayList<>();
    /** The server's state is shared by every test class: what a test adds or changes goes back after it. */
    private final List<String[]> added = new ArrayList<>();
    /**
     * JSON text of the account with mobile 13800000001, taken before each test so the account can
     * be put back afterwards field by field.
     */
    private String keeperBefore;

    /**
     * Copy of the router map that appends every key passed to get onto the static asked list
     * before answering from the copied entries, so a tab's route lookups can be checked
     * afterwards.
     */
    private static class Routes extends HashMap<String, Class<?>> {
        Routes(Map<String, Class<?>> tables) {
            super(tables);
        }

        @Override
        public Class<?> get(Object key) {
            // The cast assumes route keys are strings; any other key type would throw
            // ClassCastException here.
            asked.add((String) key);
            return super.get(key);
        }
    }

    @Before
    public void recordRoutes() throws Exception {
        // The snapshot is JSON text rather than the live object, because tests change that object
        // in place.
        keeperBefore = server.store.find("accounts", "mobile", "13800000001").toJSONString();
        RouteUtils routes = RouteUtils.getInstance(app());
        // This lookup runs before the private field is read; its key is not counted, since asked
        // is cleared further down.
        routes.getTargetClass("ACTIVITY_MAIN_HOME");
        Field router = RouteUtils.class.getDeclaredField("router");
        router.setAccessible(true);
        // The instanceof check wraps the map only once, so later tests that reach the same
        // RouteUtils instance do not nest one recorder inside another.
        if (!(router.get(routes) instanceof Routes)) {
            router.set(routes, new Routes((Map<String, Class<?>>) router.get(routes)));
        }
        // Cleared last, so asked holds only the lookups the test itself causes.
        asked.clear();
        // Both location permissions are granted up front, so any check the screens make finds them
        // granted and no prompt is raised.
        shadowOf(app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void closeScreens() {
        // Every activity in opened is unsubscribed, including both the old and the new instance
        // after a recreate.
        for (Activity a : opened) {
            unsubscribe(a);
        }
        for (String[] row : added) {
            // Each added row is removed by its list name and id, which undoes what add recorded.
            server.store.remove(row[0], row[1]);
        }
        JSONObject keeper = server.store.find("accounts", "mobile", "13800000001");
        // The token is read first so it survives the restore below; every other field goes back to
        // its snapshot.
        String token = keeper.getString("token");
        // Clearing before putAll drops fields a test wrote that the snapshot never had, such as
        // the district and coordinates the home reports.
        keeper.clear();
        keeper.putAll(JSONObject.parseObject(keeperBefore));
        keeper.put("token", token);
    }

    /**
     * Adds a row to the server and records it for removal after the test; the same row object is
     * returned so callers can change it further.
     */
    private JSONObject add(String list, JSONObject row) {
        server.store.add(list, row);
        added.add(new String[]{list, row.getString("id")});
        return row;
    }

    /**
     * Recursive: an ActivityMainHome descends into its support fragments, an attached fragment
     * descends into its child fragments, and anything else only has itself unregistered. A
     * fragment with no host is not descended into.
     */
    private static void unsubscribe(Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
        List<Fragment> fragments = o instanceof ActivityMainHome ? ((ActivityMainHome) o).getSupportFragmentManager().getFragments()
                : o instanceof Fragment && ((Fragment) o).getHost() != null ? ((Fragment) o).getChildFragmentManager().getFragments() : new ArrayList<>();
        for (Fragment f : fragments) {
            unsubscribe(f);
        }
    }

    /** Starts the launcher as a user does, with no advert; visitor 1 lets a visitor in. */
    private ActivityMainHome boot(int visitor) throws Exception {
        // Both settings are changed only for this start; the finally block sets them back to "1"
        // and 0 even when a wait or cast fails.
        server.store.settings().put("start_flag", "0");
        server.store.settings().put("isVisitor", visitor);
        try {
            ActivityWelcome welcome = start(ActivityWelcome.class);
            // The consent is asked until agreed to once.
            View agree = dialog().isShowing() ? clickable(dialog().getWindow().getDecorView(), "Agree") : null;
            // agree is null when no dialog is showing, which happens when consent was already
            // given on an earlier start.
            if (agree != null) {
                agree.performClick();
            }
            // The storage permission result is handed to the screen directly, as granted, with
            // request code 0, instead of waiting for a system prompt.
            welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
            // The welcome screen starts the home and then finishes; only after it finishes is the
            // started activity followed.
            await(welcome::isFinishing);
            // If the welcome screen opens anything other than the main home, this cast throws
            // ClassCastException and the test fails.
            ActivityMainHome home = (ActivityMainHome) follow(welcome);
            opened.add(home);
            return home;
        } finally {
            server.store.settings().put("start_flag", "1");
            server.store.settings().put("isVisitor", 0);
        }
    }

    /** The tab page now shown. */
    private static Fragment page(ActivityMainHome home) {
        // Idling first runs pending fragment transactions, so a tab switch just made is reflected
        // in the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The first visible fragment in the content frame is returned; null means no tab page
            // is showing.
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text (a user does not tap twice within the app's half second). */
    private static void tapAfterAPause(View root, String text) throws InterruptedException {
        // 510 ms is just over the app's half-second guard, so a tap right after an earlier one is
        // not ignored.
        Thread.sleep(510);
        // getNextStartedActivity removes the intent it returns, so this empty loop keeps popping
        // until the queue is empty; a later next() then sees only what this tap opens.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what was opened before this tap
        }
        tap(root, text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the image of the list's row that shows this text, after a user's pause. */
    private static void tapImage(RecyclerView list, String text) throws InterruptedException {
        // clickable finds the view showing this text; climbing parents until the direct child of
        // the list yields the row's item view.
        View row = clickable(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Thread.sleep(510);
        // The row must contain an iv_img view, otherwise findViewById returns null and the click
        // throws NullPointerException.
        row.findViewById(R.id.iv_img).performClick();
    }

    /** The adapter position of the home list's first row of this layout type. */
    private static int rowOf(RecyclerView list, String layoutType) {
        List<HomeEntity.ListBean.SectionBean.SectionDatasBean> rows = ((HomeParentAdapter) list.getAdapter()).getData();
        int i = 0;
        // There is no end check: if no row has this layout type, rows.get runs past the end and
        // throws IndexOutOfBoundsException.
        while (!layoutType.equals(rows.get(i).getLayoutType())) {
            i++;
        }
        return i;
    }

    private static void tabTap(ActivityMainHome home, String tab) throws InterruptedException {
        // Laying out first makes the bottom bar bind its tab rows, so the tab text can be found.
        layout(home);
        tapAfterAPause(home.findViewById(R.id.rv_bottom), tab);
    }

    /**
     * Each call removes one intent from the queue, so two calls in a row return two different
     * intents.
     */
    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String nameOf(String route) {
        // Class name the route table gives for a key, used to compare against the component names
        // of started intents.
        return RouteUtils.getInstance(app()).getTargetClass(route).getName();
    }

    /** Lays the screen out as the window would, so lists bind their rows. */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact specs of 1080 wide and 4000 tall make the decor view lay out at a fixed size,
        // taller than a phone screen, so more list rows bind at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The list of the home's first tab page, once the pager has made it. */
    private static RecyclerView homeList(ActivityMainHome home) throws InterruptedException {
        // Layout is repeated on each poll because the pager creates its first page's list only
        // after a layout pass.
        await(() -> {
            layout(home);
            return home.findViewById(R.id.vp).findViewById(R.id.rv_view) != null;
        });
        return home.findViewById(R.id.vp).findViewById(R.id.rv_view);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (HomeEntity.ListBean.SectionBean.SectionDatasBean d : ((HomeParentAdapter) list.getAdapter()).getData()) {
            // Only rows whose layout type is "page" are counted; banner, icon table and other rows
            // are left out, so titles reflects goods rows alone.
            if ("page".equals(d.getLayoutType())) {
                out.add(d.getTitle());
            }
        }
        return out;
    }

    /** A finger pulls the list down (dy > 0) or up. */
    private static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // A pull down starts high at y=100 and a pull up starts low at y=1500, so with dy=800 the
        // finger goes 100→500→900 and with dy=-800 it goes 1500→1100→700, staying inside the
        // 4000-high layout.
        float y = dy > 0 ? 100 : 1500;
        // All four events share down time t, with moves at t+50 and t+100 and the lift at t+150,
        // and a fixed x of 300.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, y + dy, 0));
    }

    @Test
    public void tabsSwitchPagesAndTheIndexExtraPicksOne() throws Exception {
        signIn("13800000001");
        ActivityMainHome home = boot(0);
        // screen returns each text followed by a newline, in layout order, so the five bottom tabs
        // appear as five lines.
        assertEquals("Home\nCategories\nShop\nCart\nMe\n", screen(home.findViewById(R.id.rv_bottom)));
        assertTrue(page(home) instanceof HomeContainerFragment);

        tabTap(home, "Me");
        assertTrue(page(home) instanceof FragmentMyNew);
        // The account's text loads after the tab switch, so the page is polled rather than read
        // once.
        await(() -> screen(page(home).getView()).contains("Shop keeper"));

        tabTap(home, "Categories");
        // Categories opens its own activity instead of a tab page, so the page shown stays the Me
        // page.
        assertEquals(ActivityClassifyProduct.class.getName(), next().getComponent().getClassName());
        assertTrue(page(home) instanceof FragmentMyNew);

        // The cart and the shop pages come through their route keys.
        tabTap(home, "Cart");
        // asked is only appended to, so this checks that the key was looked up at some point since
        // the test began.
        assertTrue(asked.contains("FRAGMENT_SHOPPING_CART"));
        tabTap(home, "Shop");
        assertTrue(asked.contains("SHOP_HOME_FRAGMENT"));
        // The shop page class is resolved the same way the app resolves it, then the visible page
        // is checked against it.
        Class<?> shop = RouteUtils.getInstance(app()).getTargetClass("SHOP_HOME_FRAGMENT");
        assertTrue(shop.isInstance(page(home)));

        tabTap(home, "Home");
        assertTrue(page(home) instanceof HomeContainerFragment);

        // "Back to home" from another screen, or a push, names the tab by "index".
        Intent mine = new Intent(app(), ActivityMainHome.class).putExtra("index", 4);
        // Index 4 counts from zero over Home, Categories, Shop, Cart, Me, so it names the Me tab
        // shown by the assertion below.
        ActivityMainHome again = Robolectric.buildActivity(ActivityMainHome.class, mine).setup().get();
        opened.add(again);
        assertTrue(page(again) instanceof FragmentMyNew);
    }

    @Test
    public void aRecreatedHomeShowsOnlyTheTabPageItOpens() throws Exception {
        signIn("13800000001");
        boot(0);
        Intent mine = new Intent(app(), ActivityMainHome.class).putExtra("index", 4);
        org.robolectric.android.controller.ActivityController<ActivityMainHome> shown = Robolectric.buildActivity(ActivityMainHome.class, mine).setup();
        opened.add(shown.get());
        tabTap(shown.get(), "Home");
        assertTrue(page(shown.get()) instanceof HomeContainerFragment);
        RecyclerView food = homeList(shown.get());
        // The home list's nine "page" rows mark the first page as fully loaded before the screen
        // is recreated.
        await(() -> titles(food).size() == 9);

        // A turn of the device makes the screen anew with the pages it had.
        shown.recreate();
        // recreate swaps in a new activity instance, which is added as well so closeScreens
        // unsubscribes both.
        opened.add(shown.get());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        // All visible fragments in the content frame are collected instead of the first one, so a
        // second page restored next to the first would show up as a size of two.
        for (Fragment f : shown.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                visible.add(f);
            }
        }
        // Although Home was tapped before the recreate, the one visible page asserted is the Me
        // page that the intent's index names.
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof FragmentMyNew);
    }

    @Test
    public void theStoreTabFollowsTheShopkeeperFlag() throws Exception {
        // Started as a visitor without signing in, so the account is not a shopkeeper.
        ActivityMainHome home = boot(1);
        assertFalse(UserUtil.isShopKeeper(home));
        tabTap(home, "Shop");
        assertTrue(asked.contains("HOME_STORE_NO_FRAGMENT"));
        assertFalse(asked.contains("SHOP_HOME_FRAGMENT"));

        // As after paying an upgrade order: the flag turns to shopkeeper and the tabs reload.
        LSharePreference.getInstance(home).setStringSync("SHOP_KEEPER_IDENTIFY", "1");
        EventBus.getDefault().post(new RefreshDataEvent("refresh_home_bottom"));
        tabTap(home, "Shop");
        assertTrue(asked.contains("SHOP_HOME_FRAGMENT"));
    }

    @Test
    public void aRefusedSessionGoesBackHomeAndOnToSignIn() throws Exception {
        signIn("13800000002");
        ActivityMainHome home = boot(0);
        // Drops one intent started while booting, so the sign-in screen checked at the end is the
        // one the refusal opens.
        next();
        tabTap(home, "Me");
        assertTrue(page(home) instanceof FragmentMyNew);
        // Changing the server's token means the app's stored token no longer matches, so its next
        // request is refused.
        server.store.find("accounts", "mobile", "13800000002").put("token", "expired");
        ((FragmentMyNew) page(home)).onRefresh();
        // The refusal switches back to the Home tab asynchronously, so the page is polled.
        await(() -> page(home) instanceof HomeContainerFragment);
        assertFalse(UserUtil.getLogin(home));
        assertEquals(LoginSelectActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homePageShowsTheStripBannersIconsAndGoodsAndRefreshes() throws Exception {
        signIn("13800000001");
        // The property's comma-separated fields give the position the home reports; it is cleared
        // in finally so later tests start without it.
        System.setProperty("location", "31.2000,121.5000,Shanghai,Shanghai,Pudong");
        ActivityMainHome home;
        try {
            home = boot(0);
            // The home reports where the user is, once.
            await(() -> "Pudong".equals(server.store.find("accounts", "mobile", "13800000001").getString("district")));
        } finally {
            System.clearProperty("location");
        }
        // 31.2 is the latitude from the property's first field, stored on the account by the
        // report.
        assertEquals(31.2, server.store.find("accounts", "mobile", "13800000001").getDoubleValue("lat"), 1e-9);
        layout(home);
        View strip = home.findViewById(R.id.indicator);
        await(() -> screen(strip).equals("Food\nHome\nClothes\n"));
        // The badge shows the count of this account's unread messages, as computed from the server
        // by unread.
        assertEquals(unread(), screen(home.findViewById(R.id.tv_msg_num)).trim());

        RecyclerView food = homeList(home);
        await(() -> food.getAdapter().getItemCount() > 0);
        layout(home);
        String shown = screen(food);
        // The assertion message is the whole screen text, so a failure shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("Snacks\nDrinks\n") && shown.contains("Goods of Food\nNuts 1\n¥13.40"));
        assertNotNull(food.findViewById(R.id.banner));
        // Nine goods rows, in the server's order, make up the first page of the list.
        assertEquals(Arrays.asList("Nuts 1", "Nuts 2", "Biscuits 1", "Biscuits 2", "Tea 1", "Tea 2", "Juice 1", "Juice 2", "Honey jar"), titles(food));

        // A tap on a goods row opens its product screen by route key.
        tapImage(food, "Nuts 2");
        Intent product = next();
        assertEquals(nameOf("ACTIVITY_PRODUCT_DETAIL"), product.getComponent().getClassName());
        // The product intent carries the goods id as a string extra.
        assertEquals("2", product.getStringExtra("id"));

        // New goods on the server: a pull down shows them, ten a page; a pull up brings the next page.
        for (int i = 1; i <= 5; i++) {
            // Each new goods row is a copy of goods 1 made through its JSON text, so changing its
            // name leaves the stored row untouched.
            JSONObject g = JSONObject.parseObject(server.store.find("goods", "id", "1").toJSONString());
            g.put("name", "Almonds " + i);
            add("goods", g);
        }
        // Pulls are sent to the list's parent, the view that handles the pull gestures.
        pull((View) food.getParent(), 800);
        // After the refresh the list holds one page of ten: the nine earlier goods plus five new
        // ones make fourteen, of which ten show.
        await(() -> titles(food).size() == 10);
        // Scrolling to the last row first lets the pull up reach the end of the list and load the
        // next page.
        food.scrollToPosition(food.getAdapter().getItemCount() - 1);
        layout(home);
        pull((View) food.getParent(), -800);
        // The second page brings the remaining four, making 14 titles; the last, at index 13, is
        // the fifth copy added.
        await(() -> titles(food).size() == 14);
        assertEquals("Almonds 5", titles(food).get(13));

        // The strip switches the navigation: Clothes has its own icons and goods.
        tapAfterAPause(strip, "Clothes");
        layout(home);
        ViewGroup pages = home.findViewById(R.id.vp);
        // The Clothes page is searched among the pager's other children; the food list is skipped
        // so its rows cannot satisfy the wait.
        await(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                RecyclerView list = pages.getChildAt(i).findViewById(R.id.rv_view);
                if (list != null && list != food && titles(list).contains("Shirts 1")) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(screen(pages).contains("Men\nWomen\n"));
    }

    @Test
    public void aRefusedHomePageOffersARetry() throws Exception {
        ActivityMainHome home = boot(1);
        RecyclerView food = homeList(home);
        View pager = home.findViewById(R.id.vp);
        await(() -> titles(food).size() == 9);
        // The live category row is edited in place, so the server sees the new id at once.
        JSONObject nav = server.store.find("categories", "id", "1");
        // With category 1's id changed, the refresh posted next gets a refused home page and the
        // retry view appears.
        nav.put("id", "gone");
        EventBus.getDefault().post(new RefreshDataEvent("home_refresh"));
        await(() -> pager.findViewById(R.id.tv_retry) != null);
        // The id is put back before the retry tap so the retried request succeeds.
        nav.put("id", "1");
        tapAfterAPause(pager, app().getString(R.string.retry));
        // The retry view is gone right after the tap, before the reload finishes.
        assertTrue(pager.findViewById(R.id.tv_retry) == null);
        await(() -> titles(food).size() == 9);
    }

    @Test
    public void myPageShowsTheAccountAndOpensItsEntries() throws Exception {
        signIn("13800000001");
        JSONObject keeper = server.store.find("accounts", "mobile", "13800000001");
        // A balance of 12.5 is shown formatted with two decimals as 12.50.
        keeper.put("balance", 12.5);
        JSONObject order = new JSONObject();
        // One order for user 1 in state "0" makes the "To pay" badge show 1.
        order.put("user_id", "1");
        order.put("state", "0");
        add("orders", order);
        ActivityMainHome home = boot(0);
        tabTap(home, "Me");
        View mine = page(home).getView();
        await(() -> {
            layout(home);
            return screen(mine).contains("Shop keeper");
        });
        String shown = screen(mine);
        assertTrue(shown, shown.contains(unread() + "\nShop keeper\nInvite code: 8888"));
        assertTrue(shown, shown.contains("My orders\nAll orders\nTo pay\n1\nTo group"));
        assertTrue(shown, shown.contains("12.50\nBalance"));
        assertTrue(shown, shown.contains("Member grade\nShopkeeper"));

        tapAfterAPause(mine, "To pay");
        Intent orders = next();
        assertEquals(nameOf("ACTIVITY_ORDER"), orders.getComponent().getClassName());
        // The "To pay" entry opens the order screen at tab index 1.
        assertEquals(1, orders.getIntExtra("index", 0));
        tapAfterAPause(mine, "All orders");
        assertEquals(nameOf("ACTIVITY_ORDER"), next().getComponent().getClassName());
        tapAfterAPause(mine, "Addresses");
        Intent address = next();
        assertEquals(nameOf("ACTIVITY_ADDRESS"), address.getComponent().getClassName());
        assertEquals("my", address.getStringExtra("address"));
        tapAfterAPause(mine, "Balance");
        assertEquals(nameOf("ACTIVITY_MY_WALLET"), next().getComponent().getClassName());
        tapAfterAPause(mine, "My coupons");
        assertEquals(nameOf("ACTIVITY_MY_COUPON"), next().getComponent().getClassName());
        // The message row is clicked directly, without the pause or text lookup the other entries
        // use.
        mine.findViewById(R.id.rl_message).performClick();
        assertEquals(ActivityMyMessage.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void settingsSwitchTheInviteCodeNearbyAndSignOut() throws Exception {
        signIn("13800000001");
        ActivityMainHome home = boot(0);
        tabTap(home, "Me");
        View mine = page(home).getView();
        await(() -> {
            layout(home);
            return mine.findViewById(R.id.img_setting) != null;
        });
        mine.findViewById(R.id.img_setting).performClick();
        // Tapping the settings icon starts the settings screen; follow builds the activity that
        // tap started.
        Activity settings = follow(home);
        opened.add(settings);
        assertTrue(settings instanceof MyPersonalInfoSettingActivity);
        layout(settings);
        String shown = screen(settings.getWindow().getDecorView());
        // The settings rows are checked as one block of text in their on-screen order.
        assertTrue(shown, shown.contains("设置\nPersonal info\nMy addresses\nClear cache\nFeedback\nAbout\n推广邀请码"));

        JSONObject keeper = server.store.find("accounts", "mobile", "13800000001");
        View sw = settings.findViewById(R.id.sw);
        // Each click flips the switch and the server records the account's choice, first "1" and
        // then "0".
        sw.performClick();
        await(() -> "1".equals(keeper.getString("is_spread_invite_code")));
        await(() -> "Your invite code is shown nearby".equals(ShadowToast.getTextOfLatestToast()));
        sw.performClick();
        await(() -> "0".equals(keeper.getString("is_spread_invite_code")));

        tapAfterAPause(settings.getWindow().getDecorView(), "Personal info");
        assertEquals(nameOf("PERSON_DATA_SETTING_ACTIVITY"), next().getComponent().getClassName());

        // Signing out takes two steps: the quit entry, then the confirm button of the dialog it
        // shows.
        tapAfterAPause(settings.getWindow().getDecorView(), settings.getString(R.string.setting_quit));
        tapAfterAPause(dialog().getWindow().getDecorView(), settings.getString(R.string.confirm));
        assertFalse(UserUtil.getLogin(settings));
        assertEquals(LoginSelectActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The keeper's unread messages, as the server holds them. */
    private static String unread() {
        // Messages of user 1 whose read field is not "1" are counted, so a message with no read
        // field counts as unread.
        return String.valueOf(server.store.where("messages", m -> "1".equals(m.getString("user_id")) && !"1".equals(m.getString("read"))).size());
    }

    /** Taps the home entry that leads by this href_model, as a user taps its image or row. */
    private static void tapEntry(ActivityMainHome home, RecyclerView list, String hrefModel) throws InterruptedException {
        // The first row with this href_model is used; if none has it, data.get runs past the end
        // and throws IndexOutOfBoundsException.
        List<HomeEntity.ListBean.SectionBean.SectionDatasBean> data = ((HomeParentAdapter) list.getAdapter()).getData();
        int i = 0;
        while (!hrefModel.equals(data.get(i).getHref_model())) {
            i++;
        }
        // Scrolling and laying out bind the row, otherwise findViewHolderForAdapterPosition
        // returns null and the next line throws.
        list.scrollToPosition(i);
        layout(home);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        Thread.sleep(510);
        // Earlier started intents are drained, so next() after this tap returns only what the
        // entry opens.
        while (next() != null) {
            // what was opened before this tap
        }
        View image = row.findViewById(R.id.iv_img);
        (image != null && image.hasOnClickListeners() ? image : row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void homePageEntriesOpenTheirScreens() throws Exception {
        signIn("13800000002");
        ActivityMainHome home = boot(0);
        RecyclerView food = homeList(home);
        await(() -> titles(food).size() == 9);
        layout(home);

        // "New season goods" opens an information screen for id 1.
        tapAfterAPause(food, "New season goods");
        Intent news = next();
        assertEquals(nameOf("ACTIVITY_INFORMATION_DETAIL"), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("id"));
        // "Selections" opens the label screen with label_id 1.
        tapAfterAPause(food, "Selections");
        Intent label = next();
        assertEquals(SelectionActivitiesActivity.class.getName(), label.getComponent().getClassName());
        assertEquals("1", label.getStringExtra("label_id"));

        tapEntry(home, food, "label");
        assertEquals("1", next().getStringExtra("label_id"));
        tapEntry(home, food, "label_ceo");
        Intent ceo = next();
        assertEquals(CeoRecommendedActivity.class.getName(), ceo.getComponent().getClassName());
        assertEquals("2", ceo.getStringExtra("id"));
        tapEntry(home, food, "nav_detail");
        Intent nav = next();
        assertEquals(NavigationGoodsListActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("1", nav.getStringExtra("nav_id"));
        tapEntry(home, food, "seckill");
        assertEquals(nameOf("SECKILL_PRODUCT_LIST_ACTIVITY"), next().getComponent().getClassName());
        tapEntry(home, food, "group");
        assertEquals(nameOf("SPELL_GROUP_LIST_ACTIVITY"), next().getComponent().getClassName());
        tapEntry(home, food, "bargain");
        Intent bargain = next();
        assertEquals(ActivityWeb.class.getName(), bargain.getComponent().getClassName());
        // The bargain entry opens a web screen at the server's base URL plus the bargain page path
        // with id bg1.
        assertEquals(server.baseUrl() + "bargain/page?id=bg1", bargain.getStringExtra("url"));
        tapEntry(home, food, "recharge");
        assertEquals(nameOf("CHARGE_WALLET_ACTIVITY"), next().getComponent().getClassName());
        tapEntry(home, food, "product_list");
        Intent product = next();
        assertEquals(nameOf("ACTIVITY_PRODUCT_DETAIL"), product.getComponent().getClassName());
        // The navigation's three newest goods, the first of them tapped.
        assertEquals(server.store.find("goods", "name", "Juice 1").getString("id"), product.getStringExtra("id"));
        tapEntry(home, food, "weburl");
        assertEquals(server.baseUrl() + "appDownPage", next().getStringExtra("url"));
        // The theme that needs a newer app than this one asks for an update.
        tapEntry(home, food, "upgrade_hints");
        assertEquals("请至应用市场检查更新", ShadowToast.getTextOfLatestToast());

        // The double-12 event on now: its goods' pages, and the navigation icons in the event's look.
        int twelve = rowOf(food, "activityTwelve");
        food.scrollToPosition(twelve);
        layout(home);
        food.findViewHolderForAdapterPosition(twelve).itemView.findViewById(R.id.image0).performClick();
        // The event row's first image opens the web page of goods 1.
        assertEquals(server.url("goods/web?id=1"), next().getStringExtra("url"));
        food.scrollToPosition(0);
        layout(home);
        int icon = rowOf(food, "table");
        // The icon table row's left view is visible while the event is on.
        assertEquals(View.VISIBLE, food.findViewHolderForAdapterPosition(icon).itemView.findViewById(R.id.left).getVisibility());
    }

    /** My page of the account with this phone, laid out. */
    private View minePage(String mobile) throws Exception {
        // Each call signs in and boots afresh, then waits until the Me page shows its member grade
        // row.
        signIn(mobile);
        ActivityMainHome home = boot(0);
        tabTap(home, "Me");
        View mine = page(home).getView();
        await(() -> {
            layout(home);
            return screen(mine).contains("Member grade");
        });
        return mine;
    }

    /** Taps an entry of my page as laid out now (the page may have been drawn again since). */
    private static void tapMine(View mine, String text) throws InterruptedException {
        // Laid out again before each tap, since the page may have been redrawn and its rows
        // rebound since the last layout.
        layout((Activity) mine.getContext());
        tapAfterAPause(mine, text);
    }

    @Test
    public void myPageOffersTheShopOwnerItsEntries() throws Exception {
        View mine = minePage("13800000001");
        String shown = screen(mine);
        // The owner account sees "My shop" but neither the shop application nor the purchasing
        // entry.
        assertTrue(shown, shown.contains("My shop") && !shown.contains("Open a shop") && !shown.contains("Purchasing"));

        tapMine(mine, "To group");
        Intent orders = next();
        assertEquals(nameOf("ACTIVITY_ORDER"), orders.getComponent().getClassName());
        // "To group" opens the order screen at tab index 2.
        assertEquals(2, orders.getIntExtra("index", 0));
        tapMine(mine, "My shop");
        assertEquals(nameOf("ACTIVITY_SHOP_MANAGEMENT"), next().getComponent().getClassName());
        tapMine(mine, "Rankings");
        assertEquals(ChampionsListActivity.class.getName(), next().getComponent().getClassName());
        tapMine(mine, "Download the app");
        assertEquals(server.baseUrl() + "appDownPage", next().getStringExtra("url"));

        tapMine(mine, "My favourites");
        // The favourites entry starts a screen of its own, followed here, whose two rows open the
        // collection screen.
        Activity favourites = follow((Activity) mine.getContext());
        opened.add(favourites);
        layout(favourites);
        tapAfterAPause(favourites.getWindow().getDecorView(), "Favourite goods");
        Intent goods = next();
        assertEquals(nameOf("ACTIVITY_MY_COLLECT"), goods.getComponent().getClassName());
        // Favourite goods and favourite shops differ only in the favorite_category extra: 2 for
        // goods, 3 for shops.
        assertEquals(2, goods.getIntExtra("favorite_category", 0));
        tapAfterAPause(favourites.getWindow().getDecorView(), "Favourite shops");
        assertEquals(3, next().getIntExtra("favorite_category", 0));
    }

    @Test
    public void myPageOffersTheAgentPurchasingAndTheMerchantApplication() throws Exception {
        // Account 13800000003 is the agent, which sees purchasing but no shop entry.
        View mine = minePage("13800000003");
        String shown = screen(mine);
        assertTrue(shown, shown.contains("Purchasing") && !shown.contains("My shop"));
        tapMine(mine, "Purchasing");
        Activity zone = follow((Activity) mine.getContext());
        assertEquals(nameOf("PURCHASING_ZONE_ACTIVITY"), zone.getClass().getName());
        await(() -> screen(zone.getWindow().getDecorView()).contains("500.00"));   // the agent's seeded funds
        tapMine(mine, "Open a shop");
        Intent apply = next();
        assertEquals(nameOf("COMPANY_APPLY_ACTIVITY"), apply.getComponent().getClassName());
        // The first application is opened with is_first true.
        assertTrue(apply.getBooleanExtra("is_first", false));
        // Who invited the agent, in a dialog.
        tapMine(mine, "My inviter");
        // The inviter's dialog text includes the inviting account's name.
        assertTrue(screen(dialog().getWindow().getDecorView()).contains("Buyer"));

        // With its application under review, the entry follows the review.
        JSONObject review = new JSONObject();
        // An application of user 3 with status "2" is added; after the refresh the entry reads
        // "Application" and opens the review.
        review.put("user_id", "3");
        review.put("status", "2");
        add("applications", review);
        ((FragmentMyNew) page((ActivityMainHome) mine.getContext())).onRefresh();
        await(() -> {
            layout((Activity) mine.getContext());
            return screen(mine).contains("Application");
        });
        tapMine(mine, "Application");
        // With an application on record, the entry opens its screen with "company_status" as the
        // company_apply extra.
        assertEquals("company_status", next().getStringExtra("company_apply"));
    }

    /**
     * Builds a row from alternating keys and values, all stored as strings; an odd number of
     * arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static JSONObject row(String... pairs) {
        JSONObject r = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            r.put(pairs[i], pairs[i + 1]);
        }
        return r;
    }

    /**
     * Sums one field, read as a double, over the rows of a list that match the predicate.
     */
    private static double total(String list, String key, java.util.function.Predicate<JSONObject> which) {
        return server.store.where(list, which).stream().mapToDouble(r -> r.getDoubleValue(key)).sum();
    }

    @Test
    public void myPageFiguresComeFromTheRecords() throws Exception {
        // The added records belong to user 1, the account minePage signs in below, and are removed
        // after the test.
        add("commissions", row("user_id", "1", "buyer_id", "901", "state", "1", "commission", "1.25"));
        add("integral_records", row("user_id", "1", "kind", "sign", "title", "Daily sign-in", "score", "40"));
        add("user_coupons", row("user_id", "1", "coupon_id", "cp3", "state", "0"));
        add("user_coupons", row("user_id", "1", "coupon_id", "cp4", "state", "0")); // expired on 2026-10-31
        View mine = minePage("13800000001");

        // Settled commissions (state "1") minus commission withdrawals; for example, 1.25 settled
        // with 0.25 withdrawn would be shown as 1.00.
        double commission = total("commissions", "commission", c -> "1".equals(c.getString("user_id")) && "1".equals(c.getString("state")))
                - total("withdrawals", "commission", w -> "1".equals(w.getString("user_id")) && "commission".equals(w.getString("kind")));
        // Only unused coupons (state "0") whose coupon's end_time is after today count; each
        // coupon_id must exist in coupons, or find returns null and this throws.
        long coupons = server.store.where("user_coupons", c -> "1".equals(c.getString("user_id")) && "0".equals(c.getString("state"))).stream()
                .filter(c -> java.time.LocalDate.parse(server.store.find("coupons", "id", c.getString("coupon_id")).getString("end_time")).isAfter(java.time.LocalDate.now()))
                .count();
        String shown = screen(mine);
        // The three figures are checked in their on-screen order, the commission with two decimals
        // and the coupons and points as whole numbers.
        assertTrue(shown, shown.contains(String.format("%.2f\nCommission\n%d\nCoupons\n%d\nPoints", commission,
                coupons, (int) total("integral_records", "score", r -> "1".equals(r.getString("user_id"))))));

        // A new record shows on the next request.
        add("integral_records", row("user_id", "1", "kind", "sign", "title", "Daily sign-in", "score", "5"));
        ((FragmentMyNew) page((ActivityMainHome) mine.getContext())).onRefresh();
        // The points total is recomputed after the 5-point record, so the expected number includes
        // it.
        int points = (int) total("integral_records", "score", r -> "1".equals(r.getString("user_id")));
        await(() -> {
            layout((Activity) mine.getContext());
            return screen(mine).contains(points + "\nPoints");
        });
    }

    /** The dialogs shown so far that hold a view with this id. */
    private static List<android.app.Dialog> shown(int id) {
        // ShadowDialog keeps every dialog shown so far, so callers compare counts before and after
        // rather than absolute numbers.
        List<android.app.Dialog> out = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                out.add(d);
            }
        }
        return out;
    }

    @Test
    public void theShopkeeperAndEventDialogsShowOnceForTheAccountThatQualifies() throws Exception {
        JSONObject agent = server.store.find("accounts", "mobile", "13800000003");
        // The agent account is snapshotted as text and restored in finally, since this test
        // changes fields that closeScreens does not restore.
        String before = agent.toJSONString();
        try {
            // As after an upgrade to shopkeeper and a paid order.
            agent.put("grade_id", "1");
            // A paid order (state "1") with one goods line is what the event dialog is built from.
            JSONObject order = add("orders", row("user_id", "3", "state", "1"));
            order.put("goods", new com.alibaba.fastjson.JSONArray(Arrays.asList(row("goods_id", "1", "img", "files/ad.png"))));
            signIn("13800000003");
            // Dialogs already shown by earlier tests are counted first, so the new ones are found
            // at these indexes.
            int hints = shown(R.id.iv_home_shut_down).size();
            int events = shown(R.id.img_close).size();
            boot(0);
            // Both dialogs must appear exactly once on this start.
            await(() -> shown(R.id.iv_home_shut_down).size() == hints + 1 && shown(R.id.img_close).size() == events + 1);
            assertEquals("You are now a shopkeeper\n", screen(shown(R.id.iv_home_shut_down).get(hints).getWindow().getDecorView()));
            // The server marks the shopkeeper hint as shown, and records the order id the event
            // dialog was shown for.
            assertEquals("1", agent.getString("shopkeeper_hinted"));
            assertEquals(order.getString("id"), agent.getString("event_shown"));
            Thread.sleep(510);
            // The event dialog's image opens the product screen of goods 1 from the order.
            shown(R.id.img_close).get(events).findViewById(R.id.image).performClick();
            Intent product = next();
            assertEquals(nameOf("ACTIVITY_PRODUCT_DETAIL"), product.getComponent().getClassName());
            assertEquals("1", product.getStringExtra("id"));

            // The next start: neither shows again.
            freshMemory();
            ActivityMainHome again = boot(0);
            RecyclerView food = homeList(again);
            await(() -> titles(food).size() == 9);
            // The hint dialog count is unchanged after the second start, so the hint did not show
            // again.
            assertEquals(hints + 1, shown(R.id.iv_home_shut_down).size());
            // The event data stored on the device has its "sataus" field at 0 after the event was
            // shown.
            assertEquals(0, JSONObject.parseObject(LSharePreference.getInstance(again).getString("home_event_data")).getIntValue("sataus"));
        } finally {
            agent.clear();
            agent.putAll(JSONObject.parseObject(before));
        }
    }

    /** The main home opened again, as a sign-in opens it once the app has started. */
    private ActivityMainHome again() {
        // Built straight from an intent without passing the welcome screen, and added to opened so
        // it is unsubscribed.
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class, new Intent(app(), ActivityMainHome.class)).setup().get();
        opened.add(home);
        return home;
    }

    /** A view of the home page now shown, once laid out. */
    private static <T extends View> T shownHome(ActivityMainHome home, int id) {
        // Laid out before each lookup so the pager's current page has bound its views.
        layout(home);
        return home.findViewById(R.id.vp).findViewById(id);
    }

    @Test
    public void aShopkeeperIsAnyGradeButNoughtForTheAppAndTheServer() throws Exception {
        signIn("13800000002");
        ActivityMainHome home = boot(0);
        await(() -> shownHome(home, R.id.rv_view) != null && titles(shownHome(home, R.id.rv_view)).size() > 0);
        // Account 13800000002 does not get the batch share button.
        assertEquals(View.GONE, shownHome(home, R.id.ic_h_batch_share).getVisibility());
        tabTap(home, "Shop");
        assertTrue(asked.contains("HOME_STORE_NO_FRAGMENT"));

        // Grade "1" is a shopkeeper too: the home offers the batch share, and the server lists the shelf for it.
        server.store.find("accounts", "mobile", "13800000001").put("grade_id", "1");
        signIn("13800000001");
        ActivityMainHome keeper = again();
        await(() -> shownHome(keeper, R.id.ic_h_batch_share) != null && shownHome(keeper, R.id.ic_h_batch_share).getVisibility() == View.VISIBLE);
        Thread.sleep(510);
        shownHome(keeper, R.id.ic_h_batch_share).performClick();
        Activity batch = follow(keeper);
        // The batch share screen lists the shelf's goods, here including goods 1.
        await(() -> shown(batch).contains("Nuts 1"));
    }

    @Test
    public void eachKindOfMessageOpensItsScreenFromTheMessageCentre() throws Exception {
        // Pairs each message href_model with its route key; the key for a model is found by
        // indexOf(model)+1, which works because no route key equals a model.
        String[] routes = {"commission", "ACTIVITY_MINE_COMMISSION", "store_list", "SHOP_KEEPER_MANAGER_ACTIVITY", "funs_list", "FANS_MANAGER_ACTIVITY",
                "order_list", "ACTIVITY_ORDER", "order_detail", "ACTIVITY_ORDER_DETAILS", "refund_detail", "AFTER_THE_DETAILS_ACTIVITY",
                "merchants_order_list", "ACTIVITY_ORDER_MANAGER", "merchants_order_detail", "ACTIVITY_ORDER_MANAGER_DETAIL",
                "apply_refund", "ACTIVITY_ORDER_MANAGER_DETAIL", "store_order_list", "ACTIVITY_ORDER", "commission_reminding", "ACTIVITY_ORDER",
                "goods_item", "ACTIVITY_PRODUCT_DETAIL", "bargain_item", "ACTIVITY_PRODUCT_DETAIL", "news_item", "ACTIVITY_INFORMATION_DETAIL",
                "group_item", "GROUP_DETAIL_ACTIVITY", "company_detail", "ACTIVITY_SHOP_MANAGEMENT", "company_apply", "COMPANY_APPLY_ACTIVITY",
                "home", "ACTIVITY_MAIN_HOME", "agent_recharge", "PURCHASING_ZONE_ACTIVITY", "balance_add", "WALLET_DETAIL_ACTIVITY",
                "balance_reduce", "WALLET_DETAIL_ACTIVITY"};
        // A LinkedHashMap keeps the message kinds in this order while walk visits them.
        Map<String, Integer> rows = new LinkedHashMap<>();
        rows.put("system", R.id.rl_system);
        rows.put("logistics", R.id.rl_logistics);
        rows.put("goods", R.id.rl_goods);
        rows.put("fans", R.id.rl_fans);
        rows.put("assets", R.id.mail_property);
        rows.put("group", R.id.group);
        rows.put("bargain", R.id.bargain);
        rows.put("charge", R.id.charge);
        Set<String> walked = new HashSet<>();
        // The read flag of every message is saved by position and put back in finally, so unread
        // counts in other tests see the same state after this walk.
        List<JSONObject> messages = server.store.where("messages", m -> true);
        List<String> read = new ArrayList<>();
        messages.forEach(m -> read.add(m.getString("read")));
        try {
            walk(rows, routes, walked);
        } finally {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).put("read", read.get(i));
            }
        }
    }

    /** Opens each account's message kinds from the home's message icon and taps each message; what each opens is checked. */
    private void walk(Map<String, Integer> rows, String[] routes, Set<String> walked) throws Exception {
        // Both seeded accounts are walked in turn, each signing in before the home opens.
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            signIn(mobile);
            String user = server.store.find("accounts", "mobile", mobile).getString("id");
            // The first pass boots through the welcome screen; once any message has been walked,
            // later passes open the home directly with again.
            ActivityMainHome home = walked.isEmpty() ? boot(0) : again();
            Thread.sleep(510);
            // Intents the start opened are drained before the message icon is tapped.
            while (next() != null) {
                // what the start opened
            }
            home.findViewById(R.id.fr_msg).performClick();
            Activity centre = follow(home);
            for (Map.Entry<String, Integer> row : rows.entrySet()) {
                // Messages of this account and kind; a kind with none is skipped, since its row
                // might never become visible.
                List<JSONObject> sent = server.store.where("messages", m -> user.equals(m.getString("user_id")) && row.getKey().equals(m.getString("kind")));
                if (sent.isEmpty()) {
                    continue;
                }
                // A kind's row becomes visible after the centre loads, so it is awaited before
                // clicking.
                await(() -> centre.findViewById(row.getValue()).getVisibility() == View.VISIBLE);
                centre.findViewById(row.getValue()).performClick();
                Activity list = follow(centre);
                for (JSONObject m : sent) {
                    await(() -> {
                        layout(list);
                        return clickable(list.getWindow().getDecorView(), m.getString("title")) != null;
                    });
                    tap(list.getWindow().getDecorView(), m.getString("title"));
                    Intent open = next();
                    String model = m.getString("href_model");
                    String data = m.getString("data_id");
                    walked.add(model);
                    // A "web" message opens a web screen at the server's base URL plus its
                    // data_id, and no route key is checked for it.
                    if ("web".equals(model)) {
                        assertEquals(ActivityWeb.class.getName(), open.getComponent().getClassName());
                        assertEquals(server.baseUrl() + data, open.getStringExtra("url"));
                        continue;
                    }
                    // The model is the assertion message, so a failure names which message kind
                    // opened the wrong screen.
                    assertEquals(model, nameOf(routes[Arrays.asList(routes).indexOf(model) + 1]), open.getComponent().getClassName());
                    if ("refund_detail".equals(model)) {
                        // A refund message's data_id holds three ids joined by commas, compared
                        // against the order, goods and sku extras joined the same way.
                        assertEquals(data, open.getStringExtra("order_id") + "," + open.getStringExtra("goods_id") + "," + open.getStringExtra("sku_id"));
                    } else if (open.hasExtra("id")) {
                        assertEquals(model, data, open.getStringExtra("id"));
                    }
                }
            }
        }
    }

    @Test
    public void aShopWithMoreThanFiveCouponsOpensItsCouponCentreFromItsHome() throws Exception {
        signIn("13800000002");
        ActivityMainHome home = boot(0);
        RecyclerView food = homeList(home);
        // Waits until goods "Nuts 2" is listed before opening it.
        await(() -> titles(food).contains("Nuts 2"));
        layout(home);
        tapImage(food, "Nuts 2");
        Activity goods = follow(home);
        // The goods screen names its shop; tapping the name opens the shop's home.
        await(() -> shown(goods).contains("Corner store"));
        tap(goods.getWindow().getDecorView(), "Corner store");
        Activity shop = follow(goods);
        RecyclerView coupons = shop.findViewById(R.id.rv_discount_coupon);
        await(() -> coupons.getAdapter() != null);
        // The more-coupons entry sits after the last coupon, so the list is scrolled to its end
        // and laid out before the tap.
        coupons.scrollToPosition(coupons.getAdapter().getItemCount() - 1);
        layout(shop);
        tap(coupons, shop.getString(R.string.merchant_coupon_more));
        Activity centre = follow(shop);
        await(() -> {
            layout(centre);
            return shown(centre).contains("Corner coupon 10");
        });
        // The coupon centre lists this shop's coupons, including the fifth and the tenth, while
        // "Autumn coupon" is not among them.
        assertTrue(shown(centre), shown(centre).contains("Corner coupon 5\n"));
        assertFalse(shown(centre).contains("Autumn coupon"));
    }
}
