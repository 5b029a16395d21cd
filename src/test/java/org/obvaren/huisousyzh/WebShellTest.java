package org.obvaren.huisousyzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.evneren.syzh.HomeActivity;
import com.evneren.syzh.LoginActivity;
import com.evneren.syzh.WelcomeActivity;

import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebShellTest extends AppHarness {

    @Before
    public void pointShellAtServer() {
        Constant.APP_BASE_URL = server.baseUrl();
    }

    @Test
    public void explore() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        System.out.println("LOGIN: " + screen(login.getWindow().getDecorView()));
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        clickable(login.getWindow().getDecorView(), "Log in").performClick();
        await(login::isFinishing);
        Activity home = follow(login);
        com.tencent.smtt.sdk.WebView x5 = home.findViewById(R.id.web_view);
        System.out.println("X5 view " + x5.getView() + " url " + x5.getUrl());
        WebView sys = (WebView) x5.getView();
        System.out.println("shadow last " + shadowOf(sys).getLastLoadedUrl() + " client " + shadowOf(sys).getWebViewClient() + " chrome " + shadowOf(sys).getWebChromeClient());
        System.out.println("dialog " + dialog());
    }
}
