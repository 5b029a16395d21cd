package org.obvaren.huisousyzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The host's part: the server stand-in in this JVM, the app's settings pointed at it, screens started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("app_base_url", server.baseUrl())
                .putString("wechat_api_url", server.baseUrl())
                .putBoolean("http_need_encrypt", !"false".equals(System.getProperty("encrypt"))).commit();
        // As the launcher sets them before any request; and what a process keeps (the HTTP clients, the last tap's time) as a new process has it.
        org.dalvonia.utilslibrary.other.Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
        org.dalvonia.utilslibrary.other.Constant.APP_BASE_URL = server.baseUrl();
        for (Class<?> c : new Class<?>[]{org.dalvonia.utilslibrary.http.HttpWithEncrypt.class, org.dalvonia.utilslibrary.http.HttpWithoutEncrypt.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        java.lang.reflect.Field lastClick = org.dalvonia.utilslibrary.other.CommonUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        freshMemory();
    }

    /** What else a process keeps in memory, as a new process has it: the replies' cache and the home's event dialog once shown. */
    protected static void freshMemory() throws Exception {
        java.lang.reflect.Field cache = Class.forName("org.dalvonia.utilslibrary.http.CacheDataRepository").getDeclaredField("sCacheData");
        cache.setAccessible(true);
        ((java.util.List<?>) cache.get(null)).clear();
        java.lang.reflect.Field eventShown = org.dalvonia.appcoremodule.fragment.FragmentHome.class.getDeclaredField("isShowEventDialog");
        eventShown.setAccessible(true);
        eventShown.set(null, false);
    }

    /** Signs the account with this phone in as LoginUser does: a fresh token in the server and the app's saved state. */
    protected static void signIn(String mobile) {
        com.alibaba.fastjson.JSONObject account = server.store.find("accounts", "mobile", mobile);
        account.put("token", "t" + account.getString("id") + System.nanoTime());
        org.dalvonia.utilslibrary.other.UserUtil.Login(app());
        org.dalvonia.utilslibrary.other.UserUtil.setToken(app(), account.getString("token"));
        org.dalvonia.utilslibrary.other.LSharePreference.getInstance(app()).setStringSync("SHOP_KEEPER_IDENTIFY", account.getString("grade_id"));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The replies still on their way when a test ends reach its own screens, not the next test's. */
    @After
    public void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = org.dalvonia.utilslibrary.http.NetUtil.getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity that the app started, started in its turn. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list that shows this text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screen(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + ":\n" + screen(list));
    }

    /** The page of a pager at this position, once the pager shows it. */
    protected static View page(ViewPager vp, int position) throws Exception {
        vp.setCurrentItem(position);
        java.lang.reflect.Field at = ViewPager.LayoutParams.class.getDeclaredField("position");
        at.setAccessible(true);
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < vp.getChildCount(); i++) {
                try {
                    if (at.getInt(vp.getChildAt(i).getLayoutParams()) == position) {
                        found[0] = vp.getChildAt(i);
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible views under root, one a line: what the screen shows. */
    protected static String screen(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static String shown(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    /** Taps the view that shows this text, or the nearest of its parents that takes taps. */
    protected static void tap(View root, String text) {
        View v = clickable(root, text);
        org.junit.Assert.assertNotNull(text + " is not on the screen:\n" + screen(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view of this type under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page that the screen's web view loaded last, fetched as the web engine fetches it. */
    protected static String webPage(Activity screen) throws Exception {
        String url = shadowOf(find(screen.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static View clickable(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
