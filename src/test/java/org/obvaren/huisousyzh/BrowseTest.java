package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.CeoRecommendedActivity;
import org.dalvonia.appcoremodule.activity.ChampionsListActivity;
import org.dalvonia.appcoremodule.activity.CommProductSearchActivity;
import org.dalvonia.appcoremodule.activity.InputSearchTitleActivity;
import org.dalvonia.appcoremodule.activity.NavigationGoodsListActivity;
import org.dalvonia.appcoremodule.activity.SearchShopActivity;
import org.dalvonia.appcoremodule.activity.SelectionActivitiesActivity;
import com.fyp.routeapi.RouteUtils;

import org.dalvonia.utilslibrary.http.HttpWithEncrypt;
import org.dalvonia.utilslibrary.http.HttpWithoutEncrypt;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppHarness {

    /**
     * A fresh start of the program: no HTTP client kept from an earlier test's application (it holds that
     * application's context, hence its token), and the settings as ActivityWelcome reads them at the start.
     */
    @Before
    public void started() throws Exception {
        for (Class<?> http : new Class<?>[]{HttpWithEncrypt.class, HttpWithoutEncrypt.class}) {
            Field instance = http.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Constant.APP_BASE_URL = server.baseUrl();
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
    }

    /** Opens a screen with the intent that the app builds for it (a class or a route key's class, and extras). */
    private static Activity open(Class<?> type, Bundle extras) {
        Intent intent = new Intent().setComponent(new ComponentName(app(), type)).putExtras(extras);
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the row or button that shows this text (the text itself or the first clickable view around it). */
    private static void tap(Activity screen, String text) {
        View v = clickable(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static String shows(Activity screen) {
        return screen(screen.getWindow().getDecorView());
    }

    @Test
    public void aFirstLevelCategoryShowsItsSecondAndThirdLevelsAndAThirdLevelOpensItsGoods() throws Exception {
        Activity classify = start(ActivityClassifyProduct.class);
        try { await(() -> shows(classify).contains("Snacks\n")); } finally { System.out.println("SCREEN:" + shows(classify)); }
        System.out.println(shows(classify));
        ListView firsts = classify.findViewById(R.id.listviews);
        firsts.performItemClick(firsts.getChildAt(1), 1, 1);
        await(() -> shows(classify).contains("Kitchen\n"));
        System.out.println(shows(classify));
        tap(classify, "Pots");
        Activity goods = follow(classify);
        assertTrue(goods instanceof CommProductSearchActivity);
        assertEquals("10", goods.getIntent().getStringExtra("category_id"));
        await(() -> shows(goods).contains("Pots 2"));
        System.out.println(shows(goods));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static List<String> words(String type) {
        List<String> out = new ArrayList<>();
        server.store.where("search_history", h -> type.equals(h.getString("type"))).forEach(h -> out.add(h.getString("word")));
        return out;
    }

    @Test
    public void aSearchListsSortsAndPagesGoodsAndShopsAndKeepsItsHistoryUntilCleared() throws Exception {
        signIn("13800000002");
        Activity classify = start(ActivityClassifyProduct.class);
        classify.findViewById(R.id.tv_search).performClick();
        Activity input = follow(classify);
        await(() -> input.findViewById(R.id.ll_history_container).getVisibility() == View.GONE);

        type(input, R.id.et_search, "nuts");
        input.findViewById(R.id.tv_go_search).performClick();
        Activity goods = follow(input);
        await(() -> shows(goods).contains("Nuts 2"));
        System.out.println(shows(goods));
        ((View) goods.findViewById(R.id.ll_price)).performClick();
        ((View) goods.findViewById(R.id.ll_price)).performClick();
        await(() -> shows(goods).indexOf("Nuts 2") < shows(goods).indexOf("Nuts 1"));
        assertEquals(Arrays.asList("nuts"), words("1"));

        Activity again = start(InputSearchTitleActivity.class);
        await(() -> shows(again).contains("nuts\n"));
        again.findViewById(R.id.tv_switch_search_type).performClick();
        await(() -> again.findViewById(R.id.ll_history_container).getVisibility() == View.GONE);
        type(again, R.id.et_search, "corner");
        again.findViewById(R.id.tv_go_search).performClick();
        Activity shops = follow(again);
        assertTrue(shops instanceof SearchShopActivity);
        await(() -> shows(shops).contains("Corner store"));
        System.out.println(shows(shops));
        assertFalse(shows(shops).contains("Keeper's shop"));
        assertEquals(Arrays.asList("corner"), words("2"));
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up, as a user asks a list for its next page. */
    private static void pullUp(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = (View) rv.getParent();
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void anEmptyWordListsEveryGoodsPageByPageAndAWordThatMatchesNothingShowsRecommendations() throws Exception {
        signIn("13800000002");
        Activity input = start(InputSearchTitleActivity.class);
        input.findViewById(R.id.tv_go_search).performClick();
        Activity all = follow(input);
        await(() -> rows(all, R.id.rv_list) == 10);
        pullUp(all, R.id.rv_list);
        await(() -> rows(all, R.id.rv_list) == 20);
        pullUp(all, R.id.rv_list);
        await(() -> rows(all, R.id.rv_list) == 24);
        assertTrue(words("1").isEmpty());

        type(input, R.id.et_search, "teapot");
        input.findViewById(R.id.tv_go_search).performClick();
        Activity none = follow(input);
        await(() -> shows(none).contains(none.getString(R.string.search_nothing_found)));
        System.out.println(shows(none));
        assertTrue(shows(none).contains(none.getString(R.string.search_recommend)));
        assertEquals(View.GONE, none.findViewById(R.id.include_title_select_product).getVisibility());
    }

    @Test
    public void aShopkeeperTakesGoodsOffTheShelfInASearchAndPutsThemBackInANavList() throws Exception {
        signIn("13800000001");
        Bundle tea = new Bundle();
        tea.putString("title", "tea");
        Activity search = open(RouteUtils.getInstance(app()).getTargetClass("COMM_PRODUCT_SEARCH_ACTIVITY"), tea);
        await(() -> shows(search).contains("Tea 2"));
        System.out.println(shows(search));
        tap(search, "下架");
        await(() -> "Off the shelf".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("lowered", l -> "1".equals(l.getString("user_id")) && "5".equals(l.getString("goods_id"))).size());
        System.out.println(shows(search));

        Bundle nav = new Bundle();
        nav.putString("nav_id", "2");
        Activity list = open(NavigationGoodsListActivity.class, nav);
        await(() -> shows(list).contains("Tea 2"));
        System.out.println(shows(list));
        tap(list, "上架");
        await(() -> "On the shelf".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("lowered", l -> "1".equals(l.getString("user_id"))).isEmpty());
        System.out.println(shows(list));
    }

    @Test
    public void labelCeoAndCommunityListsShowTheirGoodsPageByPage() throws Exception {
        signIn("13800000002");
        Bundle label = new Bundle();
        label.putString("label_id", "1");
        Activity picks = open(SelectionActivitiesActivity.class, label);
        await(() -> shows(picks).contains("Everyday picks"));
        assertEquals(11, rows(picks, R.id.rv_list));
        pullUp(picks, R.id.rv_list);
        await(() -> rows(picks, R.id.rv_list) == 21);
        System.out.println(shows(picks));

        Bundle ceo = new Bundle();
        ceo.putString("id", "2");
        Activity posts = open(CeoRecommendedActivity.class, ceo);
        await(() -> shows(posts).contains("Clean kitchen"));
        System.out.println(shows(posts));
        assertTrue(shows(posts).contains("Soap 1"));

        Activity leaders = start(ChampionsListActivity.class);
        await(() -> shows(leaders).contains("Pots 1"));
        System.out.println(shows(leaders));
        assertTrue(shows(leaders).contains("Community leaders"));

        label.putString("label_id", "9");
        Activity ended = open(SelectionActivitiesActivity.class, label);
        await(ended::isFinishing);
        assertEquals("This selection has ended", ShadowToast.getTextOfLatestToast());
    }
}
