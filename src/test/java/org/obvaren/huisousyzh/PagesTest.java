/*
 * Exercises shared screens outside the order flow under Robolectric: the crash handler's error
 * screen, the web and customer-service web pages, the image preview and the generated route
 * tables. Screens are built from intents with setup(). Web behaviour is driven by calling the
 * clients each page installed on the platform WebView, which Robolectric shadows. The crash test
 * shadows the library's process kill so the JVM survives, and points the app's base URL at the
 * harness server so the error log reaches its store. The route test loads every generated table
 * from the classpath and checks each key against the router and the manifest.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import com.evneren.syzh.LoginActivity;
import com.fyp.routeapi.IRouteLoad;
import com.fyp.routeapi.RouteUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.activity.ErrorActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class PagesTest extends AppHarness {

    /** Android ends the crashed process here; the test JVM must live on. */
    @Implements(CustomActivityOnCrash.class)
    public static class ShadowCrashProcess {
        @Implementation
        protected static void killCurrentProcess() {
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // Sets the component on the given intent itself, so the target and the extras travel
        // together. Callers pass a fresh Intent.
        return Robolectric.buildActivity(type, extras.setComponent(new ComponentName(app(), type))).setup().get();
    }

    private static WebView web(Activity page) {
        // The layout's web view is a wrapper. Its inner view is cast to the platform WebView so
        // Robolectric's shadow can report the last URL loaded and the clients installed.
        return (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
    }

    @Test
    @Config(shadows = ShadowCrashProcess.class, instrumentedPackages = "cat.ereza.customactivityoncrash")
    public void anUncaughtErrorShowsTheCrashScreenWhichLogsItAndRestarts() throws Exception {
        // Android creates the library's init provider (merged manifest) when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(CaocInitProvider.class);
        // Points the app's requests at the harness server, so the error screen's log upload lands
        // in its store.
        Constant.APP_BASE_URL = server.baseUrl();
        Activity screen = start(LoginActivity.class);
        // Calls the installed default handler directly, as an uncaught throw on the main thread
        // would.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                new IllegalStateException("crash in a screen"));
        assertTrue(screen.isFinishing());

        Activity error = follow(screen);
        assertTrue(error instanceof ErrorActivity);
        // The error screen shows only the restarting message.
        assertEquals(error.getString(R.string.error_restarting) + "\n", screen(error.getWindow().getDecorView()));
        // Exactly one log row carries the exception's message.
        await(() -> server.store.where("error_logs", l -> l.getString("journal").contains("crash in a screen")).size() == 1);
        await(() -> {
            // Each pass advances the main looper's clock by two seconds, so a delayed restart
            // fires within a few passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return error.isFinishing();
        });
        // The restart goes back to the welcome screen.
        assertEquals(ActivityWelcome.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageOpensItsUrlShowsTheTitleAndSignsInSameHostLoginLinks() {
        String url = server.baseUrl() + "userAgreement?project_id=1";
        ActivityWeb page = open(ActivityWeb.class, new Intent().putExtra("url", url));
        WebView web = web(page);
        // The URL passed in the extra is loaded unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title and page-finished callbacks are delivered by hand, since no page really loads.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "userAgreement");
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("userAgreement\n", screen(page.getWindow().getDecorView()));
        // The progress view hides once the page finishes.
        assertEquals(View.GONE, page.findViewById(R.id.Prs).getVisibility());

        // A token is stored and the user is marked signed in, which the login-link rewriting below
        // depends on.
        UserUtil.setToken(app(), "web-token");
        UserUtil.Login(app());
        // A login link to another host is swallowed: true is returned, but nothing new loads.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/login?x=1"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "login?x=1"));
        // On the page's own host, the token is appended with & after an existing query.
        assertEquals(server.baseUrl() + "login?x=1&token=web-token", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "login"));
        // When the link has no query, the token is appended with ? instead.
        assertEquals(server.baseUrl() + "login?token=web-token", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void customerServiceOpensItsUrlWithTheTitleOrWithoutToolbarForMerchants() {
        String url = server.baseUrl() + "kefu?id=3";
        CustomerServiceWebActivity page = open(CustomerServiceWebActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        shadowOf(web(page)).getWebChromeClient().onReceivedTitle(web(page), "Customer service");
        assertEquals("Customer service\n", screen(page.getWindow().getDecorView()));
        // A goods link whose id is not its first parameter opens those goods.
        assertTrue(shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), server.baseUrl() + "productDetail?from=kefu&id=5"));
        // The started screen gets the id parameter read by its name, here 5.
        assertEquals("5", shadowOf(page).getNextStartedActivity().getStringExtra("id"));

        CustomerServiceWebActivity merchant = open(CustomerServiceWebActivity.class, new Intent().putExtra("url", url + "&transfer=1"));
        // transfer=1 opens the merchant view, which hides the toolbar.
        assertEquals(View.GONE, merchant.findViewById(R.id.toolbar).getVisibility());
        // Opened without a url, the page closes at once.
        assertTrue(open(CustomerServiceWebActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void imagePreviewStartsAtThePositionGivenAndPagesThroughTheImages() throws Exception {
        // Three entries, the last of them empty.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "files/ad.png", server.baseUrl() + "files/avatar.png", ""));
        PreviewImageActivity preview = open(PreviewImageActivity.class,
                new Intent().putStringArrayListExtra("list", images).putExtra("position", 1));
        ViewPager pager = preview.findViewById(R.id.image_preview);
        assertEquals(1, pager.getCurrentItem());
        // The counter reads 2 in total, so the empty entry is left out, and position 1 shows as
        // the second page.
        assertEquals("2/2\n", screen(preview.getWindow().getDecorView()));
        pager.setCurrentItem(0);
        assertEquals("1/2\n", screen(preview.getWindow().getDecorView()));
        // Waits until both pages exist and each image view has a drawable, meaning both files were
        // loaded from the server.
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.img_photo_view)).getDrawable() == null) {
                    return false;
                }
            }
            return pager.getChildCount() == 2;
        });
    }

    @Test
    public void everyRouteKeyOfTheTablesInTheBuildResolvesToItsClass() throws Exception {
        // The generated tables are read as a directory on the test classpath. File(URI) accepts
        // only a file URI, so they must be unpacked rather than inside a jar.
        File tables = new File(IRouteLoad.class.getClassLoader().getResource("com/fyp/generate_route").toURI());
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        List<String> modules = new ArrayList<>();
        // Each subdirectory is one module, and its name completes the class name of that module's
        // AppRoute.
        for (File module : tables.listFiles()) {
            Map<String, Class<?>> table = new LinkedHashMap<>();
            ((IRouteLoad) Class.forName("com.fyp.generate_route." + module.getName() + ".AppRoute").newInstance()).load(table);
            // An empty table fails, and the failure names its module.
            assertFalse(module.getName(), table.isEmpty());
            for (String key : table.keySet()) {
                // A key found in two modules' tables fails before merging, since putAll would
                // otherwise let the later table win silently.
                assertFalse("key in two tables: " + key, routes.containsKey(key));
            }
            routes.putAll(table);
            modules.add(module.getName());
        }
        System.out.println("route tables in the build: " + modules);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // The router must resolve every key to the very class its table lists.
            assertEquals(route.getKey(), route.getValue(), RouteUtils.getInstance(app()).getTargetClass(route.getKey()));
            if (Activity.class.isAssignableFrom(route.getValue())) {
                // getActivityInfo throws NameNotFoundException for an activity missing from the
                // merged manifest, so every routed activity must be declared there.
                assertNotNull(route.getKey(), app().getPackageManager().getActivityInfo(new ComponentName(app(), route.getValue()), 0));
            }
        }
    }
}
