package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityOrderDelivery;
import org.dalvonia.merchantmodule.activity.ActivityOrderManager;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MerchantOrderTest extends AppHarness {

    @Before
    public void keeperSignedIn() {
        // The settings as ActivityWelcome reads them at the program's start, for screens opened here directly.
        Constant.APP_BASE_URL = server.baseUrl();
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
        signIn("13800000001");
    }

    /** The order list as the route key opens it, on the tab of this index. */
    private static Activity orders(int index) {
        Intent intent = new Intent(app(), ActivityOrderManager.class).putExtra("index", index);
        return Robolectric.buildActivity(ActivityOrderManager.class, intent).setup().get();
    }

    private static JSONObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /** Taps the view that shows this text, or the nearest one around it that takes taps. */
    private static void tap(View root, String text) {
        View v = clickable(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Ticks the box in the row that shows this text. */
    private static void check(View root, String text) {
        ((View) clickable(root, text).getParent()).findViewById(R.id.checkbox).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void shipAnOrderWithATypedCourierNumber() throws Exception {
        Activity list = orders(1);
        View root = list.getWindow().getDecorView();
        await(() -> screen(root).contains("502\n"));
        assertTrue(screen(root).contains("To ship"));
        tap(root, "Ship");
        Activity delivery = follow(list);
        assertTrue(delivery instanceof ActivityOrderDelivery);
        View form = delivery.getWindow().getDecorView();

        tap(form, delivery.getString(R.string.confirm));
        assertEquals(delivery.getString(R.string.tips_order_input_code), toast());
        type(form, R.id.et_ordernumber, "SF2026000502");
        tap(form, delivery.getString(R.string.confirm));
        assertEquals(delivery.getString(R.string.tips_order_input_company), toast());

        delivery.findViewById(R.id.choose).performClick();
        View picker = dialog().getWindow().getDecorView();
        await(() -> screen(picker).contains("ZTO Express"));
        check(picker, "ZTO Express");
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("ZTO Express", ((android.widget.TextView) delivery.findViewById(R.id.choose)).getText().toString());
        tap(form, delivery.getString(R.string.confirm));
        await(delivery::isFinishing);
        assertEquals("Shipped", toast());
        assertEquals("2", order("502").getString("state"));
        assertEquals("SF2026000502", order("502").getString("express_no"));
        await(() -> !screen(root).contains("502\n"));
    }
}
