package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeapi.RouteUtils;

import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Test;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ExtraTest extends AppHarness {

    /** Opens the screen of a route key as the app does, with these extras (the settings taken as ActivityWelcome takes them). */
    static Activity open(String routeKey, Bundle extras) {
        Constant.APP_BASE_URL = server.baseUrl();
        Constant.IS_NEED_ENCRYPT = !"false".equals(System.getProperty("encrypt"));
        Class<? extends Activity> type = RouteUtils.getInstance(app()).getTargetClass(routeKey).asSubclass(Activity.class);
        Intent intent = new Intent(app(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shown(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    /** Lays out a list that arrived after the first layout, so that its rows exist. */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The view with this id that is shown (rows of a list repeat the ids). */
    static View shownView(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutShowsTheVersionTheCompanysTextAndPhone() throws Exception {
        Activity about = open("ACTIVITY_ABOUT_APP", null);
        await(() -> shown(about).contains("4000000001"));
        assertTrue(shown(about), shown(about).contains("Copyright Shop, all rights reserved"));
        assertTrue(shown(about), shown(about).contains(about.getString(R.string.version)));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        signIn("13800000002");
        Activity feedback = open("ACTIVITY_FEED_BACK", null);
        await(() -> clickable(feedback.getWindow().getDecorView(), "Submit") != null);
        View submit = clickable(feedback.getWindow().getDecorView(), "Submit");

        submit.performClick();
        await(() -> "Fill in: Your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Please add more tea");
        ((EditText) shownView(feedback.getWindow().getDecorView(), R.id.et_name)).setText("13800000002");
        submit.performClick();
        await(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JSONObject sent = server.store.find("opinions", "textarea", "Please add more tea");
        assertEquals("2", sent.getString("user_id"));
        assertEquals("13800000002", sent.getString("edit_text"));
    }

    @Test
    public void theWalletShowsTheBalanceATopUpStaysUnpaidAndTheDetailsList() throws Exception {
        signIn("13800000002");
        Activity wallet = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(wallet).contains("0.00"));
        assertTrue(shown(wallet), shown(wallet).contains("top up 100.00 get 10.00, top up 500.00 get 80.00"));

        wallet.findViewById(R.id.rel_charge).performClick();
        Activity charge = follow(wallet);
        EditText money = charge.findViewById(R.id.et_money);
        money.setText("100");
        await(() -> shown(charge).contains("110"));
        charge.findViewById(R.id.tv_sure).performClick();
        await(() -> !server.store.where("recharges", r -> "100.00".equals(r.getString("money")) && "0".equals(r.getString("state"))).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(charge.isFinishing());
        Activity again = open("ACTIVITY_MY_WALLET", null);
        await(() -> shown(again).contains("0.00"));

        wallet.findViewById(R.id.tv_detail).performClick();
        Activity detail = follow(wallet);
        await(() -> shown(detail).contains("Top-up\n2026-12-09 18:00\n10.00\n100.00"));
    }

    @Test
    public void personalDataChangesTheNicknameAndAnEmptyOneIsRefused() throws Exception {
        signIn("13800000002");
        Activity person = open("PERSON_DATA_SETTING_ACTIVITY", null);
        EditText name = person.findViewById(R.id.et_username);
        await(() -> "Buyer".equals(name.getText().toString()));
        assertTrue(shown(person), shown(person).contains("13800000002"));

        name.setText("");
        person.findViewById(R.id.btn_ok).performClick();
        await(() -> "Enter a nickname".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(person.isFinishing());

        name.setText("Tea lover");
        person.findViewById(R.id.btn_ok).performClick();
        await(person::isFinishing);
        assertEquals("Tea lover", server.store.find("accounts", "mobile", "13800000002").getString("nickname"));
        server.store.find("accounts", "mobile", "13800000002").put("nickname", "Buyer");
    }
}
