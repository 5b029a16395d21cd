package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityCompanyHome;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MerchantShopTest extends AppHarness {

    /** As the launcher does with the setting app_base_url before any screen asks the server. */
    @Before
    public void pointRequestsAtServer() {
        Constant.APP_BASE_URL = server.baseUrl();
    }

    /** Opens a screen with the extras its caller puts in. */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtras(bundle)).setup().get();
    }

    private static String shown(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows every text; on a timeout the message holds what it shows. */
    private static void shows(Activity a, String... texts) throws InterruptedException {
        try {
            await(() -> {
                for (String t : texts) {
                    if (!shown(a).contains(t)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + shown(a) + "toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shopHomeShowsTheShopAndItsProductsAndABuyerFollowsIt() throws Exception {
        signIn("13800000002");
        ActivityCompanyHome home = open(ActivityCompanyHome.class, "id", "1");
        shows(home, "Keeper's shop", "Nuts 1");
        assertFalse(shown(home).contains("Nuts 2")); // the other shop's
        home.findViewById(R.id.tv_collect).performClick();
        await(() -> !server.store.where("collects", c -> "2".equals(c.getString("user_id")) && "store".equals(c.getString("type"))
                && "1".equals(c.getString("target_id"))).isEmpty());
        shows(home, "1收藏");
    }
}
