/*
 * Drives the push receiver with NOTIFICATION_OPENED broadcasts under Robolectric and checks which
 * screen each JSON payload leads to. Both open helpers share one path. The one-argument form first
 * empties the activity stack and the queue of started intents, so the app looks not running.
 * Either form then sends the broadcast, drains the main looper and returns the intent the
 * application started. With nothing running, the tests expect a welcome intent that carries the
 * real target in "target", and they walk consent, storage and the welcome's finish to the home,
 * which then starts the target. With a home running, the target is expected to start directly.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.fragment.HomeContainerFragment;
import org.dalvonia.merchantmodule.activity.ActivityOrderManageDetail;
import org.dalvonia.merchantmodule.activity.ActivityOrderManager;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.utilslibrary.base.ActivityManager;
import org.junit.Test;
import org.obvaren.huisousyzh.receiver.JpushReceiver;

/** A tapped push notification: JPush hands the receiver NOTIFICATION_OPENED with the message's extras. */
public class PushTest extends AppHarness {

    /**
     * Finishing every tracked activity and clearing earlier started intents makes
     * getNextStartedActivity return only what this push caused, and leaves no running screen for
     * the receiver to find.
     */
    private static Intent open(String extras) {
        ActivityManager.getInstance().finishAllActivity();
        shadowOf(app()).clearNextStartedActivities();
        return open(null, extras);
    }

    private static Intent open(Activity running, String extras) {
        // Setting the class makes this an explicit broadcast to JpushReceiver; the payload goes in
        // the extra that JPush uses for a message's extras.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setClass(app(), JpushReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", extras));
        // The broadcast is delivered on the main looper, so it must be drained before the started
        // intent is read, or the result would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read from the application's shadow because a receiver has no
        // activity of its own to start from.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aPushOpensItsScreenThroughTheStartWhenTheAppIsNotRunning() throws Exception {
        signIn("13800000002");
        // goods_item with data_id "3" should end at the product detail, but with no app running it
        // is first wrapped in a start through the welcome.
        Intent started = open("{\"href_model\":\"goods_item\",\"data_id\":\"3\"}");
        assertEquals(ActivityWelcome.class.getName(), started.getComponent().getClassName());
        // The target travels as a class-name string, so the welcome can pass it on after its own
        // start sequence.
        assertEquals(ActivityProductDetail.class.getCanonicalName(), started.getStringExtra("target"));

        // Building the welcome from the receiver's intent lets its "target" extra reach onCreate.
        ActivityWelcome welcome = org.robolectric.Robolectric.buildActivity(ActivityWelcome.class, started).setup().get();
        clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
        // Robolectric shows no system prompt, so the storage grant is delivered straight to the
        // callback, as a user's grant would be.
        welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(welcome::isFinishing);
        Activity home = follow(welcome);
        assertTrue(home instanceof ActivityMainHome);
        // The home starts the target after its own setup, which is queued on the looper, so it is
        // drained before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("id"));
    }

    @Test
    public void aPushOpensItsScreenStraightAwayOverTheRunningHome() throws Exception {
        signIn("13800000001");
        // Clears both queues: the receiver's start lands on the application shadow, and the home
        // may have started screens of its own while setting up.
        ActivityManager.getInstance().finishAllActivity();
        Activity home = start(ActivityMainHome.class);
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(home).clearNextStartedActivities();

        Intent order = open(home, "{\"href_model\":\"order_detail\",\"data_id\":\"501\"}");
        assertEquals(ActivityOrderDetails.class.getName(), order.getComponent().getClassName());
        assertEquals("501", order.getStringExtra("id"));
        Intent merchant = open(home, "{\"href_model\":\"merchants_order_detail\",\"data_id\":\"502\"}");
        assertEquals(ActivityOrderManageDetail.class.getName(), merchant.getComponent().getClassName());
        // Building the merchant detail from the pushed intent shows that the "id" it carries is
        // enough for it to load the order from the stub server.
        Activity detail = org.robolectric.Robolectric.buildActivity(ActivityOrderManageDetail.class, merchant).setup().get();
        await(() -> screen(detail.getWindow().getDecorView()).contains("M20261202001"));

        // A refund request opens the merchant's order list at the tab that it names.
        Intent refunds = open(home, "{\"href_model\":\"apply_refund\",\"data_id\":\"2\"}");
        assertEquals(ActivityOrderManager.class.getName(), refunds.getComponent().getClassName());
        // data_id "2" arrives as the int extra "index"; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(2, refunds.getIntExtra("index", -1));

        // A kind that the receiver does not know opens the main home.
        Intent unknown = open(home, "{\"href_model\":\"something_new\"}");
        assertEquals(ActivityMainHome.class.getName(), unknown.getComponent().getClassName());
        // The fallback home is expected to open with index 1.
        assertEquals(1, unknown.getIntExtra("index", -1));
    }

    @Test
    public void aHomePushOpensTheCategoriesOverTheHomePage() throws Exception {
        signIn("13800000002");
        Intent started = open("{\"href_model\":\"home\"}");
        ActivityWelcome welcome = org.robolectric.Robolectric.buildActivity(ActivityWelcome.class, started).setup().get();
        clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
        welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(welcome::isFinishing);
        ActivityMainHome home = (ActivityMainHome) follow(welcome);
        shadowOf(Looper.getMainLooper()).idle();
        // Every intent the home started is collected, since the categories need not be the first;
        // the joined list doubles as the failure message.
        String opened = "";
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened += i.getComponent() + "\n";
        }
        assertTrue(opened, opened.contains(ActivityClassifyProduct.class.getName()));
        // back from the categories, the home page is there
        assertTrue(home.getSupportFragmentManager().findFragmentById(org.dalvonia.appcoremodule.R.id.fl_content) instanceof HomeContainerFragment);
    }
}
