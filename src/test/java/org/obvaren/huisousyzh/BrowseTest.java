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
import android.widget.ListView;

import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.CommProductSearchActivity;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppHarness {

    /** The settings as ActivityWelcome reads them at the program's start (these screens open after it). */
    @Before
    public void started() {
        Constant.APP_BASE_URL = server.baseUrl();
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
    }

    private static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent().setComponent(new ComponentName(app(), type)).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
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
}
