/*
 * Exercises sign-in against the stub server: phone codes, a new phone that needs an invite code
 * (typed or picked on the nearby map), WeChat sign-in that first binds a phone, the agreement
 * links and a visitor's way back to browsing. boot puts server settings in place so that the
 * welcome skips the advert and lands on the sign-in selection, or on the home for a visitor. Its
 * finally block restores start_flag "1" and isVisitor 0 even when a step fails. server.store is
 * read both to type the code the server actually sent and to check the resulting account. Screens
 * are walked with follow, and screens started for a result hand it back through returnTo.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ActivityLogin;
import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appcoremodule.activity.FindNearInviteCodeActivity;
import org.dalvonia.appcoremodule.activity.InputInviteCodeActivity;
import org.dalvonia.appcoremodule.activity.LoginSelectActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppHarness {

    /** Starts the launcher as a user does (consent, storage) with no advert: the start reply leads to the sign-in screen. */
    private Activity boot(int visitor) throws Exception {
        // With start_flag "0" there is no advert, so the welcome goes straight to the sign-in
        // selection (isVisitor 0) or the home (isVisitor 1).
        server.store.settings().put("start_flag", "0");
        server.store.settings().put("isVisitor", visitor);
        try {
            ActivityWelcome welcome = start(ActivityWelcome.class);
            // The consent dialog need not be showing, for example on a second boot within one
            // test, so Agree is only clicked when it is there.
            if (dialog() != null && dialog().isShowing()) {
                clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
            }
            welcome.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
            await(welcome::isFinishing);
            Activity next = follow(welcome);
            // Clearing the welcome's queue keeps its started intent from being read again by later
            // checks.
            shadowOf(welcome).clearNextStartedActivities();
            return next;
        } finally {
            server.store.settings().put("start_flag", "1");
            server.store.settings().put("isVisitor", 0);
        }
    }

    /** The screen that `caller` started for a result has finished: its result goes back, as Android hands it. */
    private static void returnTo(Activity caller, Intent asked, Activity done) throws Exception {
        // Waits until the finished screen has set its result. It then delivers that result to the
        // caller's onActivityResult with the original request intent, so the request code matches
        // what the caller asked for.
        await(done::isFinishing);
        shadowOf(caller).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * setText fires the field's text watchers just as typing does, which is what enables or
     * disables buttons tied to the field.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code as the user does and types the one the server sent. */
    private static void enterCode(Activity login, String mobile) throws Exception {
        type(login, R.id.et_phone, mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        // The label reads "60s" only once the countdown has begun, which the test takes to mean
        // the server accepted the request and stored a code.
        await(() -> "60s".equals(screen(login.findViewById(R.id.tv_get_code)).trim()));
        // The code is looked up in the server's "codes" records by mobile, so the test types
        // whatever the server generated.
        type(login, R.id.et_code, server.store.find("codes", "mobile", mobile).getString("code"));
    }

    /** The sign-in went through: the app holds the account's token, asked "start" and went on to the home. */
    private static JSONObject signedIn(Activity from, String mobile) throws Exception {
        await(from::isFinishing);
        JSONObject account = server.store.find("accounts", "mobile", mobile);
        assertEquals(account.getString("token"), UserUtil.getToken(app()));
        assertTrue(UserUtil.getLogin(app()));
        // The last check consumes the intent the finished screen started and expects the home.
        assertEquals(ActivityMainHome.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        return account;
    }

    @Test
    public void phoneSignInRefusesABadNumberAndAWrongCode() throws Exception {
        Activity select = boot(0);
        assertTrue(select instanceof LoginSelectActivity);
        clickable(select.getWindow().getDecorView(), "Log in with phone number").performClick();
        Activity login = follow(select);

        // Seven digits are rejected with a toast before any code is requested.
        type(login, R.id.et_phone, "1380000");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());

        enterCode(login, "13800000002");
        String sent = ((EditText) login.findViewById(R.id.et_code)).getText().toString();
        // Types a six-digit code that differs from the sent one, whichever it was, so the
        // wrong-code path is always taken.
        type(login, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        clickable(login.getWindow().getDecorView(), "Log in").performClick();
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the login screen stays open for another try.
        assertFalse(login.isFinishing());

        type(login, R.id.et_code, sent);
        clickable(login.getWindow().getDecorView(), "Log in").performClick();
        signedIn(login, "13800000002");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")   // tall enough for the fans list's rows
    public void newPhoneTakesAnInviteCodePickedOnTheMap() throws Exception {
        Activity select = boot(0);
        clickable(select.getWindow().getDecorView(), "Log in with phone number").performClick();
        Activity login = follow(select);
        enterCode(login, "13900000003");
        clickable(login.getWindow().getDecorView(), "Log in").performClick();
        // An unknown number leads to the invite-code screen instead of the home.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity invite = follow(login);
        assertTrue(invite instanceof InputInviteCodeActivity);

        View sure = invite.findViewById(R.id.tv_sure);
        type(invite, R.id.et_invite_code, "123");
        // Three characters leave the confirm button disabled, and four enable it.
        assertFalse(sure.isEnabled());
        type(invite, R.id.et_invite_code, "9999");
        assertTrue(sure.isEnabled());
        sure.performClick();
        // "9999" passes the length check but the server rejects it as unknown.
        await(() -> "Unknown invite code".equals(ShadowToast.getTextOfLatestToast()));

        // The map's location fix is supplied through this system property. It is cleared once the
        // markers have loaded, so other tests start without a fix.
        System.setProperty("location", "31.2350,121.4780,Shanghai,Shanghai,Huangpu");
        shadowOf(app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        invite.findViewById(R.id.ll_find_near).performClick();
        await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        // The request intent is kept before follow consumes it, because returnTo needs it to route
        // the map's result back.
        Intent asked = shadowOf(invite).peekNextStartedActivity();
        Activity map = follow(invite);
        ViewGroup markers = (ViewGroup) ((ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        // The map is expected to place three markers around the fix; child 0 of the container
        // holds them.
        await(() -> markers.getChildCount() == 3);
        System.clearProperty("location");
        assertEquals("Shanghai", screen(map.findViewById(R.id.tv_cur_address)).trim());
        markers.getChildAt(1).performClick();
        String shown = screen(dialog().getWindow().getDecorView());
        // The second marker may be either inviter, so the code is taken from what the dialog
        // shows.
        String code = shown.contains("8888") ? "8888" : "6666";
        assertTrue(shown.contains("Ta的邀请码为：" + code));
        clickable(dialog().getWindow().getDecorView(), "复制").performClick();
        // Copying is expected to close the map with the code as its result, which fills the invite
        // field.
        returnTo(invite, asked, map);
        assertEquals(code, ((EditText) invite.findViewById(R.id.et_invite_code)).getText().toString());

        sure.performClick();
        JSONObject account = signedIn(invite, "13900000003");
        // The new account's inviter must be the id of the account that owns the picked code.
        assertEquals(server.store.find("accounts", "invite_code", code).getString("id"), account.getString("inviter"));

        // the inviter's fans list shows the new fan and the day it joined
        signIn(server.store.find("accounts", "invite_code", code).getString("mobile"));
        Activity fans = org.robolectric.Robolectric.buildActivity(org.dalvonia.hdmodule.activity.FansManagerActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = fans.findViewById(org.dalvonia.hdmodule.R.id.list);
        await(() -> screen(list).contains("User 0003"));
        // The new fan's row must show today's date as its join day.
        assertTrue(screen(row(list, "User 0003")).contains(java.time.LocalDate.now().toString()));
    }

    @Test
    public void theMapWithoutALocationFixClosesItsLoading() throws Exception {
        // Clears any fix left by another test, so the map gets no location.
        System.clearProperty("location");
        start(FindNearInviteCodeActivity.class);
        assertTrue(dialog() instanceof LoadDialog);
        // Even without a fix, the loading dialog must close rather than spin forever.
        await(() -> !dialog().isShowing());
    }

    @Test
    public void newWeChatUserBindsAPhoneThenSignsInStraightAway() throws Exception {
        Activity select = boot(0);
        // The WeChat button starts an auth screen for a result, and returnTo hands its result back
        // to the selection.
        select.findViewById(R.id.ll_wx_login).performClick();
        Intent asked = shadowOf(select).peekNextStartedActivity();
        returnTo(select, asked, follow(select));
        // A new union id has no account yet, so the selection is expected to open the login screen
        // in bind mode.
        await(() -> shadowOf(select).peekNextStartedActivity() != null);
        Activity bind = follow(select);
        assertTrue(bind instanceof ActivityLogin);
        assertEquals("bind", bind.getIntent().getStringExtra("type"));
        assertTrue(bind.getIntent().getStringExtra("data").contains("\"unionid\":\"union_openid_"));

        enterCode(bind, "13900000004");
        clickable(bind.getWindow().getDecorView(), "Log in").performClick();
        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity invite = follow(bind);
        // The bind data is passed on unchanged, so the invite screen can finish the same WeChat
        // account.
        assertEquals(bind.getIntent().getStringExtra("data"), invite.getIntent().getStringExtra("data"));
        type(invite, R.id.et_invite_code, "6666");
        invite.findViewById(R.id.tv_sure).performClick();
        JSONObject account = signedIn(invite, "13900000004");
        assertTrue(account.getString("unionid").startsWith("union_openid_"));

        // After logging out, a second WeChat sign-in with the same union id is expected to reach
        // the home without binding again.
        UserUtil.OutLogin(app());
        Activity again = boot(0);
        Thread.sleep(510); // a user's next tap, past the app's double-tap guard
        again.findViewById(R.id.ll_wx_login).performClick();
        asked = shadowOf(again).peekNextStartedActivity();
        returnTo(again, asked, follow(again));
        signedIn(again, "13900000004");
    }

    @Test
    public void aRequestToAFullAddressSendsItsParametersInTheQuery() throws Exception {
        // as the WeChat sign-in asks WeChat's own API: type 10086 and up, the address given whole
        String[] reply = new String[1];
        // The "title" parameter filters the goods; request code 10090 falls in the range that
        // sends to a full address.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("title", "Nuts");
        org.dalvonia.utilslibrary.http.HttpFactory.createHttpRequest().getRequest(server.baseUrl() + "goods/index", params,
                new org.dalvonia.utilslibrary.http.HttpCallback() {
                    @Override
                    public void onRequestFailure(okhttp3.Request request, java.io.IOException e, int requestCode) {
                    }

                    @Override
                    public void onResponseSucceed(String result, int requestCode) {
                        reply[0] = result;
                    }
                }, 10090);
        // The callback runs off the test thread, so the one-slot array carries the reply out and
        // the test waits for it.
        await(() -> reply[0] != null);
        com.alibaba.fastjson.JSONArray goods = JSONObject.parseObject(reply[0]).getJSONObject("list").getJSONArray("product_list");
        assertFalse(goods.isEmpty());
        // Every title starting with "Nuts" shows that the parameter reached the server as a query
        // filter.
        assertTrue(goods.stream().allMatch(g -> ((JSONObject) g).getString("title").startsWith("Nuts")));
    }

    @Test
    public void agreementsOpenTheStoredPages() throws Exception {
        Activity select = boot(0);
        clickable(select.getWindow().getDecorView(), "User agreement").performClick();
        // The agreement link opens the server's agreement page for project_id 1.
        assertEquals(server.baseUrl() + "userAgreement?project_id=1", shadowOf(select).getNextStartedActivity().getStringExtra("url"));
        clickable(select.getWindow().getDecorView(), "Privacy policy").performClick();
        Intent web = shadowOf(select).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "privacyPolicy?project_id=1", web.getStringExtra("url"));
        // The back button is hidden when the selection is reached from the start.
        assertEquals(View.GONE, select.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void aVisitorAskedToSignInGoesBackToBrowse() throws Exception {
        // A visitor boot lands on the home without signing in, and the home then opens the sign-in
        // selection.
        Activity home = boot(1);
        assertTrue(home instanceof ActivityMainHome);
        assertFalse(UserUtil.isLogin(home));
        Activity visitor = follow(home);
        visitor.findViewById(R.id.iv_back).performClick();
        // Back from the visitor's selection should not just close it; it restarts the home and
        // names the selection as its "target".
        Intent browse = shadowOf(visitor).getNextStartedActivity();
        assertEquals(ActivityMainHome.class.getName(), browse.getComponent().getClassName());
        assertEquals(LoginSelectActivity.class.getName(), browse.getStringExtra("target"));
        assertTrue(visitor.isFinishing());
    }
}
