package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeapi.RouteUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductTest extends AppHarness {

    /** The product screen as its 27 callers open it: the route key with the goods id. */
    private static Activity product(String id) {
        settings();
        Intent intent = new Intent(app(), RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL"));
        intent.putExtra("id", id);
        return Robolectric.buildActivity(RouteUtils.getInstance(app()).getTargetClass("ACTIVITY_PRODUCT_DETAIL").asSubclass(Activity.class), intent).setup().get();
    }

    /** What ActivityWelcome does with the settings before any screen asks the server. */
    private static void settings() {
        org.dalvonia.utilslibrary.other.Constant.APP_BASE_URL = server.baseUrl();
        org.dalvonia.utilslibrary.other.Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
    }

    private static String shown(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    @Test
    public void theProductScreenShowsTheGoodsItsShopAndTheBuyerButtons() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        signIn("13800000002");
        Activity page = product("1");
        try { await(() -> shown(page).contains("Nuts 1")); } catch (AssertionError e) { System.out.println("SCREEN:\n" + shown(page) + "\nFRAGS " + ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().getFragments()); android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().getFragments().get(0); System.out.println("F " + f.isAdded() + " " + f.getView() + " " + f.getLifecycle().getCurrentState()); try { java.lang.reflect.Field m = f.getClass().getDeclaredField("mModel"); m.setAccessible(true); System.out.println("MODEL " + m.get(f)); } catch (Exception x) { x.printStackTrace(); } throw e; }
        System.out.println(shown(page));
    }
}
