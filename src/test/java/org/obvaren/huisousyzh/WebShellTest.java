/*
 * Drives the shell app's welcome, login and home screens under Robolectric against a local test
 * server, whose account store the tests seed before a step and read back after it. The home screen
 * hosts an X5 WebView, and the helpers play the web engine's part by hand: browse fetches the last
 * loaded URL over HTTP and reports the page title to the chrome client, and click hands a link to
 * the WebViewClient. Each test checks the screen that follows, the home URL with its token and
 * appsign=1, the stored token and login flag, and any toasts and dialogs.
 */
package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evneren.syzh.HomeActivity;
import com.evneren.syzh.LoginActivity;
import com.evneren.syzh.WelcomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.ThirdLoginActivity;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebShellTest extends AppHarness {

    /** The system WebView that the X5 WebView wraps when no X5 core is installed, as here. */
    private static WebView web(Activity home) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) home.findViewById(R.id.web_view)).getView();
    }

    /** What the web engine does with the loaded page: fetches it and reports its title. Returns the page. */
    private static String browse(Activity home) throws Exception {
        WebView web = web(home);
        String page;
        // Robolectric's shadow WebView only records loadUrl calls and fetches nothing, so the page
        // the activity asked for is fetched here.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first title on one line is taken; a page without one reports an empty title to
        // the activity.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(page);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.find() ? title.group(1) : "");
        return page;
    }

    private static boolean click(Activity home, String link) {
        WebView web = web(home);
        // The link is resolved against the test server, so "goods?id=1" becomes server.baseUrl() +
        // "goods?id=1"; true means the shell's client handled it instead of the engine.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + link);
    }

    private static Activity home(String url) {
        // HomeActivity loads the page named by the "url" extra, and setup() carries the activity
        // through create, start and resume first.
        Intent intent = new Intent(app(), HomeActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static void login(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_phone_login).performClick();
    }

    @Test
    public void signedInWelcomeAfterConsentStoresVersionAndOpensTheHomePage() throws Exception {
        // Seeding the same token on the server and in local storage makes the home URL
        // predictable, as checked below.
        server.store.find("accounts", "mobile", "13800000002").put("token", "shell-welcome");
        UserUtil.setToken(app(), "shell-welcome");
        UserUtil.Login(app());

        WelcomeActivity welcome = start(WelcomeActivity.class);
        clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
        await(welcome::isFinishing);
        // The welcome screen copies the server's app_version into the androidVersion preference;
        // this match is what keeps the update dialog shut at the end of this test.
        assertEquals(server.store.settings().getString("app_version"), LSharePreference.getInstance(app()).getString("androidVersion"));

        Activity home = follow(welcome);
        assertTrue(home instanceof HomeActivity);
        assertEquals(server.baseUrl() + "shell/home?token=shell-welcome&appsign=1", shadowOf(web(home)).getLastLoadedUrl());
        assertTrue(browse(home).contains("<h1>Buyer</h1>"));
        assertFalse("same version: no update dialog", dialog().isShowing());
    }

    @Test
    public void signedOutWelcomeAfterConsentOpensTheLogin() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
        await(welcome::isFinishing);
        assertTrue(follow(welcome) instanceof LoginActivity);
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensTheAccountsPageAndOffersTheUpdate() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Only "123456" is the password the server accepts for this number, so this first attempt
        // is refused, and the toast arrives asynchronously, hence the await.
        login(login, "13800000001", "000000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login(login, "13800000001", "123456");
        await(login::isFinishing);
        // The token is issued by the server at login, so it is read back from the store rather
        // than fixed in advance.
        String token = server.store.find("accounts", "mobile", "13800000001").getString("token");
        assertEquals(token, UserUtil.getToken(app()));
        Activity home = follow(login);
        assertEquals(server.baseUrl() + "shell/home?token=" + token + "&appsign=1", shadowOf(web(home)).getLastLoadedUrl());
        // No version was stored by the welcome screen, so the update is offered.
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.tv_update));
    }

    @Test
    public void verifyCodeRefusesABadPhoneThenCountsDown() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextView code = login.findViewById(R.id.tv_get_verify_code);
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000");
        code.performClick();
        assertEquals(login.getString(R.string.tips_input_phone_tips_error), ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.get_verify_code), code.getText().toString());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000009");
        code.performClick();
        // After a valid number the label counts down from 60 one second at a time, the button
        // stays unclickable meanwhile, and focus moves to the password field.
        await(() -> "60s后重发".contentEquals(code.getText()));
        assertFalse(code.isClickable());
        assertTrue(login.findViewById(R.id.et_pwd).hasFocus());
        await(() -> "59s后重发".contentEquals(code.getText()));
    }

    @Test
    public void weChatSignInExchangesTheUnionidForAToken() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The shell's screen has no WeChat button of its own; its onActivityResult answers request 1.
        login.startActivityForResult(ThirdLoginActivity.class, 1);
        // The intent is peeked, not consumed, so it can be handed back to receiveResult once the
        // WeChat screen has finished.
        Intent asked = shadowOf(login).peekNextStartedActivity();
        Activity wechat = follow(login);
        await(wechat::isFinishing);
        // ThirdLoginActivity returns its result as JSON in the "data" extra; an account bound to
        // that unionid is added before the result is delivered so the server can exchange it for a
        // token.
        String unionid = JSONObject.parseObject(shadowOf(wechat).getResultIntent().getStringExtra("data")).getString("unionid");
        JSONObject account = new JSONObject();
        account.put("mobile", "13800000071");
        account.put("unionid", unionid);
        server.store.add("accounts", account);

        // Robolectric does not route a finished activity's result to its caller, so it is
        // delivered by hand.
        shadowOf(login).receiveResult(asked, shadowOf(wechat).getResultCode(), shadowOf(wechat).getResultIntent());
        await(login::isFinishing);
        String token = server.store.find("accounts", "unionid", unionid).getString("token");
        assertEquals(token, UserUtil.getToken(app()));
        assertTrue(shadowOf(web(follow(login))).getLastLoadedUrl().contains("token=" + token));
    }

    @Test
    public void homeLinksClearTheCacheOrSignOutElseTheyLoad() throws Exception {
        UserUtil.setToken(app(), "shell-links");
        UserUtil.Login(app());
        Activity home = home(server.baseUrl() + "shell/home?token=shell-links");

        // clearCache is handled inside the app: it clears the WebView cache and toasts, and the
        // page stays open.
        assertTrue(click(home, "app/clearCache"));
        assertTrue(shadowOf(web(home)).wasClearCacheCalled());
        assertEquals("清楚缓存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(click(home, "goods?id=1"));
        assertEquals(server.baseUrl() + "goods?id=1", shadowOf(web(home)).getLastLoadedUrl());
        assertFalse(home.isFinishing());

        // Both links sign out the same way: the home screen finishes, the token and login flag are
        // cleared and LoginActivity starts, so a fresh home screen is built for the next link.
        for (String link : new String[]{"app/loginOut", "app/delUser"}) {
            assertTrue(click(home, link));
            assertTrue(home.isFinishing());
            assertFalse(UserUtil.getLogin(app()));
            assertEquals("", UserUtil.getToken(app()));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            home = home(server.baseUrl() + "shell/home?token=");
        }
        // This toast comes from the last link, delUser.
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnATopPageLeavesOnASecondPressElseStepsBackInTheWeb() throws Exception {
        Activity home = home(server.baseUrl() + "shell/home?token=");
        // The home page's own title marks it as a top page, where the first back press only warns
        // and the second one leaves.
        browse(home);
        home.onBackPressed();
        assertEquals(home.getString(R.string.tips_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        Activity inner = home(server.baseUrl() + "shell/home?token=");
        // Under the title "Order", back steps through web history instead: with no history there
        // is nothing to go back to, and after two pushed entries one press calls goBack once and
        // the screen stays.
        shadowOf(web(inner)).getWebChromeClient().onReceivedTitle(web(inner), "Order");
        inner.onBackPressed();
        assertEquals(0, shadowOf(web(inner)).getGoBackInvocations());
        shadowOf(web(inner)).pushEntryToHistory(server.baseUrl() + "order");
        shadowOf(web(inner)).pushEntryToHistory(server.baseUrl() + "order?id=1");
        inner.onBackPressed();
        assertEquals(1, shadowOf(web(inner)).getGoBackInvocations());
        assertFalse(inner.isFinishing());
    }
}
