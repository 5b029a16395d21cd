package org.obvaren.huisousyzh;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void welcomeShowsConsentFirst() {
        ActivityWelcome welcome = start(ActivityWelcome.class);
        Dialog consent = dialog();
        assertTrue(consent != null && consent.isShowing());
        System.out.println(screen(consent.getWindow().getDecorView()));
    }
}
