/*
 * Covers the launcher: consent, the storage grant, the start request to the stub server and where
 * its reply leads. That covers the advert with its countdown and tap targets, sign-in or home when
 * there is no advert, the update dialog and its download paths, and a retry after a failed
 * request. Each test that changes server.store settings restores them in a finally block
 * (start_flag "1", isVisitor 0, app_version "1.0.0", start_url "advert"), so later tests see the
 * default replies. Tests that stop the server start it again on the same port, so baseUrl stays
 * valid. nextScreen peeks at the next started intent without consuming it.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.fyp.routeapi.RouteUtils;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ActivityAdvertisement;
import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.activity.LoginSelectActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.junit.Test;

import org.robolectric.shadows.ShadowToast;
import server.StubServer;

public class StartTest extends AppHarness {

    /** Starts the launcher, agrees to the consent dialog and grants storage, as a user would. */
    private ActivityWelcome agreeAndStart() {
        ActivityWelcome welcome = start(ActivityWelcome.class);
        Dialog consent = dialog();
        // The consent dialog must mention the User Agreement before Agree is clicked.
        assertTrue(screen(consent.getWindow().getDecorView()).contains("User Agreement"));
        clickable(consent.getWindow().getDecorView(), "Agree").performClick();
        welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        return welcome;
    }

    private static Class<?> nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Returns null both when nothing was started and when the intent has no explicit
        // component.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion rather than as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void startShowsConsentThenTheAdvertThenSignIn() throws Exception {
        ActivityWelcome welcome = agreeAndStart();
        await(welcome::isFinishing);
        assertEquals(ActivityAdvertisement.class, nextScreen(welcome));

        Activity advert = follow(welcome);
        View time = advert.findViewById(R.id.tvTime);
        // The countdown label starts at 3 and drops to 2 after one second of looper time. After
        // four more seconds, five in all, the advert must have finished.
        assertEquals("3跳过", screen(time).trim());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2跳过", screen(time).trim());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(advert.isFinishing());
        assertEquals(LoginSelectActivity.class, nextScreen(advert));
    }

    @Test
    public void tapOnTheAdvertOpensItsTargetOverTheHome() throws Exception {
        ActivityWelcome welcome = agreeAndStart();
        await(welcome::isFinishing);
        Activity advert = follow(welcome);
        advert.findViewById(R.id.image).performClick();
        // Tapping the advert opens the home first, and the home then starts the advert's target
        // over itself.
        Activity home = follow(advert);
        assertTrue(home instanceof ActivityMainHome);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWeb.class, classOf(web));
        assertEquals(server.baseUrl() + "advert", web.getStringExtra("url"));
    }

    @Test
    public void anAdvertForGoodsWithTheIdAsItsOnlyParameterOpensThoseGoods() throws Exception {
        // With start_url "goods_detail?id=1", the target is looked up through the route name for
        // product detail, and id "1" becomes the "id" extra.
        server.store.settings().put("start_url", "goods_detail?id=1");
        try {
            ActivityWelcome welcome = agreeAndStart();
            await(welcome::isFinishing);
            Activity advert = follow(welcome);
            advert.findViewById(R.id.image).performClick();
            Intent goods = shadowOf(follow(advert)).getNextStartedActivity();
            assertEquals(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), classOf(goods));
            assertEquals("1", goods.getStringExtra("id"));
        } finally {
            server.store.settings().put("start_url", "advert");
        }
    }

    @Test
    public void withoutAdvertTheJumpFollowsVisitorModeAndSignIn() throws Exception {
        server.store.settings().put("start_flag", "0");
        try {
            ActivityWelcome welcome = agreeAndStart();
            await(welcome::isFinishing);
            assertEquals(LoginSelectActivity.class, nextScreen(welcome));

            // Same start without an advert, but as a visitor, which goes to the home instead of
            // sign-in.
            server.store.settings().put("isVisitor", 1);
            welcome = agreeAndStart();
            await(welcome::isFinishing);
            assertEquals(ActivityMainHome.class, nextScreen(welcome));
        } finally {
            server.store.settings().put("start_flag", "1");
            server.store.settings().put("isVisitor", 0);
        }
    }

    @Test
    public void anotherVersionOffersTheUpdateThatCanBeClosed() throws Exception {
        // A server version of "1.0.1" differs from the app's, so the update dialog appears;
        // closing it lets the start go on to the advert.
        server.store.settings().put("app_version", "1.0.1");
        try {
            ActivityWelcome welcome = agreeAndStart();
            await(() -> dialog() != null && dialog().findViewById(R.id.tv_update) != null);
            assertTrue(screen(dialog().getWindow().getDecorView()).contains("Update now"));
            dialog().findViewById(R.id.img_close).performClick();
            await(welcome::isFinishing);
            assertEquals(ActivityAdvertisement.class, nextScreen(welcome));
        } finally {
            server.store.settings().put("app_version", "1.0.0");
        }
    }

    @Test
    public void theUpdateDownloadsTheAppFromTheServer() throws Exception {
        server.store.settings().put("app_version", "1.0.2");
        try {
            // Write permission is granted up front so that the download can write the file.
            shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityWelcome welcome = agreeAndStart();
            await(() -> dialog() != null && dialog().findViewById(R.id.tv_update) != null);
            dialog().findViewById(R.id.tv_update).performClick();
            await(welcome::isFinishing);
            // The apk is saved in the files directory as the package name plus ".apk", and the
            // stub serves content beginning with "app 1.0.2".
            File apk = new File(app().getFilesDir(), app().getPackageName() + ".apk");
            assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("app 1.0.2"));
            assertEquals("100%", screen(dialog().findViewById(R.id.tv_cur_progress)).trim());
        } finally {
            server.store.settings().put("app_version", "1.0.0");
        }
    }

    @Test
    public void anUpdateServedWithoutALengthIsDownloadedWhole() throws Exception {
        server.store.settings().put("app_version", "1.0.2");
        // With apk_streamed set, the file is sent without a length. It must still arrive whole:
        // 2000 copies of the ten-character line, 20000 bytes.
        server.store.settings().put("apk_streamed", true);
        try {
            shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityWelcome welcome = agreeAndStart();
            await(() -> dialog() != null && dialog().findViewById(R.id.tv_update) != null);
            dialog().findViewById(R.id.tv_update).performClick();
            await(welcome::isFinishing);
            File apk = new File(app().getFilesDir(), app().getPackageName() + ".apk");
            assertEquals("app 1.0.2\n".repeat(2000), new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            server.store.settings().put("app_version", "1.0.0");
            // The flag is removed rather than set to false, so the store is back to its default
            // shape.
            server.store.settings().remove("apk_streamed");
        }
    }

    @Test
    public void anUpdateThatCannotBeDownloadedEndsWithANoticeAndTheAppGoesOn() throws Exception {
        server.store.settings().put("app_version", "1.0.2");
        // The port is kept so the server can be started again at the same baseUrl.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        try {
            shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityWelcome welcome = agreeAndStart();
            await(() -> dialog() != null && dialog().findViewById(R.id.tv_update) != null);
            // Stopped only after the dialog appears, so the start request succeeded and only the
            // download fails.
            server.stop();
            dialog().findViewById(R.id.tv_update).performClick();
            await(welcome::isFinishing);
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
            assertEquals(ActivityAdvertisement.class, nextScreen(welcome));
        } finally {
            // Restarted in finally so later tests find the server even if an assertion failed.
            server = StubServer.start(port);
        }
    }

    @Test
    public void aFailedStartOffersARetryThatRepeatsTheRequest() throws Exception {
        int port = java.net.URI.create(server.baseUrl()).getPort();
        // With the server down, the start request fails and the welcome is expected to show a
        // Retry button.
        server.stop();
        ActivityWelcome welcome = agreeAndStart();
        await(() -> clickable(welcome.getWindow().getDecorView(), "Retry") != null);
        // The server is back before Retry is clicked, so the repeated request succeeds and the
        // start goes on to the advert.
        server = StubServer.start(port);
        clickable(welcome.getWindow().getDecorView(), "Retry").performClick();
        await(welcome::isFinishing);
        assertEquals(ActivityAdvertisement.class, nextScreen(welcome));
    }
}
